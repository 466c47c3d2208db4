/*
 * Opens a screen whose onCreate only inflates its layout; it binds no views and reads nothing from
 * the launch intent or the saved state bundle.
 */
package com.obdenix.uubaoku.module.catering.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.obdenix.uubaoku.R;

/**
 *  @describe 订单详情页面
 */

public class CateringLocaleFoodOrderDetailActivity extends AppCompatActivity {
    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_catering_locale_food_order_detail);
    }
}
