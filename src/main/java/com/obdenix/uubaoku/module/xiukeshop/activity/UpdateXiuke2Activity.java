/*
 * First step of changing showker details: the user picks personal or company identity, and both
 * lead to ShowerShopXinxiActivity, or calls the support line. All four clickable views share the
 * activity's onClick, which dispatches by view id.
 */
package com.obdenix.uubaoku.module.xiukeshop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.CommonUtils;

/**
 * 类描述：修改->修改秀客->第一步选择个人还是企业
 */

public class UpdateXiuke2Activity extends BaseActivity implements View.OnClickListener {

    protected TextView titleView;
    protected LinearLayout closeLayout;
    protected LinearLayout personalLayout;
    protected LinearLayout companyLayout;
    protected TextView callPhoneView;

    private int type;
    /**
     * Replaced in initData by the "Type" string extra, so it becomes null when the caller omits
     * that extra.
     */
    private String typeString = "0";

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        // The views and listeners are set up before the extras are read.
        initViews();

        type = getIntent().getIntExtra("TYPE", 0);
        typeString = getIntent().getStringExtra("Type");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_updatexiuke2;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ll_close) {
            finish();
        } else if (view.getId() == R.id.lay_geti) {
            // The personal choice sends no "type" extra; only the company choice below sets type
            // to 1. Neither choice finishes this screen.
            Intent intent = new Intent(UpdateXiuke2Activity.this, ShowerShopXinxiActivity.class);
            startActivity(intent);
        } else if (view.getId() == R.id.lay_qiye) {
            Intent intent = new Intent(UpdateXiuke2Activity.this, ShowerShopXinxiActivity.class);
            intent.putExtra("type", 1);
            startActivity(intent);
        } else if (view.getId() == R.id.tet_callphone) {
            // Hands the fixed number to CommonUtils.callPhone; this screen stays open.
            CommonUtils.callPhone(UpdateXiuke2Activity.this, "400-0000-000");
        }
    }

    private void initViews() {
        titleView = (TextView) findViewById(R.id.tv_title);
        closeLayout = (LinearLayout) findViewById(R.id.ll_close);
        closeLayout.setOnClickListener(this);
        titleView.setText("选择您的身份");
        personalLayout = (LinearLayout) findViewById(R.id.lay_geti);
        personalLayout.setOnClickListener(this);
        companyLayout = (LinearLayout) findViewById(R.id.lay_qiye);
        companyLayout.setOnClickListener(this);
        callPhoneView = (TextView) findViewById(R.id.tet_callphone);
        callPhoneView.setOnClickListener(this);
    }

}
