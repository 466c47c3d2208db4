/*
 * Shows the detail page for one paid-share entry. It reads the image URL passed under "IMGGG" and
 * loads a fixed header image with Glide. Tapping the header opens the share screen with that same
 * URL.
 */
package com.obdenix.uubaoku.module.merchant.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.util.ActivityUtil;

public class YouChangShareDetailActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_close)
    LinearLayout ll_close;
    @BindView(R.id.img_share_top)
    ImageView img_share_top;
    @BindView(R.id.img_guanggao_detail)
    ImageView img_guanggao_detail;
    private String imageUrl;

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        // The value is passed on unchanged when the header is tapped; it is null if the caller
        // sent no "IMGGG" extra.
        imageUrl=getIntent().getStringExtra("IMGGG");
        setupViews();
    }
    private void setupViews(){
        tv_title.setText("详情");
        ll_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The header URL is AppConfig.img_path followed by a fixed file name, so it is the same
        // for every entry.
        Glide.with(this).load(AppConfig.img_path+"img_youchang_detail_top.png").into(img_share_top);
        img_share_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(YouChangShareDetailActivity.this,YouChangShareShareActivity.class);
                intent.putExtra("IMGGG", imageUrl);
                startActivity(intent);
            }
        });
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_youchangsharedetail;
    }
}
