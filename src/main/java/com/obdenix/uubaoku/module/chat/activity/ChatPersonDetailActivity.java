/*
 * Shows a chat contact's profile and settings and lets the user act on that contact. initData
 * takes the target id from the "user_id" extra and wires the click handlers. onResume calls
 * loadFriendInfo, so the profile is fetched on first display and again each time the screen
 * returns to the foreground, for example after the remark or group screens close. loadFriendInfo
 * fills the views and the fields remarkName, groupId, groupName, isBlackList and isDisturb, which
 * later clicks read or flip. The blacklist requests reload the profile on success, while deleting
 * a friend posts an EventBus event and closes the screen.
 */
package com.obdenix.uubaoku.module.chat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.databinding.UserProfileBinding;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.listener.ConfirmCallback;
import com.obdenix.uubaoku.holder.MultiHolder;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.BaseBean;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseAppCompatActivity;
import com.obdenix.uubaoku.module.base.view.WarnPopup;
import com.obdenix.uubaoku.module.newmain.model.FriendDataBean;
import com.obdenix.uubaoku.module.recommend.activity.RecommendCenterActivity;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChatPersonDetailActivity extends BaseAppCompatActivity<UserProfileBinding> {
    /**
     * Target contact id; every request and every Intent launched from this screen carries it.
     */
    private String userId;
    /**
     * Display name for the contact: the server remark if one is set, otherwise the nickname. It is
     * passed to the remark and report screens.
     */
    private String remarkName;
    private String groupName;
    /**
     * Server group id converted to a string for the SetGroupActivity extra; the value "-1" marks
     * the blacklist.
     */
    private String groupId;
    /**
     * These two flags mirror the server values after each loadFriendInfo, and the toggle handlers
     * flip them locally.
     */
    private boolean isBlackList = false;
    private boolean isDisturb = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_persondetail_chat;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        userId = getIntent().getStringExtra("user_id");
        setupViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadFriendInfo();
    }

    private void setupViews() {
        binding.topBar.btnBack.setOnClickListener(v -> finish());
        binding.topBar.tvTitle.setText("个人资料");
        // Each clickable view is registered through RxHelper.debounceClick, with a BackgroundTask
        // whose doInBackground holds the action.
        RxHelper.debounceClick(binding.topDetail.userRecommendCenter, new BackgroundTask() {
            @Override
            public void doInBackground() {
                openIntent(new Intent(ChatPersonDetailActivity.this, RecommendCenterActivity.class).putExtra("userId", userId));

            }
        });
        RxHelper.debounceClick(binding.searchHistoryText, new BackgroundTask() {
            @Override
            public void doInBackground() {
                openIntent(new Intent(ChatPersonDetailActivity.this, ChatDetailSearchHomeActivity.class).putExtra("type", 0).putExtra("id", userId));
            }
        });

        RxHelper.debounceClick(binding.remarkNameText, new BackgroundTask() {
            @Override
            public void doInBackground() {
                openIntent(new Intent(ChatPersonDetailActivity.this, SetNickNameRemarkActivity.class).putExtra("data", remarkName).putExtra("user_id", userId));
            }
        });
        RxHelper.debounceClick(binding.groupNameText, new BackgroundTask() {
            @Override
            public void doInBackground() {
                openIntent(new Intent(ChatPersonDetailActivity.this, SetGroupActivity.class).putExtra("groupID", groupId).putExtra("user_id", userId));
            }
        });
        RxHelper.debounceClick(binding.pbToggle, new BackgroundTask() {
            @Override
            public void doInBackground() {
                // The new state shows immediately on the toggle; the next loadFriendInfo resets
                // both the flag and the toggle from the server's isDisturb value.
                isDisturb = !isDisturb;
                if (isDisturb) {
                    binding.pbToggle.setToggleOn(true);
                } else {
                    binding.pbToggle.setToggleOff(true);
                }
            }
        });
        RxHelper.debounceClick(binding.blackToggle, new BackgroundTask() {
            @Override
            public void doInBackground() {
                // The flag and the toggle change first, then addToBlackList or removeFromBlackList
                // sends the request. On success those methods reload the profile, which sets the
                // toggle from the server's value.
                isBlackList = !isBlackList;
                if (isBlackList) {
                    binding.blackToggle.setToggleOn(true);
                    addToBlackList();
                } else {
                    binding.blackToggle.setToggleOff(true);
                    removeFromBlackList();
                }
            }
        });
        RxHelper.debounceClick(binding.complainText, new BackgroundTask() {
            @Override
            public void doInBackground() {
                openIntent(new Intent(ChatPersonDetailActivity.this, ChatReportActivity.class).putExtra("user_id", userId).putExtra("user_name", remarkName));
            }
        });
        RxHelper.debounceClick(binding.deleteFriendText, new BackgroundTask() {
            @Override
            public void doInBackground() {
                // Both buttons are shown with their labels set here. Outside touches are ignored,
                // so the popup closes only through its listener callbacks.
                WarnPopup warnPopup = new WarnPopup(ChatPersonDetailActivity.this, "温馨提示", "确定要删除此好友吗？");
                warnPopup.cancelView.setVisibility(View.VISIBLE);
                warnPopup.confirmView.setText("确定");
                warnPopup.cancelView.setText("取消");
                warnPopup.setOutsideTouchable(false);
                warnPopup.setListener(new ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        warnPopup.dismiss();

                    }

                    @Override
                    public void onCancel() {
                        warnPopup.dismiss();

                        // deleteFriend shows its own loading dialog and closes this screen on
                        // success.
                        deleteFriend();

                    }
                });

            }
        });
        RxHelper.debounceClick(binding.friendLayout, new BackgroundTask() {
            @Override
            public void doInBackground() {
                openIntent(new Intent(ChatPersonDetailActivity.this, AddFriendApplyDetailActivity.class).putExtra("user_id", userId));

            }
        });
        RxHelper.debounceClick(binding.sendMsgText, new BackgroundTask() {
            @Override
            public void doInBackground() {
                openIntent(new Intent(ChatPersonDetailActivity.this, NewChatActivity.class).putExtra("userId", userId));

            }
        });

    }

    private void loadFriendInfo() {
        // Every callback below calls hideDialog, so the loading dialog closes on success, on a
        // server error code and on a failed request alike.
        showDialog();
        // Fetches the relationship between the current user and the contact on the io scheduler.
        // The result is handled on the main thread, where the views can be touched.
        ServiceFactory.getPeiFuApi()
                .getFriendWithGroupInfo(App.getInstance().getCurrentUserId(), userId)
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
                    public void onNext(ResponseModel<FriendDataBean> responseModel) {
                        hideDialog();
                        // A codeStatus of 1 counts as success. Any other code shows the server
                        // message with "!" appended and leaves the views as they were.
                        if (responseModel.getCodeStatus() == 1) {
                            Glide.with(ChatPersonDetailActivity.this).load(responseModel.data.getFaceImg())
                                    .error(R.drawable.img_touxiang_zanwei)
                                    .into(binding.topDetail.userIcon);
                            binding.topDetail.userName.setText(responseModel.data.getNickName());
                            // The city line is hidden when the server sends no city name.
                            if (TextUtils.isEmpty(responseModel.data.getCityName())) {
                                binding.topDetail.userAddress.setVisibility(View.GONE);
                            } else {
                                binding.topDetail.userAddress.setText(responseModel.data.getCityName());
                            }
                            binding.topDetail.userUuid.setText("甄优号：" + responseModel.data.getZhenYouCode());
                            // The remark takes priority over the nickname, and line breaks are
                            // replaced with spaces so the name displays on one line; for example,
                            // a remark of "Ann\nLee" becomes "Ann Lee".
                            if (TextUtils.isEmpty(responseModel.data.getUserRemark())) {
                                remarkName = responseModel.data.getNickName();
                            } else {
                                remarkName = responseModel.data.getUserRemark();
                            }
                            if (!TextUtils.isEmpty(remarkName) && remarkName.contains("\n")) {
                                remarkName = remarkName.replace("\n", " ");
                            }

                            binding.remarkNameText.setText(remarkName);
                            // The numeric group id is joined with "" to make the string extra. An
                            // id of -1 becomes "-1" and shows the blacklist label instead of the
                            // server's group name.
                            groupId = responseModel.data.getGroupId() + "";
                            if (responseModel.data.getGroupId() == -1) {
                                groupName = "黑名单";
                            } else {
                                groupName = responseModel.data.getGroupName();
                            }
                            binding.groupNameText.setText(groupName);
                            // isFriend 1 shows the friend settings and the delete entry. isFriend
                            // 0 shows the add-friend layout instead, and shows the send-message
                            // entry only when isReceiveStranger is also 1.
                            binding.isFriendLayout.setVisibility(responseModel.data.getIsFriend() == 1 ? View.VISIBLE : View.GONE);
                            binding.deleteFriendText.setVisibility(responseModel.data.getIsFriend() == 1 ? View.VISIBLE : View.GONE);
                            binding.friendLayout.setVisibility(responseModel.data.getIsFriend() == 0 ? View.VISIBLE : View.GONE);
                            binding.sendMsgText.setVisibility(responseModel.data.getIsFriend() == 0 && responseModel.data.getIsReceiveStranger() == 1 ? View.VISIBLE : View.GONE);
                            // The server flags overwrite the local ones and set both toggles,
                            // replacing any flip made locally since the last load.
                            isBlackList = responseModel.data.isBlackList();
                            isDisturb = responseModel.data.isDisturb();
                            if (isBlackList) {
                                binding.blackToggle.setToggleOn(true);
                            } else {
                                binding.blackToggle.setToggleOff(true);
                            }
                            if (isDisturb) {
                                binding.pbToggle.setToggleOn(true);
                            } else {
                                binding.pbToggle.setToggleOff(true);
                            }
                        } else {
                            ToastUtils.showToast(App.getContext(), responseModel.getMessage() + "!");
                        }

                    }
                });
    }

    private void deleteFriend() {
        showDialog();
        // Removes the friend on the server. On success it posts a MultiHolder with code 13 and the
        // contact id on the default EventBus, so subscribers elsewhere can react, then finishes
        // this screen; on failure it shows the server message and the screen stays open.
        ServiceFactory.getPeiFuApi().RemoveFriendUser(userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseModel<BaseBean>>() {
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
                if (responseModel.getCodeStatus() == 1) {
                    EventBus.getDefault().post(new MultiHolder(13, userId));
                    finish();
                } else {
                    ToastUtils.showToast(App.getContext(), responseModel.getMessage());
                }

            }
        });
    }

    private void addToBlackList() {
        // Sends the blacklist request without showing a dialog first. On codeStatus 1 it calls
        // loadFriendInfo, which shows the dialog and refreshes the group label, the toggles and
        // the visibility rules.
        ServiceFactory.getPeiFuApi().ToBlockList(userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseModel<BaseBean>>() {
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
                if (responseModel.getCodeStatus() == 1) {
                    loadFriendInfo();
                } else {
                    ToastUtils.showToast(App.getContext(), responseModel.getMessage());
                }

            }
        });
    }

    private void removeFromBlackList() {
        // Works like addToBlackList, but for removal; on success it likewise reloads the profile,
        // so the group label and the toggle follow the server.
        ServiceFactory.getPeiFuApi().RemoveBlockList(userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseModel<BaseBean>>() {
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
                if (responseModel.getCodeStatus() == 1) {
                    loadFriendInfo();
                } else {
                    ToastUtils.showToast(App.getContext(), responseModel.getMessage());
                }

            }
        });
    }
}
