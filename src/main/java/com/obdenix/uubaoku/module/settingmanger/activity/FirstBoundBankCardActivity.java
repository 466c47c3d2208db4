/*
 * Presents the choice between a corporate and a personal account when binding a bank card.
 * initData reads the incoming update type and then calls bindViews, which registers this activity
 * as the click listener of every clickable view. onClick then branches on the view id. The two
 * account rows open different second-step screens with the same hard-coded extras. The service
 * label passes a fixed number to CommonUtils.callPhone, and the close row finishes the screen.
 */
package com.obdenix.uubaoku.module.settingmanger.activity;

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
 * 描述: 绑定银行卡
 */

public class FirstBoundBankCardActivity extends BaseActivity implements View.OnClickListener{
    protected TextView titleView;
    protected LinearLayout closeLayout;

    protected LinearLayout qiyeLayout;//对公账户

    protected LinearLayout getiLayout;//私人账户

    protected TextView callPhoneView;//客服
    private int updateType;
    @Override
    protected void initData(Bundle savedInstanceState) {

//标题栏字体黑色
        ActivityUtil.setStatusBarDarkFont(this, true);
         // Falls back to 0 when the caller put no "xiukeUpdateType" extra.
         updateType=getIntent().getIntExtra("xiukeUpdateType",0);
        bindViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_firstboundbankcard;
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.ll_close){
           finish();
        }else if(v.getId()==R.id.lay_qiye){
            //对公账户
            Intent intent=new Intent(this,TwoBoundBankCard_sActivity.class);
            // These extras are fixed at 1 and 0 whatever updateType was received, and the
            // personal-account branch sends the same values.
            intent.putExtra("xiukeUpdateType",1);
            intent.putExtra("add",0);
            startActivity(intent);
        }else if(v.getId()==R.id.lay_geti){
            Intent intent=new Intent(this,TwoBoundBankCardActivity.class);
            intent.putExtra("xiukeUpdateType",1);
            intent.putExtra("add",0);
            startActivity(intent);
            //私人账户

        }else if(v.getId()==R.id.tet_callphone){
            CommonUtils.callPhone(FirstBoundBankCardActivity.this,
                    "400-000-0000");
        }
    }

    private void bindViews() {
        titleView= (TextView) findViewById(R.id.tv_title);

        closeLayout= (LinearLayout) findViewById(R.id.ll_close);
        // Every clickable view shares this listener, so a view whose id onClick does not test is
        // silently ignored.
        closeLayout.setOnClickListener(this);

        qiyeLayout= (LinearLayout) findViewById(R.id.lay_qiye);
        qiyeLayout.setOnClickListener(this);


        getiLayout= (LinearLayout) findViewById(R.id.lay_geti);
        getiLayout.setOnClickListener(this);


        callPhoneView= (TextView) findViewById(R.id.tet_callphone);
        callPhoneView.setOnClickListener(this);

        // The title is set in code rather than taken from the layout.
        titleView.setText("绑定银行卡");

    }
}
