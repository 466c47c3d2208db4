/*
 * Shows the settings page for a group chat: loads the group's details, fills in its name, logo and
 * pin toggle, and records the owner's user id. Click handlers are bound only after a successful
 * load, so the search, shop, pin and clear actions stay inert until then, and for good if the load
 * fails. Pinning goes to the server first, and the local flag and toggle follow its answer, with
 * an EventBus post after a confirmed change. The shop entry asks the server how the owner's shop
 * should be shown, then opens either a shop screen or the main screen for that owner.
 */
package com.obdenix.uubaoku.module.chat.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.chat.EMClient;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.databinding.ShopInfoBinding;
import com.obdenix.uubaoku.db.DatabaseManager;
import com.obdenix.uubaoku.holder.MultiHolder;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.listener.ConfirmCallback;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.BaseBean;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseAppCompatActivity;
import com.obdenix.uubaoku.module.base.activity.OnesOwnShopActivity;
import com.obdenix.uubaoku.module.base.view.WarnPopup;
import com.obdenix.uubaoku.module.chat.model.ChatGroupDetailsBean;
import com.obdenix.uubaoku.module.newmain.model.NavInfoBean;
import com.obdenix.uubaoku.module.recommend.model.APPShopNavInfoBean;
import com.obdenix.uubaoku.navigation.LoginChecker;
import com.obdenix.uubaoku.navigation.Navigator;
import com.obdenix.uubaoku.observable.BasicSubscriber;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.observable.RxTransformers;
import com.obdenix.uubaoku.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.List;

public class GroupChatDetail_ServiceUserActivity extends BaseAppCompatActivity<ShopInfoBinding> {
    /**
     * User id of the group owner as text, taken from the member list on load. It stays null if no
     * member carries the owner flag, and it is the id the shop lookup sends.
     */
    private String ownerId;
    /**
     * Mirrors the pin toggle. It is set from the server on load, then flipped after each pin
     * change the server confirms.
     */
    private boolean isTop = false;//消息置顶
    private String groupId;
    /**
     * Held only so onDestroy can cancel a detail request that is still in flight.
     */
    private Subscription groupDetailSubscription;
    private String groupName;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The group id comes from the "id" extra and must be read before any request, since both
        // the detail load and the pin call send it.
        groupId = getIntent().getStringExtra("id");
        initTitleBar();
        loadGroupDetail();
    }

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        binding.titleBar.btnBack.setOnClickListener(view -> finish());
        binding.titleBar.tvTitle.setText("设置");
    }

    /**
     * 加载群聊详细信息
     */
    private void loadGroupDetail() {
        // Fetches on the io scheduler and delivers on the main thread, so handleGroupDetail can
        // touch views directly. The first argument is an empty string here.
        groupDetailSubscription = ServiceFactory.getPeiFuApi().GetGroupDetails("", groupId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed load only logs the error; nothing is shown and the click
                        // handlers are never bound.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Object o) {
                        // The raw Subscriber hands back Object, so the result is cast to the
                        // expected response type.
                        handleGroupDetail((ResponseModel<ChatGroupDetailsBean>) o);
                    }
                });
    }

    private void handleGroupDetail(ResponseModel<ChatGroupDetailsBean> response) {
        // A code status of 1 is the only success case; anything else shows the server message
        // followed by "!".
        if (response.getCodeStatus() == 1) {
            groupName = response.data.getGroupName();
            binding.shopNameText.setText(groupName);
            Glide.with(this).load(response.data.getXiuKeLogo())
                    .error(R.drawable.img_touxiang_zanwei)
                    .into(binding.shopIcon);
            // The server reports pinning as an int; only 1 counts as pinned, and any other value
            // counts as not pinned.
            isTop = response.data.getIsTop() == 1;
            if (isTop) {
                binding.topToggle.setToggleOn(true);
            } else {
                binding.topToggle.setToggleOff(true);
            }

            // Scans every member, so if more than one carried the owner flag the last one found
            // would win. The numeric id is turned into text by concatenating it with an empty
            // string.
            for (int i = 0; i < response.data.getUserList().size(); i++) {//拿出来群主的id
                if (response.data.getUserList().get(i).isIsOwner()) {
                    ownerId = response.data.getUserList().get(i).getUserID() + "";
                }
            }
            // Binding here rather than in initData ties every action to a loaded group and a known
            // owner id.
            bindClickListeners();
        } else {
            ToastUtils.showToast(App.getContext(), response.getMessage() + "!");
        }
    }

    /**
     * 绑定各个组件的点击事件
     */
    private void bindClickListeners() {
        //查找聊天记录
        RxHelper.debounceClick(binding.chatMessageText, new BackgroundTask() {
            @Override
            public void doInBackground() {
                // Opens the history search for this group, passing a type extra of 1.
                openIntent(
                        new Intent(GroupChatDetail_ServiceUserActivity.this, ChatDetailSearchHomeActivity.class)
                                .putExtra("id", groupId)
                                .putExtra("type",1));
            }
        });
        //进入店铺首页
        RxHelper.debounceClick(binding.seeShopLayout, new BackgroundTask() {
            @Override
            public void doInBackground() {
                openOwnerShop();
            }
        });

        RxHelper.debounceClick(binding.topToggle, new BackgroundTask() {
            @Override
            public void doInBackground() {
                // Sends the state from before the tap: "1" when currently pinned, "0" when not.
                // The flag and toggle flip only once the server confirms the change.
                if (isTop)
                    updateTopState("1");//取消置顶
                else
                    updateTopState("0");//置顶
            }
        });
        //清空聊天
        RxHelper.debounceClick(binding.clearChatText, new BackgroundTask() {
            @Override
            public void doInBackground() {
                // Asks for confirmation in a popup that cannot be dismissed by touching outside
                // it; the deletion runs from one of the popup's callbacks.
                WarnPopup warnPopup = new WarnPopup(GroupChatDetail_ServiceUserActivity.this, "清空聊天记录", "确定后将清空本群所有聊天记录！");

                warnPopup.cancelView.setText("取消");
                warnPopup.confirmView.setText("确定");
                warnPopup.setOutsideTouchable(false);
                warnPopup.setListener(new ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        warnPopup.dismiss();
                    }

                    @Override
                    public void onCancel() {
                        warnPopup.dismiss();
                        // Empties both local message tables as a whole, then clears the chat SDK's
                        // conversation for this group. getConversation can return null when there
                        // is no local conversation, hence the check.
                        DatabaseManager.getCache().getChatMessageDataBeanDao().deleteAll();
                        DatabaseManager.getCache().getMainChatRecordsListBeanDao().deleteAll();
                        com.hyphenate.chat.EMConversation conversation = EMClient.getInstance().chatManager().getConversation(groupId);
                        if (conversation != null) {
                            conversation.clearAllMessages();
                        }
                    }
                });
            }
        });
    }

    /**
     * The parameter shadows the isTop field. It carries the pre-tap state to the server as "1" or
     * "0", and the field itself changes only in handleTopResult.
     */
    private void updateTopState(String isTop) {
        ServiceFactory.getPeiFuApi().SetGroupTop("", groupId, isTop)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Redraws the toggle from the unchanged flag, so a failed request puts the
                        // switch back to its state before the tap.
                        showTopState();
                    }

                    @Override
                    public void onNext(Object o) {
                        handleTopResult((ResponseModel<BaseBean>) o);
                    }
                });
    }

    private void handleTopResult(ResponseModel<BaseBean> response) {
        if (response.getCodeStatus() == 1) {
            // Flipping the flag, rather than setting it from the request, keeps it in step with
            // what the server accepted. Example: the group is pinned, a tap sends "1", success
            // makes isTop false and turns the toggle off.
            isTop = !isTop;
            showTopState();
            // Tells other EventBus subscribers that this group's pin state changed; the 14 is
            // passed as it stands.
            EventBus.getDefault().post(new MultiHolder(14,groupId));
        } else {
            // A refused change also redraws the toggle from the unchanged flag before the server
            // message is shown.
            showTopState();
            ToastUtils.showToast(App.getContext(), response.getMessage() + "!");
        }
    }

    private void showTopState() {
        if (isTop) {
            binding.topToggle.setToggleOn(true);
        } else {
            binding.topToggle.setToggleOff(true);
        }
    }

    private void openOwnerShop() {
        // Requests the shop navigation data for the owner. BasicSubscriber gets the app context
        // and true, and only its success path is overridden.
        ServiceFactory.getCartApi().getShopNavInfo(ownerId)
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new BasicSubscriber(App.getContext(), true) {
                    @Override
                    protected void onSuccess(Object response) {
                        handleShopNav((ResponseModel<APPShopNavInfoBean>) response);
                    }
                });
    }

    private void handleShopNav(ResponseModel<APPShopNavInfoBean> response) {
        if (response.getCodeStatus() == 1) {
            // A logged-out user is sent to login instead of any shop screen, even though the shop
            // data has already arrived.
            if (TextUtils.isEmpty(App.getInstance().getCurrentUserId())) {
                LoginChecker.startOneLoginIfLoggedOut(this);
                return;
            } else {
                // isNav values 1, 2 and 3 carry a navigation list for the shop screen; any other
                // value opens the main screen for the owner.
                if (response.data.getIsNav() == 1 || response.data.getIsNav() == 2 || response.data.getIsNav() == 3) {
                    if (TextUtils.isEmpty(response.data.getNavInfo())) {
                        // With no navigation text there is nothing to parse, so the tap ends
                        // silently.
                        return;
                    }

                    // The navigation info arrives URL-encoded. It is decoded, then Gson parses it
                    // as a JSON list of NavInfoBean, with TypeToken supplying the generic list
                    // type.
                    String data = Uri.decode(response.data.getNavInfo());
                    Gson gson = new Gson();
                    List<NavInfoBean> navInfoBeen = gson.fromJson(data,
                            new TypeToken<List<NavInfoBean>>() {
                            }.getType());

                    OnesOwnShopActivity.start2(App.getContext(), ownerId, response.data.getIsNav(),  navInfoBeen);
                } else {
                    Navigator.openMainActivity(ownerId);
                }
            }
        } else {
            ToastUtils.showToast(App.getContext(), response.getMessage());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_groupchat_detail_serviceuser;
    }

    @Override
    protected void onDestroy() {
        // Cancelling keeps a late detail response from reaching handleGroupDetail after the views
        // are gone.
        if (groupDetailSubscription != null && !groupDetailSubscription.isUnsubscribed()) {
            groupDetailSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
