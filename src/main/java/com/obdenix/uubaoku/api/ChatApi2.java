/*
 * Declares the Retrofit form-POST calls for chat. They cover friend search, friend requests and
 * remarks, contact grouping, chat group membership, moderation and settings, group notices,
 * service remarks, and the assistant's preset messages. Retrofit builds the implementation from
 * these annotations, encodes each method's @Field arguments into a form-urlencoded body, and
 * returns an rx Observable of ResponseModel wrapping the endpoint's bean. The interface keeps no
 * state, so callers supply every identifier on each call: group calls take ChatGroupID with
 * IMGroupID, or IMGroupID alone, as their endpoint requires.
 */
package com.obdenix.uubaoku.api;

import com.obdenix.uubaoku.model.BaseBean;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.chat.model.AddGroupUserBean;
import com.obdenix.uubaoku.module.chat.model.ChatGroupDetailsBean;
import com.obdenix.uubaoku.module.chat.model.CreatGroupBean;
import com.obdenix.uubaoku.module.chat.model.FriendApplyBean;
import com.obdenix.uubaoku.module.chat.model.GetDataShareMakeBean;
import com.obdenix.uubaoku.module.chat.model.GetGroupListBean;
import com.obdenix.uubaoku.module.chat.model.GetGroupUserBean;
import com.obdenix.uubaoku.module.chat.model.GetMsgListBean;
import com.obdenix.uubaoku.module.chat.model.GetNoticeBean;
import com.obdenix.uubaoku.module.chat.model.GetServiceRemarkListBean;
import com.obdenix.uubaoku.module.chat.model.MyAllFriendsListBean;
import com.obdenix.uubaoku.module.chat.model.MyGroupListBean;
import com.obdenix.uubaoku.module.chat.model.MyNestListBean;
import com.obdenix.uubaoku.module.chat.model.PossibleKnowBean;
import com.obdenix.uubaoku.module.chat.model.SearchChatFriendsBean;
import com.obdenix.uubaoku.module.chat.model.SearchUserAndGroupBean;
import com.obdenix.uubaoku.module.chat.model.SponsorConsultantBean;
import com.obdenix.uubaoku.module.newmain.model.CreateGroupBean;
import com.obdenix.uubaoku.module.newmain.model.FriendDataBean;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * A path with a leading slash resolves against the host root and drops any path in the base URL,
 * while a path without one is appended to the base URL. So /v1/Chat/X and v1/Chat/X reach the same
 * place only when the base URL has no path. A String[] field is sent as one repeated key per
 * element: UserIDArry {"a","b"} becomes UserIDArry=a&UserIDArry=b, and an empty array sends
 * nothing. Null String fields are left out of the body. Overloads such as sendFriendApply and
 * AddGroupUser share one endpoint and differ only in which fields they send.
 */
public interface ChatApi2 {
    /**
     * 搜索聊天好友
     * v1/Chat/Seek
     */
    @FormUrlEncoded
    @POST("v1/Chat/Seek")
    Observable<ResponseModel<List<SearchChatFriendsBean>>> searchChatFriends(@Field("Search") String Search);

    /**
     * 追溯详情
     * v1/Chat/GetDataShareMake
     */
    @FormUrlEncoded
    @POST("/v1/Chat/GetDataShareMake")
    Observable<ResponseModel<GetDataShareMakeBean>> getDataShareMake(@Field("UserID") String UserID,
                                                                     @Field("TracedUserID") String TracedUserID,
                                                                     @Field("TracedType") int TracedType,
                                                                     @Field("EntityType") int EntityType,
                                                                     @Field("PageIndex") int PageIndex,
                                                                     @Field("PageSize") int PageSize
    );

    /**
     * 对方发起新建聊天组
     * v1/Chat/CreateGroup
     */
    @FormUrlEncoded
    @POST("v1/Chat/CreateGroup")
    Observable<ResponseModel<CreatGroupBean>> createGroup(@Field("UserIDArry") String[] UserIDArry);

    /**
     * 对方发起新建聊天组
     * v1/Chat/CreateGroup
     */
    @FormUrlEncoded
    @POST("v1/Chat/CreateGroup")
    Observable<ResponseModel<CreatGroupBean>> createGroupWithName(@Field("UserIDArry") String[] UserIDArry,
                                                                  @Field("GroupName") String GroupName);

    /**
     * 获取微信小助手留言
     * /OpenService/v2/Preset/GetMsgList
     */
    @FormUrlEncoded
    @POST("/OpenService/v2/Preset/GetMsgList")
    Observable<ResponseModel<GetMsgListBean>> getMsgList(@Field("IMGroupID") String IMGroupID,
                                                         @Field("XiuKeID") long XiuKeID,
                                                         @Field("MsgType") long MsgType,
                                                         @Field("PageIndex") long PageIndex,
                                                         @Field("PageSize") long PageSize
    );

    /**
     * 保存微信小助手留言
     * /OpenService/v2/Preset/SaveMsg
     */
    @FormUrlEncoded
    @POST("/OpenService/v2/Preset/SaveMsg")
    Observable<ResponseModel<BaseBean>> saveMsg(@Field("IMGroupID") String IMGroupID,
                                                @Field("XiuKeID") long XiuKeID,
                                                @Field("MsgID") long MsgID,
                                                @Field("MsgType") long MsgType,
                                                @Field("MsgContent") String MsgContent,
                                                @Field("MsgRemark") String MsgRemark
    );


    /**
     * 获取好友备注信息
     */
    @FormUrlEncoded
    @POST("v1/Chat/GetFriendWithGroupInfo")
    Observable<ResponseModel<FriendDataBean>> getFriendWithGroupInfo(@Field("UserId") String UserId,
                                                                     @Field("FriendId") String FriendId

    );

    /**
     * 微信小助手指定条件更新
     */
    @FormUrlEncoded
    @POST("/OpenService/v2/Group/SendMessageMark")
    Observable<ResponseModel<BaseBean>> chatMarkRefresh(@Field("IMGroupID") String IMGroupID,
                                                        @Field("OwnerUserID") String OwnerUserID,
                                                        @Field("SourceType") int SourceType
    );

    /**
     * 添加好友
     * v1/Chat/SendFriendApply
     * UserID	String	朋友的UserID	Y
     * GroupID	String	先用空，如果用过页面字段请留意一下	Y
     * UserRemark	String	添加好友时的备注 有就传 没有不传	N
     */
    @FormUrlEncoded
    @POST("v1/Chat/SendFriendApply")
    Observable<ResponseModel<BaseBean>> sendFriendApply(@Field("UserID") String UserID,
                                                        @Field("GroupID") String GroupID,
                                                        @Field("UserRemark") String UserRemark
    );

    /**
     * 更改群昵称
     * v1/Chat/UpdateGroupUserNickName
     */
    @FormUrlEncoded
    @POST("/v1/Chat/UpdateGroupUserNickName")
    Observable<ResponseModel<BaseBean>> UpdateGroupUserNickName(@Field("ChatGroupID") String ChatGroupID,
                                                                @Field("IMGroupID") String IMGroupID,
                                                                @Field("UserID") String UserID,
                                                                @Field("GroupNickName") String GroupNickName
    );


    /**
     * 添加好友
     * v1/Chat/SendFriendApply
     * UserID	String	朋友的UserID	Y
     * GroupID	String	先用空，如果用过页面字段请留意一下	Y
     * UserRemark	String	添加好友时的备注 有就传 没有不传	N
     * Source	String	来源	N
     * ApplyMsg	String	附加消息	N
     */
    @FormUrlEncoded
    @POST("v1/Chat/SendFriendApply")
    Observable<ResponseModel<BaseBean>> sendFriendApply(@Field("UserID") String UserID,
                                                        @Field("GroupID") String GroupID,
                                                        @Field("UserRemark") String UserRemark,
                                                        @Field("Source") String Source,
                                                        @Field("ApplyMsg") String ApplyMsg
    );


    /**
     * 设置群是否允许成员邀请
     * 当AllowInvites为true时，调用接口都需传递InvitedUserID参数，值传邀请人的用户ID
     * v1/Chat/SetGroupAllowinvites
     */
    @FormUrlEncoded
    @POST("/v1/Chat/SetGroupAllowinvites")
    Observable<ResponseModel<BaseBean>> setGroupAllowInvites(@Field("ChatGroupID") String ChatGroupID,
                                                             @Field("IMGroupID") String IMGroupID,
                                                             @Field("Allowinvites") boolean allowinvites
    );

    /**
     * 禁言用户
     * v1/Chat/SetGroupUserBanSend
     */
    @FormUrlEncoded
    @POST("/v1/Chat/SetGroupUserBanSend")
    Observable<ResponseModel<BaseBean>> SetGroupUserBanSend(@Field("IMGroupID") String IMGroupID,
                                                            @Field("UserID") String UserID,//用户Id
                                                            @Field("IsBanSend") boolean IsBanSend,//是否禁言true/false
                                                            @Field("MuteDuration") long MuteDuration //禁言时长 秒 传0为永久禁言
    );

    /**
     * 调整通讯录好友分组
     * api/v1/Chat/MoveGroup
     */
    @FormUrlEncoded
    @POST("v1/Chat/MoveGroup")
    Observable<ResponseModel<String>> MoveGroup(@Field("UserId") String UserId,
                                                @Field("GroupId") String GroupId,
                                                @Field("UserIDArry") String[] UserIDArry
    );

    /**
     * 群主拉人入群
     * 当AllowInvites为true时，调用接口都需传递InvitedUserID参数，值传邀请人的用户ID
     * api/v1/Chat/AddGroupUser
     */
    @FormUrlEncoded
    @POST("v1/Chat/AddGroupUser")
    Observable<ResponseModel<AddGroupUserBean>> AddGroupUser(@Field("ChatGroupID") String ChatGroupID,
                                                             @Field("IMGroupID") String IMGroupID,
                                                             @Field("UserIDArry") String[] UserIDArry,
                                                             @Field("InvitedUserID") String InvitedUserID
    );


    /**
     * 获取我拥有的好友分组(通讯录)
     */
    @FormUrlEncoded
    @POST("/v1/Chat/GetFriendGroupList")
    Observable<ResponseModel<List<GetGroupListBean>>> GetFriendGroupList(@Field("UserId") String UserId);

    /**
     * 好友的置顶切换
     * api/v1/Chat/SetFriendTop
     */
    @FormUrlEncoded
    @POST("v1/Chat/SetFriendTop")
    Observable<ResponseModel<BaseBean>> SetFriendTop(@Field("UserID") String UserID,
                                                     @Field("HandleType") String HandleType    //	0:置顶 1:取消置顶
    );

    /**
     * 处理好友申请
     * /api/v1/Chat/HandleFriendApply
     */
    @FormUrlEncoded
    @POST("v1/Chat/HandleFriendApply")
    Observable<ResponseModel<BaseBean>> HandleFriendApply(@Field("FriendApplyID") String FriendApplyID,
                                                          @Field("OperateType") String OperateType,    //	1 是同意添加 0 是忽略添加
                                                          @Field("Reason") String Reason    //	忽略理由
    );

    /**
     * 加入群组
     * api/v1/Chat/AddGroupUser
     */
    @FormUrlEncoded
    @POST("v1/Chat/AddGroupUser")
    Observable<ResponseModel<AddGroupUserBean>> AddGroupUser(@Field("ChatGroupID") String ChatGroupID,
                                                             @Field("IMGroupID") String IMGroupID,
                                                             @Field("UserIDArry") String[] UserIDArry
    );


    /**
     * 我参与的群(全部)(通讯录)
     */
    @FormUrlEncoded
    @POST("/v1/Chat/GetGroupList")
    Observable<ResponseModel<List<MyGroupListBean>>> GetMyGroupList(@Field("ExcludeType") String[] ids);




    /**
     * 移动好友分组
     * OpenService/v2/Friend/MoveFriendToGroup
     */
    @FormUrlEncoded
    @POST("/OpenService/v2/Friend/MoveFriendToGroup")
    Observable<ResponseModel<BaseBean>> MoveFriendToGroup(@Field("FriendUserID") String[] FriendUserID,
                                                          @Field("GroupID") String GroupID
    );

    /**
     * 获取添加好友请求列表(新朋友通知)
     * api/v1/Chat/GetMyFriendApply
     */
    @FormUrlEncoded
    @POST("v1/Chat/GetMyFriendApply")
    Observable<ResponseModel<List<FriendApplyBean>>> GetMyFriendApply(@Field("UserId") String UserId);


    /**
     * 创建新的用户分组
     * api/v1/Chat/CreateUserGroup
     */
    @FormUrlEncoded
    @POST("v1/Chat/CreateUserGroup")
    Observable<ResponseModel<CreateGroupBean>> CreateUserGroup(@Field("UserId") String UserId,
                                                               @Field("GroupName") String GroupName
    );

    /**
     * 修改自定义好友分组的名字
     */
    @FormUrlEncoded
    @POST("v1/Chat/ChangeGroupName")
    Observable<ResponseModel<String>> ChangeGroupName(@Field("UserId") String UserId,
                                                      @Field("GroupId") String GroupId,
                                                      @Field("GroupName") String GroupName
    );

    /**
     * 踢人出群
     */
    @FormUrlEncoded
    @POST("v1/Chat/RemoveGroupUser")
    Observable<ResponseModel<BaseBean>> RemoveGroupUser(@Field("ChatGroupID") String ChatGroupID,
                                                        @Field("IMGroupID") String IMGroupID,
                                                        @Field("UserIDArry") String[] UserIDArry
    );

    /**
     * 删除好友回执
     */
    @FormUrlEncoded
    @POST("v1/Chat/DeleteFriendApply")
    Observable<ResponseModel<BaseBean>> DeleteFriendApply(@Field("FriendApplyID") String FriendApplyID);


    /**
     * 删除自定义分组
     */
    @FormUrlEncoded
    @POST("v1/Chat/DeleteGroup")
    Observable<ResponseModel<String>> DeleteGroup(@Field("UserId") String UserId,
                                                  @Field("GroupId") String GroupId
    );

    /**
     * 好友列表中给好友备注
     */
    @FormUrlEncoded
    @POST("v1/Chat/AddFriendRemark")
    Observable<ResponseModel<BaseBean>> AddFriendRemarkByGroup(@Field("GroupId") String GroupId,
                                                               @Field("FriendUserId") String FriendUserId,
                                                               @Field("Remark") String Remark
    );

    /**
     * 群成员管理分组踢人
     */
    @FormUrlEncoded
    @POST("v1/Chat/RemoveGroupUser")
    Observable<ResponseModel<AddGroupUserBean>> RemoveGroupUserManage(@Field("ChatGroupID") String ChatGroupID,
                                                                      @Field("IMGroupID") String IMGroupID,
                                                                      @Field("UserIDArry") String[] UserIDArry
    );


    /**
     * 获取我的好友列表
     * /api/v1/Chat/GetFriendList
     */
    @FormUrlEncoded
    @POST("v1/Chat/GetFriendList")
    Observable<ResponseModel<List<MyAllFriendsListBean>>> GetFriendList(@Field("TimesTamp") String TimesTamp);

    /**
     * 好友列表中给好友备注
     */
    @FormUrlEncoded
    @POST("v1/Chat/AddFriendRemark")
    Observable<ResponseModel<BaseBean>> AddFriendRemark(@Field("FriendUserId") String FriendUserId,
                                                        @Field("Remark") String Remark
    );

    /**
     * 群聊置顶切换
     * api/v1/Chat/SetGroupTop
     */
    @FormUrlEncoded
    @POST("v1/Chat/SetGroupTop")
    Observable<ResponseModel<BaseBean>> SetGroupTop(@Field("ChatGroupID") String ChatGroupID,
                                                    @Field("IMGroupID") String IMGroupID,//群ID
                                                    @Field("HandleType") String HandleType//0:置顶 1:取消置顶
    );

    /**
     * 删除好友
     * api/v1/Chat/RemoveFriendUser
     */
    @FormUrlEncoded
    @POST("v1/Chat/RemoveFriendUser")
    Observable<ResponseModel<BaseBean>> RemoveFriendUser(@Field("UserID") String UserID);

    /**
     * 获取群信息
     * v1/Chat/GetGroupDetails
     */

    @FormUrlEncoded
    @POST("v1/Chat/GetGroupDetails")
    Observable<ResponseModel<ChatGroupDetailsBean>> GetGroupDetails(@Field("ChatGroupID") String ChatGroupID,
                                                                    @Field("IMGroupID") String IMGroupID
    );

    /**
     * 修改群名称
     * v1/Chat/UpdateGroup
     */
    @FormUrlEncoded
    @POST("v1/Chat/UpdateGroup")
    Observable<ResponseModel<BaseBean>> UpdateGroup(@Field("ChatGroupID") String ChatGroupID,
                                                    @Field("IMGroupID") String IMGroupID,
                                                    @Field("GroupName") String GroupName
    );


    /**
     * 可能认识的人
     * v1/Chat/GetPossibleKnow
     */
    @FormUrlEncoded
    @POST("v1/Chat/GetPossibleKnow")
    Observable<ResponseModel<List<PossibleKnowBean>>> getPossibleKnow(@Field("LoadSize") String LoadSize);


    /**
     * 解散群
     * v1/Chat/GroupDissolve
     */
    @FormUrlEncoded
    @POST("v1/Chat/GroupDissolve")
    Observable<ResponseModel<BaseBean>> GroupDissolve(@Field("ChatGroupID") String ChatGroupID,
                                                      @Field("IMGroupID") String IMGroupID
    );

    /**
     * 修改群昵称
     * api/v1/Chat/UpdateGroupNickName
     */
    @FormUrlEncoded
    @POST("v1/Chat/UpdateGroupNickName")
    Observable<ResponseModel<BaseBean>> UpdateGroupNickName(@Field("ChatGroupID") String ChatGroupID,
                                                            @Field("IMGroupID") String IMGroupID,
                                                            @Field("GroupNickName") String GroupNickName
    );

    /**
     * 获取我创建的群
     * /api/v1/Chat/GetMyGroupList
     */
    @FormUrlEncoded
    @POST("v1/Chat/GetMyGroupList")
    Observable<ResponseModel<List<MyNestListBean>>> getMyGroupList(@Field("TimesTamp") String TimesTamp);


    /**
     * 用户主动退出聊天组
     * v1/Chat/ExitGroup
     */
    @FormUrlEncoded
    @POST("v1/Chat/ExitGroup")
    Observable<ResponseModel<BaseBean>> ExitGroup(@Field("ChatGroupID") String ChatGroupID,
                                                  @Field("IMGroupID") String IMGroupID
    );

    /**
     * 转让群主
     * v1/Chat/GroupMakeOver
     */
    @FormUrlEncoded
    @POST("v1/Chat/GroupMakeOver")
    Observable<ResponseModel<BaseBean>> GroupMakeOver(@Field("ChatGroupID") String ChatGroupID,
                                                      @Field("IMGroupID") String IMGroupID,
                                                      @Field("ReceiveUserID") String ReceiveUserID
    );

    /**
     * 加入黑名单
     * v1/Chat/ToBlockList
     */
    @FormUrlEncoded
    @POST("/v1/Chat/ToBlockList")
    Observable<ResponseModel<BaseBean>> ToBlockList(@Field("UserID") String UserID);


    /**
     * 获取群用户列表
     * v1/Chat/GetGroupUser
     */
    @FormUrlEncoded
    @POST("/v1/Chat/GetGroupUser")
    Observable<ResponseModel<GetGroupUserBean>> GetGroupUser(@Field("IMGroupID") String IMGroupID,
                                                             @Field("UserID") String UserID
    );

    /**
     * 从黑名单中移出
     * v1/Chat/RemoveBlockList
     */
    @FormUrlEncoded
    @POST("/v1/Chat/RemoveBlockList")
    Observable<ResponseModel<BaseBean>> RemoveBlockList(@Field("UserID") String UserID);


    /**
     * 设置群公告
     * /OpenService/v2/Group/SetNotice
     */
    @FormUrlEncoded
    @POST("/OpenService/v2/Group/SetNotice")
    Observable<ResponseModel<BaseBean>> SetNotice(@Field("IMGroupID") String IMGroupID,
                                                  @Field("Notice") String Notice
    );


    /**
     * 搜索好友或者群聊
     * /v1/Chat/SearchUserAndGroup
     */
    @FormUrlEncoded
    @POST("/v1/Chat/SearchUserAndGroup")
    Observable<ResponseModel<SearchUserAndGroupBean>> SearchUserAndGroup(@Field("Search") String Search);

    /**
     * 邀请微信小助手入群
     * /OpenService/v2/Group/SponsorConsultant
     */
    @FormUrlEncoded
    @POST("/OpenService/v2/Group/SponsorConsultant")
    Observable<ResponseModel<SponsorConsultantBean>> SponsorConsultant(@Field("XiuKeID") String XiuKeID,
                                                                       @Field("ShopName") String ShopName
    );

    /**
     * 获取群公告
     * /OpenService/v2/Group/GetNotice
     */
    @FormUrlEncoded
    @POST("/OpenService/v2/Group/GetNotice")
    Observable<ResponseModel<GetNoticeBean>> GetNotice(@Field("IMGroupID") String IMGroupID);


    /**
     * 添加手记
     * /OpenService/v2/Group/AddServiceRemark
     */
    @FormUrlEncoded
    @POST("/OpenService/v2/Group/AddServiceRemark")
    Observable<ResponseModel<BaseBean>> addServiceRemark(@Field("IMGroupID") String IMGroupID,
                                                  @Field("Remark") String Remark
    );


    /**
     * 获取备注ID
     * /OpenService/v2/Group/GetNewServiceRemark
     */
    @FormUrlEncoded
    @POST("/OpenService/v2/Group/GetNewServiceRemark")
    Observable<ResponseModel<String>> getNewServiceRemark(@Field("IMGroupID") String IMGroupID);


    /**
     * 获取手记列表
     * /OpenService/v2/Group/GetServiceRemarkList
     */
    @FormUrlEncoded
    @POST("/OpenService/v2/Group/GetServiceRemarkList")
    Observable<ResponseModel<GetServiceRemarkListBean>> getServiceRemarkList(@Field("IMGroupID") String IMGroupID,
                                                                             @Field("PageIndex") long PageIndex,
                                                                             @Field("PageSize") long PageSize
    );

    /**
     * 编辑手记
     * /OpenService/v2/Group/UpdateServiceRemark
     */
    @FormUrlEncoded
    @POST("/OpenService/v2/Group/UpdateServiceRemark")
    Observable<ResponseModel<BaseBean>> updateServiceRemark(@Field("RemarkID") String RemarkID,
                                                            @Field("Remark") String Remark
    );

    /**
     * 设置是否接收陌生人消息
     */
    @FormUrlEncoded
    @POST("/OpenService/v2/PersonalCenter/SetReceiveStranger")
    Observable<ResponseModel<BaseBean>> setReceiveStranger(@Field("IsReceiveStranger") int state);

    /**
     * 群成员追溯记录
     * /v1/Chat/AddDataShareMake
     * TracedUserList	List	追溯用户列表	Y
     * EntityType	Int32	录入方式 1：群成员录入，2：微信小助手录入，3：群内显示，4：交易显示	Y
     * EntityModel	String	渲染结构	Y
     */
    @FormUrlEncoded
    @POST("/v1/Chat/AddDataShareMake")
    Observable<ResponseModel<BaseBean>> addDataShareMake(@Field("TracedUserList") String TracedUserList,
                                                         @Field("EntityType") int EntityType,
                                                         @Field("EntityModel") String EntityModel);

}
