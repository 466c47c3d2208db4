/*
 * Turns URLs from web pages into native navigation: `handleRedirect` and `handleWebRedirect` each
 * test a URL against a long if/else-if chain of UrlUtils predicates and substring markers, and the
 * first branch that matches builds an Intent with extras, calls Navigator, posts an EventBus event
 * or dials a number. `handleRedirect` first applies a login gate through `needsLogin` and
 * `LoginChecker`, then URL-decodes both strings it receives, matching on `originUrl` while cutting
 * some values out of `encodedUrl`. `handleWebRedirect` matches on a lowercased copy of the URL,
 * returns false only after loading the URL into the supplied WebView, and returns true on every
 * other path, using `isAppHost` to decide whether a token header is sent. Both read the App user,
 * the App token and AppConfig values as shared global state, and several branches cast the Context
 * to an Activity.
 */
package com.obdenix.uubaoku.module.xiukeshop.redirect;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.navigation.AppUrls;
import com.obdenix.uubaoku.navigation.LoginChecker;
import com.obdenix.uubaoku.navigation.Navigator;
import com.obdenix.uubaoku.databinding.ShareHeaderBinding;
import com.obdenix.uubaoku.holder.MultiHolder;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.uu.UUGoods;
import com.obdenix.uubaoku.module.base.activity.OnesOwnShopActivity;
import com.obdenix.uubaoku.module.base.activity.WebViewActivity;
import com.obdenix.uubaoku.module.base.activity.WebView_NewActivity;
import com.obdenix.uubaoku.module.capitalaccount.activity.GatherBeeMoneyActivity;
import com.obdenix.uubaoku.module.capitalaccount.activity.MeritActivity;
import com.obdenix.uubaoku.module.capitalaccount.activity.MinVaultActivity;
import com.obdenix.uubaoku.module.capitalaccount.activity.RedPickQiandaoActivity;
import com.obdenix.uubaoku.module.capitalaccount.activity.SpreadMoneyActivity;
import com.obdenix.uubaoku.module.capitalaccount.activity.WelfareMoneyActivity;
import com.obdenix.uubaoku.module.catering.activity.CateringActivity;
import com.obdenix.uubaoku.module.catering.activity.CateringGroupActivity;
import com.obdenix.uubaoku.module.catering.activity.CateringOfflinePayActivity;
import com.obdenix.uubaoku.module.catering.activity.CateringSafeInfoActivity;
import com.obdenix.uubaoku.module.chat.activity.NewChatActivity;
import com.obdenix.uubaoku.module.freeprobation.activity.MyProbationActivity;
import com.obdenix.uubaoku.module.freeprobation.activity.ProbationJMPBActivity;
import com.obdenix.uubaoku.module.goods.activity.BackMoneyGoodsDetailActivity;
import com.obdenix.uubaoku.module.goods.activity.HotActivity;
import com.obdenix.uubaoku.module.goods.activity.SearchHotGoodsActivity;
import com.obdenix.uubaoku.module.goods.activity.SubjectListActivity;
import com.obdenix.uubaoku.module.group.activity.CapacityRobActivity;
import com.obdenix.uubaoku.module.group.activity.TjGoodsDetailActivity;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.livestream.activity.XiukeLiveStreamListActivity;
import com.obdenix.uubaoku.module.merchant.activity.MyGradeActivity;
import com.obdenix.uubaoku.module.my.activity.AppraiseOrderFormActivity;
import com.obdenix.uubaoku.module.my.activity.DiscountCouponActivity;
import com.obdenix.uubaoku.module.my.activity.GeneralizeGoldsActivity;
import com.obdenix.uubaoku.module.my.activity.MyBrowsingRecordActivity;
import com.obdenix.uubaoku.module.my.activity.MyFavoritesActivity;
import com.obdenix.uubaoku.module.my.activity.MySharesActivity;
import com.obdenix.uubaoku.module.my.activity.StockpileActivity;
import com.obdenix.uubaoku.module.newmain.activity.FishWebActivity;
import com.obdenix.uubaoku.module.newmain.activity.GeneralizeShareActivity;
import com.obdenix.uubaoku.module.newmain.activity.PaySuccessActivity;
import com.obdenix.uubaoku.module.newmain.activity.YoudianDiscountActivity;
import com.obdenix.uubaoku.module.newmain.model.NavInfoBean;
import com.obdenix.uubaoku.module.order.activity.LocalLifeOrderActivity;
import com.obdenix.uubaoku.module.order.activity.MiandanGoodsListActivity;
import com.obdenix.uubaoku.module.order.activity.OffLinePayDetailActivity;
import com.obdenix.uubaoku.module.order.activity.OnlineRetailersOrderActivity;
import com.obdenix.uubaoku.module.order.activity.OrderOnlinePayActivity;
import com.obdenix.uubaoku.module.recommend.activity.RecommendCenterActivity;
import com.obdenix.uubaoku.module.recommend.activity.RecommendDetailActivity;
import com.obdenix.uubaoku.module.recommend.activity.VideoRecommendDetailActivity;
import com.obdenix.uubaoku.module.settingmanger.activity.HelpCenterActivity;
import com.obdenix.uubaoku.module.settingmanger.activity.UserManagerActivity;
import com.obdenix.uubaoku.module.xiukeshop.activity.MyStockActivity;
import com.obdenix.uubaoku.module.xiukeshop.activity.XiukeServiceApkActivity;
import com.obdenix.uubaoku.util.LogUtil;
import com.obdenix.uubaoku.util.CommonUtils;
import com.obdenix.uubaoku.util.ToastUtils;
import com.obdenix.uubaoku.util.UrlUtils;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds only static methods and no fields, so every call gets its Context and URLs from the caller
 * and nothing is carried from one redirect to the next.
 */
public class RedirectHandler {

    // 需要登录才能继续的重定向URL模式
    private static boolean needsLogin(String url) {
        // True as soon as any one test matches. The tests run on the string exactly as the caller
        // passed it, so the plain `contains()` markers are case-sensitive and must appear in that
        // form. The last test needs both `openselectspeclayer` and `goodsid=` somewhere in the
        // URL, in either order.
        return UrlUtils.isPrivateSavingsUrl(url)
                || UrlUtils.isSvipIndexUrl(url)
                || UrlUtils.isRedPacketUrl(url)
                || url.contains("/game/ball")
                || url.contains("xiukespreadimageurl:")
                || UrlUtils.isAutoBuyUrl(url)
                || url.contains("/sviporder/createorder?goodsid=")
                || (url.contains("openselectspeclayer") && url.contains("goodsid="));
    }

    /**
     * Walks one if/else-if chain over the decoded `originUrl`, and the first matching branch wins,
     * so a URL that fits two patterns is handled by the earlier one and moving a branch changes
     * behaviour. Most branches start an Activity directly or through
     * `LoginChecker.startIfLoggedIn`. `mXiukeId` is forwarded to the catering, license and some
     * goods screens. `encodedUrl` supplies the values cut out for share images, shop navigation
     * JSON and the fallback browser. Early returns end the call without any message.
     */
    public static void handleRedirect(Context context, String originUrl, String mXiukeId, String encodedUrl) {
        // The gate fires only while no user id is set and the raw `originUrl` matches
        // `needsLogin`. It starts the one-tap login flow and returns, so nothing below runs for
        // this URL on this call.
        if (App.getInstance().getCurrentUserId() == null && needsLogin(originUrl)) {
            LoginChecker.startOneLoginIfLoggedOut(context);
            return;
        }
        // Decoding happens after the gate, so `needsLogin` sees the undecoded text while every
        // branch below matches decoded text. `encodedUrl` is decoded here as well before any value
        // is cut from it.
        originUrl = Uri.decode(originUrl);
        encodedUrl = Uri.decode(encodedUrl);
        LogUtil.e("交互handleRedirect:" + originUrl);
        // An empty decoded URL skips the whole chain and the call does nothing.
        if (!TextUtils.isEmpty(originUrl)) {
            if (originUrl.contains("product/searchclass")) {
                Intent intent = new Intent(context, SearchHotGoodsActivity.class);
                context.startActivity(intent);
            } else if (UrlUtils.isJianHaoPlateUrl(originUrl)) {
                // Opens the same discount screen as the later private-savings branch, with no
                // extras.
                Intent intent = new Intent(context,YoudianDiscountActivity.class);
                context.startActivity(intent);
            } else if (UrlUtils.isLotteryUrl(originUrl)) {
                // The matched URL itself is not used: the configured `AppConfig.url_mfhx` page is
                // loaded, and only for a logged-in user.
                Intent intent = new Intent(context, WebView_NewActivity.class);
                intent.putExtra("title", "免费换享");
                intent.putExtra("url", AppConfig.url_mfhx);
                LoginChecker.startIfLoggedIn(context, intent);

            } else if (UrlUtils.isExcellentFactoryUrl(originUrl)) {
                // Three shapes of the same path. The bare index posts a MultiHolder event for a
                // subscriber elsewhere instead of opening a screen. A path carrying `mediatype`
                // opens the video detail. Anything else opens the plain recommend detail.
                if (originUrl.endsWith("/showexcellentfactory/index")) {
                    MultiHolder multiHolder = new MultiHolder(19);
                    EventBus.getDefault().post(multiHolder);
                } else if (originUrl.contains("mediatype")) {
                    String str = originUrl.split("showexcellentfactory/index/")[1];
                    Intent intent = new Intent(context, VideoRecommendDetailActivity.class);
                    // Worked example: the tail `123?mediatype=2` splits at `mediatype` into
                    // `123?`, and the substring drops that final separator character, giving
                    // recommendId `123`.
                    intent.putExtra("recommendId", "" + str.split("mediatype")[0].substring(0, str.split("mediatype")[0].length() - 1));
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, RecommendDetailActivity.class);
                    // The id is everything after `index/`, so any query string that follows ends
                    // up inside recommendId.
                    intent.putExtra("recommendId", "" + originUrl.split("showexcellentfactory/index/")[1]);
                    context.startActivity(intent);
                }

            } else if (UrlUtils.isPrivateSavingsUrl(originUrl)) {
                // Only private-savings URLs not caught by an earlier branch get here; they open
                // the same YoudianDiscountActivity as the jianhao branch.
                Intent intent = new Intent(context, YoudianDiscountActivity.class);
                context.startActivity(intent);
            } else if (UrlUtils.isAutoBuyUrl(originUrl)) {
                Intent intent = new Intent(context, CapacityRobActivity.class);
                context.startActivity(intent);

            } else if (UrlUtils.isTeamBuyListUrl(originUrl)) {
                // HotActivity takes its tab from the int extra `data`. The fixed values sent in
                // this file are 1 to 6, while the hot-activity branch can forward other parsed
                // numbers.
                Intent intent = new Intent(context, HotActivity.class);
                intent.putExtra("data", 1);
                LoginChecker.startIfLoggedIn(context, intent);
            } else if (UrlUtils.isSecondKillUrl(originUrl)) {
                Intent intent = new Intent(context, HotActivity.class);
                intent.putExtra("data", 6);
                LoginChecker.startIfLoggedIn(context, intent);

            } else if (UrlUtils.isRedPacketUrl(originUrl)) {
                RedPickQiandaoActivity.start(context);
            } else if (UrlUtils.isProductInfoUrl(originUrl)) { // 单品详情
                // With a sharing xiuke id in the URL, the goods id loses its last character before
                // the xiuke-bound detail opens; for example, a 6-character id becomes 5
                // characters. With no xiuke id, the goods id is passed unchanged. A non-empty
                // xiuke id with an empty goods id matches neither case, and nothing opens.
                String GoodsID = UrlUtils.getInfoId(originUrl);
                String xiukeId= UrlUtils.getShareXiukeId(originUrl);
                Logger.d(GoodsID +  "GoodsID--"+GoodsID + " xiukeId--" + mXiukeId);
                    if (!TextUtils.isEmpty(GoodsID) && xiukeId.length() > 0) {
                        String GoodsIdSmall = GoodsID.substring(0, GoodsID.length() - 1);
                        UUGoods goods = new UUGoods();
                        goods.GoodsId = GoodsIdSmall;
                        Navigator.openGoodsDetailWithXiuke(xiukeId,goods);
                    } else if (xiukeId.length() == 0 ) {
                        UUGoods goods = new UUGoods();
                        goods.GoodsId = GoodsID;
                        Navigator.openGoodsDetail(goods);
                    }
            } else if (UrlUtils.isTeamIndexUrl(originUrl)) {
                Intent intent = new Intent(context, HotActivity.class);
                intent.putExtra("data", 2);
                LoginChecker.startIfLoggedIn(context, intent);
            } else if (UrlUtils.isHotTabFourUrl(originUrl)) {
                Intent intent = new Intent(context, HotActivity.class);
                intent.putExtra("data", 4);
                LoginChecker.startIfLoggedIn(context, intent);
            } else if (UrlUtils.isSvipIndexUrl(originUrl)) {
                // Re-reads login state on the decoded URL. For a logged-in user, `IsSuperVip`
                // equal to 0 picks the upgrade page built from `AppUrls.mainUrl`, and any other
                // value picks the `AppConfig.url_bedav` page.
                if (App.getInstance().getCurrentUserId() == null) {
                    LoginChecker.startOneLoginIfLoggedOut(context);
                } else {
                    Intent intent;
                    if (App.getInstance().user.IsSuperVip == 0) {
                        intent = new Intent(context, WebView_NewActivity.class);
                        intent.putExtra("title", "升级大V蜂");
                        intent.putExtra("url", AppUrls.mainUrl + "/Svip/Index");
                    } else {
                        intent = new Intent(context, WebView_NewActivity.class);
                        intent.putExtra("title", "我是大V蜂");
                        intent.putExtra("url", AppConfig.url_bedav);
                    }
                    context.startActivity(intent);
                }
            } else if (UrlUtils.isCreateOrderUrl(originUrl) || UrlUtils.isTeamBuyInfoUrl(originUrl)) {
                // Both URL kinds open the same team detail with teamType 2; only the way
                // promotionId and goodsId are cut out differs, and both start as empty strings.
                String promotionId = "";
                String goodsId = "";
                if (UrlUtils.isCreateOrderUrl(originUrl)) {
                    // Example: `...promotionid=77&goodsid=88` leaves `77&goodsid=88`. The part
                    // before `&goodsid` is promotionId `77`, and the part after it is `=88`, whose
                    // second piece after splitting on `=` is goodsId `88`.
                    promotionId = originUrl.split("promotionid=")[1].split("&goodsid")[0];
                    goodsId = originUrl.split("promotionid=")[1].split("&goodsid")[1].split("=")[1];
                } else if (UrlUtils.isTeamBuyInfoUrl(originUrl)) {
                    // On the mobile-site host the two ids are the first two path segments after
                    // `info/`; on any other host they are taken by position in the whole URL.
                    if (originUrl.contains("m.mallsite.example")) {
                        goodsId = originUrl.split("info/")[1].split("/")[0];
                        promotionId = originUrl.split("info/")[1].split("/")[1];
                    } else {
                        goodsId = originUrl.split("/")[3];
                        promotionId = originUrl.split("/")[4];
                    }
                }
                Intent intent = new Intent(context, TjGoodsDetailActivity.class);
                intent.putExtra("promotionId", promotionId);
                intent.putExtra("goodsId", goodsId);
                intent.putExtra("teamType", "2");
                context.startActivity(intent);
            } else if (UrlUtils.isJingxuanListUrl(originUrl)) {
                Intent intent = new Intent(context, HotActivity.class);
                intent.putExtra("data", 2);
                LoginChecker.startIfLoggedIn(context, intent);
            } else if (UrlUtils.isSvipProductListUrl(originUrl)) {
                UUGoods goods = new UUGoods();
                // The goods id comes from `UrlUtils.getEqualsValue`, and the shop binding uses the
                // caller's `mXiukeId`, not an id read from the URL.
                goods.GoodsId = UrlUtils.getEqualsValue(originUrl);
                Navigator.openGoodsDetailWithXiuke(mXiukeId, goods);
            }else if(UrlUtils.isFreeTryUrl(originUrl)){
                Intent intent = new Intent(context, HotActivity.class);
                intent.putExtra("data", 5);
                LoginChecker.startIfLoggedIn(context, intent);
            } else if (originUrl.contains("team/index")) {
                Intent intent = new Intent(context, HotActivity.class);
                intent.putExtra("data", 6);
                LoginChecker.startIfLoggedIn(context, intent);
            } else if (UrlUtils.isSpecialIndexUrl(originUrl)) {
                String id = UrlUtils.getSpecialId(originUrl);
                // SubjectListActivity receives whatever `UrlUtils.getSpecialId` extracts, passed
                // through its own start helper.
                SubjectListActivity.start(context, id);
            } else if (originUrl.contains("baoqiangautobuy/index")) {
                Intent intent = new Intent(context, CapacityRobActivity.class);
                context.startActivity(intent);
            } else if (originUrl.contains("nyuanrenxuan/index")) {
                Intent intent = new Intent(context, HotActivity.class);
                intent.putExtra("data", 3);
                LoginChecker.startIfLoggedIn(context, intent);
            } else if (UrlUtils.isBookingUrl(originUrl)) {

                // CateringActivity takes a `type` extra. This chain sends 3 for `isBookingUrl`, 2
                // for `isQueueHomeUrl`, and 1 for both `isDianCanHomeUrl` and `isAllCommentUrl`,
                // each together with `mXiukeId` and behind a login check.
                Intent intent = new Intent(context, CateringActivity.class);
                intent.putExtra("type",3);
                intent.putExtra("xiukeId",mXiukeId);
                LoginChecker.startIfLoggedIn(context, intent);
            } else if (UrlUtils.isDchomeUrl(originUrl)) {
                Intent intent = new Intent(context, CateringOfflinePayActivity.class);
                intent.putExtra("xiukeId", mXiukeId);
                LoginChecker.startIfLoggedIn(context, intent);
            } else if (UrlUtils.isQueueHomeUrl(originUrl)) {
                LogUtil.e("执行自助点单");
                Intent intent = new Intent(context, CateringActivity.class);
                intent.putExtra("xiukeId", mXiukeId);
                intent.putExtra("type",2);
                LoginChecker.startIfLoggedIn(context, intent);
            } else if (UrlUtils.isAssembleHomeUrl(originUrl)) {
                LogUtil.e("执行拼团");
                Intent intent = new Intent(context, CateringGroupActivity.class);
                intent.putExtra("xiukeId", mXiukeId);
                LoginChecker.startIfLoggedIn(context, intent);
            } else if (UrlUtils.isDianCanHomeUrl(originUrl)) {
                LogUtil.e("执行外卖 url " + originUrl);
                Intent intent = new Intent(context, CateringActivity.class);
                intent.putExtra("xiukeId", mXiukeId);
                intent.putExtra("type",1);
                LoginChecker.startIfLoggedIn(context, intent);
            } else if(originUrl.toUpperCase().contains("HOME/INDEX") && originUrl.toUpperCase().contains("?SHAREXIUKEID=")){
                LogUtil.e("店中店打开分店模板");
                Navigator.openMainActivity(UrlUtils.getXiukeId(originUrl));
            } else if (UrlUtils.isGetLicenseUrl(originUrl)) {
                Intent intent = new Intent(context, CateringSafeInfoActivity.class);
                // This screen receives the shop id under the key `id` rather than `xiukeId`.
                intent.putExtra("id", mXiukeId);
                LoginChecker.startIfLoggedIn(context, intent);
            } else if (UrlUtils.isAllCommentUrl(originUrl)) {
                Intent intent = new Intent(context, CateringActivity.class);
                intent.putExtra("xiukeId", mXiukeId);
                intent.putExtra("type",1);
                LoginChecker.startIfLoggedIn(context, intent);
            } else if (UrlUtils.isHotActivityUrl(originUrl)) {
                Intent intent = new Intent(context, HotActivity.class);
                try {
                    // Remaps parsed ids before use: 7 becomes 6 and 6 becomes 5, while other
                    // numbers pass through unchanged. The else-if keeps a 7 from being remapped a
                    // second time to 5. A non-numeric id is caught below and falls back to tab 1.
                    int id = Integer.parseInt(UrlUtils.getHotActivityId(originUrl));
                    if (id == 7) {
                        id = 6;
                    } else if (id == 6) {
                        id = 5;
                    }
                    intent.putExtra("data", id);
                    LoginChecker.startIfLoggedIn(context, intent);
                } catch (NumberFormatException e) {
                    intent.putExtra("data", 1);
                    LoginChecker.startIfLoggedIn(context, intent);
                }
            } else if (originUrl.contains("order/orderpaysuccess") && originUrl.contains("orderno=")) {
                Intent intent = new Intent(context, PaySuccessActivity.class);
                // oderNO is everything after `orderno=`, so any later parameters stay attached to
                // it.
                intent.putExtra("oderNO", originUrl.split("orderno=")[1]);
                LoginChecker.startIfLoggedIn(context, intent);
            } else if (originUrl.contains("home/freetrygoodsinfo/")) {
                Intent intent = new Intent(context, ProbationJMPBActivity.class);
                // freeID is the whole tail after the marker, and ProbationDingwei is fixed at `0`.
                intent.putExtra("freeID", originUrl.split("home/freetrygoodsinfo/")[1]);
                intent.putExtra("ProbationDingwei", "0");
                LoginChecker.startIfLoggedIn(context, intent);
            } else if (originUrl.contains("huodong/nationalday")) {
                Intent intent = new Intent(context, WebView_NewActivity.class);
                // Ignores the matched URL and always loads one fixed page address, with no title
                // extra.
                intent.putExtra("url", "https://m.mallsite.example/huodong/nationalday.html");
                context.startActivity(intent);
            } else if (originUrl.contains("/sviprecharge/")) {
                // Example: `/sviprecharge/A1/50` gives orderNo `A1` and money `50`. Without a
                // slash in the tail, both stay empty and the repay screen is not opened.
                String str = originUrl.split("/sviprecharge/")[1];
                String orderNo = "";
                String money = "";
                if (!TextUtils.isEmpty(str) && str.contains("/")) {
                    orderNo = str.split("/")[0];
                    money = str.split("/")[1];
                }
                if (!TextUtils.isEmpty(orderNo) && !TextUtils.isEmpty(money)) {
                    // The two int arguments are fixed per branch (100 and 0 here). The payway
                    // branches below pass 24, 20 or 23, so each code stays paired with its URL
                    // shape.
                    OrderOnlinePayActivity.startRepay(context, orderNo, money, 100, 0);
                }
            } else if (originUrl.contains("/xiukeshop/nearbyxiukeshop")) {
                // ignored
            } else if (originUrl.contains("/svip/svipprivilege")) {
                Intent intent = new Intent(context, WebView_NewActivity.class);
                intent.putExtra("title", "大V蜂特权");
                intent.putExtra("url", AppConfig.url_davtequan);
                context.startActivity(intent);
            } else if (originUrl.contains("/mycoffers/commissionwithdrawals?type=2")) {
                Intent intent = new Intent(context, SpreadMoneyActivity.class);
                context.startActivity(intent);
            } else if (originUrl.contains("/mycoffers/spreadcommissionsetail")) {
                Intent intent = new Intent(context, GeneralizeGoldsActivity.class);
                context.startActivity(intent);
            } else if (originUrl.contains("/svip/mystock")) {
                Intent intent = new Intent(context, MyStockActivity.class);
                context.startActivity(intent);
            } else if (originUrl.contains("/xiuke/mybeelist")) {
                Intent intent = new Intent(context, MySharesActivity.class);
                // Sends BeeType 2; `handleWebRedirect` opens the same screen without this extra.
                intent.putExtra("BeeType", 2);
                context.startActivity(intent);
            } else if (originUrl.contains("/svip/svipshare")) {
                Intent intent = new Intent(context, WebView_NewActivity.class);
                intent.putExtra("title", "分享大V蜂类型");
                intent.putExtra("url", AppConfig.url_davtype);
                context.startActivity(intent);
            } else if (originUrl.contains("/teambuy/freeopenteambuylist")) {
                Intent intent = new Intent(context, MiandanGoodsListActivity.class);
                context.startActivity(intent);
            } else if (originUrl.contains("svipfreeshare?shareimage=")) {
                Intent intent;
                // The share value is cut from `encodedUrl`, not `originUrl`, and an empty value
                // opens nothing. The next branch builds the identical GeneralizeShareActivity
                // intent with Type 4.
                String url = encodedUrl.split("shareimage=")[1];
                if (!TextUtils.isEmpty(url)) {
                    intent = new Intent(context, GeneralizeShareActivity.class);
                    intent.putExtra("Type", "4");
                    intent.putExtra("svipType", url);
                    context.startActivity(intent);
                }
            } else if (originUrl.contains("/svip/share?shareimage=")) {
                Intent intent;
                String url = encodedUrl.split("shareimage=")[1];
                if (!TextUtils.isEmpty(url)) {
                    intent = new Intent(context, GeneralizeShareActivity.class);
                    intent.putExtra("Type", "4");
                    intent.putExtra("svipType", url);
                    context.startActivity(intent);
                }
            } else if (originUrl.contains("/svip/svipproductlist")) {
                Intent intent = new Intent(context, WebView_NewActivity.class);
                intent.putExtra("title", "大V蜂类型推荐商品");
                // Ignores the matched URL and opens the configured list page
                // `AppConfig.url_davgoodslist`.
                intent.putExtra("url", AppConfig.url_davgoodslist);
                context.startActivity(intent);
            } else if (originUrl.contains("/svipchoujiang/index")) {
                Intent intent = new Intent(context, WebView_NewActivity.class);
                intent.putExtra("url", AppConfig.url_dav_cj);
                context.startActivity(intent);
            } else if (originUrl.contains("/svip/transferrecord")) {
                Intent intent = new Intent(context, WebView_NewActivity.class);
                intent.putExtra("title", "转赠记录");
                intent.putExtra("url", AppConfig.url_dav_gqzzjl);
                context.startActivity(intent);
            } else if (originUrl.contains("/svip/transfersuccess/")) {
                // Opens only when text follows `transfersuccess/`; that text is appended to the
                // `AppConfig.url_dav_gqzzcg` base.
                if (!TextUtils.isEmpty(originUrl.split("/svip/transfersuccess/")[1])) {
                    Intent intent = new Intent(context, WebView_NewActivity.class);
                    intent.putExtra("title", "股权转赠成功");
                    intent.putExtra("url", AppConfig.url_dav_gqzzcg + originUrl.split("/svip/transfersuccess/")[1]);
                    context.startActivity(intent);
                }
            } else if (originUrl.contains("/game/ball")) {
                Intent intent = new Intent(context, FishWebActivity.class);
                intent.putExtra("gameName", "0");
                context.startActivity(intent);
            } else if (originUrl.contains("order/orderpaysuccess?orderno=")) {
                String oderNO = originUrl.split("orderno=")[1];
                Intent intent = new Intent(context, PaySuccessActivity.class);
                intent.putExtra("oderNO", oderNO);
                context.startActivity(intent);
                ((WebView_NewActivity) context).finish();
            } else if (originUrl.contains("payment/payway/?payno=")) {
                // Posted as sticky, so a subscriber that registers after this call still receives
                // the MultiHolder. It is posted before parsing, for every variant below.
                EventBus.getDefault().postSticky(new MultiHolder(26));
                // Three query shapes share this prefix: with both siteid and ordertype, with
                // siteid only, or with neither. Each yields an order number and a money value,
                // then starts repay with its own code. Example:
                // `payno=P1&money=9.9&siteid=3&ordertype=1` gives `P1` and `9.9`.
                if (originUrl.contains("&siteid=") && originUrl.contains("&ordertype=")) {
                    String stringBuffer = originUrl.split("payno=")[1];
                    String orderNO = stringBuffer.split("&money=")[0];
                    String money = stringBuffer.split("money=")[1].split("&siteid=")[0];
                    // Only this variant also finishes the caller, which is cast to
                    // WebView_NewActivity, so it needs that activity as the Context.
                    OrderOnlinePayActivity.startRepay(context, orderNO, money, 24, 0);
                    ((WebView_NewActivity) context).finish();
                } else if (originUrl.contains("&siteid=")) {
                    String stringBuffer = originUrl.split("payno=")[1];
                    String orderNO = stringBuffer.split("&money=")[0];
                    String money = stringBuffer.split("money=")[1].split("&siteid=")[0];
                    OrderOnlinePayActivity.startRepay(context, orderNO, money, 20, 0);
                } else {
                    String stringBuffer = originUrl.split("payno=")[1];
                    String orderNO = stringBuffer.split("&money=")[0];
                    // Without siteid, money is the whole remainder after `money=`; for example,
                    // `payno=P1&money=9.9` gives `9.9`.
                    String money = stringBuffer.split("money=")[1];
                    OrderOnlinePayActivity.startRepay(context, orderNO, money, 20, 0);
                }
            } else if (originUrl.contains("payment/payway/payno=")) {
                EventBus.getDefault().postSticky(new MultiHolder(26));
                // The order number is the text between `payno=` and `&orderno=`, and money is
                // everything after `money=`. Example: `payno=P1&orderno=O2&money=5` gives `P1` and
                // `5`.
                String stringBuffer = originUrl.split("payno=")[1];
                String orderNO = stringBuffer.split("&orderno=")[0];
                String money = stringBuffer.split("money=")[1];
                OrderOnlinePayActivity.startRepay(context, orderNO, money, 23, 0);
            } else if (originUrl.contains("supermarketshoppingcart") && originUrl.contains("fresh=1")) {
                // Only posts the sticky MultiHolder; no screen is opened.
                EventBus.getDefault().postSticky(new MultiHolder(26));
            } else if (originUrl.contains("phone:400-0000-000")) {
                // Dials the fixed number written in the marker itself, not text taken from the
                // URL.
                CommonUtils.callPhone(context, "400-0000-000");
            } else if (originUrl.contains("tel:")) {
                // Dials the text after `tel:`; an empty tail does nothing.
                if (!TextUtils.isEmpty(originUrl.split("tel:")[1])) {
                    CommonUtils.callPhone(context, originUrl.split("tel:")[1]);
                }
            } else if (originUrl.contains("xiukespreadimageurl:")) {
                // Needs at least one character after the marker in `encodedUrl`; otherwise it
                // returns without opening anything.
                String[] url = encodedUrl.split("xiukespreadimageurl:");
                if (url.length < 2) {
                    return;
                }
                String url2 = url[1];
                if (TextUtils.isEmpty(url2)) {
                    return;
                }
                Intent intent = new Intent(context, GeneralizeShareActivity.class);
                intent.putExtra("Type", "4");
                intent.putExtra("svipType", url2);
                context.startActivity(intent);
            } else if (originUrl.contains("startopenxiukeshop/xiukeid=")) {
                LogUtil.e("启动新秀场url:" + originUrl);
                // Six near-identical branches open OnesOwnShopActivity, differing only in the
                // marker and the int passed to start2 (1 to 6 in chain order). The shop id is cut
                // from `originUrl` at the lowercase `&navinfo=`, while the JSON is cut from
                // `encodedUrl` at the mixed-case `&NavInfo=`. Split is case-sensitive, so each
                // marker must appear in exactly that case in its string.
                String[] arr = originUrl.split("startopenxiukeshop/xiukeid=");
                if (arr.length == 0) {
                    return;
                }
                arr = arr[1].split("&navinfo=");
                if (arr.length == 0) {
                    return;
                }
                String xiukeId = arr[0];
                String[] arr1 = encodedUrl.split("&NavInfo=");
                if (arr1.length < 2) {
                    return;
                }
                String json = arr1[1];
                Gson gson = new Gson();
                // The JSON slice is decoded once more before Gson reads it into the NavInfoBean
                // list, so JSON that arrives percent-encoded twice is parsed as plain JSON.
                List<NavInfoBean> navInfoBeans = gson.fromJson(Uri.decode(json), new TypeToken<List<NavInfoBean>>() {
                }.getType());
                // start2 receives the application context, but the transition is applied on the
                // passed Context cast to Activity, so these shop branches need an Activity caller.
                OnesOwnShopActivity.start2(App.getContext(), xiukeId, 1, navInfoBeans);
                ((Activity) context).overridePendingTransition(R.anim.activity_shop_show, R.anim.pophidden_anim);
            } else if (originUrl.contains("startopensupermarketindex/xiukeid=")) {
                LogUtil.e("启动生活服务秀场url:" + originUrl);
                String[] arr = originUrl.split("startopensupermarketindex/xiukeid=");
                if (arr.length == 0) {
                    return;
                }
                arr = arr[1].split("&navinfo=");
                if (arr.length == 0) {
                    return;
                }
                String xiukeId = arr[0];
                String[] arr1 = encodedUrl.split("&NavInfo=");
                if (arr1.length < 2) {
                    return;
                }
                String json = arr1[1];
                Gson gson = new Gson();
                List<NavInfoBean> navInfoBeans = gson.fromJson(Uri.decode(json), new TypeToken<List<NavInfoBean>>() {
                }.getType());
                OnesOwnShopActivity.start2(App.getContext(), xiukeId, 2, navInfoBeans);
                ((Activity) context).overridePendingTransition(R.anim.activity_shop_show, R.anim.pophidden_anim);
            } else if (originUrl.contains("startopensupermarketshopindex/xiukeid=")) {
                LogUtil.e("启动生活子店铺服务秀场url:" + originUrl);
                String[] arr = originUrl.split("startopensupermarketshopindex/xiukeid=");
                if (arr.length == 0) {
                    return;
                }
                arr = arr[1].split("&navinfo=");
                if (arr.length == 0) {
                    return;
                }
                String xiukeId = arr[0];
                String[] arr1 = encodedUrl.split("&NavInfo=");
                if (arr1.length < 2) {
                    return;
                }
                String json = arr1[1];
                Gson gson = new Gson();
                List<NavInfoBean> navInfoBeans = gson.fromJson(Uri.decode(json), new TypeToken<List<NavInfoBean>>() {
                }.getType());
                OnesOwnShopActivity.start2(App.getContext(), xiukeId, 3, navInfoBeans);
                ((Activity) context).overridePendingTransition(R.anim.activity_shop_show, R.anim.pophidden_anim);
            } else if (originUrl.contains("startopenyouxian/xiukeid=")) {
                // Same flow as the branches above with shop type 4; unlike the first three, it
                // writes no log line first.
                String[] arr = originUrl.split("startopenyouxian/xiukeid=");
                if (arr.length == 0) {
                    return;
                }
                arr = arr[1].split("&navinfo=");
                if (arr.length == 0) {
                    return;
                }
                String xiukeId = arr[0];
                String[] arr1 = encodedUrl.split("&NavInfo=");
                if (arr1.length < 2) {
                    return;
                }
                String json = arr1[1];
                Gson gson = new Gson();
                List<NavInfoBean> navInfoBeans = gson.fromJson(Uri.decode(json), new TypeToken<List<NavInfoBean>>() {
                }.getType());
                OnesOwnShopActivity.start2(App.getContext(), xiukeId, 4, navInfoBeans);
                ((Activity) context).overridePendingTransition(R.anim.activity_shop_show, R.anim.pophidden_anim);
            } else if (originUrl.contains("startopenshequ/xiukeid=")) {
                String[] arr = originUrl.split("startopenshequ/xiukeid=");
                if (arr.length == 0) {
                    return;
                }
                arr = arr[1].split("&navinfo=");
                if (arr.length == 0) {
                    return;
                }
                String xiukeId = arr[0];
                String[] arr1 = encodedUrl.split("&NavInfo=");
                if (arr1.length < 2) {
                    return;
                }
                String json = arr1[1];
                Gson gson = new Gson();
                List<NavInfoBean> navInfoBeans = gson.fromJson(Uri.decode(json), new TypeToken<List<NavInfoBean>>() {
                }.getType());
                OnesOwnShopActivity.start2(App.getContext(), xiukeId, 5, navInfoBeans);
                ((Activity) context).overridePendingTransition(R.anim.activity_shop_show, R.anim.pophidden_anim);
            } else if (originUrl.contains("startopenfanliindex/xiukeid=")) {
                String[] arr = originUrl.split("startopenfanliindex/xiukeid=");
                if (arr.length == 0) {
                    return;
                }
                arr = arr[1].split("&navinfo=");
                if (arr.length == 0) {
                    return;
                }
                String xiukeId = arr[0];
                String[] arr1 = encodedUrl.split("&NavInfo=");
                if (arr1.length < 2) {
                    return;
                }
                String json = arr1[1];
                Gson gson = new Gson();
                List<NavInfoBean> navInfoBeans = gson.fromJson(Uri.decode(json), new TypeToken<List<NavInfoBean>>() {
                }.getType());
                OnesOwnShopActivity.start2(App.getContext(), xiukeId, 6, navInfoBeans);
                ((Activity) context).overridePendingTransition(R.anim.activity_shop_show, R.anim.pophidden_anim);
            } else if (originUrl.contains("interactiverule:living")) {
                // The live-stream list needs a logged-in user; otherwise the login flow starts
                // instead.
                if (App.getInstance().getCurrentUserId() == null) {
                    LoginChecker.startOneLoginIfLoggedOut(context);
                } else {
                    context.startActivity(new Intent(context, XiukeLiveStreamListActivity.class));
                }
            } else if (originUrl.contains("app/login")) {
                // When a user is already logged in, only a toast is shown.
                if (App.getInstance().getCurrentUserId() == null) {
                    LoginChecker.startOneLoginIfLoggedOut(context);
                } else {
                    ToastUtils.showToast(App.getContext(), "已经登录！");
                }
            } else {
                // From here each test lowercases the URL, so matching is case-insensitive, and
                // none of these targets goes through LoginChecker.
                if (originUrl.toLowerCase().contains("/user/accountmanage")) {
                    Intent intent = new Intent(context, UserManagerActivity.class);
                    startIntent(context, intent);
                } else if (originUrl.toLowerCase().contains("/user/gradecenter/")) {
                    Intent intent = new Intent(context, MyGradeActivity.class);
                    startIntent(context, intent);
                } else if (originUrl.toLowerCase().contains("/userxiuke/userxiukedegreedetail/")) {
                    Intent intent = new Intent(context, WebView_NewActivity.class);
                    intent.putExtra("title", "店铺等级");
                    // Passes the decoded `originUrl` itself to the web screen rather than a
                    // configured address.
                    intent.putExtra("url", originUrl);
                    startIntent(context, intent);
                } else if (originUrl.toLowerCase().contains("/user/myfavourites")) {
                    Intent intent = new Intent(context, MyFavoritesActivity.class);
                    startIntent(context, intent);
                } else if (originUrl.toLowerCase().contains("/user/visitor")) {
                    Intent intent = new Intent(context, MyBrowsingRecordActivity.class);
                    startIntent(context, intent);
                } else if (originUrl.toLowerCase().contains("/coupon/mycoupon")) {
                    Intent intent = new Intent(context, DiscountCouponActivity.class);
                    startIntent(context, intent);
                } else if (originUrl.toLowerCase().contains("/svip/index")) {
                    Intent intent;
                    // Chooses by the global `AppConfig.isBigVBee` flag, not by the user object
                    // read in the earlier svip branch; 0 means the upgrade page.
                    if (AppConfig.isBigVBee == 0) {
                        intent = new Intent(context, WebView_NewActivity.class);
                        intent.putExtra("title", "升级大V蜂");
                        intent.putExtra("url", AppUrls.mainUrl + "/Svip/Index");
                    } else {
                        // The member-page intent is built on the application context but is still
                        // started from the caller's Context.
                        intent = new Intent(App.getContext(), WebView_NewActivity.class);
                        intent.putExtra("title", "我是大V蜂");
                        intent.putExtra("url", AppConfig.url_bedav);
                    }
                    startIntent(context, intent);
                } else if (originUrl.toLowerCase().contains("/jianhao/index?plate_index=1")) {
                    Intent intent = new Intent(context, YoudianDiscountActivity.class);
                    startIntent(context, intent);
                } else if (originUrl.toLowerCase().contains("/game/ball/index")) {
                    Intent intent = new Intent(context, FishWebActivity.class);
                     intent.putExtra("gameName", "0");
                    startIntent(context, intent);
                } else if (originUrl.toLowerCase().contains("/user/mywallet")) {
                    Intent intent = new Intent(context, MinVaultActivity.class);
                    startIntent(context, intent);
                } else if (originUrl.toLowerCase().contains("/userxiuke/mymemberlist/")) {
                    Intent intent = new Intent(context, WebView_NewActivity.class);
                    intent.putExtra("title", "我的会员");
                    intent.putExtra("url", originUrl);
                    startIntent(context, intent);
                } else if (originUrl.toLowerCase().contains("/userxiuke/userxiukespreadcommission/")) {
                    Intent intent = new Intent(context, WebView_NewActivity.class);
                    intent.putExtra("title", "商家推广金");
                    intent.putExtra("url", originUrl);
                    startIntent(context, intent);
                } else if (originUrl.toLowerCase().contains("/mycoffers/spreadcommissionsetail")) {
                    Intent intent = new Intent(context, SpreadMoneyActivity.class);
                    startIntent(context, intent);

                } else if (originUrl.toLowerCase().contains("/userxiuke/userxiukeintegraldetail/")) {
                    Intent intent = new Intent(context, WebView_NewActivity.class);
                    intent.putExtra("title", "福豆");
                    // The matched URL is not forwarded; the configured `AppConfig.url_fudou` page
                    // loads instead.
                    intent.putExtra("url", AppConfig.url_fudou);
                    startIntent(context, intent);
                } else if (originUrl.toLowerCase().contains("/mycoffers/myintegral")) {
                    Intent intent = new Intent(context, MeritActivity.class);
                    startIntent(context, intent);

                } else if (originUrl.toLowerCase().contains("tunhuojin")) {
                    Intent intent = new Intent(context, StockpileActivity.class);
                    startIntent(context, intent);

                } else if (originUrl.toLowerCase().contains("/fulijin/index")) {
                    Intent intent = new Intent(context, WelfareMoneyActivity.class);
                    startIntent(context, intent);
                } else if (originUrl.toLowerCase().contains("/mycoffers/mycommission")) {
                    Intent intent = new Intent(context, GatherBeeMoneyActivity.class);
                    startIntent(context, intent);

                } else if (originUrl.toLowerCase().contains("/user/myorder/")) {
                    Intent intent = new Intent(context, OnlineRetailersOrderActivity.class);
                    startIntent(context, intent);
                } else if (originUrl.toLowerCase().contains("/user/shoporderlist")) {
                    Intent intent = new Intent(context, OffLinePayDetailActivity.class);
                    startIntent(context, intent);
                } else if (originUrl.toLowerCase().contains("/my/prizes")) {
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("url", AppConfig.url_choujiang);
                    // `WebViewActivity` is given the prize page, an `EXTRA_ACTION` of 0 and a
                    // title.
                    intent.putExtra("EXTRA_ACTION", 0);
                    intent.putExtra("title", "我的奖品");
                    startIntent(context, intent);
                } else if (originUrl.toLowerCase().contains("/my/myfreetrylist/")) {
                    Intent intent = new Intent(context, MyProbationActivity.class);
                    startIntent(context, intent);

                } else if (originUrl.toLowerCase().contains("/showexcellentfactory/youwuspace")) {
                    // Passes whatever `getCurrentUserId` returns, including null when nobody is
                    // logged in.
                    String uId = App.getInstance().getCurrentUserId();
                    Intent intent = new Intent(context, RecommendCenterActivity.class).putExtra("userId", uId);
                    startIntent(context, intent);
                } else if (originUrl.toLowerCase().contains("/ordercomment/mycomment")) {
                    Intent intent = new Intent(context, AppraiseOrderFormActivity.class);
                    startIntent(context, intent);
                } else if (originUrl.toLowerCase().contains("/user/downloadapp")) {
                    Intent intent = new Intent(context, XiukeServiceApkActivity.class);
                    startIntent(context, intent);
                }else if (originUrl.toLowerCase().contains("kefu") && originUrl.toLowerCase().contains("xiukeke")==false) {
                    Intent intent = new Intent(context, NewChatActivity.class);
                    intent.putExtra("userId", AppConfig.kefuXiukeId);
                    intent.putExtra("type", 1);
                    context.startActivity(intent);
                } else if (originUrl.toLowerCase().contains("xiukekefu=")) {
                    // The partner id comes from the lowercased URL and is compared with the
                    // current user id by exact `equals`. A match shows a toast and stops, so a
                    // user is not put into a chat with their own id.
                    String original = originUrl.toLowerCase().split("xiukekefu=")[1];
                      if (!TextUtils.isEmpty(App.getInstance().getCurrentUserId()) && App.getInstance().getCurrentUserId().equals(original)) {
                        ToastUtils.showToast(App.getContext(), "不能和自己聊天");
                        return;
                    }
                    Intent intent = new Intent(context, NewChatActivity.class);
                    intent.putExtra("userId", original);
                    intent.putExtra("type", 1);
                    context.startActivity(intent);
                }else if (originUrl.toLowerCase().contains("https://help.mallsite.example/")) {
                    Intent intent = new Intent(context, HelpCenterActivity.class);
                    startIntent(context, intent);
                }  else if (originUrl.toLowerCase().contains("fanligoodsinfo=")) {
                    // Splits at `info=`, which the `fanligoodsinfo=` marker contains; for example,
                    // `fanligoodsinfo=42` gives id `42`. An empty id opens nothing.
                    String id = originUrl.toLowerCase().split("info=")[1];
                    if(!TextUtils.isEmpty(id)){
                        Intent intent = new Intent(context, BackMoneyGoodsDetailActivity.class);
                        intent.putExtra("id", id);
                        context.startActivity(intent);
                    }
                }  else if (originUrl.contains("http") || originUrl.contains("https")) {
                    Intent intent = new Intent(context, WebView_NewActivity.class);
                    intent.putExtra("title", "浏览器");
                    intent.putExtra("url", encodedUrl);
                    context.startActivity(intent);
                }
            }
        }
    }

    /**
     * Builds an explicit Intent for the given Activity class and hands it to startIntent.
     */
    private static void openActivity(Context context, Class activity) {
        startIntent(context, new Intent(context, activity));
    }

    /**
     * Starts the intent exactly as given, with no flags added.
     */
    private static void startIntent(Context context, Intent intent) {
        context.startActivity(intent);
    }

    private static boolean isAppHost(String url) {
        String host = Uri.parse(url).getHost();
        String appHost = Uri.parse(AppUrls.mainUrl).getHost();
        // A URL or `AppUrls.mainUrl` without a parsable host yields false, so in the caller's
        // mall-page branch such a URL loads without the token header.
        if (TextUtils.isEmpty(host) || TextUtils.isEmpty(appHost)) {
            return false;
        }
        host = host.toLowerCase();
        appHost = appHost.toLowerCase();
        // Accepts a lowercased exact match or a subdomain: with app host `h`, both `h` and `x.h`
        // match, but `xh` does not, because the suffix check includes the dot.
        return host.equals(appHost) || host.endsWith("." + appHost);
    }

    /**
     * Uses many of the same markers as `handleRedirect`, but on `url.toLowerCase()`, without URL
     * decoding and without a login gate. The return value tells the caller whether the URL was
     * handled natively (true) or loaded into webView here (false).
     */
    public static boolean handleWebRedirect(Context context, WebView webView, String url,LinearLayout browser,LinearLayout mShareMenu,ShareHeaderBinding shareHeaderBinding) {
        LogUtil.e("开始handleRedirect:" + url);
        if (url.toLowerCase().contains("/user/accountmanage")) {
            Intent intent = new Intent(context, UserManagerActivity.class);
            startIntent(context, intent);
            return true;
        } else if (UrlUtils.isCreateOrderUrl(url.toLowerCase()) || UrlUtils.isTeamBuyInfoUrl(url.toLowerCase())) {
            String promotionId = "";
            String goodsId = "";
            if (UrlUtils.isCreateOrderUrl(url.toLowerCase())) {
                promotionId = url.toLowerCase().split("promotionid=")[1].split("&goodsid")[0];
                goodsId = url.toLowerCase().split("promotionid=")[1].split("&goodsid")[1].split("=")[1];
            } else if (UrlUtils.isTeamBuyInfoUrl(url.toLowerCase())) {
                if (url.toLowerCase().contains("m.mallsite.example")) {
                    // Mobile-site example: `info/88/77` gives goodsId `88` and promotionId `77`.
                    goodsId = url.toLowerCase().split("info/")[1].split("/")[0];
                    promotionId = url.toLowerCase().split("info/")[1].split("/")[1];
                } else {
                    // Other hosts are cut after `teambuy/info/` instead of by path position as in
                    // `handleRedirect`; for example, `teambuy/info/88/77` gives goodsId `88` and
                    // promotionId `77`.
                    goodsId = url.toLowerCase().split("teambuy/info/")[1].split("/")[0];
                    promotionId = url.toLowerCase().split("teambuy/info/")[1].split("/")[1];
                }
            }
            Intent intent = new Intent(context, TjGoodsDetailActivity.class);
            intent.putExtra("promotionId", promotionId);
            intent.putExtra("goodsId", goodsId);
            intent.putExtra("teamType", "2");
            context.startActivity(intent);
            return true;
        } else if (url.toLowerCase().contains("/user/gradecenter/")) {
            Intent intent = new Intent(context, MyGradeActivity.class);
            startIntent(context, intent);
            return true;
        } else if (url.toLowerCase().contains("/userxiuke/userxiukedegreedetail/")) {
            Intent intent = new Intent(context, WebView_NewActivity.class);
            intent.putExtra("title", "店铺等级");
            // The original-case url is forwarded; only the test uses the lowercased copy.
            intent.putExtra("url", url);
            startIntent(context, intent);
            return true;
        } else if (url.toLowerCase().contains("/xiuke/mybeelist")) {
            // Opens MySharesActivity without the BeeType extra that `handleRedirect` adds.
            Intent intent = new Intent(context, MySharesActivity.class);
            startIntent(context, intent);
            return true;
        } else if (url.toLowerCase().contains("/user/myfavourites")) {
            Intent intent = new Intent(context, MyFavoritesActivity.class);
            startIntent(context, intent);
            return true;
        } else if (url.toLowerCase().contains("/user/visitor")) {
            Intent intent = new Intent(context, MyBrowsingRecordActivity.class);
            startIntent(context, intent);
            return true;
        } else if (url.toLowerCase().contains("/coupon/mycoupon")) {
            Intent intent = new Intent(context, DiscountCouponActivity.class);
            startIntent(context, intent);
            return true;
        } else if (url.toLowerCase().contains("/svip/index")) {
            Intent intent;
            // Same `AppConfig.isBigVBee` choice as in `handleRedirect`: 0 gives the upgrade page,
            // and any other value gives the member page.
            if (AppConfig.isBigVBee == 0) {
                intent = new Intent(context, WebView_NewActivity.class);
                intent.putExtra("title", "升级大V蜂");
                intent.putExtra("url", AppUrls.mainUrl + "/Svip/Index");
            } else {
                intent = new Intent(App.getContext(), WebView_NewActivity.class);
                intent.putExtra("title", "我是大V蜂");
                intent.putExtra("url", AppConfig.url_bedav);
            }
            startIntent(context, intent);
            return true;
        } else if (url.toLowerCase().contains("/jianhao/index?plate_index=1")) {
            Intent intent = new Intent(context, YoudianDiscountActivity.class);
            startIntent(context, intent);
            return true;
        } else if (url.toLowerCase().contains("/game/ball/index")) {
            Intent intent = new Intent(context, FishWebActivity.class);
            intent.putExtra("gameName", "0");
            startIntent(context, intent);
            return true;
        } else if (url.toLowerCase().contains("/user/mywallet")) {
            Intent intent = new Intent(context, MinVaultActivity.class);
            startIntent(context, intent);
            return true;
        } else if (url.toLowerCase().contains("/userxiuke/mymemberlist/")) {
            Intent intent = new Intent(context, WebView_NewActivity.class);
            intent.putExtra("title", "我的会员");
            intent.putExtra("url", url);
            startIntent(context, intent);
            return true;
        } else if (url.toLowerCase().contains("/userxiuke/userxiukespreadcommission/")) {
            Intent intent = new Intent(context, WebView_NewActivity.class);
            intent.putExtra("title", "商家推广金");
            intent.putExtra("url", url);
            startIntent(context, intent);
            return true;
        } else if (url.toLowerCase().contains("/mycoffers/spreadcommissionsetail")) {
            Intent intent = new Intent(context, SpreadMoneyActivity.class);
            startIntent(context, intent);
            return true;
        } else if (url.toLowerCase().contains("/userxiuke/userxiukeintegraldetail/")) {
            Intent intent = new Intent(context, WebView_NewActivity.class);
            intent.putExtra("title", "福豆");
            // As in `handleRedirect`, the configured `AppConfig.url_fudou` page loads, not the
            // matched URL.
            intent.putExtra("url", AppConfig.url_fudou);
            startIntent(context, intent);
            return true;
        } else if (url.toLowerCase().contains("/mycoffers/myintegral")) {
            Intent intent = new Intent(context, MeritActivity.class);
            startIntent(context, intent);
            return true;
        } else if (url.toLowerCase().contains("tunhuojin")) {
            Intent intent = new Intent(context, StockpileActivity.class);
            startIntent(context, intent);
            return true;
        } else if (url.toLowerCase().contains("/fulijin/index")) {
            Intent intent = new Intent(context, WelfareMoneyActivity.class);
            startIntent(context, intent);
            return true;
        } else if (url.toLowerCase().contains("/mycoffers/mycommission")) {
            Intent intent = new Intent(context, GatherBeeMoneyActivity.class);
            startIntent(context, intent);
            return true;
        } else if (url.toLowerCase().contains("/user/myorder/")) {
            Intent intent = new Intent(context, OnlineRetailersOrderActivity.class);
            startIntent(context, intent);
            return true;
        } else if (url.toLowerCase().contains("/user/shoporderlist")) {
            Intent intent = new Intent(context, OffLinePayDetailActivity.class);
            startIntent(context, intent);
            return true;
        } else if (url.toLowerCase().contains("/user/shoporderlist")) {
            Intent intent = new Intent(context, LocalLifeOrderActivity.class);
            startIntent(context, intent);
            return true;
        } else if (url.toLowerCase().contains("/my/prizes")) {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("url", AppConfig.url_choujiang);
            intent.putExtra("EXTRA_ACTION", 0);
            intent.putExtra("title", "我的奖品");
            startIntent(context, intent);
            return true;
        } else if (url.toLowerCase().contains("/my/myfreetrylist/")) {
            Intent intent = new Intent(context, MyProbationActivity.class);
            startIntent(context, intent);
            return true;
        } else if (url.toLowerCase().contains("/showexcellentfactory/youwuspace")) {
            String uId = App.getInstance().getCurrentUserId();
            // Passes the current user id as is, null included when nobody is logged in.
            Intent intent = new Intent(context, RecommendCenterActivity.class).putExtra("userId", uId);
            startIntent(context, intent);
            return true;
        } else if (url.toLowerCase().contains("/ordercomment/mycomment")) {
            Intent intent = new Intent(context, AppraiseOrderFormActivity.class);
            startIntent(context, intent);
            return true;
        } else if (url.toLowerCase().contains("/user/downloadapp")) {
            Intent intent = new Intent(context, XiukeServiceApkActivity.class);
            startIntent(context, intent);
            return true;
        } else if (url.toLowerCase().contains("kefu")) {
            Intent intent = new Intent(context, NewChatActivity.class);
            // Any kefu URL ends here, including `xiukekefu=` ones. The partner is the lowercased
            // text after `xiukekefu=` when present, otherwise `AppConfig.kefuXiukeId`.
            intent.putExtra("userId", url.toLowerCase().contains("xiukekefu=") ? url.toLowerCase().split("xiukekefu=")[1] : AppConfig.kefuXiukeId);
            intent.putExtra("type", 1);
            context.startActivity(intent);
            return true;
        } else if (url.toLowerCase().contains("https://help.mallsite.example/")) {
            Intent intent = new Intent(context, HelpCenterActivity.class);
            startIntent(context, intent);
            return true;
        } else if (url.toLowerCase().contains("tel:")) {
            // Dials the lowercased tail after `tel:`, and reports the URL as handled even when
            // that tail is empty.
            if (!TextUtils.isEmpty(url.toLowerCase().split("tel:")[1])) {
                CommonUtils.callPhone(context, url.toLowerCase().split("tel:")[1]);
            }
            return true;
        } else if (url.toLowerCase().contains("/user/mallsiteappdownload") || url.toLowerCase().contains("/user/peifuappdownload") || url.toLowerCase().contains("/user/xiushangappdownload")) {
            // The three download markers all open the same XiukeServiceApkActivity.
            Intent intent = new Intent(context, XiukeServiceApkActivity.class);
            startIntent(context, intent);
            return true;
        } else if (UrlUtils.isProductInfoUrl(url.toLowerCase())) { // 单品详情
            // Same goods-id rule as in `handleRedirect`: with a xiuke id, the last character of
            // the goods id is dropped. True is returned even when neither case opens a detail.
            String GoodsID = UrlUtils.getInfoId(url.toLowerCase());
            String xiukeId= UrlUtils.getShareXiukeId(url.toLowerCase());
            if (!TextUtils.isEmpty(GoodsID) && xiukeId.length() > 0) {
                String GoodsIdSmall = GoodsID.substring(0, GoodsID.length() - 1);
                UUGoods goods = new UUGoods();
                goods.GoodsId = GoodsIdSmall;
                Navigator.openGoodsDetailWithXiuke(xiukeId,goods);
            } else if (xiukeId.length() == 0 ) {
                UUGoods goods = new UUGoods();
                goods.GoodsId = GoodsID;
                Navigator.openGoodsDetail(goods);
            }
            return true;
        } else {
            LogUtil.e("handleRedirect:" + url);
            if (url.contains("http") || url.contains("https")) {
                // Only these four page paths stay in the current WebView. `isAppHost` decides
                // whether the token header goes with the request, and false is returned after
                // loading.
                if(url.toLowerCase().contains("mall/index") || url.toLowerCase().contains("mall/classdetail")
                        || url.toLowerCase().contains("mall/shopindex") || url.toLowerCase().contains("usercenter/index")){
                    if (isAppHost(url)) {
                        HashMap<String, String> extraHeaders = new HashMap<String, String>();
                        String token = App.getInstance().getToken();
                        extraHeaders.put("token", token);
                        webView.loadUrl(url, extraHeaders);
                    } else {
                        webView.loadUrl(url);
                    }
                    return false;
                }else{
                    // Any other http URL opens in a new WebView_NewActivity with a placeholder
                    // title and is reported as handled.
                    startIntent(context, new Intent(context, WebView_NewActivity.class).putExtra("title", "...").putExtra("url", url));
                    return true;
                }

            } else {
                // URLs without `http` in them are loaded in place, always with the token header
                // and without a host check, and false is returned.
                HashMap<String, String> extraHeaders = new HashMap<String, String>();
                String token = App.getInstance().getToken();
                extraHeaders.put("token", token);
                webView.loadUrl(url, extraHeaders);
                return false;
            }
        }
    }
    /**
     * 设置浏览器 标题栏
     */
    public static void setWebTitle(Context context, WebView webView, String title,LinearLayout mShareMenu,LinearLayout browser,ShareHeaderBinding shareHeaderBinding) {
        // The shown text is read from `webView.getTitle()`, the title of the page currently
        // loaded.
        shareHeaderBinding.tvTitle.setText(webView.getTitle());
    }
}
