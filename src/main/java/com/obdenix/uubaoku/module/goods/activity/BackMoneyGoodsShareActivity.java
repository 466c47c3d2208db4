/*
 * Builds a shareable goods card from intent extras, renders a QR code for the share link, and on a
 * share tap captures the card as an image and sends it to a social channel. initData reads the
 * extras and calls bindViews, which fills the card and starts QR encoding off the main thread.
 * Each of the three share buttons runs createShareImage and then saveCompressedImage in a
 * background task, and sharePath holds the last captured file. When compression succeeds, the file
 * goes to ShareUtils and the screen closes.
 */
package com.obdenix.uubaoku.module.goods.activity;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.bumptech.glide.Glide;
import com.hll.android.utils.StringUtils;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ShareChannels;
import com.obdenix.uubaoku.databinding.ShareGoodsBinding;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.order.item.RoundedCornersTransformation;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.util.CommonUtils;
import com.obdenix.uubaoku.util.ImageUtil;
import com.obdenix.uubaoku.util.ShareUtils;
import com.obdenix.uubaoku.util.SpanUtils2;
import com.obdenix.uubaoku.util.ToastUtils;

import java.io.File;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class BackMoneyGoodsShareActivity extends BaseActivity {


    private String goodImg;
    private String shareUrl;
    private String buyPrice;
    private String taobaoPrice;
    private String couponPrice;
    private String goodName;
    /**
     * Bound to the existing view with id rel in the layout from getLayoutId, not inflated
     * separately.
     */
    ShareGoodsBinding binding;
    private String sharePath;


    @Override
    protected void initData(Bundle savedInstanceState) {
        binding = DataBindingUtil.bind(findViewById(R.id.rel));
        goodImg = getIntent().getStringExtra("GoodImg");
        shareUrl = getIntent().getStringExtra("ShareUrl");
        buyPrice = getIntent().getStringExtra("BuyPrice");
        taobaoPrice = getIntent().getStringExtra("TaobaoPrice");
        couponPrice = getIntent().getStringExtra("CouponPrice");
        goodName = getIntent().getStringExtra("GoodName");
        bindViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_backmoney_goodshare;
    }

    private void bindViews() {
        Glide.with(this).load(CommonUtils.to800ImageUrl(goodImg))
                .bitmapTransform(new RoundedCornersTransformation(this, 20, 0, RoundedCornersTransformation.CornerType.TOP))
                .crossFade(1000).error(R.drawable.img_goodszanwei_z)
                .into(binding.goodsImage);
        Glide.with(this).load(App.getInstance().getFaceImg()).error(R.drawable.img_touxiang_zanwei).into(binding.userImage);
        // Names longer than eight characters are cut to their first eight plus an ellipsis, so
        // "abcdefghij" shows as "abcdefgh...".
        if (App.getInstance().getUserName().length() > 8) {
            binding.userNameText.setText(App.getInstance().getUserName().substring(0, 8) + "...");
        } else {
            binding.userNameText.setText(App.getInstance().getUserName());
        }
        binding.goodsNameText.setText(goodName);
        // The part from the decimal point to the end is drawn at 80% size; for "19.90", indexOf
        // gives 2, so ".90" shrinks and "19" stays full size.
        binding.buyPriceText.setText(SpanUtils2.relativeSizeSpan(buyPrice, buyPrice.indexOf("."), buyPrice.length(), 0.8f));
        binding.taobaoPriceText.setText("￥" + taobaoPrice);
        // OR-ing in the strike-through flag keeps the paint's other flags set.
        binding.taobaoPriceText.getPaint().setFlags(binding.taobaoPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        // The coupon text is set only when it contains a decimal point, because the span starts at
        // that point's index.
        if (!TextUtils.isEmpty(couponPrice) && couponPrice.contains(".")) {
            binding.couponNumText.setText(SpanUtils2.relativeSizeSpan(couponPrice, couponPrice.indexOf("."), couponPrice.length(), 0.8f));
        }


        // Encoding runs on the IO scheduler, and the image is set later, once the bitmap arrives
        // on the main thread.
        generateQrCode(shareUrl);

        // Each button passes a different index into ShareChannels.shareSdkNames; capture and
        // compression start in the background task, and only Luban's success callback closes the
        // screen.
        RxHelper.debounceClick(binding.pengyouquanShareText, new BackgroundTask() {
            @Override
            public void doInBackground() {
                sharePath = createShareImage();
                saveCompressedImage(0, sharePath);
            }
        });

        RxHelper.debounceClick(binding.weixinShareText, new BackgroundTask() {
            @Override
            public void doInBackground() {
                sharePath = createShareImage();
                saveCompressedImage(3, sharePath);
            }
        });

        RxHelper.debounceClick(binding.qqShareText, new BackgroundTask() {
            @Override
            public void doInBackground() {
                sharePath = createShareImage();
                saveCompressedImage(2,sharePath);
            }
        });


    }


    private String createShareImage() {
        // Draws the current state of goodsInfoLayout into a bitmap, writes it to a file and
        // returns that file's path for compression.
        return ImageUtil.saveBitmap(this, ImageUtil.captureView(this,binding.goodsInfoLayout ));

    }


    /**
     * i indexes ShareChannels.shareSdkNames (0, 3 or 2 from the three buttons). The screen closes
     * only after a successful compression. On error a toast is shown and the screen stays open.
     */
    private void saveCompressedImage(final int i, final String filePath) {
        // Luban writes the compressed copy under getLubanDirectory; files at or below the ignoreBy
        // threshold of 100 KB are passed on as they are.
        Luban.with(this).load(filePath).ignoreBy(100).setTargetDir(getLubanDirectory()).setCompressListener(new OnCompressListener() {
            @Override
            public void onSuccess(File file) {
                ShareUtils.shareImageToPlatform(App.getContext(), ShareChannels.shareSdkNames[i], file.getAbsolutePath());
                finish();
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showToast(App.getContext(), "分享失败，请重试");
            }
        }).launch();
    }

    /**
     * 获取Luban压缩的路径
     */
    private String getLubanDirectory() {
        String directoryPath = Environment.getExternalStorageDirectory() + "/Luban/" + "image/";
        // mkdirs returns false both when the directory already exists and when creation fails, so
        // the path is returned either way.
        if (new File(directoryPath).mkdirs()) {
            return directoryPath;
        } else {
            return directoryPath;
        }
    }

    private void generateQrCode(final String content) {

        Observable.create(new Observable.OnSubscribe<Bitmap>() {

            @Override
            public void call(Subscriber<? super Bitmap> subscriber) {
                // The QR bitmap is 165 dp converted to pixels on each side, drawn in black.
                subscriber.onNext(QRCodeEncoder.syncEncodeQRCode(content, StringUtils.dp2px(165.0F), Color.BLACK));
            }

        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Bitmap>() {


            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                throwable.printStackTrace();
                // A failed encoding only shows a toast; the QR image view keeps whatever it showed
                // before.
                ToastUtils.showToast(BackMoneyGoodsShareActivity.this, "生成二维码失败，请重试");
            }

            @Override
            public void onNext(Bitmap bitmap) {
                setQrCodeBitmap(bitmap);
            }

            private void setQrCodeBitmap(Bitmap bitmap) {
                binding.qrCodeImage.setImageBitmap(bitmap);
            }

        });

    }

}
