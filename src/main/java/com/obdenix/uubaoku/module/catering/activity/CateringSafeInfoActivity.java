/*
 * Shows up to two food-safety record images for a shop, taken from a comma-separated URL string.
 * The string first comes from the imageUrls intent extra and is displayed at once. When an id
 * extra is present, the shop info is fetched, and the string is replaced by the food permit image
 * and the business licence image joined with a comma, then shown again. Both paths end in
 * showImages, which needs context to be set before it runs.
 */
package com.obdenix.uubaoku.module.catering.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.catering.model.CateringModel;
import com.obdenix.uubaoku.module.catering.view.ScaleImageView;
import com.obdenix.uubaoku.observable.CommonSubscriber;
import com.obdenix.uubaoku.observable.RxTransformers;
import com.obdenix.uubaoku.util.ActivityUtil;

/**
 * 食品安全档案图片
 */

public class CateringSafeInfoActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_close)
    LinearLayout llClose;
    @BindView(R.id.text_cancel)
    TextView textCancel;
    @BindView(R.id.ll_cancel)
    LinearLayout llCancel;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.iv_right1)
    ImageView ivRight1;
    @BindView(R.id.ll_share1)
    LinearLayout llShare1;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.ll_set)
    LinearLayout llSet;
    @BindView(R.id.rel_share_zanwei)
    RelativeLayout relShareZanwei;
    @BindView(R.id.lay_include2)
    LinearLayout layInclude2;
    @BindView(R.id.ll_catering_safeinfo_toolbar)
    LinearLayout llCateringSafeinfoToolbar;
    @BindView(R.id.tv_catering_safeinfo_tag)
    TextView tvCateringSafeinfoTag;
    @BindView(R.id.img_catering_safeinfo_1)
    ScaleImageView imgCateringSafeinfo1;
    @BindView(R.id.img_catering_safeinfo_2)
    ScaleImageView imgCateringSafeinfo2;
    @BindView(R.id.ll_catering_safeinfo_imgs)
    LinearLayout llCateringSafeinfoImgs;
    /**
     * Set to this activity in initData and used as the Glide context.
     */
    private Context context;
    /**
     * Comma-separated image URLs; at most the first two entries are displayed.
     */
    private String imageUrls;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_catering_safe_info;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        tvTitle.setText("食品安全档案");
        context = this;
        imageUrls = getIntent().getStringExtra("imageUrls");

        // The fetch starts before initListeners shows the intent images, so its result arrives
        // later and overwrites them.
        if (getIntent().hasExtra("id")) {
            loadShopInfo(getIntent().getStringExtra("id"));
        }
        initListeners();
    }

    private void initListeners() {
        llClose.setOnClickListener(view -> finish());
        showImages();
    }

    private void loadShopInfo(String id) {
        ServiceFactory.getConfigApi().getShopInfo(id).compose(RxTransformers.ioMainTransformer())
                .subscribe(new CommonSubscriber<CateringModel.ShopInfoBean>(this, true) {
                    @Override
                    public void onDataReceived(CateringModel.ShopInfoBean shopInfoBean) {
                        imageUrls = shopInfoBean.getFoodsPermitionImage() + "," + shopInfoBean.getBussinessLicenceImage();
                        showImages();
                    }
                });
    }

    private void showImages() {
        // A null or empty string leaves both images untouched.
        if (TextUtils.isEmpty(imageUrls))
            return;
        if (imageUrls.contains(",")) {
            // The limit of -1 keeps trailing empty entries, so a value such as "a," still yields
            // an index 1 holding an empty string instead of failing. A value such as "a,b,c" loads
            // only a and b.
            Glide.with(context).load(imageUrls.split(",", -1)[0]).into(imgCateringSafeinfo1);
            Glide.with(context).load(imageUrls.split(",", -1)[1]).into(imgCateringSafeinfo2);
        } else
            Glide.with(context).load(imageUrls.split(",")[0]).into(imgCateringSafeinfo1);
    }
}
