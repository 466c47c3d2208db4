/*
 * Builds a share sheet with one text item per entry of CHANNELS, each taking its name and icon
 * from ShareChannels, and shows it at the bottom of the window inside the constructor. The sheet
 * is already showing when construction ends, so setShareListener can only run afterwards. Until
 * then channel taps do nothing and cancel just closes the sheet.
 */
package com.obdenix.uubaoku.module.base.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ShareChannels;

/**
 * Bottom share sheet listing the share channels of ShareChannels. It shows itself when created;
 * a tap on a channel reports that channel's index in ShareChannels.shareSdkNames.
 */
public class SharePupWindow extends PopupWindow {
    /** Channels offered, as indexes into ShareChannels: WeChat, in-app friends, QQ, moments, Weibo. */
    private static final int[] CHANNELS = {0, 1, 2, 3, 6};
    private SharePupCallback shareListener;

    public interface SharePupCallback {
        void onShare(int shareChannel);

        void onCancel();
    }

    public SharePupWindow(Activity activity) {
        // The content is inflated with no parent because the popup supplies its own window; its
        // width fills the screen and its height wraps the items.
        super(LayoutInflater.from(activity).inflate(R.layout.pop_share_channels, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View content = getContentView();
        LinearLayout channelsLayout = (LinearLayout) content.findViewById(R.id.lay_share_channels);
        for (final int channel : CHANNELS) {
            TextView item = (TextView) LayoutInflater.from(activity).inflate(R.layout.item_share_channel, channelsLayout, false);
            item.setText(ShareChannels.shareSdkNames[channel]);
            item.setCompoundDrawablesWithIntrinsicBounds(0, ShareChannels.shareIconIds[channel], 0, 0);
            item.setOnClickListener(v -> {
                if (shareListener != null) shareListener.onShare(channel);
            });
            channelsLayout.addView(item);
        }
        // Once a listener is set, cancel only calls onCancel and does not close the sheet, so the
        // listener has to dismiss it.
        content.findViewById(R.id.tet_share_cancel).setOnClickListener(v -> {
            if (shareListener != null) shareListener.onCancel();
            else dismiss();
        });
        // The background drawable, outside touch and focus together let a tap outside the sheet or
        // the back key close it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public void setShareListener(SharePupCallback shareListener) {
        this.shareListener = shareListener;
    }
}
