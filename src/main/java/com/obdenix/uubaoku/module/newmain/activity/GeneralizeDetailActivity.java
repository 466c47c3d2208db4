/*
 * Shows the details of one promoted goods item, identified by the "content" intent extra. initData
 * binds the views and then calls loadDetail, which fetches the item on an IO thread and delivers
 * the response on the main thread. A successful response fills the views and stores spreadNumber,
 * qrCodeUrl, price and applyId. The click handlers read those stored fields, so a tap before the
 * response arrives sees the defaults: 0 and null. The compensation button either shows an
 * informational popup or opens CompensationActivity, depending on spreadNumber.
 */
package com.obdenix.uubaoku.module.newmain.activity;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.SpreadShareApi;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.newmain.model.PeihuoDetailBean;
import com.obdenix.uubaoku.module.newmain.model.TuiguangBuchangBean;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import rx.Subscriber;
import rx.Subscription;

public class GeneralizeDetailActivity extends BaseActivity implements View.OnClickListener {

    private TextView titleView;
    private LinearLayout closeLayout;

    private TextView qrCodeView;
    private TextView compensationView;
    private ImageView pictureView;
    private TextView priceView;
    private TextView compensationPriceView;
    private TextView goodsNameView;
    /**
     * Stays 0 until a successful detail response. While it is 0, a tap on the compensation button
     * shows the popup instead of opening CompensationActivity.
     */
    private int spreadNumber;
    private String qrCodeUrl;
    /**
     * Item identifier from the launching intent, passed unchanged to both getSpreadGoodsDetail and
     * applyCompensation.
     */
    private String content;
    private String price;
    private String applyId;

    /**
     * Holds the most recently created popup so that onDestroy can dismiss it; each call to
     * showCompensationPopup replaces it.
     */
    PopupWindow popupWindow;
    private final SpreadShareApi apiService = ServiceFactory.getMessageApi();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_generalize_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Paired with resetStatusBar in onDestroy.
        ActivityUtil.setStatusBarDarkFont(this, true);
        content = getIntent().getStringExtra("content");
        initViews();
        // Runs after initViews because its callback writes into the views that initViews looks up.
        loadDetail();
    }

    private void initViews() {
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText("推广商品");
        closeLayout = (LinearLayout) findViewById(R.id.ll_close);
        closeLayout.setOnClickListener(this);
        qrCodeView = (TextView) findViewById(R.id.tv_qr_code);
        qrCodeView.setOnClickListener(this);
        compensationView = (TextView) findViewById(R.id.tv_compensation);
        compensationView.setOnClickListener(this);
        pictureView = (ImageView) findViewById(R.id.iv_picture);
        priceView = (TextView) findViewById(R.id.tv_price);
        compensationPriceView = (TextView) findViewById(R.id.tet_buchang_price);
        goodsNameView = (TextView) findViewById(R.id.tv_title_goods);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.ll_close: {
                finish();
                break;
            }
            case R.id.tv_qr_code: {
                intent = new Intent(this, GetQRCodeActivity.class);
                // qrCodeUrl is null if the detail request has not succeeded yet.
                intent.putExtra("content", qrCodeUrl);
                startActivity(intent);
                break;
            }
            case R.id.tv_compensation: {
                // A count of 0 means nothing has been promoted, so type 0 asks the popup to only
                // inform the user.
                if (spreadNumber == 0) {
                    showCompensationPopup(0, 0);
                } else {
                    intent = new Intent(this, CompensationActivity.class);
                    // The count is sent as a String extra, for example 3 becomes "3", so the
                    // receiver must read it as a string.
                    intent.putExtra("num", "" + spreadNumber);
                    intent.putExtra("price", price);
                    intent.putExtra("ApplyId", applyId);
                    startActivity(intent);
                }
                break;
            }
        }
    }

    /**
     * A type of 0 shows the "nothing promoted, cannot apply" text and makes confirm only close the
     * popup. Any other type asks the user to confirm ending the promotion early.
     */
    private void showCompensationPopup(int type, int compensationNumber) {
        try {
            LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View contentView = mLayoutInflater.inflate(R.layout.pop_tuiguang, null);
            // The popup fills the screen, and setting it focusable lets it take key input such as
            // Back.
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setFocusable(true);
            popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
            // Anchored at the centre of the lay_pop view in this activity's layout.
            popupWindow.showAtLocation((View) findViewById(R.id.lay_pop), Gravity.CENTER, 0, 0);
            TextView btnConfirm = (TextView) contentView.findViewById(R.id.tv_confirm);
            TextView btnCancel = (TextView) contentView.findViewById(R.id.tv_cancel);
            TextView tv1 = (TextView) contentView.findViewById(R.id.tv1);
            TextView tv2 = (TextView) contentView.findViewById(R.id.tv2);

            if (type == 0) {
                tv1.setText("您还没有推广出去商品，");
                tv2.setText("无法申请补偿");
            } else {
                tv1.setText("活动时间未到，您确定要");
                tv2.setText("结束推广活动");
            }

            btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only a nonzero type triggers the end request; the popup closes either way.
                    if (type != 0) {
                        endPromotion();
                    }
                    popupWindow.dismiss();
                }
            });

            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
        } catch (Exception e) {
            // Any exception while inflating or showing the popup is printed and swallowed, so the
            // popup may simply not appear.
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityUtil.resetStatusBar(this);
        // Dismissed here so that a popup still on screen does not outlive the activity's window.
        if(popupWindow != null){
            popupWindow.dismiss();
        }
    }

    /**
     * Confirming the end-promotion popup calls this. When the response has codeStatus 1,
     * it opens GeneralizeActivity and finishes this screen. Any other status only shows the server
     * message and leaves the screen open.
     */
    private void endPromotion() {
        // Sends the item id and the current user id; results arrive on the main thread, so the
        // handlers can touch views and start activities.
        Subscription subscription = apiService.applyCompensation(content, App.getInstance().getCurrentUserId())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                        // The screen stays as it is after a network or parsing error; only a
                        // generic toast appears.
                        ToastUtils.showToast(GeneralizeDetailActivity.this, "加载出错了");
                    }

                    @Override
                    public void onNext(Object o) {
                        // The Subscriber is raw, so the emitted item is cast here without a type
                        // check.
                        handleEndResult((ResponseModel<TuiguangBuchangBean>) o);
                    }

                    public void handleEndResult(ResponseModel<TuiguangBuchangBean> rm) {
                        if (rm.getCodeStatus() == 1) {
                            Intent intent = new Intent(GeneralizeDetailActivity.this, GeneralizeActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            ToastUtils.showToast(getApplicationContext(), rm.getMessage());
                        }
                    }
                });
        // Registered in the inherited rxSubscriptions collection alongside the detail request.
        rxSubscriptions.add(subscription);
    }


    private void loadDetail() {
        Subscription subscription = apiService.getSpreadGoodsDetail(content, App.getInstance().getCurrentUserId())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                        // On failure the stored fields keep their defaults, so later clicks behave
                        // as if nothing were promoted.
                        ToastUtils.showToast(GeneralizeDetailActivity.this, "加载出错了");
                    }

                    @Override
                    public void onNext(Object o) {
                        handleDetailResult((ResponseModel<PeihuoDetailBean>) o);
                    }

                    public void handleDetailResult(ResponseModel<PeihuoDetailBean> rm) {
                        // Both handlers treat codeStatus 1 as success; any other value only shows
                        // the server message.
                        if (rm.getCodeStatus() == 1) {
                            spreadNumber = rm.data.getSpreadNumber();
                            qrCodeUrl = rm.data.getQrCodeUrl();
                            goodsNameView.setText(rm.data.getGoodsName());
                            // Stored as text for the CompensationActivity extra. For example, a
                            // spread price of 12.5 becomes "12.5", and the price view then shows
                            // ￥12.5.
                            price = rm.data.getSpreadPrice() + "";
                            applyId = rm.data.getApplyId();
                            priceView.setText("￥" + rm.data.getSpreadPrice());
                            compensationPriceView.setText("￥" + rm.data.getCompensationPrice());
                            // Glide loads the goods image asynchronously into the picture view,
                            // scoped to this activity.
                            Glide.with(GeneralizeDetailActivity.this).load(rm.data.getGoodsImage()).into(pictureView);
                        } else {
                            // Uses the application instance as the toast context rather than the
                            // activity.
                            ToastUtils.showToast(App.getInstance(), rm.getMessage());
                        }
                    }
                });
        rxSubscriptions.add(subscription);
    }
}
