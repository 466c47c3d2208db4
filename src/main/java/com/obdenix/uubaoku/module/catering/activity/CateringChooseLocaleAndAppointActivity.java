/*
 * Offers a choice between scanning a table code and booking ahead at one shop. initData reads the
 * shop id and the booking flag from the launching intent, then sets up the buttons. Back closes
 * the screen. Confirm opens ScanActivity. Cancel opens CateringActivity for the shop, but that
 * button is hidden unless the booking flag is non-zero.
 */
package com.obdenix.uubaoku.module.catering.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.base.activity.ScanActivity;
import com.obdenix.uubaoku.util.ActivityUtil;

public class CateringChooseLocaleAndAppointActivity extends BaseActivity {
    @BindView(R.id.img_catering_back)
    ImageView imgCateringBack;
    @BindView(R.id.img_catering_choose_logo)
    ImageView imgCateringChooseLogo;
    @BindView(R.id.tv_catering_choose_confirm)
    TextView tvCateringChooseConfirm;
    @BindView(R.id.tv_catering_title)
    TextView tvCateringTitle;
    @BindView(R.id.tv_catering_choose_cancel)
    TextView tvCateringChooseCancel;
    private Context context;
    /**
     * Shop id, passed on unchanged to CateringActivity.
     */
    private String xiukeId;
    /**
     * Defaults to 0 when the intent has no "isEnableYuding" extra, which hides the booking option.
     */
    private int enableYuding;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_catering_choose_locale_and_appoint;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        tvCateringTitle.setText("扫码点餐");
        xiukeId = getIntent().getStringExtra("xiukeId");
        enableYuding = getIntent().getIntExtra("isEnableYuding", 0);
        // Set before any click can happen, so the click handlers always have a context to build
        // their intents.
        context = this;
        setClickListeners();

    }

    private void setClickListeners() {
        imgCateringBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvCateringChooseConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the scanner with no extras, so the shop id is not passed along on this
                // path.
                Intent intent = new Intent(context, ScanActivity.class);
                startActivity(intent);
            }
        });
        tvCateringChooseCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the shop id, type 3 and an empty seat number to CateringActivity.
                Intent intent = new Intent(context, CateringActivity.class);
                intent.putExtra("xiukeId", xiukeId);
                intent.putExtra("type", 3);
                intent.putExtra("seatNo", "");
                startActivity(intent);
            }
        });
        // The reservation option is only offered when the shop enables it
        if (enableYuding == 0) {
            tvCateringChooseCancel.setVisibility(View.GONE);
        } else {
            tvCateringChooseCancel.setVisibility(View.VISIBLE);
        }
    }

}
