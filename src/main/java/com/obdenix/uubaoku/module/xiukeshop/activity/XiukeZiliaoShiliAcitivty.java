/*
 * Shows a sample of the image material to upload, then sends the user on to ShopXinxiActivity.
 * initData reads the launch extras into fields before it calls initViews, so the Next handler uses
 * the values this screen was started with. initViews sets the title and the sample image, makes
 * the close button finish the screen, and wires Next. Next always forwards the update type, adds
 * the xiuke id only when type is nonzero, and then closes this screen.
 */
package com.obdenix.uubaoku.module.xiukeshop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.util.ActivityUtil;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import java.util.concurrent.TimeUnit;

public class XiukeZiliaoShiliAcitivty extends BaseActivity implements View.OnClickListener {

    protected TextView tvTitle;
    protected LinearLayout llClose;
    @BindView(R.id.img_xiuke_shili)
    ImageView img_xiuke_shili;
    protected TextView tvNext;
    /**
     * Read from the "xiukeid" extra, and forwarded only on the branch where type is not 0.
     */
    private String xiukeId;
    /**
     * Defaults to 0 when the extra is absent, which selects the branch that forwards no xiuke id.
     */
    private int type;
    private int updateType;

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this,true);
        xiukeId = getIntent().getStringExtra("xiukeid");
        type = getIntent().getIntExtra("type", 0);
        // Passed through unchanged to the next screen on both branches of the Next handler.
        updateType=getIntent().getIntExtra("xiukeUpdateType",0);
        initViews();


    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_xiuke_ziliao_shili;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_close) {
            finish();
        }
    }

    private void initViews() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(("上传图片资料示例"));
        // The sample file is fetched relative to the shared AppConfig.img_path base.
        Glide.with(this).load(AppConfig.img_path + "img_xiuke_ upgrade.png").into(img_xiuke_shili);
        llClose = (LinearLayout) findViewById(R.id.ll_close);
        llClose.setOnClickListener(this);
        tvNext = (TextView) findViewById(R.id.tet_next);
        // throttleFirst keeps only the first tap in each one-second window, so a quick double tap
        // opens the next screen once.
        RxView.clicks(tvNext).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (type == 0) {
                            Intent intent = new Intent(XiukeZiliaoShiliAcitivty.this, ShopXinxiActivity.class);
                            intent.putExtra("xiukeUpdateType",updateType);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(XiukeZiliaoShiliAcitivty.this, ShopXinxiActivity.class);
                            intent.putExtra("xiukeid", xiukeId);
                            intent.putExtra("xiukeUpdateType",updateType);
                            startActivity(intent);
                        }
                        // Finishing right after startActivity removes this example page from the
                        // back stack, so going back from the next screen skips it.
                        finish();


                    }
                });
    }


}
