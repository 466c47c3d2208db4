/*
 * Shows the result screen after a catering order is paid, or after a group purchase succeeds when
 * the order type is 4. initData reads the order number and type from the launching intent and sets
 * the titles. It then sizes the code images in setupLayout and asks the server for the order
 * details. When the reply succeeds, showOrderDetail fills the label rows and draws a QR code and a
 * barcode from the pickup code, and a two-page banner is set up. The orderType field decides which
 * labels and which timestamp are shown, both in initData and in showOrderDetail.
 */
package com.obdenix.uubaoku.module.catering.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.google.zxing.WriterException;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.CateringApi;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.catering.model.CateringOrderDetail;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.newmain.activity.MainActivity;
import com.obdenix.uubaoku.module.newmain.activity.YoudianDiscountActivity;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.NumberFormatter;
import com.obdenix.uubaoku.util.QrCodeUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * 类介绍：验券码支付结果
 */

public class CateringVerifPayResultActivity extends BaseActivity {

    /**
     * These view fields are filled by CateringVerifPayResultActivity_ViewBinding, which fails if
     * any id is missing from activity_catering_verif_pay_result or has another view type.
     */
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
    @BindView(R.id.img_catering_verifpayresult_result)
    ImageView imgCateringVerifpayresultResult;
    @BindView(R.id.tv_catering_verifpayresult_result)
    TextView tvCateringVerifpayresultResult;
    @BindView(R.id.ll_catering_verifpayresult_result)
    LinearLayout llCateringVerifpayresultResult;
    @BindView(R.id.tv_catering_verifpayresult_dianpuname)
    TextView tvCateringVerifpayresultDianpuname;
    @BindView(R.id.tv_catering_payresult_tag1)
    TextView tvCateringPayresultTag1;
    @BindView(R.id.tv_catering_payresult_tagresult1)
    TextView tvCateringPayresultTagresult1;
    @BindView(R.id.tv_catering_payresult_tag2)
    TextView tvCateringPayresultTag2;
    @BindView(R.id.tv_catering_payresult_tagresult2)
    TextView tvCateringPayresultTagresult2;
    @BindView(R.id.tv_catering_payresult_tag3)
    TextView tvCateringPayresultTag3;
    @BindView(R.id.tv_catering_payresult_tagresult3)
    TextView tvCateringPayresultTagresult3;
    @BindView(R.id.tv_catering_payresult_tag4)
    TextView tvCateringPayresultTag4;
    @BindView(R.id.tv_catering_payresult_tagresult4)
    TextView tvCateringPayresultTagresult4;
    @BindView(R.id.tv_catering_payresult_tag5)
    TextView tvCateringPayresultTag5;
    @BindView(R.id.tv_catering_payresult_tagresult5)
    TextView tvCateringPayresultTagresult5;
    @BindView(R.id.tv_catering_payresult_tag6)
    TextView tvCateringPayresultTag6;
    @BindView(R.id.tv_catering_payresult_tagresult6)
    TextView tvCateringPayresultTagresult6;
    @BindView(R.id.ll_catering_verifpayresult_content)
    LinearLayout llCateringVerifpayresultContent;
    @BindView(R.id.img_catering_verifpayresult_qrcode)
    ImageView imgCateringVerifpayresultQrcode;
    @BindView(R.id.img_catering_verifpayresult_barcode)
    ImageView imgCateringVerifpayresultBarcode;
    @BindView(R.id.cv_catering_verifpayresult)
    CardView cvCateringVerifpayresult;
    @BindView(R.id.banner)
    ConvenientBanner banner;
    @BindView(R.id.tv_catering_payresult_tag7)
    TextView tvCateringPayresultTag7;
    @BindView(R.id.tv_catering_payresult_tagresult7)
    TextView tvCateringPayresultTagresult7;
    @BindView(R.id.tv_catering_payresult_tag8)
    TextView tvCateringPayresultTag8;
    @BindView(R.id.tv_catering_payresult_tagresult8)
    TextView tvCateringPayresultTagresult8;
    @BindView(R.id.tv_catering_verifpayresult_tag)
    TextView tvCateringVerifpayresultTag;
    /**
     * Read from the "orderNo" extra in initData and sent as-is to getPaySuccessInfo;
     * getStringExtra returns null when the extra is absent, which replaces this empty default.
     */
    private String orderNo = "";
    /**
     * Read from "order_type" and defaults to 0; values 3 and 4 change the row labels and 4 also
     * changes the titles, and every other value takes the plain payment layout.
     */
    private int orderType;
    private String extraText = "";
    /**
     * Kept so the anonymous subscriber, the click listener and the inner banner holder can reach
     * the activity for toasts, intents and Glide.
     */
    private Context activityContext;
    private CateringApi apiService = ServiceFactory.getConfigApi();
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Set from the server reply and encoded into both the QR code and the barcode, so it is empty
     * until showOrderDetail runs.
     */
    private String quCanCode = "";
    /**
     * Measured in setupLayout and read later by the runnable posted there.
     */
    private int screenWidth = 0;

    /**
     * The banner holder chooses its image by position and ignores these strings, so only the list
     * size (two pages) matters. The list is filled in initData after the request is sent, but
     * onNext is delivered on the main thread and so runs after initData returns.
     */
    private List<String> bannerImages = new ArrayList<>();

    /**
     * The extra keys here must match the ones initData reads; an order type left unset falls back
     * to 0 there.
     */
    public static void start(Context context, String orderNo, int orderType) {
        Intent starter = new Intent(context, CateringVerifPayResultActivity.class);
        starter.putExtra("orderNo", orderNo);
        starter.putExtra("order_type", orderType);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_catering_verif_pay_result;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this,true);
        orderNo = getIntent().getStringExtra("orderNo");
        orderType = getIntent().getIntExtra("order_type",0);

        activityContext = this;

        // Type 4 shows the group-purchase success text in both the title and the result line;
        // every other type shows the payment success text.
        if (orderType == 4){
            tvTitle.setText("拼团成功");
            tvCateringVerifpayresultResult.setText("拼团成功");
        }else{
            tvTitle.setText("支付成功");
            tvCateringVerifpayresultResult.setText("支付成功");
        }


        // setupLayout runs before the request so the screen width and the image sizes are ready
        // before any bitmap arrives.
        setupLayout();

        loadOrderDetail();

        bannerImages.add("123");
        bannerImages.add("234");

    }

    /**
     * The request runs on the io scheduler and its result is delivered on the main thread, so
     * views can be touched in the callbacks. The progress dialog opened here is closed in both
     * onNext and onError; onCompleted does nothing.
     */
    private void loadOrderDetail() {
        showDialog();
        apiService.getPaySuccessInfo(orderNo, App.getInstance().getCurrentUserId())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<CateringOrderDetail>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        hideDialog();
                    }

                    @Override
                    public void onNext(ResponseModel<CateringOrderDetail> responseModel) {
                        hideDialog();
                        // Status 1 is the only value treated as success; any other status shows
                        // the server message and leaves the banner unset.
                        if (responseModel.getCodeStatus() == 1) {
                            showOrderDetail(responseModel.data);

                            // Each page gets a new BannerImageHolder, and the pages turn
                            // automatically every 3000 ms.
                            banner.setPages(new CBViewHolderCreator<BannerImageHolder>() {
                                @Override
                                public BannerImageHolder createHolder() {
                                    return new BannerImageHolder();
                                }
                            }, bannerImages)
                                    .startTurning(3000);

                            banner.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(int position) {
                                    // Tapping the first page opens YoudianDiscountActivity and
                                    // closes this screen; any other page calls clearActivityBut
                                    // with MainActivity.
                                    if (position == 0) {

                                        Intent intent = new Intent(activityContext, YoudianDiscountActivity.class);
                                        startActivity(intent);
                                        finish();

                                    } else {
                                        clearActivityBut(MainActivity.class);
                                    }
                                }
                            });

                        } else {
                            ToastUtils.showToast(activityContext, responseModel.getMessage());
                        }
                    }
                });

    }

    private void showOrderDetail(CateringOrderDetail data) {

        // Types 3 and 4 relabel row 4 to show the package count and add the group-coupon hint;
        // other types keep the row label and show the number of diners.
        if (orderType == 3 || orderType == 4) {
            tvCateringPayresultTag4.setText("套餐数量");
            tvCateringPayresultTagresult4.setText(data.getGoodsNum() + "");
            tvCateringVerifpayresultTag.setText("·团购券可在“我的-订单管理-拼团订单-待使用”中查看");
        } else {
            tvCateringPayresultTagresult4.setText(data.getDiningNum() + "");
        }

        if (orderType == 4) {
            tvCateringPayresultTag5.setText("成团时间");
            // An empty success time leaves row 5 with whatever text the layout gives it.
            if (!TextUtils.isEmpty(data.getSuccessTime())) {
                // Cuts a timestamp such as "yyyy-MM-ddTHH:mm:ss.fff" at the first dot, swaps the T
                // for a space, and drops the last three characters ":ss", which leaves "yyyy-MM-dd
                // HH:mm". A value without seconds would lose its minutes instead.
                String[] s = data.getSuccessTime().split("[.]");


                String s1 = s[0].replace("T", " ");

                tvCateringPayresultTagresult5.setText(s1.substring(0, s1.length() - 3));
            }
        } else {
            // Non-group orders show the creation time, trimmed the same way as the success time
            // above.
            String[] s = data.getCreateTime().split("[.]");
            String s1 = s[0].replace("T", " ");

            tvCateringPayresultTagresult5.setText(s1.substring(0, s1.length() - 3));
        }

        tvCateringVerifpayresultDianpuname.setText(data.getShopName());
        tvCateringPayresultTagresult1.setText(data.getOrderNO());
        // Row 2 shows the total amount and row 3 the order amount, both passed through
        // NumberFormatter and followed by the yuan sign.
        tvCateringPayresultTagresult2.setText(NumberFormatter.format(data.getTotalAmount()) + "元");
        tvCateringPayresultTagresult3.setText(NumberFormatter.format(data.getOrderAmount()) + "元");


        quCanCode = data.getQuCanCode();
        tvCateringPayresultTagresult6.setText(quCanCode);
        //使用优点现金
        tvCateringPayresultTagresult7.setText(data.getPayYouDian() + "");
        //优惠金额
        tvCateringPayresultTagresult8.setText(data.getDiscountMoney() + "");
        // Draws an 800-pixel QR code of a check-order address that ends with the pickup code, then
        // a 1300 by 300 barcode of the bare code turned by -90 degrees so it stands upright. If
        // encoding fails, the stack trace is printed and both images stay empty.
        try {
            Bitmap bitmap = QrCodeUtil.createQrCode("https://shop.example/qucan/CheckOrder/" + quCanCode, 800);
            imgCateringVerifpayresultQrcode.setImageBitmap(bitmap);


            Bitmap barcode = QrCodeUtil.createBarcode(quCanCode, 1300, 300, -90);
            imgCateringVerifpayresultBarcode.setImageBitmap(barcode);
        } catch (WriterException e) {
            e.printStackTrace();
        }

    }

    private void setupLayout() {

        llClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //获取屏幕分辨率
        WindowManager wm = this.getWindowManager();
        // widthPixels is the full display width in pixels and is the only base for the image sizes
        // below.
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;

        // Posting defers the resize until the view is attached. The casts require both images to
        // sit directly inside a LinearLayout; another parent type would throw ClassCastException.
        cvCateringVerifpayresult.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams layoutParams = imgCateringVerifpayresultQrcode.getLayoutParams();
                ((LinearLayout.LayoutParams) layoutParams).width = (int) (screenWidth / 1.865);
                ((LinearLayout.LayoutParams) layoutParams).height = (int) (screenWidth / 1.865);
                imgCateringVerifpayresultQrcode.setLayoutParams(layoutParams);

                // The barcode image keeps the QR height but is narrow, for the rotated barcode; at
                // 1080 pixels it is (int) (1080 / 7.812) = 138 wide and 579 tall.
                LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) imgCateringVerifpayresultBarcode.getLayoutParams();
                layoutParams1.width = (int) (screenWidth / 7.812);
                layoutParams1.height = (int) (screenWidth / 1.865);
                imgCateringVerifpayresultBarcode.setLayoutParams(layoutParams1);

            }
        });


    }

    /**
     * Inner, not static, so it can use activityContext. Each holder owns one ImageView made in
     * createView and refilled in UpdateUI.
     */
    public class BannerImageHolder implements Holder {
        private ImageView imageView;

        @Override
        public void UpdateUI(Context context, int position, Object o) {
            loadBannerImage(context, position, (String) o);
        }

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            // FIT_XY stretches the image to the page without keeping its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        public void loadBannerImage(Context context, int position, String o) {
            // Position 0 loads ic_qucan_sign.png and position 1 loads ic_qucan_bg.png from
            // AppConfig.img_path; any other position leaves the view unchanged.
            if (position == 0) {
                Glide.with(activityContext)
                        .load(AppConfig.img_path + "ic_qucan_sign.png")
                        .into(imageView);
            } else if (position == 1) {
                Glide.with(activityContext)
                        .load(AppConfig.img_path + "ic_qucan_bg.png")
                        .into(imageView);
            }


        }
    }

}
