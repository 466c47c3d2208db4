/*
 * Shows the status of a submitted application as either pending review or rejected, in a promotion
 * section or a merchant section. initData reads the two mode strings from the launching intent and
 * the rejection reason from the current user, then calls initViews. initViews finds the views and,
 * for tgType "0" or "1", shows one section with its pending or rejected panel. The re-apply button
 * replaces this screen with the ApplyGeneralize form.
 */
package com.obdenix.uubaoku.module.newmain.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hll.android.utils.StringUtils;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.util.ActivityUtil;

public class GeneralizeAudit extends BaseActivity implements View.OnClickListener{

    protected TextView titleView;
    protected LinearLayout closeLayout;
    protected RelativeLayout auditLayout;
    protected ImageView warningImage;
    protected TextView typeView;
    protected TextView messageView;
    protected RelativeLayout messageLayout;
    protected TextView applyAgainButton;
    protected RelativeLayout errorLayout;
    protected LinearLayout merchantAuditLayout;
    protected TextView merchantMessageView;
    protected TextView merchantResubmitButton;
    protected LinearLayout merchantRejectLayout;
    protected LinearLayout merchantLayout;
    protected LinearLayout generalizeLayout;

    /**
     * Selects the section: "0" for promotion, "1" for merchant.
     */
    private String tgType = "0";  //0.代表推广 1.代表商家
    /**
     * Selects the panel inside the section: "0" for pending, "1" for rejected.
     */
    private String loadingType = "0"; //0代表审核中 1.代表驳回
    private String refuseReason = "";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_genzeaudit_layout;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        // getStringExtra returns null when an extra is missing. The field defaults are then
        // replaced by null, no branch in initViews matches, and the layout's own visibility stays.
        tgType = this.getIntent().getStringExtra("TGType");
        loadingType = this.getIntent().getStringExtra("LodingType");
        // The reason comes from the cached user object, not from the intent.
        refuseReason = App.getInstance().user.SpreadRefuseReason;
        initViews();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_close:
                finish();
                break;
            case R.id.generalize_text_cxsq:
                 // Opens the form with Type "0" and passes "1" or "0" according to the user's
                 // IsAuthenticate flag. finish() removes this status screen, so Back does not
                 // return to it.
                 Intent intent = new Intent(this,ApplyGeneralize.class);
                 intent.putExtra("Type","0");
                 if(App.getInstance().user.IsAuthenticate==1){
                    intent.putExtra("","1");
                 }else{
                    intent.putExtra("","0");
                 }
                 startActivity(intent);
                 finish();
                break;
            case R.id.merchantdata_text_cxsc:
                break;
            default:
                break;
        }
    }

    private void initViews() {
        titleView = (TextView) findViewById(R.id.tv_title);
        closeLayout = (LinearLayout) findViewById(R.id.ll_close);
        closeLayout.setOnClickListener(this);
        auditLayout = (RelativeLayout) findViewById(R.id.generalize_relative_audit);
        warningImage = (ImageView) findViewById(R.id.generalize_img_warning);
        typeView = (TextView) findViewById(R.id.generalize_text_type);
        messageView = (TextView) findViewById(R.id.generalize_text_message);
        messageLayout = (RelativeLayout) findViewById(R.id.generalize_relative_message);
        applyAgainButton = (TextView) findViewById(R.id.generalize_text_cxsq);
        applyAgainButton.setOnClickListener(this);
        errorLayout = (RelativeLayout) findViewById(R.id.generalize_relative_error);
        titleView.setText("");
        merchantAuditLayout = (LinearLayout) findViewById(R.id.merchantdata_linear_shing);
        merchantMessageView = (TextView) findViewById(R.id.merchantdata_text_message);
        merchantResubmitButton = (TextView) findViewById(R.id.merchantdata_text_cxsc);
        merchantResubmitButton.setOnClickListener(this);
        merchantRejectLayout = (LinearLayout) findViewById(R.id.merchantdata_linear_shno);

        merchantLayout = (LinearLayout) findViewById(R.id.merchantdata_linear);
        generalizeLayout = (LinearLayout) findViewById(R.id.generalizedata_linear);

        // Both message views get the reason, so whichever section is visible shows it. With an
        // empty reason the layout's own text stays.
        if(!StringUtils.isEmpty(refuseReason)){
            messageView.setText(refuseReason);
            merchantMessageView.setText(refuseReason);
        }

        // Within each section, loadingType "0" shows the pending panel and "1" shows the rejected
        // panel. Any other value leaves both panels as the layout defines them.
        if("0".equals(tgType)){
                 merchantLayout.setVisibility(View.GONE);
                 generalizeLayout.setVisibility(View.VISIBLE);
                 if("0".equals(loadingType)){
                        auditLayout.setVisibility(View.VISIBLE);
                        errorLayout.setVisibility(View.GONE);
                 }else if("1".equals(loadingType)){
                        auditLayout.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.VISIBLE);
                 }
        }else if("1".equals(tgType)){
               merchantLayout.setVisibility(View.VISIBLE);
               generalizeLayout.setVisibility(View.GONE);
               if("0".equals(loadingType)){
                    merchantAuditLayout.setVisibility(View.VISIBLE);
                    merchantRejectLayout.setVisibility(View.GONE);
               }else if("1".equals(loadingType)){
                    merchantAuditLayout.setVisibility(View.GONE);
                    merchantRejectLayout.setVisibility(View.VISIBLE);
               }
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the dark status-bar font set in initData.
        ActivityUtil.resetStatusBar(this);
    }
}
