/*
 * Sends share requests in three ways. The first goes straight through the WeChat open SDK as a
 * webpage card to a chat. The second uses ShareSDK's OnekeyShare to share a webpage or one local
 * image to a named platform. The third sends a mini-program card through ShareSDK's WeChat
 * platform, with a page path built from a numeric type and ids. Each call builds its own request
 * objects and keeps no state. Image links for the ShareSDK webpage and mini-program shares are
 * moved from "http:" to "https:" first, and the mini-program thumbnails also pass through
 * CommonUtils.to800ImageUrl.
 */
package com.obdenix.uubaoku.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.misc.App;

import java.util.HashMap;

public class ShareUtils {
    /**
     * 微信分享网页，非分享到微信小程序
     */
    public static void shareWebpageToWeChat(Context context, String title, String description, String shareUrl) {

        // A new IWXAPI is created on every call with signature checking on; nothing is cached
        // between calls.
        final String APP_ID = "YOUR_WECHAT_APP_ID";
        final IWXAPI FRIEND_SCENE = WXAPIFactory.createWXAPI(context, APP_ID, true);

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        // The card thumbnail is always the bundled ic_share_pk drawable, never an image taken from
        // the shared page. It is decoded and then turned into JPEG bytes by ImageUtil.
        Bitmap thumb = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.ic_share_pk);
        msg.thumbData = ImageUtil.bitmapToJpegBytes(thumb, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // transaction labels the request in WeChat's response, and every call uses the same fixed
        // "webpage" label. WXSceneSession sends the card to a chat conversation.
        req.transaction = "webpage";
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        // 调用api接口发送数据到微信
        FRIEND_SCENE.sendReq(req);
    }
    /**
     * 通过ShareSDK分享网页到第三方在封装
     */
    public static void shareWebpageToPlatform(final Context context, String platform, String title, String text, String image, String url) {
        if (image.contains("http")&&!image.contains("https")) image=image.replaceFirst("^http:","https:");
        OnekeyShare oks = new OnekeyShare();
        // The WeChat favourites platform is hidden from the share panel.
        oks.addHiddenPlatform(WechatFavorite.NAME);
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题，微信、QQ和QQ空间等平台使用
        oks.setTitle(title);
        // titleUrl QQ和QQ空间跳转链接
        oks.setTitleUrl(url);
        // text是分享文本，所有平台都需要这个字段
        oks.setText(text);
        // imageUrl
        oks.setImageUrl(image);
        // url仅在微信（包括好友和朋友圈）中使用
        oks.setUrl(url);
        // site是分享此内容的网站名称，仅在QQ空间使用
        oks.setSite("示例商城");
        // siteUrl是分享此内容的网站地址，仅在QQ空间使用
        oks.setSiteUrl("http://m2.mall.example");
        oks.setShareType(4);
        oks.setPlatform(platform);
        // onComplete and onCancel do nothing and onError only prints the trace, so the caller
        // never learns how the share ended.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                throwable.printStackTrace();
            }

            @Override
            public void onCancel(Platform platform, int i) {
            }
        });
        // 启动分享GUI
        oks.show(context);
    }

    /**
     * 通过ShareSDK分享单张图片到第三方
     */
    public static void shareImageToPlatform(final Context context,String platform,String pngPath) {
        OnekeyShare oks = new OnekeyShare();
        oks.addHiddenPlatform(WechatFavorite.NAME);
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // The same local path is given to setImagePath and also to setUrl below.
        oks.setImagePath(pngPath);//确保SDcard下面存在此张图片

        oks.setUrl(pngPath);

        oks.setSite("示例商城");
        oks.setSiteUrl("http://m2.mall.example");

        //分享的类型（2表示纯图片）
        oks.setShareType(2);

        oks.setPlatform(platform);
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                throwable.printStackTrace();
            }

            @Override
            public void onCancel(Platform platform, int i) {
            }
        });
        // 启动分享GUI
        oks.show(context);
    }

    /**
     * 微信分享小程序（原始id）
     * shareurl 分享小程序是需要填写
     */
    public static void shareWeChatMiniProgram(String id, String title, String description, String url, String webpageUrl,String shareid,int type) {
        String destUrl;
        // Same rule as shareWebpageToPlatform: a leading "http:" becomes "https:" unless
        // "https" already appears. A null url throws.
        if (!url.contains("http") || url.contains("https")){
            destUrl=url;
        }else {
            destUrl=url.replaceFirst("^http:","https:");
        }

        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(title);
        sp.setText(description);
        sp.setUrl(webpageUrl);
        sp.setImageUrl(CommonUtils.to800ImageUrl(destUrl));

        sp.setWxMiniProgramType(0);
        // type picks the mini-program page. Ids are inserted as is, without encoding. A type
        // outside 0 to 6 sets no path. Every page except type 6 gets parentid from
        // App.getInstance().getCurrentUserId().
        if (type==0){  //修客商品详情页  id=goodsId  shareid=设计师id
            // For example, with type 0, id "88", shareid "5" and current user "9", the path is
            // "/Goods/goodsDetail/goodsDetail?goodsid=88&xiukeid=5&parentid=9".
            String path =  "/Goods/goodsDetail/goodsDetail?goodsid=" + id + "&xiukeid=" + shareid + "&parentid=" + App.getInstance().getCurrentUserId();
            sp.setWxPath(path);

        }else if (type==1){ //精选商品
            String path =  "/tejiaJingxuan/goodsInfo/goodsInfo?goodsid=" + id + "&promotionid=" + shareid + "&parentid=" + App.getInstance().getCurrentUserId();
            sp.setWxPath(path);

        } else if (type==2){ //秀场
            // Type 2 ignores id and uses only shareid and the current user.
            String path = "/xiuchang/xiuchang?xiukeid=" + shareid + "&parentid=" + App.getInstance().getCurrentUserId();
            sp.setWxPath(path);
        }else if(type==3){ //拼团
            String path="/hotTeam/goodsInfo/goodsInfo?teamid="+id+"&parentid="+App.getInstance().getCurrentUserId();
            sp.setWxPath(path);
        }else if(type==4){ //点餐商家首页
            String path="/DianCanTeam/goodsDetails/index?tbgid="+id+"&parentid="+App.getInstance().getCurrentUserId();
            sp.setWxPath(path);
        }else  if(type==5){//点餐商品详情
            String path="/DianCanTeam/teamDetails/index?orderno="+id+"&teambuyid="+shareid+"&parentid="+App.getInstance().getCurrentUserId();
            sp.setWxPath(path);
        }else if(type==6){//简号
            // Type 6 uses only id and carries no parentid or shareid.
            String path="/Other/jianHao/articleDetails/articleDetails?recommendid="+id;
            sp.setWxPath(path);
        }

        sp.setWxUserName("YOUR_MINI_PROGRAM_ID");
        // The share sets a mini-program card with a share ticket on the WeChat platform.
        // wechat.share runs asynchronously, and its outcome arrives only in the listener set
        // below.
        sp.setWxWithShareTicket(true);
        sp.setShareType(Platform.SHARE_WXMINIPROGRAM);
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {


            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                // Failure is the only outcome the user hears about: a failure toast is shown
                // through ToastUtils and the trace is printed. Completion and cancel are ignored.
                ToastUtils.showToast(App.getContext(), "分享失败");
                String message = throwable.getMessage();
                throwable.printStackTrace();
            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
        wechat.share(sp);
    }

    /**
     * 微信分享小程序（原始id）
     * shareurl 分享小程序是需要填写
     * orderType 订单类型
     * seatNo位置编号
     */
    public static void shareWeChatMiniProgramDianCan(String id, String title, String description, String url, String webpageUrl,String shareid,int type,int orderType,String seatNo) {
        // Same https rule, 800-size thumbnail and share setup as shareWeChatMiniProgram. Only
        // types 0 to 3 set a path, and types 1 and 3 use different paths. Errors are printed
        // without a toast.
        String destUrl;
        if (!url.contains("http") || url.contains("https")){
            destUrl=url;
        }else {
            destUrl=url.replaceFirst("^http:","https:");
        }

        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(title);
        sp.setText(description);
        sp.setUrl(webpageUrl);
        sp.setImageUrl(CommonUtils.to800ImageUrl(destUrl));

        sp.setWxMiniProgramType(0);
        if (type==0){  //修客商品详情页  id=goodsId  shareid=设计师id
            String path =  "/Goods/goodsDetail/goodsDetail?goodsid=" + id + "&xiukeid=" + shareid + "&parentid=" + App.getInstance().getCurrentUserId();
            sp.setWxPath(path);

        }else if (type==1){ //精选商品
            // Unlike shareWeChatMiniProgram's type 1, this path starts with "/Team".
            String path =  "/Team/tejiaJingxuan/goodsInfo/goodsInfo?goodsid=" + id + "&promotionid=" + shareid + "&parentid=" + App.getInstance().getCurrentUserId();
            sp.setWxPath(path);

        } else if (type==2){ //秀场
            String path = "/xiuchang/xiuchang?xiukeid=" + shareid + "&parentid=" + App.getInstance().getCurrentUserId();
            sp.setWxPath(path);
        }else if(type==3){ //商品详情
            // This path carries orderType and seatNo instead of parentid. For example, id "7",
            // shareid "3", orderType 1 and seatNo "A2" give
            // "DianCan/goodsDetails/index?goodsid=7&xiukeid=3&ordertype=1&seatno=A2". A null
            // seatNo is written as "null" by string concatenation.
            String path="DianCan/goodsDetails/index?goodsid="+id+"&xiukeid="+shareid+"&ordertype="+orderType+"&seatno="+seatNo;
            sp.setWxPath(path);
        }

        sp.setWxUserName("YOUR_MINI_PROGRAM_ID");
        sp.setWxWithShareTicket(true);
        sp.setShareType(Platform.SHARE_WXMINIPROGRAM);
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {


            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                // Failure is only printed; the user sees no toast from this share.
                String message = throwable.getMessage();
                throwable.printStackTrace();
            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
        wechat.share(sp);
    }
}
