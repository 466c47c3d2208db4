/*
 * Shows a full-screen share panel at the bottom of the calling Activity as soon as it is
 * constructed. The constructor inflates the layout, sets a semi-transparent backdrop and wires a
 * cancel text that dismisses the panel. It then connects three image buttons. Each passes the
 * stored title, content, URL and image to ShareUtils.shareWebpageToPlatform with a different entry
 * of ShareChannels.shareSdkNames, then dismisses.
 */
package com.obdenix.uubaoku.module.newmain.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ShareChannels;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.util.ShareUtils;

/***
 * 分享底部弹出框
 */

public class SharePopup extends PopupWindow {
    private Context context;

    private String shareTitle;
    private String shareContent;
    private String shareUrl;
    private String shareImage;

    /**
     * The context must be an Activity, because it is cast to get the window that anchors the
     * popup.
     */
    public SharePopup(final Context context, String shareTitle, String shareContent, String shareUrl, String ShareImage) {
        super(context);
        this.context = context;
        this.shareTitle = shareTitle;
        this.shareContent = shareContent;
        this.shareUrl = shareUrl;
        shareImage = ShareImage;
        View view;

        Activity activity = (Activity) context;

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.popbuttom_shenqing_huafei, null);

        setContentView(view);

        // 取得窗口属性
        activity.getWindowManager().getDefaultDisplay();
        // 窗口的高度
        int height = WindowManager.LayoutParams.MATCH_PARENT;
        // 窗口的宽度
        int width = WindowManager.LayoutParams.MATCH_PARENT;

        // 设置弹出窗体的高
        setHeight(height);
        // 设置弹出窗体的宽
        setWidth(width);
        TextView cancel = (TextView) view.findViewById(R.id.butCancel);
        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Being focusable, together with the background drawable set below, lets the Back key
        // dismiss the panel.
        setFocusable(true);// 设置弹出窗口可获得焦点
        setOutsideTouchable(false);


        // 设置背景
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#80000000")));

        // 设置好参数之后再show
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        RelativeLayout linGoodsInfo = (RelativeLayout) view.findViewById(R.id.linGoodsInfo);

        // The share buttons are wired after the popup is already showing. That works because taps
        // are handled on the UI thread only after this constructor returns.
        ImageView img_Weixin_Share = (ImageView) view.findViewById(R.id.img_weixin_share);
        ImageView img_Pengyou_Share = (ImageView) view.findViewById(R.id.img_pengyou_share);
        ImageView img_Qq_Share = (ImageView) view.findViewById(R.id.img_qq_share);

        //微信
        img_Weixin_Share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares with the application context rather than the Activity, using entry 0 of
                // shareSdkNames. The panel closes right after the call returns.
                ShareUtils.shareWebpageToPlatform(App.getContext(), ShareChannels.shareSdkNames[0], shareTitle, shareContent, shareUrl, ShareImage);
                dismiss();
            }
        });
        //朋友圈
        img_Pengyou_Share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same call as the first button, but with entry 3 of shareSdkNames.
                ShareUtils.shareWebpageToPlatform(App.getContext(), ShareChannels.shareSdkNames[3], shareTitle, shareContent, shareUrl, ShareImage);
                dismiss();
            }
        });
        //QQ
        img_Qq_Share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same call, but with entry 2 of shareSdkNames.
                ShareUtils.shareWebpageToPlatform(App.getContext(), ShareChannels.shareSdkNames[2], shareTitle, shareContent, shareUrl, ShareImage);
                dismiss();
            }
        });
    }
}
