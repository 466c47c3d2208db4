/*
 * Runs the pay-password change as two fragments under a three-step header.
 * VerifyPhoneAndIdFragment is shown first. When it reports a token, the header advances and
 * PayPwdSettingFragment replaces it, receiving that token. When the password fragment reports a
 * save, the activity closes.
 */
package com.obdenix.uubaoku.module.my.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.model.uu.Enum.CodeType;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.base.view.HorizontalStepView;
import com.obdenix.uubaoku.module.base.view.ShareInfo2;
import com.obdenix.uubaoku.module.settingmanger.fragment.PayPwdSettingFragment;
import com.obdenix.uubaoku.module.settingmanger.fragment.VerifyPhoneAndIdFragment;
import com.obdenix.uubaoku.util.ActivityUtil;

import java.util.ArrayList;
import java.util.List;

public class PayPwdSettingActivity extends BaseActivity {


    /**
     * These three views are injected by PayPwdSettingActivity_ViewBinding before initData uses
     * them.
     */
    @BindView(R.id.stepView)
    HorizontalStepView stepView;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_close)
    LinearLayout ll_close;

    /**
     * Order matches the header: index 0 is verification, 1 is the password change, 2 is
     * completion.
     */
    List<ShareInfo2> steps;
    VerifyPhoneAndIdFragment verifyFragment;
    PayPwdSettingFragment pwdFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_step_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        setupTitle();
        setupSteps();
    }

    public void setupTitle() {
        tv_title.setText("修改支付密码");
        ll_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void setupSteps() {
        steps = new ArrayList<>();
        ShareInfo2 step1 = new ShareInfo2("验证身份", "1", ShareInfo2.Status.Doing);
        ShareInfo2 step2 = new ShareInfo2("修改支付密码", "2", ShareInfo2.Status.UnDo);
        ShareInfo2 step3 = new ShareInfo2("完成", "3", ShareInfo2.Status.UnDo);
        steps.add(step1);
        steps.add(step2);
        steps.add(step3);
        stepView.setStepList(steps);

        Bundle bundle = new Bundle();
        // The verify fragment reads this type code from its arguments under "EXTRA_TYPE".
        bundle.putInt("EXTRA_TYPE", CodeType.ModifyLoginPass.value());

        verifyFragment = new VerifyPhoneAndIdFragment();
        verifyFragment.setArguments(bundle);
        pwdFragment = new PayPwdSettingFragment();

        verifyFragment.setResultListener(new VerifyPhoneAndIdFragment.OnResultListener2() {
            @Override
            public void onResult(String token) {
                // Marks step 0 done and step 1 active, then passes the list again so the header
                // redraws.
                steps.get(0).setStatus(ShareInfo2.Status.Completed);
                steps.get(1).setStatus(ShareInfo2.Status.Doing);
                stepView.setStepList(steps);
                // commit only schedules the swap, so setToken on the next line runs before the
                // fragment is attached.
                getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainerFL, pwdFragment).commit();
                pwdFragment.setToken(token);
            }
        });

        pwdFragment.setOnPwdSavedListener(new PayPwdSettingFragment.OnPwdSavedListener() {
            @Override
            public void onSaved() {
                // A successful save closes the whole flow rather than moving to the final step.
                finish();
            }
        });

        // Verification is the starting screen; later swaps replace it in the same container.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainerFL, verifyFragment).commit();
    }
}
