/*
 * Lets the user send a friend request with a short verification message to the user whose id
 * arrives in the "userId" extra. The message box is prefilled from the current user's name, and a
 * row opens SelectGroupActivity, whose result fills groupName and groupId. Confirming first sends
 * the contact request through the chat SDK, then posts the friend application with the chosen
 * group id to the backend. A reply with status 1 closes the screen.
 */
package com.obdenix.uubaoku.module.chat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.hll.android.utils.StringUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.databinding.SendVerifyBinding;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.BaseBean;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseAppCompatActivity;
import com.obdenix.uubaoku.util.ToastUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SendVerifyActivity extends BaseAppCompatActivity<SendVerifyBinding> {

    /**
     * Target user id from the intent. Both the SDK contact request and the backend application use
     * it.
     */
    private String userId;
    private String userName;
    private String groupName;
    /**
     * Stays 0 until a group comes back from the picker, so an untouched picker sends "0" as the
     * group id.
     */
    private int groupId;

    @Override
    protected void initData(Bundle savedInstanceState) {
        userId = getIntent().getStringExtra("userId");
        userName = getIntent().getStringExtra("userName");
        setupViews();
    }

    private void setupViews() {
        binding.includedRob2.llClose.setOnClickListener(view -> finish());
        binding.includedRob2.llSet.setVisibility(View.VISIBLE);
        binding.includedRob2.tvConfirm.setText("发送");
        binding.includedRob2.tvConfirm.setTextSize(15);
        binding.includedRob2.tvConfirm.setTextColor(getResources().getColor(R.color.black));
        binding.includedRob2.tvTitle.setText("朋友验证");
        // The prefilled text is the label joined with the current user's name.
        String text = "我是:" + App.getInstance().getUserName();
        binding.sendVerEdit.setText(text);
        // The cursor goes at most to index 20. A 25-character prefill puts it at 20, and a
        // 10-character one puts it at the end (10).
        if (text.length() > 20) {
            binding.sendVerEdit.setSelection(20);
        } else {
            binding.sendVerEdit.setSelection(text.length());
        }
        binding.includedRob2.llSet.setOnClickListener(view -> {
            // Trimmed, so text made only of spaces counts as empty and is rejected.
            String reason = binding.sendVerEdit.getText().toString().trim();
            if (StringUtils.isEmpty((CharSequence) reason)) {
                ToastUtils.showToast(this, "请输入请求信息，方便好友识别！");
                return;
            }
            try {
                // addContact runs synchronously on the click thread. If it throws
                // HyphenateException, sendRequest is skipped and no application reaches the
                // backend.
                EMClient.getInstance().contactManager().addContact(userId, reason);
                sendRequest(reason);
            } catch (HyphenateException e) {
                hideDialog();
                ThrowableExtension.printStackTrace(e);
            }
        });
        binding.selectGroupLayout.setOnClickListener(view -> {
            Intent toG = new Intent(SendVerifyActivity.this, SelectGroupActivity.class);
            toG.putExtra("userId", userId);
            // The picker is told not to send anything itself; the choice comes back through
            // onActivityResult.
            toG.putExtra("send", false);
            startActivityForResult(toG, 0);
        });
    }

    private void sendRequest(String reason) {
        showDialog();
        ServiceFactory.getPeiFuApi().sendFriendApply(userId, "" + groupId, reason).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseModel<BaseBean>>() {
            @Override
            public void onCompleted() {
                hideDialog();
            }

            @Override
            public void onError(Throwable arg0) {
                ToastUtils.showToast(App.getContext(), "加载出错了");
                ThrowableExtension.printStackTrace(arg0);
                hideDialog();
            }

            @Override
            public void onNext(ResponseModel<BaseBean> baseBeanResponseModel) {
                // Only status 1 counts as success. Any other status shows the server message and
                // leaves the screen open so the user can retry.
                if (baseBeanResponseModel.getCodeStatus() == 1) {
                    hideDialog();
                    ToastUtils.showToast(App.getContext(), "已发送！");
                    finish();
                } else {
                    ToastUtils.showToast(App.getContext(), baseBeanResponseModel.getMessage());
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_verify;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Neither requestCode nor resultCode is checked; any returned Intent updates the
        // selection. groupId falls back to 0 when the "groupId" extra is absent, and the label
        // changes only for a non-empty name.
        if (data != null) {
            groupName = data.getStringExtra("groupName");
            groupId = data.getIntExtra("groupId", 0);
            if (!TextUtils.isEmpty(groupName)) {
                binding.groupNameText.setText(groupName);
            }
        }
    }
}
