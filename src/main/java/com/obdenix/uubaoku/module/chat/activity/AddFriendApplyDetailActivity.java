/*
 * Shows a friend-request form for one target user and sends the request. On start it loads that
 * user's profile, current group and remark from the server. It fills in the header, the remark and
 * group fields and a default verification text. The fields userId, remark, groupId and groupName
 * link the server load, the group picker result and the final submit. submitApply sends the fields
 * to the server. On success it also sends a Hyphenate contact invite, then closes the screen.
 */
package com.obdenix.uubaoku.module.chat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.bumptech.glide.Glide;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.databinding.AddFriendBinding;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.BaseBean;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseAppCompatActivity;
import com.obdenix.uubaoku.module.newmain.model.FriendDataBean;
import com.obdenix.uubaoku.module.recommend.activity.RecommendCenterActivity;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.util.KeyboardAdjuster;
import com.obdenix.uubaoku.util.ToastUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddFriendApplyDetailActivity extends BaseAppCompatActivity<AddFriendBinding> {

    /**
     * Attached in initListeners and detached in onDestroy without a null check, so initData must
     * have run before the activity is destroyed.
     */
    private KeyboardAdjuster viewHelper;
    private String userId;
    /**
     * First set from the server in loadFriendInfo, then replaced by whatever is in the remark
     * field when the add button is pressed, so user edits win.
     */
    private String remark;
    /**
     * Read from the "type" extra, 0 when absent, and sent to sendFriendApply as text, e.g. 0
     * becomes "0".
     */
    private int type;
    /**
     * Set by the server load and replaced by the group picker result; whichever came last is sent
     * in submitApply.
     */
    private String groupId;
    private String groupName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addfriend_applydetail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        userId = getIntent().getStringExtra("user_id");
        type = getIntent().getIntExtra("type", 0);
        initListeners();
        // The response overwrites the remark, group and verification fields, including anything
        // typed before it arrives; setting the verification text also fires the counter watcher.
        loadFriendInfo();
    }

    private void initListeners() {
        //键盘监听事件
        viewHelper = new KeyboardAdjuster(this, binding.layRoot);
        viewHelper.attach();
        binding.personTopDetail.btnBack.setOnClickListener(v -> finish());
        binding.personTopDetail.tvTitle.setText("添加好友");
        // Tapping the profile header opens the recommend page; note the extra key is "userId"
        // here, while this screen itself reads "user_id".
        RxHelper.debounceClick(binding.titleBar.getRoot(), new BackgroundTask() {
            @Override
            public void doInBackground() {
                openIntent(new Intent(AddFriendApplyDetailActivity.this, RecommendCenterActivity.class).putExtra("userId", userId));
            }
        });

        binding.etInputYz.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 40, e.g. 12 characters gives "12 / 40"; the 40
                // is only display text, nothing here stops longer input.
                binding.tetInputNum.setText(s.length() + " / 40");
            }
        });

        RxHelper.debounceClick(binding.tetUserGroupname, new BackgroundTask() {
            @Override
            public void doInBackground() {
                Intent intent = new Intent(AddFriendApplyDetailActivity.this, SetGroupActivity.class);
                intent.putExtra("groupID", groupId);
                intent.putExtra("type", 1);
                // Request code 1 is the value onActivityResult matches to read the chosen group.
                startActivityForResult(intent, 1);

            }
        });

        RxHelper.debounceClick(binding.layAddFriend, new BackgroundTask() {
            @Override
            public void doInBackground() {
                // The remark is read before validation, so it is updated even when the toast
                // blocks the submit.
                remark = binding.etUserRemark.getText().toString();
                // Only the verification text is required; an empty remark is still sent.
                if (TextUtils.isEmpty(binding.etInputYz.getText()))
                    ToastUtils.showToast(App.getContext(), "请输入验证信息");
                else submitApply();

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // The picker returns the group id in "id" and its name in "data"; both replace the
            // values from the server load.
            if (requestCode == 1){
                groupId = data.getStringExtra("id");
                groupName = data.getStringExtra("data");
                binding.tetUserGroupname.setText(groupName);

            }
        }
    }

    private void loadFriendInfo() {
        showDialog();
        // The raw Subscriber forces the cast in onNext; the request runs on the io scheduler and
        // callbacks come back on the main thread, so views can be touched directly.
        ServiceFactory.getPeiFuApi().getFriendWithGroupInfo(App.getInstance().getCurrentUserId(), userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
                hideDialog();
            }

            @Override
            public void onError(Throwable e) {
                hideDialog();
            }

            @Override
            public void onNext(Object o) {
                handleFriendInfo((ResponseModel<FriendDataBean>) o);
            }

            public void handleFriendInfo(ResponseModel<FriendDataBean> jsonData) {
                // The dialog is hidden here, in onCompleted and in onError, so it closes whichever
                // way the request ends.
                hideDialog();
                if (jsonData.getCodeStatus() == 1) {

                    Glide.with(AddFriendApplyDetailActivity.this)
                            .load(jsonData.data.getFaceImg())
                            .error(R.drawable.img_touxiang_zanwei)
                            .into(binding.titleBar.userIcon);
                    binding.titleBar.userName.setText(jsonData.data.getNickName());

                    // The city row is hidden when the city is empty, but its text is still set.
                    binding.titleBar.userAddress.setVisibility(TextUtils.isEmpty(jsonData.data.getCityName()) ? View.GONE : View.VISIBLE);
                    binding.titleBar.userAddress.setText(jsonData.data.getCityName());
                    binding.titleBar.userUuid.setText("甄优号：" + jsonData.data.getZhenYouCode());

                    // Uses the stored remark if present, else the nickname; newlines become
                    // spaces, e.g. "Amy\nLee" becomes "Amy Lee", so the one-line field shows it
                    // whole.
                    remark = TextUtils.isEmpty(jsonData.data.getUserRemark()) ? jsonData.data.getNickName() : jsonData.data.getUserRemark();
                    if (!TextUtils.isEmpty(remark) && remark.contains("\n"))
                        remark = remark.replace("\n", " ");
                    binding.etUserRemark.setText(remark);
                    // String concatenation turns the server group id into text, e.g. 3 becomes
                    // "3", matching the String field sent later.
                    groupId = "" + jsonData.data.getGroupId();
                    groupName = jsonData.data.getGroupName();
                    // The label falls back to "我的好友" when no group name came back, while the
                    // groupName field keeps the value as received.
                    binding.tetUserGroupname.setText(TextUtils.isEmpty(groupName) ? "我的好友" : groupName);
                    binding.etInputYz.setText("我是" + App.getInstance().getUserName());
                } else {
                    ToastUtils.showToast(App.getContext(), jsonData.getMessage() + "!");
                }
            }
        });
    }

    private void submitApply() {
        showDialog();
        // Sends the target user, chosen group, remark, type as text and the verification message
        // in that order.
        ServiceFactory.getPeiFuApi().sendFriendApply(userId, groupId, remark, "" + type, binding.etInputYz.getText().toString()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
                hideDialog();
            }

            @Override
            public void onError(Throwable e) {
                hideDialog();
            }

            @Override
            public void onNext(Object o) {
                handleApplyResult((ResponseModel<BaseBean>) o);
            }

            public void handleApplyResult(ResponseModel<BaseBean> jsonData) {
                hideDialog();
                if (jsonData.getCodeStatus() == 1) {
                    // The Hyphenate invite is sent only when the client looks initialised;
                    // otherwise it is skipped and no "sent" toast is shown.
                    if (EMClient.getInstance() != null && EMClient.getInstance().getContext() != null && EMClient.getInstance().getOptions() != null) {
                        try {
                            EMClient.getInstance().contactManager()
                                    .addContact(userId, binding.etInputYz.getText().toString());
                            ToastUtils.showToast(App.getContext(),"已发送申请");
                        } catch (HyphenateException e) {
                            // A Hyphenate failure is only logged; the screen still finishes
                            // because the server request already succeeded.
                            ThrowableExtension.printStackTrace(e);
                        }
                    }
                    finish();
                } else {
                    ToastUtils.showToast(App.getContext(), jsonData.getMessage() + "!");
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewHelper.detach();
    }
}
