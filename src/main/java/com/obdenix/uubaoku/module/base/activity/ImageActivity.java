package com.obdenix.uubaoku.module.base.activity;

import android.os.Bundle;

import com.obdenix.uubaoku.module.newmain.activity.BigImagActivity;

/**
 * Full-screen view of one image, opened with the extra "imgUrl": BigImagActivity, which reads
 * the same URL under "ImagUrl".
 */
public class ImageActivity extends BigImagActivity {

    @Override
    protected void initData(Bundle savedInstanceState) {
        getIntent().putExtra("ImagUrl", getIntent().getStringExtra("imgUrl"));
        super.initData(savedInstanceState);
    }
}
