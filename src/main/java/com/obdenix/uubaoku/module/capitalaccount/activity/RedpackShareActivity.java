/*
 * Shows a red-packet share page and shares a snapshot of it to chat platforms. On start it reads
 * the red-packet id from the intent, binds the views and requests the share info. A successful
 * reply becomes a QR code and a greeting line next to the user's avatar. Each share button
 * snapshots the goods-info layout to a file, compresses it with Luban into an external-storage
 * folder and passes the compressed file to ShareUtils with a channel name chosen by index. Network
 * and QR work run on the io scheduler, and their results are applied on the main thread.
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

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.bumptech.glide.Glide;
import com.hll.android.utils.StringUtils;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.AccountApi;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.ShareChannels;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.newmain.model.shareUrlBean;
import com.obdenix.uubaoku.util.ImageUtil;
import com.obdenix.uubaoku.util.ShareUtils;
import com.obdenix.uubaoku.util.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 红包分享
 */
public class RedpackShareActivity extends BaseActivity implements View.OnClickListener {

  protected TextView           tetWeixinShare;
  protected TextView           tetPengyouquanShare;
  protected TextView           tetQqShare;
  protected ImageView          qrCodeImage;
  protected TextView           userNameAndNum;
  protected CircleImageView    userImg;
  protected RelativeLayout     goodsInfoLayout;
  protected RelativeLayout     goodsInfoLayout1;
  /**
   * Taken from ServiceFactory.getPayApi() and used only for the share-url request in
   * loadShareInfo.
   */
  private final AccountApi     api = ServiceFactory.getPayApi();
  /**
   * Read once from the "redpackId" intent extra and passed unchanged to the request, so it is null
   * if the extra is absent.
   */
  private       String         redpackId;
  /**
   * Holds the path of the latest snapshot; each share click overwrites it before compressing.
   */
  private       String         shareImagePath;

  /**
   * The order matters: the views must be bound before loadShareInfo, because its response handler
   * writes to qrCodeImage and userNameAndNum.
   */
  @Override
  protected void initData(Bundle savedInstanceState) {
    // 获取红包id
    redpackId = getIntent().getStringExtra("redpackId");
    // 初始化控件
    initViews();
    // 加载分享链接与图片
    loadShareInfo();
  }

  @Override
  public void onClick(View v) {
    // Each button takes a new snapshot, so the shared image shows the QR code and text as they are
    // at that moment. The number passed is an index into ShareChannels.shareSdkNames: 0 for WeChat
    // friends, 3 for Moments and 2 for QQ.
    if (v.getId() == R.id.tet_weixin_share) {
      // 微信好友分享
      shareImagePath = captureGoodsInfo();
      shareToPlatform(0, shareImagePath);
    } else if (v.getId() == R.id.tet_pengyouquan_share) {
      // 微信朋友圈分享
      shareImagePath = captureGoodsInfo();
      shareToPlatform(3, shareImagePath);
    } else if (v.getId() == R.id.tet_qq_share) {
      // QQ好友分享
      shareImagePath = captureGoodsInfo();
      shareToPlatform(2, shareImagePath);
    }
  }

  /**
   * 截屏商品信息内容
   *
   * @return 返回截取的图片路径
   */
  private String captureGoodsInfo() {
    // Renders goodsInfoLayout1, not goodsInfoLayout, into a bitmap with an offset of 60 and saves
    // it through ImageUtil. The saved file path is returned as the input for compression.
    return ImageUtil.saveBitmap(this, ImageUtil.captureViewWithOffset(this, goodsInfoLayout1, 60));
  }

  /**
   * 分享到不同平台
   *
   * @param platform 分享平台标识
   */
  private void shareToPlatform(final int platform, String imagePath) {
    // Luban compresses asynchronously and reports through the listener. With ignoreBy(100), images
    // under about 100 KB are not shrunk, and the output is written to getCompressDir().
    Luban.with(this).load(imagePath).ignoreBy(100).setTargetDir(getCompressDir())
        .setCompressListener(new OnCompressListener() {
          // platform indexes shareSdkNames directly, so callers must pass an index inside that
          // array. The file here is the compressed copy, not the original snapshot.
          @Override
          public void onSuccess(File file) {
            // 压缩成功，分享图片
            ShareUtils.shareImageToPlatform(App.getContext(), ShareChannels.shareSdkNames[platform],
                file.getAbsolutePath());
          }

          // No progress is shown while compressing.
          @Override
          public void onStart() {
            // 开始压缩
          }

          // When compression fails, nothing is shared and a toast tells the user.
          @Override
          public void onError(Throwable e) {
            e.printStackTrace();
            ToastUtils.showToast(RedpackShareActivity.this, "分享失败，请重试");
          }
        }).launch();
  }

  /**
   * 获取保存压缩图片的路径
   *
   * @return 返回路径
   */
  private String getCompressDir() {
    // 获取外部存储根目录
    String outPath = Environment.getExternalStorageDirectory() + "/Luban/image/";
    // 如果不存在则创建之
    File file = new File(outPath);
    // mkdirs creates the folder and any missing parents. Both branches return the same path, so an
    // existing folder gives the same result as a newly created one.
    if (file.mkdirs()) {
      return outPath;
    }
    return outPath;
  }

  /**
   * 生成二维码图片
   *
   * @param content 二维码内容
   */
  private void showQrCode(String content) {
    // The logo is decoded on the calling thread before the work moves to io, then handed to the
    // encoder as its logo bitmap.
    final Bitmap logo = BitmapFactory.decodeResource(getResources(), R.drawable.img_code_logo);
    Observable.create(new Observable.OnSubscribe<Bitmap>() {
      @Override
      public void call(Subscriber<? super Bitmap> subscriber) {
        // Encodes on the io thread at 165 dp converted to pixels, in black. onCompleted is never
        // signalled, and onError is reached only if encoding throws.
        Bitmap bitmap = QRCodeEncoder.syncEncodeQRCode(content, StringUtils.dpToPx(165.0F), Color.BLACK, logo);
        subscriber.onNext(bitmap);
      }
    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<Bitmap>() {
          @Override
          public void onCompleted() {
          }

          @Override
          public void onError(Throwable e) {
            e.printStackTrace();
            ToastUtils.showToast(RedpackShareActivity.this, "生成二维码失败，请重试");
          }

          @Override
          public void onNext(Bitmap bitmap) {
            // Runs on the main thread because of observeOn, so the bitmap can be set directly on
            // qrCodeImage.
            showBitmap(bitmap);
          }

          private void showBitmap(Bitmap bitmap) {
            qrCodeImage.setImageBitmap(bitmap);
          }
        });
  }

  /**
   * <p>Title:initViews </p>
   * <p>Description: 初始化控件</p>
   */
  private void initViews() {
    // 微信好友分享
    tetWeixinShare = (TextView) findViewById(R.id.tet_weixin_share);
    // The activity itself handles all three share buttons, and onClick tells them apart by view
    // id.
    tetWeixinShare.setOnClickListener(this);
    // 微信朋友圈分享
    tetPengyouquanShare = (TextView) findViewById(R.id.tet_pengyouquan_share);
    tetPengyouquanShare.setOnClickListener(this);
    // QQ好友分享
    tetQqShare = (TextView) findViewById(R.id.tet_qq_share);
    tetQqShare.setOnClickListener(this);
    // 二维码
    qrCodeImage = (ImageView) findViewById(R.id.img_qcodeurl);
    // 用户名与优点数
    userNameAndNum = (TextView) findViewById(R.id.tet_userNameAndnum);
    // 用户头像
    userImg = (CircleImageView) findViewById(R.id.img_userImg);
    // 商品信息布局，截图使用
    goodsInfoLayout = (RelativeLayout) findViewById(R.id.linGoodsInfo);
    // goodsInfoLayout1 is the view that captureGoodsInfo snapshots for sharing.
    goodsInfoLayout1 = (RelativeLayout) findViewById(R.id.linGoodsInfo1);
    // 设置用户头像
    Glide.with(this).load(App.getInstance().getFaceImg()).into(userImg);
  }

  /**
   * 加载分享链接
   */
  private void loadShareInfo() {
    Observable<ResponseModel<shareUrlBean>> observable = api
        .getJoinPacketShareUrl(App.getInstance().getCurrentUserId(), redpackId);
    // When the API gives no observable, the page stays without a QR code or greeting, and no
    // message is shown.
    if (null == observable) {
      return;
    }
    Subscription subscription = observable.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseModel<shareUrlBean>>() {
          @Override
          public void onCompleted() {

          }

          @Override
          public void onError(Throwable e) {
            e.printStackTrace();
            ToastUtils.showToast(RedpackShareActivity.this, "加载出错了");
          }

          @Override
          public void onNext(ResponseModel<shareUrlBean> shareUrlBeanResponseModel) {
            handleResponse(shareUrlBeanResponseModel);
          }

          private void handleResponse(ResponseModel<shareUrlBean> response) {
            // A codeStatus of 1 is the only success path; any other code shows the server message
            // as a toast. For example, an award total of "0" gives "<name>  给你发了优点红包", while "12"
            // gives "<name>已赚12个优点". The check is a string compare, so "0.0" takes the second
            // form.
            if (response.getCodeStatus() == 1) {
              // 显示二维码
              showQrCode(response.data.getShareUrl());
              // 如果赚取的优点数为 0 则显示指定文字
              if (response.data.getAwardTotalYouDian().equals("0")) {
                userNameAndNum.setText(App.getInstance().getUserName() + "  给你发了优点红包");
              } else {
                userNameAndNum.setText(
                    App.getInstance().getUserName() + "已赚" + response.data.getAwardTotalYouDian() + "个优点");
              }
            } else {
              ToastUtils.showToast(RedpackShareActivity.this, response.getMessage());
            }
          }
        });
    // The subscription is kept in subscriptions together with the activity's other rxSubscriptions.
    rxSubscriptions.add(subscription);
  }

  /**
   * 获取布局资源文件
   *
   * @return the int
   */
  @Override
  protected int getLayoutId() {
    return R.layout.activity_redpack_share;
  }
}
