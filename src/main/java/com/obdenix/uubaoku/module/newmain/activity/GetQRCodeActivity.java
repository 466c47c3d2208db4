/*
 * Shows a QR code with a logo for the string passed as the "content" extra, plus a pop-up that
 * shows the rules. initData sets up the title bar, the close button and the rules pop-up. If the
 * content is non-empty it calls generateQrCode, which encodes on an io thread and sets the bitmap
 * on the main thread. The dark status-bar font set at the start is reset in onDestroy.
 */
package com.obdenix.uubaoku.module.newmain.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.hll.android.utils.StringUtils;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.newmain.view.CustomDialogGuizhe;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 获取二维码界面
 */
public class GetQRCodeActivity extends BaseActivity implements View.OnClickListener {
    String shareContent;
    private LinearLayout settingLayout;
    private LinearLayout closeLayout;
    private TextView titleText;
    @BindView(R.id.qrCodeIv)
    ImageView qrCodeIv;
    @BindView(R.id.tet_pup)
    TextView tet_pup;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_get_qr_code;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Paired with ActivityUtil.resetStatusBar in onDestroy.
        ActivityUtil.setStatusBarDarkFont(this,true);
        titleText= (TextView) findViewById(R.id.tv_title);
        titleText.setText("");

        closeLayout= (LinearLayout) findViewById(R.id.ll_close);
        closeLayout.setOnClickListener(this);
        settingLayout= (LinearLayout) findViewById(R.id.ll_set);
        // The settings area is hidden and onClick ignores it, so only ll_close reacts.
        settingLayout.setVisibility(View.GONE);
        settingLayout.setOnClickListener(this);

        /**
         *规则说明弹窗
         */
        tet_pup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog shows the img_qcode_guizhe drawable, and its callback cancels it
                // whatever the button value.
                CustomDialogGuizhe dialog = new CustomDialogGuizhe(GetQRCodeActivity.this
                        , R.style.dialog, R.drawable.img_qcode_guizhe, new CustomDialogGuizhe.GuizheListener() {
                    @Override
                    public void onResult(Dialog dialog, boolean button) {
                        dialog.cancel();
                    }
                });
                dialog.show();
            }
        });
       shareContent=getIntent().getStringExtra("content");
        // With no content the screen shows a toast and returns before encoding, so qrCodeIv stays
        // empty.
        if (StringUtils.isEmpty(shareContent)) {
            ToastUtils.showToast(App.getContext(), "");
            return;
        }
        generateQrCode();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityUtil.resetStatusBar(this);
    }

    private void generateQrCode() {
        // The logo is decoded on the calling thread before the Observable is built and is captured
        // as a final value for the io-thread encoder.
        final Bitmap quWeiBitmap = BitmapFactory.decodeResource(GetQRCodeActivity.this.getResources(), R.drawable.img_code_logo);

        Observable.create(new Observable.OnSubscribe<Bitmap>() {
            @Override
            public void call(Subscriber<? super Bitmap> subscriber) {
                // The QR side is 165 dp turned into pixels for this device.
                int qrWith = StringUtils.dpToPx(165.0F);
                Bitmap qrCodeWithLogo = QRCodeEncoder.syncEncodeQRCode(shareContent, qrWith, Color.BLACK, quWeiBitmap);
                // Only onNext is emitted, never onCompleted; an encoding exception reaches
                // onError, which only logs it.
                subscriber.onNext(qrCodeWithLogo);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Object o) {
                        showQrCode((Bitmap) o);
                    }

                    public void showQrCode(Bitmap bitmap) {
                        qrCodeIv.setImageBitmap(bitmap);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.ll_close){
            finish();
        }
    }
}
