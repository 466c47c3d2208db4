/*
 * Full-screen image viewer for the URL passed in the "ImagUrl" extra; tapping the finish layout
 * closes it.
 */
package com.obdenix.uubaoku.module.newmain.activity;

import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.databinding.BigImageBinding;
import com.obdenix.uubaoku.module.base.activity.BaseAppCompatActivity;
import com.obdenix.uubaoku.util.CommonUtils;

public class BigImagActivity extends BaseAppCompatActivity<BigImageBinding> {

    private String imageUrl;

    @Override
    protected void initData(Bundle savedInstanceState) {
        imageUrl = getIntent().getStringExtra("ImagUrl");
        loadImage();
    }

    private void loadImage() {
        binding.finishLayout.setOnClickListener(v -> finish());
        // The URL is converted by CommonUtils.to800ImageUrl before Glide loads it; a failed load
        // shows the placeholder drawable.
        Glide.with(this)
                .load(CommonUtils.to800ImageUrl(imageUrl))
                .error(R.drawable.img_goodszanwei_z)
                .into(binding.bigImage);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bigimag;
    }
}
