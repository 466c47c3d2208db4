/*
 * Shows a full-screen share popup over a dimmed activity. bindShareBean fills it with a live
 * room's cover, host details and a QR code of its page URL. Each share button swaps the small
 * preview for the large card and waits 500 ms. saveAndShare then captures that card to an image
 * file, notifies the ShareListener, and hands the file to compressAndShare. That method shrinks it
 * with Luban and sends it to WeChat (type 0 chat, type 1 timeline) or, for type 2, through
 * ShareUtils. Copying the link and showing the QR card need no capture.
 */
package com.obdenix.uubaoku.module.livestream.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ShareChannels;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.base.view.RoundImageView;
import com.obdenix.uubaoku.module.livestream.model.LiveStreamGetShareBean;
import com.obdenix.uubaoku.module.newmain.view.CircleImageView;
import com.obdenix.uubaoku.observable.RxTransformers;
import com.obdenix.uubaoku.util.CommonUtils;
import com.obdenix.uubaoku.util.ImageUtil;
import com.obdenix.uubaoku.util.ShareUtils;
import com.obdenix.uubaoku.util.ToastUtils;

import java.io.File;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;
import com.hll.android.utils.DensityUtils;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

//直播分享弹窗
public class LiveStreamSharePupWindow extends PopupWindow {
    private Context context;
    public LinearLayout lay_weixin;
    public LinearLayout lay_weixinchat;
    public LinearLayout lay_qq;
    public LinearLayout lay_copy;
    public LinearLayout lay_saoyisao;

    public RelativeLayout rel_share_small;
    public RoundImageView img_goods_small;
    public TextView tet_shopname_small;
    public CircleImageView img_usericon_small;
    public TextView tet_username_small;
    public TextView tet_content_small;
    public ImageView img_load_small;

    public RelativeLayout rel_share_big;
    public RoundImageView img_goods_big;
    public TextView tet_shopname_big;
    public ImageView img_code_ewm_big;
    public CircleImageView img_shoplogo_big;
    public CircleImageView img_usericon_big;
    public TextView tet_username_big;
    public TextView tet_content_big;

    /**
     * Optional. It is told the share type only after a card image has been saved, and before
     * compression.
     */
    private ShareListener shareListener;
    /**
     * Set by bindShareBean. The copy button reads its page URL, so bindShareBean must run before
     * that button is tapped.
     */
    private LiveStreamGetShareBean shareBean;

    /**
     * The context must be a BaseActivity. The popup is shown during construction, before
     * bindShareBean fills any content.
     */
    public LiveStreamSharePupWindow(Context context) {
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.commonui_item_livestream_sharepup, null);
        setContentView(contentView);
        lay_weixin = contentView.findViewById(R.id.lay_weixin);
        lay_weixinchat = contentView.findViewById(R.id.lay_weixinchat);
        lay_qq = contentView.findViewById(R.id.lay_qq);
        lay_copy = contentView.findViewById(R.id.lay_copy);
        lay_saoyisao = contentView.findViewById(R.id.lay_saoyisao);

        rel_share_small = contentView.findViewById(R.id.rel_share_small);
        img_goods_small = contentView.findViewById(R.id.img_goods_small);
        tet_shopname_small = contentView.findViewById(R.id.tet_shopname_small);
        img_usericon_small = contentView.findViewById(R.id.img_usericon_small);
        tet_username_small = contentView.findViewById(R.id.tet_username_small);
        tet_content_small = contentView.findViewById(R.id.tet_content_small);
        img_load_small = contentView.findViewById(R.id.img_load_small);

        rel_share_big = contentView.findViewById(R.id.rel_share_big);
        img_goods_big = contentView.findViewById(R.id.img_goods_big);
        tet_shopname_big = contentView.findViewById(R.id.tet_shopname_big);
        img_code_ewm_big = contentView.findViewById(R.id.img_code_ewm_big);
        img_shoplogo_big = contentView.findViewById(R.id.img_shoplogo_big);
        img_usericon_big = contentView.findViewById(R.id.img_usericon_big);
        tet_username_big = contentView.findViewById(R.id.tet_username_big);
        tet_content_big = contentView.findViewById(R.id.tet_content_big);

        TextView tet_win = contentView.findViewById(R.id.tet_win);

        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(false);
        //设置背景颜色变暗
        final WindowManager.LayoutParams layoutParams = ((Activity) context).getWindow().getAttributes();
        // The dismiss listener reuses this LayoutParams object to reset alpha to 1, so every way
        // of closing restores the activity's brightness.
        layoutParams.alpha = 0.3f;
        ((Activity) context).getWindow().setAttributes(layoutParams);
        showAtLocation(((BaseActivity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                layoutParams.alpha = 1f;
                ((Activity) context).getWindow().setAttributes(layoutParams);
            }
        });

        tet_win.setOnClickListener(view -> dismiss());
        lay_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The large card is the one that gets captured, so it is made visible first. The
                // 500 ms delay gives it time to be laid out and drawn before captureView reads it.
                // Type 0 marks a WeChat chat share.
                rel_share_big.setVisibility(View.VISIBLE);
                rel_share_small.setVisibility(View.GONE);
                lay_weixin.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        saveAndShare(0);
                    }
                }, 500);
            }
        });
        lay_weixinchat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same sequence as above with type 1, which compressAndShare sends to the WeChat
                // timeline.
                rel_share_big.setVisibility(View.VISIBLE);
                rel_share_small.setVisibility(View.GONE);
                lay_weixinchat.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        saveAndShare(1);
                    }
                }, 500);
            }
        });
        lay_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same sequence with type 2, which skips the WeChat SDK and goes through
                // ShareUtils.
                rel_share_big.setVisibility(View.VISIBLE);
                rel_share_small.setVisibility(View.GONE);
                lay_qq.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        saveAndShare(2);
                    }
                }, 500);
            }
        });
        lay_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then copies the page URL from shareBean. No image is made for
                // this option.
                dismiss();
                CommonUtils.copyToClipboard(context, shareBean.getPageUrl());
            }
        });
        lay_saoyisao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only reveals the large card with its QR code; nothing is saved or shared.
                rel_share_big.setVisibility(View.VISIBLE);
                rel_share_small.setVisibility(View.GONE);
            }
        });
    }

    public void setShareListener(ShareListener shareListener) {
        this.shareListener = shareListener;
    }

    public interface ShareListener {
        void onShare(int type);
    }

    /**
     * Cover images load into both cards, and the QR code is requested for every call. Shop name,
     * logo, nickname and face image are set only when XiuKeInfo is present; otherwise those views
     * keep their layout defaults. The QR code arrives asynchronously, so it may appear after this
     * returns.
     */
    public void bindShareBean(LiveStreamGetShareBean data) {
        shareBean = data;
        Glide.with(context).load(data.getRoomCover()).into(img_goods_big);
        Glide.with(context).load(data.getRoomCover()).into(img_goods_small);
        if (data.getXiuKeInfo() != null) {
            tet_shopname_small.setText(data.getXiuKeInfo().getXiuKeName());
            tet_shopname_big.setText(data.getXiuKeInfo().getXiuKeName());
            Glide.with(context).load(data.getXiuKeInfo().getXiukeLogo()).into(img_shoplogo_big);
            tet_username_small.setText(data.getXiuKeInfo().getNickName());
            tet_username_big.setText(data.getXiuKeInfo().getNickName());
            Glide.with(context).load(data.getXiuKeInfo().getFaceImg()).into(img_usericon_small);
            Glide.with(context).load(data.getXiuKeInfo().getFaceImg()).into(img_usericon_big);
        }
        showQrCode(data.getPageUrl());
    }

    /**
     * Encodes the URL on the io scheduler into a black QR bitmap 165 dp wide, converted to pixels.
     * The bitmap is set on the large card on the main thread. Encoding errors are only printed,
     * which leaves the QR view empty.
     */
    private void showQrCode(String url) {
        Observable.create(new Observable.OnSubscribe() {
            @Override
            public void call(Object o) {
                drawQrCode((Subscriber<? super Bitmap>) o);
            }

            public void drawQrCode(Subscriber<? super Bitmap> subscriber) {
                subscriber.onNext(QRCodeEncoder.syncEncodeQRCode(url, DensityUtils.dpToPx(165.0F), 0xFF000000));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable throwable) {
                throwable.printStackTrace();
            }

            @Override
            public void onNext(Object bitmap) {
                showBitmap((Bitmap) bitmap);
            }

            public void showBitmap(Bitmap bitmap) {
                img_code_ewm_big.setImageBitmap(bitmap);
            }
        });
    }

    /**
     * Captures rel_share_big and writes it to a file inside one Observable run through
     * ioMainTransformer. A null bitmap or an empty path becomes an error that toasts a save
     * failure. On success the listener hears the type before the file is compressed and shared.
     */
    private void saveAndShare(int type) {
        Observable.create((Observable.OnSubscribe<Object>) subscriber -> {
            Bitmap bitmap = ImageUtil.captureView((Activity) context, rel_share_big);
            String path = ImageUtil.saveBitmap(context, bitmap);
            if (bitmap == null || TextUtils.isEmpty(path)) {
                subscriber.onError(new Exception("保存失败"));
            } else {
                subscriber.onNext(path);
                subscriber.onCompleted();
            }
        }).compose(RxTransformers.ioMainTransformer()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable throwable) {
                ToastUtils.showToast(context, "保存失败");
                throwable.printStackTrace();
            }

            @Override
            public void onNext(Object o) {
                onSaved((String) o);
            }

            public void onSaved(String path) {
                if (!TextUtils.isEmpty(path)) {
                    if (shareListener != null) {
                        shareListener.onShare(type);
                    }
                    compressAndShare(path, type);
                } else {
                    ToastUtils.showToast(context, "保存失败");
                }
            }

        });

    }

    private void compressAndShare(String path, int type) {
        // Luban leaves images under 100 KB uncompressed and writes its results to getSaveDir. The
        // compressed file is decoded back into a Bitmap for the WeChat image object, while type 2
        // uses only the file path.
        Luban.with(context).load(path).ignoreBy(100).setTargetDir(getSaveDir()).setCompressListener(new OnCompressListener() {

            @Override
            public void onSuccess(File compressFile) {
                Bitmap bitmap = BitmapFactory.decodeFile(compressFile.getAbsolutePath());
                if (type != 2) {
                    WXImageObject imageObject = new WXImageObject(bitmap);
                    WXMediaMessage mediaMessage = new WXMediaMessage();
                    mediaMessage.mediaObject = imageObject; // 设置图片对象

                    // The thumbnail is forced to 120 by 200 pixels whatever the card's aspect
                    // ratio, then encoded as JPEG bytes for thumbData.
                    Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 120, 200, true); // 设置缩略图
                    byte[] yasuo =  ImageUtil.bitmapToJpegBytes(thumbBmp, true);
                    mediaMessage.thumbData = yasuo;// 设置图片缩略图
                    // Recycled only after the thumbnail has been scaled from it; scaling from a
                    // recycled bitmap would fail.
                    bitmap.recycle(); // 回收bitmap
                    SendMessageToWX.Req req = new SendMessageToWX.Req(); // 请求对象
                    req.transaction = "img";
                    req.message = mediaMessage;
                    // Type 0 goes to a WeChat chat; any other type reaching this branch goes to
                    // the timeline.
                    req.scene = type == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
                    IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
                    api.sendReq(req);
                } else {
                    // Type 2 passes the compressed file's path along with the platform name at
                    // index 2 of ShareChannels.shareSdkNames.
                    ShareUtils.shareImageToPlatform(App.getContext(),
                            ShareChannels.shareSdkNames[2], compressFile.getAbsolutePath());
                }
            }

            @Override
            public void onError(Throwable cause) {
                cause.printStackTrace();
                // Compression failures are printed and toasted. By then onShare has already told
                // the listener, since it runs before compression starts.
                ToastUtils.showToast(context, "分享出现异常，请稍后再试");
            }

            @Override
            public void onStart() {

            }
        }).launch();
    }

    /**
     * mkdirs returns false when the directory already exists, so both branches return the same
     * path under external storage.
     */
    private String getSaveDir() {
        String result = Environment.getExternalStorageDirectory() + "/Luban/image/";
        File file = new File(result);
        if (file.mkdirs()) {
            return result;
        }
        return result;
    }
}
