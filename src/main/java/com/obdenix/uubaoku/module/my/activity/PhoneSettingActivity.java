/*
 * Runs a three-step flow for changing or binding the account's phone number. Progress is shown in
 * a HorizontalStepView, and the current stage's fragment is swapped into R.id.fragmentContainerFL.
 * VerifyWayFragment opens first, and the user's choice opens either PhoneXiugaiFragment or
 * PhoneXiugaiFragment1. Either one hands its token to the single PhoneSettingFragment, whose save
 * callback shows a toast and closes the activity. All progress lives in the shared stepItems list,
 * which each transition edits by index and passes back to stepView.
 */
package com.obdenix.uubaoku.module.my.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.base.view.HorizontalStepView;
import com.obdenix.uubaoku.module.base.view.ShareInfo2;
import com.obdenix.uubaoku.module.settingmanger.fragment.PhoneSettingFragment;
import com.obdenix.uubaoku.module.settingmanger.fragment.PhoneXiugaiFragment;
import com.obdenix.uubaoku.module.settingmanger.fragment.PhoneXiugaiFragment1;
import com.obdenix.uubaoku.module.settingmanger.fragment.VerifyWayFragment;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class PhoneSettingActivity extends BaseActivity {
    @BindView(R.id.stepView)
    HorizontalStepView stepView;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_close)
    LinearLayout ll_close;
    /**
     * Indexes 0, 1 and 2 are the choose-way, verify-identity and new-phone steps. The listeners
     * below address them only by these positions, so reordering the adds would break the progress
     * display.
     */
    List<ShareInfo2> stepItems;

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        initTitleBar();
        initStepFragments();
    }

    public void initTitleBar() {
        tv_title.setText("修改/绑定手机号码");

        ll_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Progress starts as Doing, UnDo, UnDo. Picking either way gives Completed, Doing, UnDo, and a
     * token result gives Completed, Completed, Doing. The last step is never marked Completed
     * because saving finishes the activity.
     */
    public void initStepFragments() {
        stepItems = new ArrayList<>();
        ShareInfo2 stepFirst = new ShareInfo2("选择方式", "1", ShareInfo2.Status.Doing);
        ShareInfo2 stepSecond = new ShareInfo2("验证身份", "2", ShareInfo2.Status.UnDo);
        ShareInfo2 stepThird = new ShareInfo2("设置新手机", "3", ShareInfo2.Status.UnDo);
        stepItems.add(stepFirst);
        stepItems.add(stepSecond);
        stepItems.add(stepThird);
        stepView.setStepList(stepItems);
        // 分阶段，fragment
        verifyWayFragment = new VerifyWayFragment();
        // Created once and kept in a field, so both verification branches replace into, and pass
        // the token to, the same instance whose save listener is set below.
        phoneSettingFragment = new PhoneSettingFragment();
        //选择方式
        verifyWayFragment.setListener(new VerifyWayFragment.VerifyWayListener() {
            @Override
            public void onOldMobileVerify() {
                stepItems.get(0).setListener(ShareInfo2.Status.Completed);
                stepItems.get(1).setListener(ShareInfo2.Status.Doing);
                stepView.setStepList(stepItems);
                // A new PhoneXiugaiFragment is built on every call, each with its own result
                // listener.
                PhoneXiugaiFragment fragment = new PhoneXiugaiFragment();
                fragment.setListener(new PhoneXiugaiFragment.ResultListener() {
                    @Override
                    public void onResult(String token) {
                        stepItems.get(1).setListener(ShareInfo2.Status.Completed);
                        stepItems.get(2).setListener(ShareInfo2.Status.Doing);
                        stepView.setStepList(stepItems);
                        PhoneSettingActivity.this.getSupportFragmentManager().beginTransaction().
                                replace(R.id.fragmentContainerFL, phoneSettingFragment).commit();
                        // commit() only schedules the replace, so the token is set on the fragment
                        // before the transaction is carried out.
                        phoneSettingFragment.setToken(token);
                    }
                });
                PhoneSettingActivity.this.getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainerFL, fragment).commit();
            }

            @Override
            public void onOthersVerify() {
                stepItems.get(0).setListener(ShareInfo2.Status.Completed);
                stepItems.get(1).setListener(ShareInfo2.Status.Doing);
                stepView.setStepList(stepItems);
                // Same sequence as the old-phone branch, except that PhoneXiugaiFragment1 does the
                // verification.
                PhoneXiugaiFragment1 fragment = new PhoneXiugaiFragment1();
                fragment.setListener(new PhoneXiugaiFragment1.ResultListener() {
                    @Override
                    public void onResult(String token) {
                        stepItems.get(1).setListener(ShareInfo2.Status.Completed);
                        stepItems.get(2).setListener(ShareInfo2.Status.Doing);
                        stepView.setStepList(stepItems);
                        PhoneSettingActivity.this.getSupportFragmentManager().beginTransaction().
                                replace(R.id.fragmentContainerFL, phoneSettingFragment).commit();
                        phoneSettingFragment.setToken(token);
                    }
                });
                PhoneSettingActivity.this.getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainerFL, fragment).commit();
            }
        });
        //设置
        phoneSettingFragment.setOnPhoneSavedListener(new PhoneSettingFragment.OnPhoneSavedListener() {
            @Override
            public void onSaved() {
                ToastUtils.showToast(App.getContext(), "新手机绑定成功");
                finish();
            }
        });
        //默认第一页
        getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainerFL, verifyWayFragment).commit();
    }

    /**
     * Held as fields so the anonymous listeners can still reach these instances after
     * initStepFragments returns.
     */
    VerifyWayFragment verifyWayFragment;
    PhoneSettingFragment phoneSettingFragment;

    @Override
    protected int getLayoutId() {
        // This layout is shared with the two password activities and must contain stepView,
        // tv_title, ll_close and fragmentContainerFL.
        return R.layout.activity_my_step_list;
    }


}
