/*
 * Shows a read-only page describing a service purchase, built from three intent extras: a service
 * tier, a kind and a time text. initData reads the extras into fields before initViews runs,
 * because initViews uses them to fill the labels and to choose which of two cards is visible. When
 * the kind is "package", the first card is shown and three of its labels get fixed texts picked by
 * the tier. Any other kind, including a missing extra, shows the second card instead. Tapping the
 * close area finishes the activity, and onDestroy undoes the status-bar change made in initData.
 */
package com.obdenix.uubaoku.module.xiukeshop.activity;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.util.ActivityUtil;

public class ShowBusinessServeDetailsActivity extends BaseActivity implements View.OnClickListener {
    protected TextView tv_title;
    protected LinearLayout ll_close;
    protected TextView showbserve_details_tpfw;
    protected TextView showbserve_details_tpfwnumber;
    protected TextView showbserve_details_zxfw;
    protected TextView showbserve_details_zxfwnumber;
    protected TextView showbserve_details_xczx;
    protected TextView showbserve_details_xczxnumber;
    protected TextView showbserve_details_fwtime;
    protected CardView showbserve_details_cardfw;
    protected TextView showbserve_details_dxfw;
    protected TextView showbserve_details_dxfwnumber;
    protected TextView showbserve_details_dxfwtime;
    protected CardView showbserve_details_carddxfw;
    /**
     * These three start as empty strings, but initData overwrites them with whatever the intent
     * holds. That is null when an extra is absent.
     */
    private String serviceType = "";
    private String type = "";
    private String str_fwtime = "";

    @Override
    protected int getLayoutId() {
        return R.layout.showbserve_details_layout;
    }

    @Override
    protected void initData(Bundle bundle) {

        ActivityUtil.setStatusBarDarkFont(this, true);


        // These reads must come before initViews, which needs all three values. Moving them after
        // it would build the labels and cards from the empty defaults, which show the second card.
        serviceType = getIntent().getStringExtra("ServiceType");
        type = getIntent().getStringExtra("Type");
        str_fwtime = getIntent().getStringExtra("Time");
        initViews();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_close:
                finish();
                break;
        }
    }


    private void initViews() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        ll_close = (LinearLayout) findViewById(R.id.ll_close);
        ll_close.setOnClickListener(this);

        showbserve_details_tpfw = (TextView) findViewById(R.id.showbserve_details_tpfw);
        showbserve_details_tpfwnumber = (TextView) findViewById(R.id.showbserve_details_tpfwnumber);
        //咨询服务
        showbserve_details_zxfw = (TextView) findViewById(R.id.showbserve_details_zxfw);
        showbserve_details_zxfwnumber = (TextView) findViewById(R.id.showbserve_details_zxfwnumber);
        showbserve_details_xczx = (TextView) findViewById(R.id.showbserve_details_xczx);
        showbserve_details_xczxnumber = (TextView) findViewById(R.id.showbserve_details_xczxnumber);
        //服务时间
        showbserve_details_fwtime = (TextView) findViewById(R.id.showbserve_details_fwtime);
        showbserve_details_cardfw = (CardView) findViewById(R.id.showbserve_details_cardfw);
        showbserve_details_dxfw = (TextView) findViewById(R.id.showbserve_details_dxfw);
        showbserve_details_dxfwnumber = (TextView) findViewById(R.id.showbserve_details_dxfwnumber);
        showbserve_details_dxfwtime = (TextView) findViewById(R.id.showbserve_details_dxfwtime);
        showbserve_details_carddxfw = (CardView) findViewById(R.id.showbserve_details_carddxfw);


        tv_title.setText("服务内容");
        // The time text goes into the label as received, with no formatting.
        showbserve_details_fwtime.setText(str_fwtime);
        String imageServiceText = "";
        String consultationText = "";
        String decorationText = "";

        // Putting the constant first in equals sends a null type to the else branch. Only an exact
        // "package" shows the first card.
        if ("package".equals(type)) {
            showbserve_details_cardfw.setVisibility(View.VISIBLE);
            showbserve_details_carddxfw.setVisibility(View.GONE);
            // Only tiers "1", "2" and "3" set texts, with "1" carrying the largest counts and "3"
            // the smallest. The strings start as "" and there is no default case, so any other
            // value leaves all three labels empty.
            switch (serviceType) {
                case "1":
                    imageServiceText = "含5个详情或50个主图";
                    consultationText = "6次咨询";
                    decorationText = "免费装修6次切换";
                    break;
                case "2":
                    imageServiceText = "含2个详情或30个主图";
                    consultationText = "3次咨询";
                    decorationText = "免费装修3次切换";
                    break;
                case "3":
                    imageServiceText = "含1个详情或10个主图";
                    consultationText = "1次咨询";
                    decorationText = "免费装修";
                    break;
            }
            showbserve_details_tpfw.setText(imageServiceText);
            showbserve_details_zxfw.setText(consultationText);
            showbserve_details_xczx.setText(decorationText);

        } else {
            showbserve_details_cardfw.setVisibility(View.GONE);
            showbserve_details_carddxfw.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the setStatusBarDarkFont call in initData and runs after
        // super.onDestroy.
        ActivityUtil.resetStatusBar(this);
    }

}
