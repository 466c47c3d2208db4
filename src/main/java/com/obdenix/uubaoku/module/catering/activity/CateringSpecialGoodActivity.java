/*
 * Shows one discounted item for the two ids taken from the launching Intent and lets the user
 * order it. initData reads the ids, looks up the views, then calls loadGoodsInfo, which fetches
 * the item on an IO thread and fills in the image, name and both price labels on the main thread.
 * The debounced submit view calls createOrder. It posts the same two ids and branches on the
 * returned status: success opens the online-pay screen, two specific codes open warning popups,
 * and any other code shows the server message as a toast. Each request shows the progress dialog
 * first and hides it again from its subscriber callbacks.
 */
package com.obdenix.uubaoku.module.catering.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.listener.ConfirmCallback;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.base.view.WarnPopup;
import com.obdenix.uubaoku.module.catering.model.TeJiaCreateOrderBean;
import com.obdenix.uubaoku.module.catering.model.TeJiaGoodsBean;
import com.obdenix.uubaoku.module.order.activity.LocalLifeOrderActivity;
import com.obdenix.uubaoku.navigation.Navigator;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.NumberFormatter;
import com.obdenix.uubaoku.util.ToastUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Implements OnClickListener so the close view can send its clicks to onClick.
 */
public class CateringSpecialGoodActivity extends BaseActivity implements View.OnClickListener {

    protected TextView tvTitle;
    protected LinearLayout llClose;
    protected ImageView imgGoods;
    protected TextView tvGoodsName;
    protected TextView tvGoodsPrice;
    protected TextView tvPayMoney;
    protected TextView tvSubmit;
    /**
     * xiukeId and goodsId are set once in initData and sent unchanged with both the lookup and the
     * order request. Either one is null if its Intent extra is absent.
     */
    private String xiukeId;
    private String goodsId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cateringspecialgood;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this,true);
        xiukeId=getIntent().getStringExtra("xiukeid");
        goodsId=getIntent().getStringExtra("goodsid");
        // initViews must run before loadGoodsInfo, because the response handler writes into the
        // views that initViews looks up.
        initViews();
        loadGoodsInfo();
    }

    @Override
    public void onClick(View v) {
        // Only the close view is registered with this listener. Its click finishes directly,
        // without the exit popup that onBackPressed shows.
        switch (v.getId()){
            case R.id.ll_close://返回逻辑
                finish();
                break;
        }
    }

    private void initViews() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("特价商品");
        llClose = (LinearLayout) findViewById(R.id.ll_close);
        llClose.setOnClickListener(this);
        imgGoods = (ImageView) findViewById(R.id.img_caterspecialgood);
        tvGoodsName = (TextView) findViewById(R.id.tet_caterspecialgood_name);
        tvGoodsPrice = (TextView) findViewById(R.id.tet_caterspecialgood_price);
        tvPayMoney = (TextView) findViewById(R.id.tet_paymoney);
        tvSubmit = (TextView) findViewById(R.id.tet_submit);
        // Submit taps go through RxHelper.debounceClick rather than a plain listener, so
        // createOrder is reached from the BackgroundTask callback and not from onClick.
        RxHelper.debounceClick(tvSubmit, new BackgroundTask() {
            @Override
            public void doInBackground() {
                createOrder();
            }
        });
    }

    /**
     * The back key does not finish the activity by itself. It opens the popup and leaves closing
     * to that popup's callbacks.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    private void showExitDialog() {
        final WarnPopup warnPopup = new WarnPopup(this, "温馨提示", "您将无法享受这次的特价活动，确定继续离开");
        warnPopup.cancelView.setVisibility(View.VISIBLE);
        warnPopup.confirmView.setText("确认离开");
        warnPopup.cancelView.setText("继续支付");
        // onConfirm only dismisses the popup, so the user stays on this page. onCancel dismisses
        // and finishes, which is the only way a back press leaves this screen.
        warnPopup.setListener(new ConfirmCallback() {
            @Override
            public void onConfirm() {
                warnPopup.dismiss();
            }

            @Override
            public void onCancel() {
                warnPopup.dismiss();
                finish();
            }
        });
    }

    private void loadGoodsInfo(){
        showDialog();
        // The request runs on Schedulers.io and its result is delivered on the main thread, so
        // Glide and setText below touch the views on the UI thread.
        ServiceFactory.getConfigApi().getTeJia(xiukeId,goodsId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<TeJiaGoodsBean>>() {
                    @Override
                    public void onCompleted() {
                        hideDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideDialog();
                        // Errors are only logged, so the views keep whatever the layout shows by
                        // default.
                        com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                    }

                    @Override
                    public void onNext(ResponseModel<TeJiaGoodsBean> model) {
                        hideDialog();
                        // Status 1 is the only success path. A success with null data leaves the
                        // views unchanged and shows no message.
                        if (model.getCodeStatus() == 1) {
                            if (model.data != null) {
                                Glide.with(CateringSpecialGoodActivity.this).load(model.data.getGoodsImage())
                                        .error(R.drawable.img_goodszanwei_z).into(imgGoods);
                                tvGoodsName.setText(model.data.getGoodsName());
                                // Both labels show the same formatted price with a ￥ prefix. The
                                // amount to pay equals the single item price because no quantity
                                // is chosen here.
                                tvGoodsPrice.setText("￥" + NumberFormatter.format(model.data.getGoodsPrice()));
                                tvPayMoney.setText("￥" + NumberFormatter.format(model.data.getGoodsPrice()));
                            }
                        } else {
                            ToastUtils.showToast(CateringSpecialGoodActivity.this, model.getMessage() + "！");
                        }
                    }
                });
    }

    private void createOrder() {
        showDialog();
        ServiceFactory.getConfigApi().createTeJiaOrder(xiukeId, goodsId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<TeJiaCreateOrderBean>>() {
            @Override
            public void onCompleted() {
                hideDialog();
            }

            @Override
            public void onError(Throwable e) {
                hideDialog();
                com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
            }

            @Override
            public void onNext(ResponseModel<TeJiaCreateOrderBean> model) {
                hideDialog();
                // On success, the order number and the formatted online amount go to
                // CateringOnlinePayActivity with type 9. This screen then finishes, so going back
                // from payment does not return here.
                if (model.getCodeStatus() == 1) {
                    if (model.data != null) {
                        Intent intent = new Intent(CateringSpecialGoodActivity.this, CateringOnlinePayActivity.class);
                        intent.putExtra("orderNo", model.data.getOrderNo());
                        intent.putExtra("payMoney", NumberFormatter.format(model.data.getPayOnLine()));
                        intent.putExtra("type", 9);
                        startActivity(intent);
                        finish();
                    }
                }else if (model.getCodeStatus() == 103103) {//有待付款订单
                    // The remaining time from the response is passed on and becomes the countdown
                    // text in the popup.
                    showUnpaidOrderDialog(model.data.getSurplusTime());
                } else if(model.getCodeStatus() == 103102){//新人专享购买限制
                    showNotAllowedDialog(xiukeId);
                }else{
                    ToastUtils.showToast(App.getContext(),model.getMessage());
                }
            }
        });
    }

    private void showUnpaidOrderDialog(long time) {
        final WarnPopup warnPopup = new WarnPopup(this, "温馨提示", "您有笔特价商品待付款订单（59:58后，订单会自动关闭；关闭后，需重新扫特价商品码支付），是否继续支付");
        warnPopup.cancelView.setVisibility(View.VISIBLE);
        warnPopup.confirmView.setText("继续支付");
        warnPopup.cancelView.setText("以后再说");
        // Splits time by integer division and remainder by 60. For example, 125 gives quotient 2
        // and remainder 5, producing "2分5秒".
        String timeStr=time/60+"分"+time%60+"秒";
        // Html.fromHtml lets the font tag colour the countdown sentence. This setText replaces the
        // fixed message that was passed to the constructor.
        warnPopup.messageView.setText(Html.fromHtml
                ("您有笔特价商品待付款订单（<font color=\"#FF534D\">"+timeStr+"后，订单会自动关闭</font>；关闭后，需重新扫特价商品码支付），是否继续支付"));
        // Both choices leave this screen. onConfirm just finishes, while onCancel first opens
        // LocalLifeOrderActivity with the extra order set to 1.
        warnPopup.setListener(new ConfirmCallback() {
            @Override
            public void onConfirm() {
                warnPopup.dismiss();
                finish();
            }

            @Override
            public void onCancel() {
                warnPopup.dismiss();
                Intent intent = new Intent(CateringSpecialGoodActivity.this, LocalLifeOrderActivity.class);
                intent.putExtra("order", 1);
                startActivity(intent);
                finish();
            }
        });
    }

    private void showNotAllowedDialog(final String target){
        final WarnPopup warnPopup = new WarnPopup(this, "温馨提示", "不好意思，您无法购买该商品（该商品是新人专享商品），您可以去看看其他的");
        // Only the confirm button stays visible, and 150-pixel margins on each side keep it from
        // stretching across the full row.
        warnPopup.cancelView.setVisibility(View.GONE);
        warnPopup.confirmView.setText("去逛逛");
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) warnPopup.confirmView.getLayoutParams();
        layoutParams.setMargins(150,0,150,0);
        warnPopup.confirmView.setLayoutParams(layoutParams);
        // onConfirm dismisses and finishes. onCancel passes the xiukeId received as target to
        // Navigator.openMainActivity and then dismisses, leaving this activity open.
        warnPopup.setListener(new ConfirmCallback() {
            @Override
            public void onConfirm() {
                warnPopup.dismiss();
                finish();
            }

            @Override
            public void onCancel() {
                Navigator.openMainActivity(target);
                warnPopup.dismiss();
            }
        });
    }

}
