package com.obdenix.uubaoku.module.xiukeshop.activity;

import android.os.Bundle;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;

/**
 * The "download the merchant app" page: the merchant services (shop orders, write-offs, refunds)
 * are handled in the merchant app, which this page points to.
 */
public class XiukeServiceApkActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xiuke_service_apk;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        findViewById(R.id.ll_close).setOnClickListener(v -> finish());
    }
}
