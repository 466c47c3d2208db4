/*
 * Shows a shareable card for one free-trial application and turns it into an image to share.
 * initData reads freeId and applyID from the launching intent, sets the click listeners and starts
 * loadShareInfo. loadShareInfo fetches the card data from the coupon API on an io thread and fills
 * the goods image, avatar, name, prices and two QR code views on the main thread. A share tap
 * picks which of the two QR views is visible, captures linGoodsInfo to a bitmap saved by
 * ImageUtil, and passes that path to compressAndShare. compressAndShare compresses the image with
 * Luban and hands the result to ShareUtils under a channel index. A tap made before loadShareInfo
 * has filled the card captures whatever the views hold at that moment.
 */
package com.obdenix.uubaoku.module.freeprobation.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.hll.android.utils.StringUtils;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.ShareChannels;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.freeprobation.item.ShareFreeItem;
import com.obdenix.uubaoku.module.newmain.view.CircleImageView;
import com.obdenix.uubaoku.module.order.item.RoundedCornersTransformation;
import com.obdenix.uubaoku.util.ImageUtil;
import com.obdenix.uubaoku.util.ShareUtils;
import com.obdenix.uubaoku.util.ToastUtils;

import java.io.File;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 免费试用分享
 */

public class ProbationShareActivity extends BaseActivity implements View.OnClickListener
{
    @BindView(R.id.goodsImg)
    ImageView goodsImg;
    @BindView(R.id.userImg)
    CircleImageView userImg;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.goodsName)
    TextView goodsName;
    @BindView(R.id.youtaoPrice)
    TextView youtaoPrice;
    @BindView(R.id.scPrice)
    TextView scPrice;
    /**
     * Holds the QR code generated on the device from the response's link URL; it is made visible
     * only for the img_qq_share tap.
     */
    @BindView(R.id.QRcode)
    ImageView QRcode;
    /**
     * Holds the QR code image loaded from the server's QR code URL, with img_goodszanwei_z shown
     * on load error; it is made visible for the img_weixin_share and img_pengyou_share taps.
     */
    @BindView(R.id.QRcode1)
    ImageView QRcode1;
    @BindView(R.id.img_weixin_share)
    ImageView img_weixin_share;
    @BindView(R.id.img_pengyou_share)
    ImageView img_pengyou_share;
    @BindView(R.id.img_qq_share)
    ImageView img_qq_share;
    @BindView(R.id.butCancel)
    TextView butCancel;
    /**
     * The card panel that is captured into the share image; tapping it closes the screen, just as
     * butCancel does.
     */
    @BindView(R.id.linGoodsInfo)
    LinearLayout linGoodsInfo;

    /**
     * The activity itself, kept for calls that need a Context, such as ImageUtil.saveBitmap.
     */
    private Context context;
    /**
     * Both ids come from the intent extras "freeId" and "applyID" and are passed unchanged to
     * ShareFreeTry; either is null when its extra is absent.
     */
    private String freeId;
    private String applyId;
    /**
     * Path of the last captured image. Every share tap rewrites it.
     */
    private String sharePath;

    @Override
    protected int getLayoutId()
    {
        // Every view bound by the generated binding must exist in this layout, or binding fails
        // when the screen opens.
        return R.layout.popbuttom_shenqing;
    }

    @Override
    protected void initData(Bundle savedInstanceState)
    {
        context = this;
        freeId = getIntent().getStringExtra("freeId");
        applyId = getIntent().getStringExtra("applyID");

        Log.d("ProbationShare:", "---->" + freeId + "---->" + applyId);

        // Listeners are set before the request starts, so cancel works while the card is still
        // loading.
        setClickListeners();

        loadShareInfo();
    }

    private void setClickListeners()
    {
        img_weixin_share.setOnClickListener(this);
        img_pengyou_share.setOnClickListener(this);
        img_qq_share.setOnClickListener(this);
        butCancel.setOnClickListener(this);
        linGoodsInfo.setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        // Each share case sets the two QR views' visibility, then captures the card and shares it.
        // The index passed to compressAndShare is 0 for img_weixin_share, 3 for img_pengyou_share
        // and 2 for img_qq_share, and it indexes ShareChannels.shareSdkNames.
        switch (v.getId())
        {
            case R.id.butCancel:
                finish();
                break;

            case R.id.img_pengyou_share:
                // Hides the locally generated code and shows the server-loaded one before the card
                // is captured.
                QRcode.setVisibility(View.GONE);
                QRcode1.setVisibility(View.VISIBLE);
                sharePath = buildShareImage();
                compressAndShare(3, sharePath);
                break;

            case R.id.img_qq_share:
                // The reverse of the other two share cases: the locally generated QRcode is shown
                // and QRcode1 hidden before capture.
                QRcode.setVisibility(View.VISIBLE);
                QRcode1.setVisibility(View.GONE);
                sharePath = buildShareImage();
                compressAndShare(2, sharePath);

                break;

            case R.id.img_weixin_share:
                QRcode.setVisibility(View.GONE);
                QRcode1.setVisibility(View.VISIBLE);
                sharePath = buildShareImage();
                compressAndShare(0, sharePath);

                break;

            case R.id.linGoodsInfo:
                finish();

                break;

            default:
                break;
        }
    }

    /**
     * Renders linGoodsInfo into a bitmap and writes it to storage through ImageUtil, returning the
     * saved path; each call makes a new capture rather than reusing the previous one.
     */
    private String buildShareImage()
    {
        Bitmap bitmap = ImageUtil.captureView(this, linGoodsInfo);
        String SDPath = ImageUtil.saveBitmap(context, bitmap);
        return SDPath;
    }

    /**
     * Compresses the captured image into getCompressDir(), then opens sharing for the channel at
     * shareIndex. A compression error shares nothing and shows a toast.
     */
    private void compressAndShare(final int shareIndex, final String sharePath)
    {
        // ignoreBy(100) sets the size, in KB, below which Luban leaves the image uncompressed.
        // launch() runs the work asynchronously, and the listener receives the result.
        Luban.with(this)
                .load(sharePath)
                .ignoreBy(100)
                .setTargetDir(getCompressDir())
                .setCompressListener(new OnCompressListener()
                {
                    @Override
                    public void onStart()
                    {

                    }

                    @Override
                    public void onSuccess(File file)
                    {
                        // shareIndex must be a valid index into shareSdkNames. The path shared is
                        // the one of the file handed to onSuccess, not the original capture path.
                        ShareUtils.shareImageToPlatform(App.getContext(), ShareChannels.shareSdkNames[shareIndex], file.getAbsolutePath());
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        ToastUtils.showToast(App.getContext(), "分享失败，请重试");
                    }
                }).launch();
    }

    private String getCompressDir()
    {
        // Builds the Luban output directory under external storage and creates it if needed.
        // mkdirs returns false when the directory already exists, and both branches return the
        // same path.
        String compressDir = Environment.getExternalStorageDirectory() + "/Luban/image/";
        File tmpDir = new File(compressDir);
        if (tmpDir.mkdirs())
        {
            return compressDir;
        }
        return compressDir;
    }

    private void loadShareInfo()
    {
        // The subscription is kept in rxSubscriptions from BaseActivity together with the others
        // this screen starts. The raw Subscriber receives Object, so onNext casts it to
        // ResponseModel<ShareFreeItem>.
        rxSubscriptions.add(ServiceFactory.getCouponApi()
                .ShareFreeTry(App.getInstance().getCurrentUserId(), freeId, applyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber()
                {
                    @Override
                    public void onCompleted()
                    {

                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        ToastUtils.showToast(ProbationShareActivity.this, "加载出错");
                    }

                    @Override
                    public void onNext(Object o)
                    {
                        ResponseModel<ShareFreeItem> response = (ResponseModel<ShareFreeItem>) o;
                        handleShareInfo(response);
                    }

                    private void handleShareInfo(ResponseModel<ShareFreeItem> response)
                    {
                        // Any status other than 1 shows the server message and leaves the card
                        // unfilled. A null data field also leaves it unfilled, with no toast.
                        if (response.getCodeStatus() != 1)
                        {
                            ToastUtils.showToast(ProbationShareActivity.this, response.getMessage());
                            return;
                        }

                        if (response.data != null)
                        {
                            String url = response.data.getGoodsImage();
                            // Replaces every "/220/" segment of the goods image URL with "/400/";
                            // a URL without that segment is loaded as it is.
                            if (url.contains("/220/"))
                            {
                                url = url.replace("/220/", "/400/");
                            }
                            //商品图片
                            Glide.with(ProbationShareActivity.this)
                                    .load(url)
                                    .bitmapTransform(new RoundedCornersTransformation(ProbationShareActivity.this, 10, 0, RoundedCornersTransformation.CornerType.TOP))
                                    .crossFade(1000)
                                    .into(goodsImg);
                            //用户头像
                            Glide.with(ProbationShareActivity.this)
                                    .load(response.data.getFaceImg())
                                    .into(userImg);

                            //昵称
                            if (App.getInstance().getUserName().length() > 8)
                            {
                                // The name comes from the app's current user, not from the
                                // response. Names longer than 8 characters are cut to 8 and
                                // followed by "...", so "abcdefghij" shows as "abcdefgh...".
                                userName.setText(App.getInstance().getUserName().substring(0, 8) + "...");
                            } else
                            {
                                userName.setText(App.getInstance().getUserName());
                            }

                            //商品名称
                            goodsName.setText("我正在" + response.data.getTryPrice()+"元领"+ response.data.getGoodsName());

                            //优淘价
                            String yttotal = response.data.getTryPrice() + "";

                            // Pads the trial price to two decimals from its string form. 9.9 gives
                            // "9.9", with one fraction digit, so "9.90" is shown. 12.35 has two
                            // digits and is shown as it is. Any other fraction length leaves
                            // youtaoPrice unchanged.
                            if (yttotal.split("[.]")[1].length() == 1)
                            {
                                youtaoPrice.setText(response.data.getTryPrice() + "0");
                            } else if (yttotal.split("[.]")[1].length() == 2)
                            {
                                youtaoPrice.setText("" + response.data.getTryPrice());
                            }

                            //市场价格

                            scPrice.setText("市场价¥" + response.data.getMarketPrice());
                            // ORs the strike-through flag into the paint's current flags, so the
                            // flags already set on scPrice are kept.
                            scPrice.getPaint().setFlags(scPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                            //二维码
                            Glide.with(ProbationShareActivity.this)
                                    .load(response.data.getQrcodeUrl())
                                    .error(R.drawable.img_goodszanwei_z)
                                    .into(QRcode1);

                            //本地生成二维码
                            generateQrCode(response.data.getLinkUrl());
                        }
                    }
                }));
    }

    /**
     * Encodes content into a black square QR bitmap 165 dp wide, converted to pixels by
     * StringUtils.dp2px, on an io thread, then sets it on QRcode on the main thread. The source
     * emits one bitmap and never completes. An exception thrown while encoding reaches onError,
     * which prints the trace and shows a toast.
     */
    private void generateQrCode(final String content)
    {
        Observable.create(new Observable.OnSubscribe<Bitmap>()
        {
            @Override
            public void call(Subscriber<? super Bitmap> subscriber)
            {
                int size = StringUtils.dp2px(165.0F);
                Bitmap qrBitmap = QRCodeEncoder.syncEncodeQRCode(content, size, Color.BLACK);
                subscriber.onNext(qrBitmap);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Bitmap>()
                {
                    @Override
                    public void onNext(Bitmap bitmap)
                    {
                        QRcode.setImageBitmap(bitmap);
                    }

                    @Override
                    public void onCompleted()
                    {

                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        e.printStackTrace();
                        ToastUtils.showToast(App.getContext(), "生成二维码失败，请重试");
                    }
                });
    }

}
