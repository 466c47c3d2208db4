/*
 * Shows the pickup code of one catering order as text, a QR code and a barcode. initData reads the
 * order number from the launching intent, sets the title, wires the close button and then calls
 * loadOrderCode. loadOrderCode fetches the order detail on an IO thread and fills the views on the
 * main thread. The shared context and orderNo fields must be set before that request is made,
 * which initData's call order ensures. The close button finishes the activity, with taps throttled
 * to one per second.
 */
package com.obdenix.uubaoku.module.catering.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.zxing.WriterException;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.CateringApi;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.catering.model.CateringOrderDetail;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.QrCodeUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.concurrent.TimeUnit;

import rx.Subscriber;

public class CateringCheckCodeActivity extends BaseActivity {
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
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_close)
    LinearLayout llClose;
    @BindView(R.id.shopcodelist_rvitm_logo)
    ImageView shopcodelistRvitmLogo;
    @BindView(R.id.shopcodelist_rvitm_goodsname)
    TextView shopcodelistRvitmGoodsname;
    @BindView(R.id.shopcodelist_rvitm_endtime)
    TextView shopcodelistRvitmEndtime;
    @BindView(R.id.shopcodelist_rvitm_number)
    TextView shopcodelistRvitmNumber;
    @BindView(R.id.shopcodelist_rvitm_code)
    TextView shopcodelistRvitmCode;
    @BindView(R.id.shoporderdetails_imgtxm)
    ImageView shoporderdetailsImgtxm;
    @BindView(R.id.shopcodelist_rvitm_imgewm)
    ImageView shopcodelistRvitmImgewm;
    @BindView(R.id.tv_name)
    TextView tvName;
    /**
     * Holds this activity so the anonymous subscriber can pass it to ToastUtils.
     */
    private Context context;
    /**
     * Starts as an empty string, but initData overwrites it with the "orderNo" extra, which is
     * null if the intent does not carry one.
     */
    private String orderNo = "";
    /**
     * Created with the instance through ServiceFactory.getConfigApi, so it is ready before
     * initData runs.
     */
    private CateringApi api = ServiceFactory.getConfigApi();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_catering_check_code;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Switches the status bar to dark icons, which suits the light page header.
        ActivityUtil.setStatusBarDarkFont(this, true);
        context = this;
        // Must run before loadOrderCode, because the request sends whatever this field holds.
        orderNo = getIntent().getStringExtra("orderNo");
        tvTitle.setText("查看券码");
        setupCloseButton();
        loadOrderCode();
    }

    // Requests the order detail and shows its pickup code as text, QR code and barcode
    private void loadOrderCode() {
        // The loading dialog is closed in both onNext and onError, so it is dismissed whether the
        // request succeeds or fails.
        showDialog();
        // Identifies the requester by App.user.userId, so a user must be logged in before this
        // screen opens.
        api.getOrderDetail(App.user.userId, orderNo)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<CateringOrderDetail>>() {
                    // Nothing happens on completion, because each terminal path already hides the
                    // dialog.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures close the dialog and show a message, and the code fields stay
                        // empty.
                        hideDialog();
                        ToastUtils.showToast(context, "加载失败，请稍后重试");
                    }

                    @Override
                    public void onNext(ResponseModel<CateringOrderDetail> o) {
                        hideDialog();
                        // A code status of 1 is the only case that fills the views; any other
                        // status shows the server's message and leaves them untouched.
                        if (o.getCodeStatus() == 1) {
                            shopcodelistRvitmNumber.setText("券码:");
                            SimpleDateFormat simple = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            // Only the first goods item's name is shown, so the goods list must
                            // hold at least one entry.
                            shopcodelistRvitmGoodsname.setText(o.data.getGoodsList().get(0).getGoodsName());
                            shopcodelistRvitmCode.setText(o.data.getQuCanCode());
                            // The same pickup code feeds the text view, the QR image and the
                            // barcode image, so all three always agree.
                            showQrCode(shopcodelistRvitmImgewm, o.data.getQuCanCode());
                            showBarcode(shoporderdetailsImgtxm, o.data.getQuCanCode());
                        } else ToastUtils.showToast(context, o.getMessage());
                    }
                });
    }

    // QR code pointing to the order check page for the given code
    protected void showQrCode(ImageView imageView, String code) {
        try {
            // The QR content is the fixed check-page address with the code appended; for example,
            // code 123 encodes ".../CheckOrder/123". The value 800 is the size argument passed to
            // QrCodeUtil.
            imageView.setImageBitmap(QrCodeUtil.createQrCode("https://dc.catering.example/qucan/CheckOrder/" + code, 800));
        } catch (WriterException e) {
            // If encoding fails, the stack trace is logged and the ImageView keeps whatever image
            // it already had.
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Draws the raw code as a barcode, without the URL prefix the QR code uses.
     */
    protected void showBarcode(ImageView imageView, String code) {
        try {
            // Passes 1300 and 300 as the width and height arguments, plus a trailing 0.0F, to
            // QrCodeUtil.createBarcode.
            imageView.setImageBitmap(QrCodeUtil.createBarcode(code, 1300, 300, 0.0F));
        } catch (WriterException e) {
            // As with the QR code, an encoding failure is only logged.
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        }
    }


    // Closes the page when the close button is clicked
    private void setupCloseButton() {
        com.jakewharton.rxbinding.view.RxView.clicks(llClose)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        finish();
                    }
                });
    }


}
