/*
 * Shows one shop's details, loaded asynchronously by the shop id passed in the fragment arguments.
 * initData sets the context and id, wires the click handlers, then starts the request. The
 * response fills shared fields (phone, permit image, image URLs) that the click handlers read at
 * tap time, and it sets the text, images and visibility of the booking, takeaway, delivery and
 * promotion sections. Image taps are throttled and index-checked, so a tap before the response
 * arrives, or on a slot without a URL, does nothing.
 */
package com.obdenix.uubaoku.module.catering.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.CateringApi;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.ImageActivity;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment;
import com.obdenix.uubaoku.module.catering.activity.CateringSafeInfoActivity;
import com.obdenix.uubaoku.module.catering.model.CateringModel;
import com.obdenix.uubaoku.module.catering.model.PromotionListBean;
import com.obdenix.uubaoku.module.catering.view.ScaleImageView;

import java.util.concurrent.TimeUnit;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class CateringShopFragment extends BaseFragment {
    @BindView(R.id.tv_catering_shop_location)
    TextView tvCateringShopLocation;
    @BindView(R.id.img_catering_shop_phone)
    ImageView imgCateringShopPhone;
    @BindView(R.id.tv_catering_shop_peisong)
    TextView tvCateringShopPeisong;
    @BindView(R.id.ll_catering_shop_waimai)
    LinearLayout llCateringShopWaimai;
    @BindView(R.id.img_catering_shop_img1)
    ScaleImageView imgCateringShopImg1;
    @BindView(R.id.img_catering_shop_img2)
    ScaleImageView imgCateringShopImg2;
    @BindView(R.id.img_catering_shop_img3)
    ScaleImageView imgCateringShopImg3;
    @BindView(R.id.img_catering_shop_img4)
    ScaleImageView imgCateringShopImg4;
    @BindView(R.id.img_catering_shop_img5)
    ScaleImageView imgCateringShopImg5;
    @BindView(R.id.img_catering_shop_img6)
    ScaleImageView imgCateringShopImg6;
    @BindView(R.id.ll_catering_shop_tangshi)
    LinearLayout llCateringShopTangshi;
    @BindView(R.id.tv_catering_shop_time)
    TextView tvCateringShopTime;
    @BindView(R.id.tv_catering_shop_timetag)
    TextView tvCateringShopTimetag;
    @BindView(R.id.ll_catering_shop_time)
    LinearLayout llCateringShopTime;
    @BindView(R.id.ll_catering_shop_yuding)
    LinearLayout llCateringShopYuding;
    @BindView(R.id.ll_catering_shop_img1)
    LinearLayout llCateringShopImg1;
    @BindView(R.id.ll_catering_shop_img2)
    LinearLayout llCateringShopImg2;
    @BindView(R.id.ll_catering_shop_safe)
    LinearLayout llCateringShopSafe;
    @BindView(R.id.ll_catering_shop_server)
    LinearLayout llCateringShopServer;
    @BindView(R.id.tv_catering_shop_manjian)
    TextView tvCateringShopManjian;
    @BindView(R.id.ll_catering_shop_manjian)
    LinearLayout llCateringShopManjian;
    @BindView(R.id.ll_catering_shop_peisong)
    LinearLayout llCateringShopPeisong;
    /**
     * Created at construction, so it is ready before initData starts the request.
     */
    private CateringApi shopService = ServiceFactory.getConfigApi();
    private Context hostContext;
    private String shopId;
    /**
     * This and the two fields below stay null until a response with status 1 arrives. They are
     * read later by the click handlers, not at wiring time.
     */
    private String shopPhone;
    private String foodsPermitImage;
    /**
     * URLs split from the first shop image entry; index i feeds slot imgCateringShopImg(i+1) both
     * for loading and for opening full-size.
     */
    private String[] shopImageUrls;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_catering_shop;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        hostContext = getContext();
        shopId = getArguments().getString("xiukeId");
        initListeners();
        loadShopInfo();
    }

    private void initListeners() {
        // ACTION_DIAL opens the dialer with the number filled in rather than placing the call.
        // shopPhone is read on each tap, so it reflects the latest loaded response.
        imgCateringShopPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + shopPhone));
                startActivity(intent);
            }
        });

        llCateringShopSafe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the permit screen only when the response supplied a non-empty permit image
                // string; the whole string is passed on under "imageUrls".
                if (foodsPermitImage != null && !foodsPermitImage.equals("")) {
                    Intent intent = new Intent(hostContext, CateringSafeInfoActivity.class);
                    intent.putExtra("imageUrls", foodsPermitImage);
                    startActivity(intent);
                }

            }
        });

        // throttleFirst lets the first tap in each one-second window through and drops the rest,
        // so a quick double tap opens ImageActivity once. The length check makes the tap a no-op
        // until at least one URL is loaded.
        RxView.clicks(imgCateringShopImg1).throttleFirst(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (shopImageUrls != null && shopImageUrls.length>0){
                    openImage(shopImageUrls[0]);

                }
            }
        });

        // Same pattern for the second slot, which needs at least two URLs; each slot below raises
        // the minimum by one.
        RxView.clicks(imgCateringShopImg2).throttleFirst(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (shopImageUrls != null && shopImageUrls.length>1){
                    openImage(shopImageUrls[1]);

                }
            }
        });

        RxView.clicks(imgCateringShopImg3).throttleFirst(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (shopImageUrls != null && shopImageUrls.length>2){
                    openImage(shopImageUrls[2]);

                }
            }
        });

        RxView.clicks(imgCateringShopImg4).throttleFirst(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (shopImageUrls != null && shopImageUrls.length>3){
                    openImage(shopImageUrls[3]);

                }
            }
        });

        RxView.clicks(imgCateringShopImg5).throttleFirst(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (shopImageUrls != null && shopImageUrls.length>4){
                    openImage(shopImageUrls[4]);

                }
            }
        });
        // The sixth and last slot only opens when six or more URLs were loaded.
        RxView.clicks(imgCateringShopImg6).throttleFirst(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (shopImageUrls != null && shopImageUrls.length>5){
                    openImage(shopImageUrls[5]);

                }
            }
        });
    }

    /**
     * Shows a single image full-screen by passing its URL to ImageActivity under "imgUrl".
     */
    private void openImage(String shopImageUrl) {
        Intent intent = new Intent(hostContext, ImageActivity.class);
        intent.putExtra("imgUrl", shopImageUrl);
        startActivity(intent);
    }

    private void loadShopInfo() {
        // The loading indicator is dismissed in onError or at the start of handleResponse;
        // onCompleted does not touch it.
        showLoading();
        // The request runs on the IO scheduler and its callbacks are delivered on the main thread,
        // so the view updates in handleResponse happen on the UI thread.
        shopService.getShopInfo(shopId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
            }

            @Override
            public void onNext(Object o) {
                // The raw Subscriber receives Object, so each emission is cast to the expected
                // response type here.
                handleResponse((ResponseModel<CateringModel.ShopInfoBean>) o);
            }

            private void handleResponse(ResponseModel<CateringModel.ShopInfoBean> response) {
                dismissLoading();
                // Only status 1 updates the screen; any other status just removes the loading
                // indicator and leaves the views as laid out.
                if (response.getCodeStatus() == 1) {
                    tvCateringShopLocation.setText(response.data.getAddress());

                    // Delivery type 0 and 1 each select one of two fixed texts; any other value
                    // leaves the label unchanged.
                    if (response.data.getDeliverType() == 0) {
                        tvCateringShopPeisong.setText("配送服务由商家提供");
                    } else if (response.data.getDeliverType() == 1) {
                        tvCateringShopPeisong.setText("配送服务由美团外卖提供");
                    }
                    shopPhone = response.data.getXiukeTel();
                    foodsPermitImage = response.data.getFoodsPermitionImage();
                    // Only the first element of the shop image list is used. It holds several URLs
                    // joined by '|', and the character class "[|]" splits on a literal pipe,
                    // because a bare "|" regex would match the empty string. Example:
                    // "a.jpg|b.jpg" gives ["a.jpg", "b.jpg"].
                    String shopImageUrl = response.data.getShopImages().get(0);
                    shopImageUrls = shopImageUrl.split("[|]");
                    // With fewer than three URLs the llCateringShopImg2 container is hidden. With
                    // exactly two, it is hidden while indexes 0 and 1 still load below.
                    if (shopImageUrls.length<3){
                        llCateringShopImg2.setVisibility(View.GONE);
                    }
                    // Each slot is loaded only if its index exists; slots past the URL count are
                    // not given an image.
                    if (shopImageUrls.length > 0)
                        Glide.with(hostContext).load(shopImageUrls[0]).into(imgCateringShopImg1);

                    if (shopImageUrls.length > 1)
                        Glide.with(hostContext).load(shopImageUrls[1]).into(imgCateringShopImg2);

                    if (shopImageUrls.length > 2)
                        Glide.with(hostContext).load(shopImageUrls[2]).into(imgCateringShopImg3);

                    if (shopImageUrls.length > 3)
                        Glide.with(hostContext).load(shopImageUrls[3]).into(imgCateringShopImg4);
                    int length = shopImageUrls.length;
                    if (shopImageUrls.length > 4)
                        Glide.with(hostContext).load(shopImageUrls[4]).into(imgCateringShopImg5);
                    if (shopImageUrls.length > 5)
                        Glide.with(hostContext).load(shopImageUrls[5]).into(imgCateringShopImg6);
                    // The booking section is shown only when enableYuding is exactly 1; any other
                    // value hides it.
                    if (response.data.getEnableYuding()==1){
                        llCateringShopYuding.setVisibility(View.VISIBLE);
                    }else {
                        llCateringShopYuding.setVisibility(View.GONE);
                    }
                    tvCateringShopTime.setText(response.data.getBussinessHours());
                    // Takeaway enabled (value 1) shows both the takeaway and the delivery rows.
                    // The promotion row then depends on the promotion list being non-null and
                    // non-empty.
                    if (response.data.getEnableWaimai()==1){
                        llCateringShopWaimai.setVisibility(View.VISIBLE);
                        llCateringShopPeisong.setVisibility(View.VISIBLE);
                        if (response.data.getPromotionList()==null||response.data.getPromotionList().size()==0){
                            llCateringShopManjian.setVisibility(View.GONE);
                        }else {
                            llCateringShopManjian.setVisibility(View.VISIBLE);
                            // Each promotion tip is followed by three spaces, so tips "A" and "B"
                            // give "A   B   ", trailing spaces included.
                            String manjian="";
                            for (PromotionListBean promotionListBean:response.data.getPromotionList()){
                                manjian+=promotionListBean.getPromotionTips()+"   ";
                            }
                            tvCateringShopManjian.setText(manjian);
                        }
                    }else {
                        // Takeaway disabled hides all three rows, so promotions stay hidden even
                        // if the list has entries.
                        llCateringShopWaimai.setVisibility(View.GONE);
                        llCateringShopManjian.setVisibility(View.GONE);
                        llCateringShopPeisong.setVisibility(View.GONE);
                    }


                }
            }
        });
    }
}
