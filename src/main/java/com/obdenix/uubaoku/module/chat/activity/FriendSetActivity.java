/*
 * Friend settings for one contact; the id, name, group name and group id come from the Intent. On
 * start the Hyphenate blacklist is fetched on an IO thread, and the blacklist switch is set from
 * it. Toggling the switch changes the Hyphenate blacklist first and updates the app server's block
 * list only if that succeeds. After the server succeeds the blacklist is reloaded to refresh the
 * switch. Deleting goes through a bottom confirm dialog to RemoveFriendUser. On success it posts a
 * MultiHolder event and closes. The remark row opens SetRemarksGroupActivity with the same contact
 * data.
 */
package com.obdenix.uubaoku.module.chat.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.jakewharton.rxbinding.view.RxView;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.databinding.FriendSettingBinding;
import com.obdenix.uubaoku.holder.MultiHolder;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.BaseBean;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseAppCompatActivity;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 好友设置界面
 */
public class FriendSetActivity extends BaseAppCompatActivity<FriendSettingBinding> {

    /**
     * Replaced on an IO thread by loadBlacklistState and read on the main thread in its onNext,
     * after that thread has written it.
     */
    private List<String> blackList;
    /**
     * Used both as the Hyphenate username for blacklist calls and as the id sent to the app
     * server.
     */
    private String userId;
    private String friendName;
    private String groupName;
    private String groupId;
    /* 是否处于黑名单中的状态 */
    private boolean isBlacklisted = false;
    /**
     * Recreated on each showBottomDialog call. deleteFriend is started only from that dialog, so
     * deleteFriend's onNext finds it set.
     */
    private Dialog deleteDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_friendset_layout;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        userId = getIntent().getStringExtra("userId");
        friendName = getIntent().getStringExtra("name");
        groupName = getIntent().getStringExtra("groupName");
        groupId = getIntent().getStringExtra("groupID");
        // Dark status-bar text is turned on here and undone by ActivityUtil.resetStatusBar in
        // onDestroy.
        ActivityUtil.setStatusBarDarkFont(this,true);
        // Starts empty, so the list is non-null before the first fetch replaces it.
        blackList = new ArrayList<>();
        initListeners();
        // Until this fetch returns, isBlacklisted stays false and the switch keeps its layout
        // state.
        loadBlacklistState();
    }

    private void initListeners() {
        binding.includeRob2.llClose.setOnClickListener(view -> finish());
        binding.includeRob2.tvTitle.setText("资料设置") ;
        binding.setText.setOnClickListener(view -> {
            Intent intent = new Intent(this,SetRemarksGroupActivity.class);
            intent.putExtra("FriendID", userId);
            intent.putExtra("FriendName", friendName);
            intent.putExtra("groupName", groupName);
            intent.putExtra("groupID", groupId);
            startActivity(intent);
            // This screen closes right after the remarks screen opens, so going back from there
            // skips it.
            finish();
        });
        binding.deleteText.setOnClickListener(view -> showBottomDialog());
        // throttleFirst keeps only the first click in each 1000 ms window, so a double tap sends
        // one toggle. The direction comes from isBlacklisted, the state last loaded from
        // Hyphenate, not from how the switch looks.
        RxView.clicks(binding.hmdSwitch).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            public void call(Void aVoid) {
                if (isBlacklisted) {
                    setBlacklist(false);
                } else {
                    setBlacklist(true);
                }
            }
        });
        RxView.clicks(binding.noFriendSwitch).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            public void call(Void aVoid) {
                ToastUtils.showToast(FriendSetActivity.this,"此功能尚未开通，敬请期待！");

            }
        });
        RxView.clicks(binding.noFriendSwitchSecond).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            public void call(Void aVoid) {
                ToastUtils.showToast(FriendSetActivity.this,"此功能尚未开通，敬请期待！");

            }
        });

    }



    /**
     * 删除好友
     */
    private void deleteFriend() {
        // The progress dialog is hidden in onError and onNext; onCompleted does nothing.
        showDialog();
        ServiceFactory.getPeiFuApi().RemoveFriendUser(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<ResponseModel<BaseBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        hideDialog();
                    }

                    @Override
                    public void onNext(ResponseModel<BaseBean> responseModel) {
                        hideDialog();
                        // The confirm dialog closes on any server reply, whether or not the
                        // removal succeeded.
                        if(deleteDialog.isShowing()){
                            deleteDialog.dismiss();
                        }
                        if (responseModel.getCodeStatus() == 1) {
                            // EventBus subscribers get the removed friend's id before this screen
                            // closes.
                            EventBus.getDefault().post(new MultiHolder(13, userId));
                            finish();
                        } else {
                            ToastUtils.showToast(App.getContext(), responseModel.getMessage());
                        }
                    }
                });
    }

    /**
     * 将好友加入或移出黑名单
     *
     * @param addToBlacklist true 加入黑名单，false 移出黑名单
     */
    protected void setBlacklist(final boolean addToBlacklist) {
        // The Hyphenate call runs on Schedulers.io through subscribeOn. BaseBean only marks
        // success, and onNext carries null.
        Observable.create(new Observable.OnSubscribe<BaseBean>() {
            @Override
            public void call(Subscriber<? super BaseBean> subscriber) {
                // A HyphenateException is passed to onError, so the app server is updated only
                // when the Hyphenate call succeeded.
                try {
                    if (addToBlacklist) {
                        EMClient.getInstance().contactManager().addUserToBlackList(userId, false);

                    } else {
                        EMClient.getInstance().contactManager().removeUserFromBlackList(userId);
                    }
                } catch (HyphenateException e) {
                    e.printStackTrace();
                    // Returning after onError keeps onNext from also firing, so the server update
                    // is skipped.
                    subscriber.onError(e);
                    return;
                }
                // onNext(null) is the only success signal; onCompleted is not emitted, and the
                // subscriber does nothing there.
                subscriber.onNext(null);
            }

        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(FriendSetActivity.this, "出错了！");
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        // The direction becomes the code that updateRemoteBlacklist branches on:
                        // "-1" adds to the server block list and "0" removes from it.
                        if (addToBlacklist) {
                            updateRemoteBlacklist("-1");
                        } else {
                            updateRemoteBlacklist("0");
                        }
                    }


                });
    }


    /**
     * Any code other than "-1" removes the block, e.g. "0" calls RemoveBlockList(userId).
     */
    private void updateRemoteBlacklist(String code) {
        ("-1".equals(code) ? ServiceFactory.getPeiFuApi().ToBlockList(userId) : ServiceFactory.getPeiFuApi().RemoveBlockList(userId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<ResponseModel<BaseBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(FriendSetActivity.this, "网络加载出错了！");
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseModel<BaseBean> responseModel) {
                        if (responseModel.getCodeStatus() == 1) {
                            ToastUtils.showToast(FriendSetActivity.this, "操作成功！");
                            // isBlacklisted and the switch change only through this reload, which
                            // rereads the Hyphenate list.
                            loadBlacklistState();
                        } else {
                            ToastUtils.showToast(FriendSetActivity.this, responseModel.getMessage() + "！");
                        }

                    }
                });
    }

    /**
     * 加载黑名单状态
     */
    protected void loadBlacklistState() {
        // The same create-on-IO pattern as setBlacklist. On a HyphenateException, blackList and
        // the switch keep their previous values.
        Observable.create(new Observable.OnSubscribe<BaseBean>() {
            @Override
            public void call(Subscriber<? super BaseBean> subscriber) {
                try {//从环信服务器获取黑名单列表
                    // If this throws, the error is passed to onError and the switch is not set
                    // from stale data.
                    blackList = EMClient.getInstance().contactManager().getBlackListFromServer();
                } catch (HyphenateException e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                    return;
                }
                subscriber.onNext(null);
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(FriendSetActivity.this, "出错了！");
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        // A contact is blacklisted if its id appears anywhere in the list, e.g.
                        // [a, b] with userId b gives true. An empty list takes the else branch,
                        // which gives the same false result.
                        int length = blackList.size();
                        if (length > 0) {
                            isBlacklisted = false;
                            for (int i = 0; i < blackList.size(); i++) {
                                if (userId.equals(blackList.get(i)))
                                    isBlacklisted = true;
                            }
                            if (isBlacklisted) {
                                binding.hmdSwitch.setToggleOn(true);
                            } else {
                                binding.hmdSwitch.setToggleOff(true);
                            }
                        } else {
                            isBlacklisted = false;
                            binding.hmdSwitch.setToggleOff(true);
                        }

                    }

                });
    }

    /**
     * Each call builds a new dialog from bottom_dialog_layout and stores it in deleteDialog.
     */
    protected void showBottomDialog() {
        //1、使用Dialog、设置style
        deleteDialog = new Dialog(this, R.style.FullScreenDialog);

        //2、设置布局
        View view = View.inflate(this, R.layout.bottom_dialog_layout, null);
        deleteDialog.setContentView(view);

        TextView tvDeleteFriend = (TextView) view.findViewById(R.id.friendset_dialog_delete);
        TextView tvDeleteFriendNo = (TextView) view.findViewById(R.id.friendset_dialog_no);

        //点击确定
        tvDeleteFriend.setOnClickListener(v -> {
            // Confirming only starts the request; the dialog is dismissed in deleteFriend's onNext
            // once the server answers.
            deleteFriend();

        });
        //点击取消
        tvDeleteFriendNo.setOnClickListener(v -> {
            if(deleteDialog.isShowing()){
                deleteDialog.dismiss();
            }
        });

        deleteDialog.setCancelable(false);
        // A touch outside the dialog closes it, like the cancel button.
        deleteDialog.setCanceledOnTouchOutside(true);
        Window w = deleteDialog.getWindow();
        // The dialog is pinned to the bottom of the screen, spans the full width and is as tall as
        // its content.
        w.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        w.setAttributes(lp);
        deleteDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy to undo the dark status-bar font set in initData.
        ActivityUtil.resetStatusBar(this);
    }
}
