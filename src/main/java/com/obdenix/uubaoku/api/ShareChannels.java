/*
 * Holds the share menu entries as three parallel arrays; one index gives a channel's label,
 * ShareSDK name and icon.
 */
package com.obdenix.uubaoku.api;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.obdenix.uubaoku.R;

public class ShareChannels {
    public static String[] shareLabels = {"微信", "APP好友", "QQ", "朋友圈", "面对面分享","QQ空间", "新浪微博", "发短信", "复制链接"};
    /**
     * Positions 1, 4 and 8 hold plain labels rather than ShareSDK platform names. Reordering any
     * array needs the same change in the other two.
     */
    public static String[] shareSdkNames = {Wechat.NAME, "APP好友", QQ.NAME, WechatMoments.NAME, "面对面分享", QZone.NAME, SinaWeibo.NAME, ShortMessage.NAME, "复制链接"};
    public static int[] shareIconIds = {R.drawable.ssdk_oks_classic_wechat, R.drawable.ic_share_app, R.drawable.ssdk_oks_classic_qq, R.drawable.ssdk_oks_classic_wechatmoments,  R.drawable.ic_share_face2face,R.drawable.ssdk_oks_classic_qzone, R.drawable.img_weibo, R.drawable.ssdk_oks_classic_shortmessage, R.drawable.ic_share_copy};

}
