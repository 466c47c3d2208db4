package com.obdenix.uubaoku.module.xiukeshop.activity;

import android.os.Bundle;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;

/**
 * The "profile under review" page shown after a merchant profile is submitted for review.
 */
public class XiukeUpdateCheckActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xiuke_update_check;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        findViewById(R.id.ll_close).setOnClickListener(v -> finish());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> finish());
    }
}
