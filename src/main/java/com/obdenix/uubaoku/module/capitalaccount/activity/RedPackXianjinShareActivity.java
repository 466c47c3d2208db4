/*
 * Builds and shares a card for a cash red packet. initData reads redpackId, looks up the views and
 * loads the user's avatar, then fetches the share info, which fills the name and amount texts and
 * starts building a QR code from the returned share URL. Each share button takes a snapshot of
 * shareLayout, saves it, compresses it with Luban and passes the compressed file to ShareUtils for
 * the channel chosen by index. The snapshot reads the views at the moment of the tap, so a tap
 * before the share info or QR code arrives shares whatever is on screen then.
 */
package com.obdenix.uubaoku.module.capitalaccount.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.AccountApi;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.ShareChannels;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.capitalaccount.model.ShareUrlXianjinBean;
import com.obdenix.uubaoku.util.ImageUtil;
import com.obdenix.uubaoku.util.ShareUtils;
import com.obdenix.uubaoku.util.ToastUtils;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;
import com.hll.android.utils.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class RedPackXianjinShareActivity extends BaseActivity implements View.OnClickListener {

    private final AccountApi service = ServiceFactory.getPayApi();

    protected TextView weixinShareButton;
    protected TextView pengyouquanShareButton;
    protected TextView qqShareButton;
    protected ImageView qrCodeImage;
    protected RelativeLayout qrCodeLayout;
    protected TextView nameAndMoneyText;
    protected TextView nameText;
    protected TextView integerMoneyText;
    protected TextView decimalMoneyText;
    protected CircleImageView avatarImage;
    protected RelativeLayout goodsInfoLayout;
    protected RelativeLayout shareLayout;

    private String redpackId;
    /**
     * Path of the most recently saved snapshot, replaced on each share tap.
     */
    private String shareContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_redpackxainjinshare;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        redpackId = getIntent().getStringExtra("redpackId");
        initViews();
        loadShareInfo();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tet_weixin_share) {
            // Each tap captures and saves a new snapshot before sharing; the int picks the entry
            // of ShareChannels.shareSdkNames (0 here, 3 and 2 below).
            shareContent = createShareImage();
            shareImage(0, shareContent);
        } else if (view.getId() == R.id.tet_pengyouquan_share) {
            shareContent = createShareImage();
            shareImage(3, shareContent);
        } else if (view.getId() == R.id.tet_qq_share) {
            shareContent = createShareImage();
            shareImage(2, shareContent);
        }
    }

    private void initViews() {
        weixinShareButton = (TextView) findViewById(R.id.tet_weixin_share);
        weixinShareButton.setOnClickListener(this);
        pengyouquanShareButton = (TextView) findViewById(R.id.tet_pengyouquan_share);
        pengyouquanShareButton.setOnClickListener(this);
        qqShareButton = (TextView) findViewById(R.id.tet_qq_share);
        qqShareButton.setOnClickListener(this);
        qrCodeImage = (ImageView) findViewById(R.id.img_qcodeurl);
        qrCodeLayout = (RelativeLayout) findViewById(R.id.rel_qcode);
        nameAndMoneyText = (TextView) findViewById(R.id.tet_name_and_money);
        nameText = (TextView) findViewById(R.id.tet_name);
        integerMoneyText = (TextView) findViewById(R.id.tet_money_z);
        decimalMoneyText = (TextView) findViewById(R.id.tet_money_x);
        avatarImage = (CircleImageView) findViewById(R.id.img_userImg);
        goodsInfoLayout = (RelativeLayout) findViewById(R.id.linGoodsInfo);
        // shareLayout is the region that createShareImage captures.
        shareLayout = (RelativeLayout)findViewById(R.id.linGoodsInfo1);

        // The avatar comes from the app's current user, not from the share response.
        Glide.with(this)
                .load(App.getInstance().getFaceImg())
                .into(avatarImage);
    }

    private void loadShareInfo() {
        Observable<ResponseModel<ShareUrlXianjinBean>> observable = service.getCashPacketShareUrl(App.getInstance().getCurrentUserId(), redpackId);
        // A null observable ends the load with nothing shown; a failed request prints the error
        // and shows a toast.
        if (observable == null) {
            return;
        }
        Subscription subscription = observable
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<ShareUrlXianjinBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        ToastUtils.showToast(App.getContext(), "加载出错了");
                    }

                    @Override
                    public void onNext(ResponseModel<ShareUrlXianjinBean> model) {
                        handleShareInfo(model);
                    }

                    public void handleShareInfo(ResponseModel<ShareUrlXianjinBean> model) {
                        if (model.getCodeStatus() == 1) {
                            // QR generation starts before the texts are set and finishes on its
                            // own, asynchronously.
                            createQrCode(model.data.getShareUrl());
                            // getNickName must be non-null because length() is called on it. Names
                            // longer than four characters are cut to the first four: abcdefg shows
                            // as abcd followed by the suffix, while abc keeps its full text with
                            // the same suffix.
                            if (model.data.getNickName().length()> 4){
                                nameText.setText(model.data.getNickName().substring(0,4) + "...领了￥");
                            }
                            else {
                                nameText.setText(model.data.getNickName() +  "...领了￥");
                            }

                            // Split the amount into integer and decimal parts
                            String sen =  "" + model.data.getHongbaoAmount();
                            // split takes a regex, so the dot is put in a character class to match
                            // a literal dot. Example: 12.5 gives 12 here and .5 in
                            // decimalMoneyText; the string must contain a dot, because index 1 is
                            // read.
                            integerMoneyText.setText(sen.split("[.]")[0]);
                            decimalMoneyText.setText("." +sen.split("[.]")[1]);

                            // Same four-character cut as above, followed by the earnings amount
                            // and its unit.
                            if (model.data.getNickName().length()> 4){
                                nameAndMoneyText.setText(model.data.getNickName().substring(0,4) + "...已赚到收益￥" + model.data.getShouyiAmount() + "元");
                            }
                            else {
                                nameAndMoneyText.setText(model.data.getNickName() + "...已赚到收益￥" + model.data.getShouyiAmount() + "元");
                            }

                        } else {
                            ToastUtils.showToast(getApplicationContext(), model.getMessage());
                        }
                    }
                });
        rxSubscriptions.add(subscription);
    }

    private void createQrCode(final String shareUrl) {
        // The logo is decoded on the calling main thread; only the encoding runs on io.
        final Bitmap logo = BitmapFactory.decodeResource(getResources(), R.drawable.img_code_logo);
        Observable.create(new Observable.OnSubscribe<Bitmap>() {
            @Override
            public void call(Subscriber<? super Bitmap> subscriber) {
                // Encodes shareUrl as a square black QR code 165 dp wide, converted to pixels,
                // with the logo drawn in. The source emits this one bitmap and no completion.
                Bitmap bitmap = QRCodeEncoder.syncEncodeQRCode(shareUrl, StringUtils.dp2px(165.0F), Color.BLACK, logo);
                subscriber.onNext(bitmap);
            }
        }).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Bitmap>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        ToastUtils.showToast(App.getContext(), "生成二维码失败，请重试");
                    }

                    @Override
                    public void onNext(Bitmap bitmap) {
                        showQrCode(bitmap);
                    }

                    public void showQrCode(Bitmap bitmap) {
                        qrCodeImage.setImageBitmap(bitmap);
                    }
                });
    }

    private String createShareImage() {
        // Runs synchronously on the main thread: the view is captured with an offset of 60,
        // written to storage, and the returned path is passed to shareImage.
        Bitmap shareBitmap = ImageUtil.captureViewWithOffset(RedPackXianjinShareActivity.this, shareLayout, 60);

        return ImageUtil.saveBitmap(RedPackXianjinShareActivity.this, shareBitmap);
    }

    /**
     * Compresses the saved image with Luban into getCompressDir and shares on success. The share
     * uses the compressed file. If compression fails, nothing is shared and a toast is shown.
     */
    private void shareImage(final int channel, String shareContent) {
        Luban.with(RedPackXianjinShareActivity.this)
                .load(shareContent)
                .ignoreBy(100)
                .setTargetDir(getCompressDir())
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // The channel index selects the platform name from
                        // ShareChannels.shareSdkNames, so it must be within that array's bounds.
                        ShareUtils.shareImageToPlatform(
                                App.getContext(),
                                ShareChannels.shareSdkNames[channel],
                                file.getAbsolutePath()
                        );
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(App.getContext(), "分享失败，请重试");
                    }
                }).launch();
    }

    private String getCompressDir() {
        String dir = Environment.getExternalStorageDirectory() + "/Luban/image/";
        // mkdirs creates any missing parents and returns false when the directory already exists,
        // and the same path is returned in both cases.
        return new File(dir).mkdirs() ? dir : dir;
    }
}
