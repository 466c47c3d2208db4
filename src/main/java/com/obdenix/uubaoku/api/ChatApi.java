/*
 * Retrofit calls for the chat screens: the latest message, nearby users, the user's groups, a
 * group's details and the friend list. Each is a form-encoded POST answered inside the shared
 * ResponseModel envelope.
 */
package com.obdenix.uubaoku.api;

import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.chat.model.ChatGroupDetailsBean;
import com.obdenix.uubaoku.module.chat.model.MyAllFriendsListBean;
import com.obdenix.uubaoku.module.chat.model.MyNestListBean;
import com.obdenix.uubaoku.module.newmain.model.NearbyUsersBean;
import com.obdenix.uubaoku.module.newmain.model.NewMessageBean;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

public interface ChatApi {

    /**
     * This path sits under Message rather than Chat, and the request is keyed by user id alone.
     */
    @FormUrlEncoded
    @POST("Message/GetLatestMessage")
    Observable<ResponseModel<NewMessageBean>> getLatestMessage(@Field("UserId") String UserId);

    /**
     * Both values go out as plain text, so the caller must format the distance and the location
     * string itself.
     */
    @FormUrlEncoded
    @POST("Chat/GetNearbyUsers")
    Observable<ResponseModel<NearbyUsersBean>> getNearbyUsers(@Field("Distance") String Distance, @Field("Location") String Location);

    /**
     * V2 paths return whole lists, and TimesTamp is sent exactly as the caller formats it.
     */
    @FormUrlEncoded
    @POST("V2/Chat/GetMyNestList")
    Observable<ResponseModel<List<MyNestListBean>>> getMyNestList(@Field("TimesTamp") String TimesTamp);

    /**
     * One request carries both the app's chat group id and the IM group id.
     */
    @FormUrlEncoded
    @POST("V2/Chat/GetGroupDetails")
    Observable<ResponseModel<ChatGroupDetailsBean>> getGroupDetails(@Field("ChatGroupID") String ChatGroupID, @Field("IMGroupID") String IMGroupID);

    @FormUrlEncoded
    @POST("V2/Chat/GetFriendList")
    Observable<ResponseModel<List<MyAllFriendsListBean>>> getFriendList(@Field("TimesTamp") String TimesTamp);
}
