/*
 * Lets the user choose how an order item is refunded: return goods and refund, or refund only.
 * initData reads the order number, refund id, sku id, return type and amount from the launching
 * intent and finds the views. It then hides the return-goods option when the type is "0", and
 * requests the item's details unless the sku id is empty. The network reply fills in the item
 * image, name, title, price and count. Choosing an option starts ReturnReasonActivity with the
 * order data and a return type of "1" or "0", then closes this screen.
 */
package com.obdenix.uubaoku.module.chat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ApiService;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.order.activity.ReturnReasonActivity;
import com.obdenix.uubaoku.module.order.item.RefundGoodsItem;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * <p>
 * 选择退款方式
 * </p>
 */

public class ReturnMoneyModeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set in the constructor, before any lifecycle callback, and used by loadGoodsInfo for the
     * refund goods request.
     */
    private final ApiService apiService;
    //标题
    protected TextView tvTitle;
    //返回按钮
    protected LinearLayout llClose;
    //商品图片
    protected ImageView ivGoodsImage;
    //商品名称
    protected TextView tvGoodsName;
    //商品标题
    protected TextView tvGoodsTitle;
    //商品单价
    protected TextView tvPrice;
    //商品数量
    protected TextView tvNumber;
    //退货退款图标
    protected ImageView ivReturnGoods;
    //退货退款控件
    protected RelativeLayout rlReturnGoods;
    //仅退款图标
    protected ImageView ivRefundOnly;
    //仅退款控件
    protected RelativeLayout rlRefundOnly;

    public ReturnMoneyModeActivity() {
        apiService = ServiceFactory.getCartApi();
    }

    //退款方式
    public String returnType;
    //总的一个金额
    public String returnMoney;
    //商品id
    public String skuId;
    //订单编号
    public String orderNo;
    //退款编号
    public String refundId;

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        orderNo = getIntent().getStringExtra("orderNo");
        refundId = getIntent().getStringExtra("refundId");
        skuId = getIntent().getStringExtra("skuId");
        returnType = getIntent().getStringExtra("returnType");
        returnMoney = getIntent().getStringExtra("returnMoney");
        initViews();
        // A missing extra gives null, which is not equal to "", so null passes this check too.
        // Only "0" hides the return-goods row, leaving refund only.
        if (!"".equals(returnType)) {
            if ("0".equals(returnType)) {
                rlReturnGoods.setVisibility(View.GONE);
            }
        }
        // Same rule for skuId: only an empty string skips the request, and null still reaches
        // loadGoodsInfo.
        if (!"".equals(skuId)) {
            loadGoodsInfo();
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_close) {
            finish();
        } else if (v.getId() == R.id.returnmoneymode_relative_thtk) {//退货退款
            // Both options forward the same extras and differ only in returnType, which is "1"
            // here for return and refund; the key refoundId is sent with an empty value.
            Intent intent = new Intent(this, ReturnReasonActivity.class);
            intent.putExtra("orderNo", orderNo);
            intent.putExtra("skuId", skuId);
            intent.putExtra("refoundId", "");
            intent.putExtra("returnMoney", returnMoney);
            intent.putExtra("returnType", "1");
            startActivity(intent);
            // Finishing here removes this chooser from the back stack, so going back from the
            // reason screen skips it.
            finish();
        } else if (v.getId() == R.id.returnmoneymode_relative_tk) {//不用退货
            Intent intent = new Intent(this, ReturnReasonActivity.class);
            intent.putExtra("orderNo", orderNo);
            intent.putExtra("skuId", skuId);
            intent.putExtra("refoundId", "");
            intent.putExtra("returnMoney", returnMoney);
            // "0" marks refund only, the same value that hides the return-goods row when it is
            // passed into this screen.
            intent.putExtra("returnType", "0");
            startActivity(intent);
            finish();
        }
    }

    private void initViews() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("选择退款方式");
        llClose = (LinearLayout) findViewById(R.id.ll_close);
        // The activity itself handles clicks for the close button and both option rows; onClick
        // tells them apart by id.
        llClose.setOnClickListener(this);
        ivGoodsImage = (ImageView) findViewById(R.id.returnmoneymode_image);
        tvGoodsName = (TextView) findViewById(R.id.returnmoneymode_text_name);
        tvGoodsTitle = (TextView) findViewById(R.id.returnmoneymode_text_color);
        tvPrice = (TextView) findViewById(R.id.returnmoneymode_text_price);
        tvNumber = (TextView) findViewById(R.id.returnmoneymode_text_number);
        ivReturnGoods = (ImageView) findViewById(R.id.returnmoneymode_image_thtk);
        rlReturnGoods = (RelativeLayout) findViewById(R.id.returnmoneymode_relative_thtk);
        rlReturnGoods.setOnClickListener(this);
        ivRefundOnly = (ImageView) findViewById(R.id.returnmoneymode_image_tk);
        rlRefundOnly = (RelativeLayout) findViewById(R.id.returnmoneymode_relative_tk);
        rlRefundOnly.setOnClickListener(this);
    }

    /**
     * 加载退款商品列表
     */
    private void loadGoodsInfo() {
        // The request runs on the IO scheduler and delivers on the main thread, so the callbacks
        // below can touch views directly. The subscription is kept in rxSubscriptions.
        Subscription subscription = apiService.getRefundGoods(skuId, orderNo, App.getInstance().getCurrentUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<RefundGoodsItem>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(getApplicationContext(), "商品信息加载失败");
                    }

                    @Override
                    public void onNext(ResponseModel<RefundGoodsItem> data) {
                        handleGoodsResponse(data);
                    }

                    public void handleGoodsResponse(ResponseModel<RefundGoodsItem> data) {
                        // A code status of 1 counts as success; any other value shows the server's
                        // message.
                        if (data.getCodeStatus() == 1) {
                            // Only the first entry of the goods list is shown; an empty list
                            // leaves the views as laid out.
                            if (data.data.getGoodsList().size() > 0) {
                                RefundGoodsItem.GoodsListBean goodsListBean = data.data.getGoodsList().get(0);
                                // If the image fails to load, the placeholder drawable is shown
                                // instead.
                                Glide.with(ReturnMoneyModeActivity.this).load(goodsListBean.getImageUrl())
                                        .error(R.drawable.img_goodszanwei_z)
                                        .into(ivGoodsImage);
                                tvGoodsName.setText(goodsListBean.getGoodsName());
                                tvGoodsTitle.setText(goodsListBean.getGoodsTitle());
                                // Example: a strike price of 59.9 and a goods count of 2 show as
                                // the sign followed by 59.9, and as x2.
                                tvPrice.setText("\uffe5" + goodsListBean.getStrikePrice());
                                tvNumber.setText("x" + goodsListBean.getGoodsNum());
                            }

                        } else {
                            ToastUtils.showToast(getApplicationContext(), data.getMessage());
                        }
                    }
                });
        rxSubscriptions.add(subscription);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_returnmoney_mode_layout;
    }
}
