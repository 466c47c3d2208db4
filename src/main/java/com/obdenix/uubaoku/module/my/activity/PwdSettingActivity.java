/*
 * Runs a three-step flow for changing the login password. VerifyPhoneAndIdFragment verifies
 * identity using the ModifyPass code type, and its token goes to PwdSettingFragment through
 * setVerifyCode. A successful change logs the session out through SessionManager, passing this
 * activity. stepItems holds the three step statuses and is re-sent to stepView after the identity
 * step completes.
 */
package com.obdenix.uubaoku.module.my.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.misc.SessionManager;
import com.obdenix.uubaoku.model.uu.Enum.CodeType;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.base.view.HorizontalStepView;
import com.obdenix.uubaoku.module.base.view.ShareInfo2;
import com.obdenix.uubaoku.module.settingmanger.fragment.PwdSettingFragment;
import com.obdenix.uubaoku.module.settingmanger.fragment.VerifyPhoneAndIdFragment;
import com.obdenix.uubaoku.util.ActivityUtil;

import java.util.ArrayList;
import java.util.List;

public class PwdSettingActivity extends BaseActivity {
    @BindView(R.id.stepView)
    HorizontalStepView stepView;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_close)
    LinearLayout ll_close;

    /**
     * Index 0 is verify, 1 is change password and 2 is done, and the result listener updates them
     * by these positions.
     */
    List<ShareInfo2> stepItems;
    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont( this, true );
        initTitleBar();
        initStepFragments();
    }

    public void initTitleBar(){
        tv_title.setText("修改登录密码");

        ll_close.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                finish();
            }
        });
    }

    /**
     * Progress moves from Doing, UnDo, UnDo to Completed, Doing, UnDo when verification returns a
     * token. Nothing later marks the last two steps as completed.
     */
    public void initStepFragments(){
        stepItems=new ArrayList<>();
        ShareInfo2 stepFirst = new ShareInfo2("验证身份", "1", ShareInfo2.Status.Doing);
        ShareInfo2 stepSecond = new ShareInfo2("修改登录密码", "2", ShareInfo2.Status.UnDo);
        ShareInfo2 stepThird = new ShareInfo2("完成", "3", ShareInfo2.Status.UnDo);
        stepItems.add(stepFirst);
        stepItems.add(stepSecond);
        stepItems.add(stepThird);
        stepView.setStepList(stepItems);
        //分阶，fragment
        Bundle bundle = new Bundle();
        // The code type is stored as an int under EXTRA_TYPE, so the fragment must read it back
        // with getInt and the same key.
        bundle.putInt("EXTRA_TYPE", CodeType.ModifyPass.value());

        verifyPhoneAndIdFragment=new VerifyPhoneAndIdFragment();
        verifyPhoneAndIdFragment.setArguments(bundle);
        // Unlike the verify fragment, this one gets no arguments, and its only input is the token
        // passed to setVerifyCode.
        pwdSettingFragment=new PwdSettingFragment();
        //验证身份证
        verifyPhoneAndIdFragment.setResultListener(new VerifyPhoneAndIdFragment.OnResultListener2() {
            @Override
            public void onResult(String token) {
                stepItems.get(0).setListener(ShareInfo2.Status.Completed);
                stepItems.get(1).setListener(ShareInfo2.Status.Doing);
                stepView.setStepList(stepItems);
                PwdSettingActivity.this.getSupportFragmentManager().beginTransaction().
                        replace(R.id.fragmentContainerFL,pwdSettingFragment).commit();
                // The token is handed over right after commit(), which only schedules the replace.
                pwdSettingFragment.setVerifyCode(token);
            }
        });
        //修改密码
        pwdSettingFragment.setCallback(new PwdSettingFragment.PwdSettingCallback() {
            @Override
            public void onSuccess() {
                // No toast or finish() here: completion goes to SessionManager.logout with this
                // activity.
                SessionManager.getInstance(getApplicationContext()).logout(PwdSettingActivity.this);
            }
        });
        //默认起始页
        getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainerFL,verifyPhoneAndIdFragment).commit();
    }

    /**
     * Fields let the result listener reach the password fragment after initStepFragments returns.
     */
    VerifyPhoneAndIdFragment verifyPhoneAndIdFragment;
    PwdSettingFragment pwdSettingFragment;


    @Override
    protected int getLayoutId() {
        // Same layout as the phone and password-protection activities, which supplies stepView and
        // fragmentContainerFL.
        return R.layout.activity_my_step_list;
    }


}
