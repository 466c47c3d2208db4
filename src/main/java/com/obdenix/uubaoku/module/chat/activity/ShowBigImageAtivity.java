package com.obdenix.uubaoku.module.chat.activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;

/**
 * Shows a chat image full size: the local file when it is there (extra uri), else the local path
 * or the remote URL (extras localUrl, remoteUrl); a tap closes it.
 */
public class ShowBigImageAtivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_big_image;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ImageView image = (ImageView) findViewById(R.id.image);
        Uri uri = getIntent().getParcelableExtra("uri");
        String local = getIntent().getStringExtra("localUrl");
        Object source = uri != null ? uri : (local != null && new java.io.File(local).exists() ? local : getIntent().getStringExtra("remoteUrl"));
        Glide.with(this).load(String.valueOf(source)).error(R.drawable.img_goodszanwei_z).into(image);
        image.setOnClickListener(v -> finish());
    }
}
