/*
 * Shows an image whose URL comes from the launching intent's "IMGGG" extra and offers three
 * buttons that each share that same image through ShareUtils. initData reads the URL before
 * initViews runs, because initViews gives it to Glide for the preview and onClick later passes it
 * to the share call. Each share is followed straight away by finish().
 */
package com.obdenix.uubaoku.module.merchant.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ShareChannels;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.util.ShareUtils;

public class YouChangShareShareActivity extends BaseActivity implements View.OnClickListener {

    protected ImageView shareImage;

    protected TextView weixinShareView;

    protected TextView friendsCircleShareView;

    protected TextView qqShareView;


    private String imageUrl;


    @Override
    protected void initData(Bundle savedInstanceState) {

        // Must run before initViews, which loads this URL into the preview. The value is null if
        // the intent carries no "IMGGG" extra.
        imageUrl = getIntent().getStringExtra("IMGGG");

        initViews();
    }

    @Override
    public void onClick(View view) {
        // The three buttons use different ShareChannels.shareSdkNames indices: 0, 3 and 2 in that
        // order. No button uses index 1. A click on any other view does nothing.
        if (view.getId() == R.id.tet_weixin_share) {


            ShareUtils.shareImageToPlatform(App.getContext(), ShareChannels.shareSdkNames[0], imageUrl);
            // The activity closes right after the call and does not wait for the share to finish.
            finish();
        } else if (view.getId() == R.id.tet_pengyouquan_share) {

            ShareUtils.shareImageToPlatform(App.getContext(), ShareChannels.shareSdkNames[3], imageUrl);

            finish();
        } else if (view.getId() == R.id.tet_qq_share) {
            ShareUtils.shareImageToPlatform(App.getContext(), ShareChannels.shareSdkNames[2], imageUrl);
            finish();
        }
    }


    private void initViews() {

        shareImage = (ImageView) findViewById(R.id.img_share_gg);
        weixinShareView = (TextView) findViewById(R.id.tet_weixin_share);
        weixinShareView.setOnClickListener(this);

        friendsCircleShareView = (TextView) findViewById(R.id.tet_pengyouquan_share);
        friendsCircleShareView.setOnClickListener(this);

        qqShareView = (TextView) findViewById(R.id.tet_qq_share);
        qqShareView.setOnClickListener(this);

        Glide.with(this).load(imageUrl).into(shareImage);


    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_youchangshare;
    }


}
