/*
 * Shows the group management menu for the group id passed in the "GroupID" extra. The status bar
 * switches to dark text on entry and is restored in onDestroy. The manage row opens the member
 * screen with the same group id and a type of "0", while the switch only says that the feature is
 * not available yet.
 */
package com.obdenix.uubaoku.module.chat.activity;

import android.content.Intent;
import android.os.Bundle;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.databinding.GroupManageBinding;
import com.obdenix.uubaoku.module.base.activity.BaseAppCompatActivity;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class GroupsManageActivity extends BaseAppCompatActivity<GroupManageBinding> {
    private String groupId = "";

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        groupId = getIntent().getStringExtra("GroupID");
        initPageViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityUtil.resetStatusBar(this);
    }

    /**
     * 初始化各组件
     */
    private void initPageViews() {
        binding.capacityInclude.llClose.setOnClickListener(view -> finish());
        binding.capacityInclude.tvTitle.setText("群管理");
        binding.manageLayout.setOnClickListener(view -> {
            Intent intent = new Intent(GroupsManageActivity.this, GroupsMemberActivity.class);
            intent.putExtra("GroupID", groupId);
            intent.putExtra("Type", "0");
            startActivity(intent);
        });
        // Clicks are throttled so that at most one per 1000 ms reaches the toast. RxView emits
        // Void, hence the cast.
        com.jakewharton.rxbinding.view.RxView.clicks(binding.manageSwitch).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(new Action1() {
            @Override
            public void call(Object v) {
                showNotOpenToast((Void) v);
            }
        });
    }

    private void showNotOpenToast(Void v) {
        ToastUtils.showToast(GroupsManageActivity.this, "此功能尚未开通，敬请期待！");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_groupsmanage;
    }
}
