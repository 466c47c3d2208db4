/*
 * Runs a three-step flow for setting password-protection questions. VerifyPhoneFragment checks the
 * phone using the SetPwdProtection code type. PwdProtectQuestionFragment then receives the verify
 * result, and on success a toast is shown and the activity closes. Both fragments are built and
 * wired up front, only the verify fragment is shown at start, and stepItems is re-sent to stepView
 * after the phone check.
 */
package com.obdenix.uubaoku.module.my.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.uu.Enum.CodeType;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.base.view.HorizontalStepView;
import com.obdenix.uubaoku.module.base.view.ShareInfo2;
import com.obdenix.uubaoku.module.settingmanger.fragment.PwdProtectQuestionFragment;
import com.obdenix.uubaoku.module.settingmanger.fragment.VerifyPhoneFragment;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class PwdProtectActivity extends BaseActivity {

    @BindView(R.id.stepView)
    HorizontalStepView stepView;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_close)
    LinearLayout ll_close;
    /**
     * Positions 0 to 2 are verify, set questions and done, and the listener changes status by
     * index.
     */
    List<ShareInfo2> stepItems;

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont( this, true );
        initTitleBar();
        initStepFragments();
    }

    public void initTitleBar() {
        tv_title.setText("设置密码保护");

        ll_close.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                finish();
            }
        });
    }

    /**
     * Progress goes from Doing, UnDo, UnDo to Completed, Doing, UnDo once the phone check returns.
     * The third step is never updated because onSuccess finishes the activity.
     */
    public void initStepFragments() {
        stepItems = new ArrayList<>();
        ShareInfo2 stepFirst = new ShareInfo2("验证身份", "1", ShareInfo2.Status.Doing);
        ShareInfo2 stepSecond = new ShareInfo2("设置密保问题", "2", ShareInfo2.Status.UnDo);
        ShareInfo2 stepThird = new ShareInfo2("完成", "3", ShareInfo2.Status.UnDo);
        stepItems.add(stepFirst);
        stepItems.add(stepSecond);
        stepItems.add(stepThird);
        stepView.setStepList(stepItems);
        //分阶，fragment
        Bundle bundle = new Bundle();
        // The CodeType is stored as its int value(), so whoever reads it must use getInt with the
        // same key.
        bundle.putInt("EXTRA_TYPE", CodeType.SetPwdProtection.value());

        verifyPhoneFragment = new VerifyPhoneFragment();
        verifyPhoneFragment.setArguments(bundle);
        Bundle bundle2 = new Bundle();
        // The question fragment gets its own Bundle. setArguments is called before any transaction
        // adds either fragment, as Fragment requires.
        bundle2.putInt("EXTRA_ACTION", 1);
        pwdProtectQuestionFragment = new PwdProtectQuestionFragment();
        pwdProtectQuestionFragment.setArguments(bundle2);
        //验证手机
        verifyPhoneFragment.setResultListener(new VerifyPhoneFragment.OnResultListener2() {
            @Override
            public void onResult(String token) {
                stepItems.get(0).setListener(ShareInfo2.Status.Completed);
                stepItems.get(1).setListener(ShareInfo2.Status.Doing);
                stepView.setStepList(stepItems);
                PwdProtectActivity.this.getSupportFragmentManager().beginTransaction().
                        replace(R.id.fragmentContainerFL, pwdProtectQuestionFragment).commit();
                // The string returned by the verify step goes to setMobile, while commit() has
                // only scheduled the replace.
                pwdProtectQuestionFragment.setMobile(token);
            }
        });
        //密保问题
        pwdProtectQuestionFragment.setCallback(new PwdProtectQuestionFragment.PwdQuestionCallback() {
            @Override
            public void onSuccess() {
                ToastUtils.showToast(App.getContext(), "设置成功");
                finish();
            }
        });
        //默认起始页
        getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainerFL, verifyPhoneFragment).commit();
    }

    /**
     * Kept as fields so the anonymous listeners can use these instances after initStepFragments
     * returns.
     */
    VerifyPhoneFragment verifyPhoneFragment;
    PwdProtectQuestionFragment pwdProtectQuestionFragment;


    @Override
    protected int getLayoutId() {
        // This layout is shared with the phone and login-password activities and must supply the
        // fragmentContainerFL container.
        return R.layout.activity_my_step_list;
    }


}
