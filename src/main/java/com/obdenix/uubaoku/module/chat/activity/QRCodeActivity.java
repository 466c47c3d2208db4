/*
 * Shows a QR image for face-to-face sharing, driven by three Intent extras: title, image URL and
 * content text. Non-empty content is encoded into a black QR bitmap off the main thread. Otherwise
 * the image at the URL is loaded with Glide. If content is empty and either the title or the URL
 * is also empty, a toast is shown and no image is drawn.
 */
package com.obdenix.uubaoku.module.chat.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.hll.android.utils.StringUtils;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.databinding.QrCodeBinding;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.module.base.activity.BaseAppCompatActivity;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;
import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class QRCodeActivity extends BaseAppCompatActivity<QrCodeBinding> {

	String qrTitle;
	String qrUrl;
	String qrContent;

	@Override
	protected void initData(Bundle savedInstanceState) {
		ActivityUtil.setStatusBarDarkFont(this, true);
		qrTitle = getIntent().getStringExtra("EXTRA_TITLE");
		qrUrl = getIntent().getStringExtra("EXTRA_URL");
		qrContent = getIntent().getStringExtra("EXTRA_CONTENT");
		initPageViews();

		// Example: content "", title "Me", URL "" makes the whole condition true, so the toast
		// shows and nothing is drawn. Any non-empty content skips the check.
		if (StringUtils.isEmpty(qrContent) && (StringUtils.isEmpty(qrTitle) || StringUtils.isEmpty(qrUrl))) {
			ToastUtils.showToast(App.getContext(), "internal error");
			return;
		}

		generateQrCode();
	}

	private void generateQrCode() {

		// Reached with empty content only after initData confirmed the URL is non-empty.
		if (StringUtils.isEmpty(qrContent)) {

			Glide.with(this).load(qrUrl).into(binding.qrCodeImage);

		} else {

			// Encoding runs on the io scheduler and the bitmap is handed to the image view on the
			// main thread.
			Observable.create(new Observable.OnSubscribe<Bitmap>() {
				@Override
				public void call(Subscriber<? super Bitmap> subscriber) {
					// The 200 is in dp and is converted to pixels, so the bitmap's pixel size
					// depends on screen density.
					subscriber.onNext(QRCodeEncoder.syncEncodeQRCode(qrContent, StringUtils.dp2px(200.0F), Color.BLACK));
				}
			}).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Bitmap>() {
				@Override
				public void onNext(Bitmap bitmap) {
					showQrCode(bitmap);
				}

				@Override
				public void onCompleted() {

				}

				@Override
				public void onError(Throwable e) {
					e.printStackTrace();
					ToastUtils.showToast(App.getContext(), "生成二维码失败，请重试");
				}

				public void showQrCode(Bitmap bitmap) {
					binding.qrCodeImage.setImageBitmap(bitmap);
				}
			});
		}

	}

	@Override
	protected int getLayoutId() {

		return R.layout.activity_friend_qr_code;
	}

	private void initPageViews() {
		// The close button in the included title bar just finishes the screen.
		binding.includeCapacity.llClose.setOnClickListener((view) -> finish());
		binding.includeCapacity.tvTitle.setText("面对面分享");

	}
}
