/*
 * Builds a shareable card and sends it as an image to one of two share channels. The "type" extra
 * picks the card: "0" shows the first layout with only a QR code, and any other non-empty value
 * shows the second layout with the "data" and "data1" texts and its own QR code. Either card
 * fetches its QR image URL from the shop API at start. A tap on a share button captures the
 * visible card to a bitmap and saves it. It then passes the saved path to ShareUtils with channel
 * 0 or 3 from ShareChannels.shareSdkNames and finishes the activity.
 */
package com.obdenix.uubaoku.module.merchant.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.ShareChannels;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.observable.BasicSubscriber;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.observable.RxTransformers;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ImageUtil;
import com.obdenix.uubaoku.util.ShareUtils;
import com.obdenix.uubaoku.util.ToastUtils;

public class ShareEmptyActivity extends BaseActivity {
    @BindView(R.id.lay_share0)
    LinearLayout lay_share0;
    @BindView(R.id.img_code)
    ImageView img_code;
    @BindView(R.id.lay_share1)
    LinearLayout lay_share1;
    @BindView(R.id.tet_content1)
    TextView tet_content1;
    @BindView(R.id.tet_content2)
    TextView tet_content2;
    @BindView(R.id.img_code1)
    ImageView img_code1;
    @BindView(R.id.tet_wechat)
    TextView tet_wechat;
    @BindView(R.id.tet_wechatquan)
    TextView tet_wechatquan;
    /**
     * Chooses the card; initData checks it is non-empty, and every later branch compares it with
     * "0".
     */
    private String shareType;
    private String content1;
    private String content2;
    /**
     * Path of the last saved card image, overwritten on each share tap.
     */
    private String shareImagePath;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shareempty;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this,true);
        shareType = getIntent().getStringExtra("type");
        content1 = getIntent().getStringExtra("data");
        content2 = getIntent().getStringExtra("data1");
        // A null or empty type shows a toast and finishes. The return stops initViews from
        // running, since that method calls shareType.equals and would fail on null.
        if (TextUtils.isEmpty(shareType)) {
            ToastUtils.showToast(this, "非法分享");
            finish();
            return;
        }
        initViews();
    }

    private void initViews() {
        // Only the exact string "0" selects the first card; "1" or "abc" both select the second.
        if (shareType.equals("0")) {
            lay_share0.setVisibility(View.VISIBLE);
            lay_share1.setVisibility(View.GONE);
            loadQrCode(img_code);
        } else {
            lay_share0.setVisibility(View.GONE);
            lay_share1.setVisibility(View.VISIBLE);
            loadQrCode(img_code1);
            // The texts are set as given; if an extra is missing, setText receives null and shows
            // empty text.
            tet_content1.setText(content1);
            tet_content2.setText(content2);
        }

        // The capture reads the card as it looks at tap time, so if the QR request has not
        // finished, the saved image holds whatever the image view shows then. The activity
        // finishes right after the path is handed to ShareUtils.
        RxHelper.debounceClick(tet_wechat, new BackgroundTask() {
            @Override
            public void doInBackground() {
                if (shareType.equals("0")) {
                    shareImagePath = saveViewAsImage(lay_share0);
                } else {
                    shareImagePath = saveViewAsImage(lay_share1);
                }
                ShareUtils.shareImageToPlatform(App.getContext(), ShareChannels.shareSdkNames[0], shareImagePath);
                finish();
            }
        });

        RxHelper.debounceClick(tet_wechatquan, new BackgroundTask() {
            @Override
            public void doInBackground() {
                if (shareType.equals("0")) {
                    shareImagePath = saveViewAsImage(lay_share0);
                } else {
                    shareImagePath = saveViewAsImage(lay_share1);
                }
                // Same steps as the first button, but with channel index 3 instead of 0.
                ShareUtils.shareImageToPlatform(App.getContext(), ShareChannels.shareSdkNames[3], shareImagePath);
                finish();
            }
        });
    }

    private void loadQrCode(final ImageView imageView) {
        // The current time in milliseconds, as a decimal string, is the only argument of the QR
        // request.
        String time = System.currentTimeMillis() + "";
        ServiceFactory.getShopApi().getGameWechatQrUrl(time)
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new BasicSubscriber(this) {
                    @Override
                    protected void onSuccess(Object result) {
                        // The cast assumes the API emits a ResponseModel of String; its data field
                        // is used as the image source.
                        ResponseModel<String> resp = (ResponseModel<String>) result;
                        showQrCode(resp);
                    }

                    protected void showQrCode(ResponseModel<String> resp) {
                        // Code status 1 loads the QR image, showing img_goodszanwei_z if loading
                        // fails; any other status shows the server's message as a toast and leaves
                        // the image unset.
                        if (resp.getCodeStatus() == 1) {
                            Glide.with(ShareEmptyActivity.this)
                                    .load(resp.data)
                                    .error(R.drawable.img_goodszanwei_z)
                                    .into(imageView);
                        } else {
                            ToastUtils.showToast(App.getContext(), resp.getMessage());
                        }
                    }
                });
    }

    /**
     * Renders the given view to a bitmap and returns the path that ImageUtil.saveBitmap gives
     * back; the share call receives this path.
     */
    private String saveViewAsImage(View v) {
        Bitmap bmp = ImageUtil.captureView(this, v);
        String path = ImageUtil.saveBitmap(this, bmp);
        return path;
    }
}
