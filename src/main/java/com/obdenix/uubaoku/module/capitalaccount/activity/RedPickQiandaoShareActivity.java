/*
 * Builds a share page for the sign-in reward. It fills the header from the user stored in App,
 * asks the API for today's reward and a share URL, and draws that URL as a QR code. When a share
 * button is clicked, it captures the card layout as an image, compresses it with Luban and hands
 * the file to ShareUtils. setupHeader must run first because the response handler writes into the
 * views it finds. Clicks only show a warning until a successful response has filled shareUrl.
 */
package com.obdenix.uubaoku.module.capitalaccount.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hll.android.utils.StringUtils;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.UuApiService;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.ShareChannels;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.capitalaccount.model.QiandaoRedpickShareBean;
import com.obdenix.uubaoku.util.ImageUtil;
import com.obdenix.uubaoku.util.ShareUtils;
import com.obdenix.uubaoku.util.ToastUtils;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;
import de.hdodenhof.circleimageview.CircleImageView;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import java.io.File;

public class RedPickQiandaoShareActivity extends BaseActivity  implements View.OnClickListener {
    protected CircleImageView userImg;//用户头像
    protected TextView userNameView;//用户名
    protected TextView moneyIntegerView;//奖励金额整数
    protected TextView moneyDecimalView;//奖励金额小数

    protected ImageView qrCodeImg;//二维码
    protected RelativeLayout goodsInfoLayout;//截图部分


    protected ImageView weixinImg;//微信分享图标
    protected LinearLayout weixinLayout;//微信分享布局
    protected TextView pengyouquanShareView;//朋友圈分享
    protected TextView weixinShareView;//微信分享
    protected TextView qqShareView;//QQ分享

    private String shareImagePath;//图片分享路径
    /**
     * Set from the response. A value of 1 greys the WeChat friend controls in handleResponse and
     * makes a lay_weixin click show a hint instead of sharing; any other value leaves that share
     * enabled.
     */
    private int shareStatus;//分享按钮状态 1为灰色状态
    private String shareChannel = "0";//分享渠道 1为微信，2为朋友圈
    private final UuApiService apiService = ServiceFactory.getMainApi();
    /**
     * Stays empty until a response with code status 1 arrives. onClick treats empty as not loaded
     * and shares nothing.
     */
    private String shareUrl = "";//分享URL


    @Override
    protected void initData(Bundle bundle) {
        // Views must be looked up before loadAwardMoney, because its response handler writes
        // straight into them.
        setupHeader();
        loadAwardMoney();
    }

    @Override
    public void onClick(View v) {
        // Guards every button, including the inert tet_weixin_share. A click before the request
        // finishes, or after it failed, only shows a network toast.
        if (StringUtils.isEmpty(shareUrl)) {
            ToastUtils.showToast(this, "网络加载出错，请检查网络！");
            return;
        }
        if (v.getId() == R.id.tet_pengyouquan_share) {
            shareChannel = "2";
            // The layout is captured again on every click, so the image holds whatever reward and
            // QR code are showing at that moment. The integer passed next is an index into
            // ShareChannels.shareSdkNames.
            shareImagePath = initViews();
            compressAndShare(3,shareImagePath);
        } else if (v.getId() == R.id.tet_weixin_share) {
            //此按钮不做处理
        } else if (v.getId() == R.id.tet_qq_share) {
            shareImagePath = initViews();
            compressAndShare(5,shareImagePath);
        } else if (v.getId() == R.id.lay_weixin) {
            shareChannel = "1";
            // shareStatus 1 blocks this share and asks the user to share to Moments first; other
            // values go on to share with index 0.
            if (shareStatus == 1 && shareStatus != 2){
                ToastUtils.showToast(App.getContext(),"小主，你要分享到朋友圈后才能进行好友分享哦！");
            }else {
                shareImagePath = initViews();
                compressAndShare(0,shareImagePath);
            }
        }
    }

    /**
     * 说明：处理分享页头部信息
     */
    private void setupHeader() {
        weixinImg = (ImageView) findViewById(R.id.img_weixin);
        weixinLayout = (LinearLayout) findViewById(R.id.lay_weixin);
        weixinLayout.setOnClickListener(this);
        pengyouquanShareView = (TextView) findViewById(R.id.tet_pengyouquan_share);
        pengyouquanShareView.setOnClickListener(this);
        weixinShareView = (TextView) findViewById(R.id.tet_weixin_share);
        weixinShareView.setOnClickListener(this);
        qqShareView = (TextView) findViewById(R.id.tet_qq_share);
        qqShareView.setOnClickListener(this);
        userImg = (CircleImageView) findViewById(R.id.img_userImg);
        userNameView = (TextView) findViewById(R.id.tet_name_user);
        moneyIntegerView = (TextView) findViewById(R.id.tet_money_z);
        moneyDecimalView = (TextView) findViewById(R.id.tet_money_x);
        qrCodeImg = (ImageView) findViewById(R.id.img_code);
        goodsInfoLayout = (RelativeLayout) findViewById(R.id.linGoodsInfo);
        //头像
        if (App.getInstance().getFaceImg() != null) {
            Glide.with(this).load(App.getInstance().getFaceImg()).into(userImg);
        } else {
            userImg.setImageResource(R.drawable.img_touxiang_zanwei);
        }
        //用户标题
        if (App.getInstance().getUserName() != null) {
            userNameView.setText(App.getInstance().getUserName() + "签到共获得");
        } else {
            userNameView.setText("签到共获得");
        }
    }

    /**
     * 说明：加载奖励金额
     */
    private void loadAwardMoney() {
        // The dialog is closed by whichever terminal callback arrives, onCompleted or onError.
        showDialog();
        apiService.getRedPacketShareUrl(App.getInstance().getCurrentUserId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseModel<QiandaoRedpickShareBean>>() {
            @Override
            public void onNext(ResponseModel<QiandaoRedpickShareBean> responseModel) {
                handleResponse(responseModel);
            }

            @Override
            public void onCompleted() {
                hideDialog();
            }

            @Override
            public void onError(Throwable e) {
                hideDialog();
                e.printStackTrace();
                ToastUtils.showToast(App.getContext(), "加载出错了");
            }

            /**
             * 说明：处理响应
             */
            public void handleResponse(ResponseModel<QiandaoRedpickShareBean> responseModel) {
                // Only status 1 updates the page. Any other status shows the server message and
                // leaves shareUrl unchanged, so on a first load sharing stays disabled.
                if (responseModel.getCodeStatus() == 1) {//返回数据成功
                    shareStatus = responseModel.data.getShareStatus();//分享按钮状态 1为灰色状态
                    //奖励金额
                    String[] rewardParts = responseModel.data.getTodayReward().split("[.]");
                    moneyIntegerView.setText(rewardParts[0]);
                    moneyDecimalView.setText("." + (rewardParts.length > 1 ? rewardParts[1] : "0"));
                    //显示二维码
                    shareUrl = responseModel.data.getShareUrl();
                    showQrCode(responseModel.data.getShareUrl());
                    //微信分享按钮的状态
                    if (shareStatus == 1 && shareStatus != 2) {
                        weixinImg.setImageResource(R.drawable.img_weixin_share_redqian1);
                        weixinShareView.setTextColor(Color.parseColor("#aaaaaa"));
                    } else {
                        weixinImg.setImageResource(R.drawable.img_weixin_share_redqian);
                        weixinShareView.setTextColor(Color.parseColor("#333333"));
                    }
                } else {//返回数据失败
                    ToastUtils.showToast(RedPickQiandaoShareActivity.this, responseModel.getMessage());
                }
            }
        });

    }

    /**
     * 说明：显示二维码
     */
    private void showQrCode(final String url) {
        // Encodes the bitmap on the io scheduler and sets it on the main thread, keeping the
        // encoding work off the UI thread while the ImageView is only touched there.
        Observable.create(new Observable.OnSubscribe<Bitmap>() {
            @Override
            public void call(Subscriber<? super Bitmap> subscriber) {
                // The size is 165 dp converted to pixels, drawn in black. This source only emits
                // onNext.
                subscriber.onNext(QRCodeEncoder.syncEncodeQRCode(url, StringUtils.dp2px(165.0F), Color.BLACK));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Bitmap>() {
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
                showQrBitmap(bitmap);
            }

            /**
             * 说明：显示二维码
             */
            public void showQrBitmap(Bitmap bitmap) {
                qrCodeImg.setImageBitmap(bitmap);
            }
        });

    }

    /**
     * 说明：截取分享区域并保存，返回图片路径
     */
    private String initViews() {
        // Renders goodsInfoLayout to a bitmap, saves it and returns the saved path, which
        // compressAndShare then loads.
        return ImageUtil.saveBitmap(this, ImageUtil.captureView(this, goodsInfoLayout));
    }

    /**
     * 说明：压缩并分享
     */
    private void compressAndShare(final int type,String path) {
        // Sharing happens only from onSuccess. If compression fails, onError shows a toast and
        // nothing is shared.
        Luban.with(this)
                .load(path)
                .ignoreBy(100)
                .setTargetDir(getCompressDir())
                .setCompressListener(new OnCompressListener() {
                    // Luban leaves images under the ignoreBy(100) threshold of 100 KB
                    // uncompressed; nothing needs doing when work starts.
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // type must be a valid index into ShareChannels.shareSdkNames. The path
                        // handed on is the one Luban reports, not the raw capture.
                        ShareUtils.shareImageToPlatform(App.getContext(),ShareChannels.shareSdkNames[type],file.getAbsolutePath());
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        ToastUtils.showToast(App.getContext(), "图片处理失败，请重试");
                    }
                }).launch();

    }

    private String getCompressDir() {
        // Compressed files go to /Luban/image/ under external storage. mkdirs returns false when
        // the folder already exists, and the same path is returned either way.
        String dirPath = Environment.getExternalStorageDirectory() + "/Luban/image/";
        File fileDir = new File(dirPath);
        if (fileDir.mkdirs()) {
            return dirPath;
        }
        return dirPath;
    }

    @Override
    protected int getLayoutId() {
        // Provides the layout whose ids setupHeader and BaseActivity look up.
        return R.layout.activity_redpick_qiandaoshare;
    }
}
