/*
 * Edits a friend's remark and the group the friend is filed under, then saves both in one request.
 * initData reads the friend and group extras, and the fields are prefilled from them. Tapping the
 * group row opens SetGroupActivity for a result, and the group id and name it returns replace the
 * local ones. Tapping confirm reads the trimmed name and calls saveRemarks, which closes the
 * screen on status 1.
 */
package com.obdenix.uubaoku.module.chat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jakewharton.rxbinding.view.RxView;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.databinding.SetRemarksBinding;
import com.obdenix.uubaoku.model.BaseBean;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseAppCompatActivity;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 设置 备注
 */
public class SetRemarksGroupActivity extends BaseAppCompatActivity<SetRemarksBinding> {
    /**
     * Set from the trimmed edit text on each confirm tap; saveRemarks sends this value.
     */
    private String nameInput = "";
    private String friendId = "";
    private String friendName = "";
    private String groupId = "";
    private String groupName = "";
    private String originalGroupId = "";

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Dark status bar text is set here and undone in onDestroy, so both calls must stay
        // paired.
        ActivityUtil.setStatusBarDarkFont(this, true);
        friendId = getIntent().getStringExtra("FriendID");
        friendName = getIntent().getStringExtra("FriendName");
        groupId = getIntent().getStringExtra("groupID");
        originalGroupId = groupId;
        groupName = getIntent().getStringExtra("groupName");

        initPageViews();
    }

    private void initPageViews() {
        binding.includedCapacity.llClose.setOnClickListener(view -> finish());
        binding.includedCapacity.tvTitle.setText("设置备注和分组");
        binding.includedCapacity.tvConfirm.setText("完成");
        binding.includedCapacity.llSet.setVisibility(View.VISIBLE);
        binding.nameEdit.setText(friendName);
        binding.groupName.setText(groupName);

        // throttleFirst passes the first tap and ignores taps in the next 1000 ms, so a quick
        // double tap sends one request.
        RxView.clicks(binding.includedCapacity.llSet).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
                                             @Override
                                             public void call(Void aVoid) {
                                                 nameInput = binding.nameEdit.getText().toString().trim();
                                                 closeKeyboard(binding.nameEdit);
                                                 saveRemarks();
                                             }
                                         }
        );

        binding.groupLayout.setOnClickListener(view -> {
            Intent intent = new Intent(this, SetGroupActivity.class);
            intent.putExtra("groupID", groupId);
            intent.putExtra("groupName", groupName);
            // The request code 10086 must match the check in onActivityResult.
            startActivityForResult(intent, 10086);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned Intent replaces the group, whatever the resultCode; leaving with no data
        // keeps the current group.
        if (requestCode == 10086 && data != null) {
            groupName = data.getStringExtra("groupName");
            groupId = data.getStringExtra("groupID");
            binding.groupName.setText(groupName);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityUtil.resetStatusBar(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setremarks;
    }

    private void saveRemarks() {
        // groupId + "" turns a missing group id into the text "null" rather than passing null; no
        // dialog is shown, so only the toasts report the outcome.
        ServiceFactory.getPeiFuApi().AddFriendRemarkByGroup(groupId + "", friendId, nameInput)
                .debounce(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<ResponseModel<BaseBean>>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The screen stays open after a failure, so the user can retry.
                        ToastUtils.showToast(SetRemarksGroupActivity.this, "网络加载出错了！");
                    }

                    @Override
                    public void onNext(ResponseModel<BaseBean> model) {
                        if (model.getCodeStatus() == 1) {
                            ToastUtils.showToast(SetRemarksGroupActivity.this, "设置完成！");
                            finish();
                        } else
                            ToastUtils.showToast(SetRemarksGroupActivity.this, model.getMessage() + "！");
                    }
                });
    }
}
