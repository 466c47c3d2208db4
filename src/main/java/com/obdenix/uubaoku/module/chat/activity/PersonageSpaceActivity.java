/*
 * Shows one friend's profile. On creation it reads the friend id from the launching Intent, looks
 * up the views by id, then asks the server for the friend's details along with the group the
 * friend sits in for the current user. A successful reply fills the name, code, nickname, district
 * and avatar views. It also stores groupId, groupName and friendName, which onClick later passes
 * as extras to the settings, chat and remark screens. Each of those three buttons finishes this
 * screen after starting the next one. The pending request is cancelled in onDestroy.
 */
package com.obdenix.uubaoku.module.chat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hll.android.utils.StringUtils;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ChatApi;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.newmain.model.FriendDataBean;
import com.obdenix.uubaoku.module.newmain.view.CircleImageView;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class PersonageSpaceActivity extends BaseActivity implements View.OnClickListener {


    protected TextView tvTitle;
    protected LinearLayout llBack;
    protected TextView tvName;
    protected ImageView ivRight;
    protected LinearLayout llShare;
    protected TextView tvConfirm;
    protected LinearLayout llSet;
    protected RelativeLayout rlShareEmpty;
    protected CircleImageView imgAvatar;
    protected TextView tvUserName;
    protected TextView tvZyId;
    protected TextView tvNickname;
    protected ImageView ivShare;
    protected TextView tvSetRemark;
    protected TextView tvCity;
    protected TextView tvSpace;
    protected ImageView ivPhoto1;
    protected ImageView ivPhoto2;
    protected ImageView ivPhoto3;
    protected ImageView ivPhoto4;
    protected RelativeLayout rlSpaceVisit;
    protected RelativeLayout rlDynamic;
    protected TextView tvSendMessage;
    private final ChatApi dataService = ServiceFactory.getAddressApi();
    /**
     * The next three fields stay null until a successful friend-info reply sets them, and each is
     * forwarded as an extra when another screen is opened.
     */
    private String groupId;
    /**
     * The friend-info reply sets this, and onActivityResult can later replace it with the value a
     * returning screen hands back.
     */
    private String groupName;
    private String friendId;
    private String friendName;
    private boolean isFromSearch;
    /**
     * Kept so onDestroy can cancel a request that is still running.
     */
    private Subscription friendInfoSubscription;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personage_space;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        // getBooleanExtra falls back to false when the launcher put no "type" extra.
        isFromSearch = getIntent().getBooleanExtra("type", false);
        friendId = getIntent().getStringExtra("userId");
        // Views are looked up before the request starts, so the view fields the reply handler
        // writes to are already set.
        initViews();
        loadFriendInfo();
    }

    private void loadFriendInfo() {
        // The progress dialog shown here is hidden on completion, on error, and again when the
        // reply is handled.
        showDialog();
        // The request takes the signed-in user's id and the friend id. It runs on the io
        // scheduler, and results come back on the main thread so the handler can update views
        // directly.
        friendInfoSubscription = ServiceFactory.getPeiFuApi().getFriendWithGroupInfo(App.getInstance().getCurrentUserId(), friendId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<FriendDataBean>>() {
           @Override
            public void onCompleted() {
                hideDialog();
            }

            @Override
            public void onError(Throwable e) {
                hideDialog();
            }

            @Override
            public void onNext(ResponseModel<FriendDataBean> friendDataBeanResponseModel) {
                handleFriendInfo(friendDataBeanResponseModel);
            }


            public void handleFriendInfo(ResponseModel<FriendDataBean> friendDataBeanResponseModel) {
                hideDialog();
                // Only status 1 fills the page. Any other status shows the server's message with
                // "!" appended and leaves the stored fields unchanged.
                if (friendDataBeanResponseModel.getCodeStatus() == 1) {
                    // Appending "" turns the group id into text, so 3 becomes "3", which is what
                    // the extras and the isEmpty checks in onClick expect.
                    groupId = friendDataBeanResponseModel.data.getGroupId() + "";
                    groupName = (friendDataBeanResponseModel.data.getGroupName());
                    // The remark the current user gave this friend wins. The nickname is used only
                    // when the remark is empty.
                    friendName = friendDataBeanResponseModel.data.getUserRemark();
                    if (StringUtils.isEmpty(friendName)) {
                        friendName = friendDataBeanResponseModel.data.getNickName();
                    }
                    tvZyId.setText("甄优号:" + friendDataBeanResponseModel.data.getZhenYouCode());
                    // Line breaks become spaces so the name stays on one line, so "Ann\nLee" shows
                    // as "Ann Lee". The isEmpty check runs first so contains is never called on
                    // null.
                    if (!TextUtils.isEmpty(friendName) && friendName.contains("\n")) {
                        tvUserName.setText(friendName.replace("\n", " "));
                    } else {
                        tvUserName.setText(friendName);
                    }
                    // Same one-line treatment for the nickname, shown after a fixed label.
                    if (!TextUtils.isEmpty(friendDataBeanResponseModel.data.getNickName()) && friendDataBeanResponseModel.data.getNickName().contains("\n")) {
                        tvNickname.setText("昵称:" + friendDataBeanResponseModel.data.getNickName().replace("\n", " "));
                    } else {
                        tvNickname.setText("昵称:" + friendDataBeanResponseModel.data.getNickName());
                    }
                    tvCity.setText(friendDataBeanResponseModel.data.getDistrict());
                    // Glide loads the avatar URL into the round image view and shows the default
                    // avatar drawable if loading fails.
                    Glide.with(PersonageSpaceActivity.this)
                            .load(friendDataBeanResponseModel.data.getFaceImg())
                            .error(R.drawable.img_touxiang_zanwei)
                            .into(imgAvatar);

                } else {
                    ToastUtils.showToast(PersonageSpaceActivity.this, friendDataBeanResponseModel.getMessage() + "!");
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancels only while the request is still active, so the reply cannot update views after
        // the screen is gone.
        if (friendInfoSubscription != null && !friendInfoSubscription.isUnsubscribed()) {
            friendInfoSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is null when the returning screen set no result. Otherwise groupName takes whatever
        // came back under "groupName", and later launches forward that value.
        if (data != null) {
            groupName = data.getStringExtra("groupName");
            if (!TextUtils.isEmpty(groupName)) {

            }
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id. Only views given this listener in initViews can
        // reach here.
        if (v.getId() == R.id.ll_close) {
            finish();
        } else if (v.getId() == R.id.ll_set) {
            // The settings screen gets the friend id, display name and group id/name under the
            // keys it reads.
            Intent intent = new Intent(this, FriendSetActivity.class);
            intent.putExtra("userId", friendId);
            intent.putExtra("name", friendName);
            intent.putExtra("groupID", groupId);
            intent.putExtra("groupName", groupName);
            startActivity(intent);
            // Finishing removes this profile from the back stack, so leaving the next screen does
            // not return here.
            finish();
        } else if (v.getId() == R.id.img_touxiang) {

        } else if (v.getId() == R.id.personageactivity_rlgrxc) {
            ToastUtils.showToast(this, "该功能正在完善中！");
        } else if (v.getId() == R.id.personageactivity_rlgd) {
            ToastUtils.showToast(this, "该功能正在完善中！");
        } else if (v.getId() == R.id.personageactivity_text_sendmessage) {
            // The chat screen receives the same identity and group extras, with the display name
            // under "nickName".
            Intent intent = new Intent(this, NewChatActivity.class);
            intent.putExtra("userId", friendId);
            intent.putExtra("nickName", friendName);
            intent.putExtra("groupName", groupName);
            intent.putExtra("groupID", groupId);
            startActivity(intent);
            finish();
        } else if (v.getId() == R.id.personageactivity_text_setbz) {
            // friendName and groupId are set only by a successful reply, so if either is empty the
            // request has not succeeded and the user is told to check the network.
            if (StringUtils.isEmpty(friendName)) {
                ToastUtils.showToast(PersonageSpaceActivity.this, "请检查网络！");
                return;
            }
            if (StringUtils.isEmpty(groupId)) {
                ToastUtils.showToast(PersonageSpaceActivity.this, "请检查网络！");
                return;
            }
            // An empty group name gets its own message, since the remark/group screen is opened
            // with it as an extra.
            if (StringUtils.isEmpty(groupName)) {
                ToastUtils.showToast(PersonageSpaceActivity.this, "请检查分组名称！");
                return;
            }
            // The remark screen uses capitalised keys ("FriendID", "FriendName") unlike the other
            // two targets.
            Intent intent = new Intent(this, SetRemarksGroupActivity.class);
            intent.putExtra("FriendID", friendId);
            intent.putExtra("FriendName", friendName);
            intent.putExtra("groupName", groupName);
            intent.putExtra("groupID", groupId);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Binds every view by id, sets the page title, and registers this activity as click listener
     * only on the views onClick handles.
     */
    private void initViews() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("详细资料");
        llBack = (LinearLayout) findViewById(R.id.ll_close);
        llBack.setOnClickListener(this);
        tvName = (TextView) findViewById(R.id.tv_name);
        ivRight = (ImageView) findViewById(R.id.iv_right);
        llShare = (LinearLayout) findViewById(R.id.ll_share);
        tvConfirm = (TextView) findViewById(R.id.tv_confirm);
        llSet = (LinearLayout) findViewById(R.id.ll_set);
        // The settings container is made visible and the confirm text is coloured black.
        llSet.setVisibility(View.VISIBLE);
        tvConfirm.setTextColor(getResources().getColor(R.color.black));
        llSet.setOnClickListener(this);
        rlShareEmpty = (RelativeLayout) findViewById(R.id.rel_share_zanwei);
        imgAvatar = (CircleImageView) findViewById(R.id.img_touxiang);
        imgAvatar.setOnClickListener(this);
        tvUserName = (TextView) findViewById(R.id.tv_uname);
        tvZyId = (TextView) findViewById(R.id.tv_zyid);
        tvNickname = (TextView) findViewById(R.id.tv_nickname);
        ivShare = (ImageView) findViewById(R.id.personageactivity_iamg_fx);
        tvSetRemark = (TextView) findViewById(R.id.personageactivity_text_setbz);
        tvSetRemark.setOnClickListener(this);
        tvCity = (TextView) findViewById(R.id.personageactivity_textcity);
        tvSpace = (TextView) findViewById(R.id.personageactivity_text_grxc);
        ivPhoto1 = (ImageView) findViewById(R.id.personageactivity_imag1);
        ivPhoto2 = (ImageView) findViewById(R.id.personageactivity_imag2);
        ivPhoto3 = (ImageView) findViewById(R.id.personageactivity_imag3);
        ivPhoto4 = (ImageView) findViewById(R.id.personageactivity_imag4);
        rlSpaceVisit = (RelativeLayout) findViewById(R.id.personageactivity_rlgrxc);
        rlSpaceVisit.setOnClickListener(this);
        rlDynamic = (RelativeLayout) findViewById(R.id.personageactivity_rlgd);
        rlDynamic.setOnClickListener(this);
        tvSendMessage = (TextView) findViewById(R.id.personageactivity_text_sendmessage);
        tvSendMessage.setOnClickListener(this);
    }
}
