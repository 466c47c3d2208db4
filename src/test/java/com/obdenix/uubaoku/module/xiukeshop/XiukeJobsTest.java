/*
 * Drives the merchant screens under Robolectric: the merchant application and its category picker,
 * service packages, the shop profile, the show lists with their swipe menus, the shop home web
 * view, the QR scanner, equity and in-store codes. Each test works through views, private fields
 * read by reflection or direct calls to screen callbacks, then checks toasts, started intents and
 * the server tables held in Store. Two helpers do what the framework would do on a device:
 * tapSwipeMenu calls the swipe list's private click listener with a bridge built by reflection,
 * and returnResult hands a finished screen's result back to the screen that started it for a
 * result. The form helpers build on each other: openForm leaves the category unset, pickCategory
 * chooses one, and openApplication does both.
 */
package com.obdenix.uubaoku.module.xiukeshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.holder.MultiHolder;
import com.obdenix.uubaoku.module.base.activity.OnesOwnShopActivity;
import com.obdenix.uubaoku.module.base.activity.ScanActivity;
import com.obdenix.uubaoku.module.base.activity.SplashActivity;
import com.obdenix.uubaoku.module.chat.activity.NewChatActivity;
import com.obdenix.uubaoku.module.group.activity.TjGoodsDetailActivity;
import com.obdenix.uubaoku.module.my.activity.AppraiseOrderFormActivity;
import com.obdenix.uubaoku.module.newmain.activity.MainActivity;
import com.obdenix.uubaoku.module.newmain.model.NavInfoBean;
import com.obdenix.uubaoku.module.order.activity.OrderOnlinePayActivity;
import com.obdenix.uubaoku.module.order.activity.ScanCodePayment;
import com.obdenix.uubaoku.module.recommend.fragment.ArticleRecommendFragment;
import com.obdenix.uubaoku.module.settingmanger.activity.UserManagerActivity;
import com.obdenix.uubaoku.module.xiukeshop.activity.MyStockActivity;
import com.obdenix.uubaoku.module.xiukeshop.activity.MyStockJinduActivity;
import com.obdenix.uubaoku.module.xiukeshop.activity.NewShowerShopListActivity;
import com.obdenix.uubaoku.module.xiukeshop.activity.ShopCodeListActivity;
import com.obdenix.uubaoku.module.xiukeshop.activity.ShopEnvironmentActivity;
import com.obdenix.uubaoku.module.xiukeshop.activity.ShopTimeActivity;
import com.obdenix.uubaoku.module.xiukeshop.activity.ShopXinxiActivity;
import com.obdenix.uubaoku.module.xiukeshop.activity.ShowBusinessPackageActivity;
import com.obdenix.uubaoku.module.xiukeshop.activity.ShowBusinessServeActivity;
import com.obdenix.uubaoku.module.xiukeshop.activity.ShowBusinessTypeActivity;
import com.obdenix.uubaoku.module.xiukeshop.activity.ShowerDingzhulistActivity;
import com.obdenix.uubaoku.module.xiukeshop.activity.ShowerHotlistActivity;
import com.obdenix.uubaoku.module.xiukeshop.activity.ShowerShopXinxiActivity;
import com.obdenix.uubaoku.module.xiukeshop.activity.UpdateXiuke2Activity;
import com.obdenix.uubaoku.module.xiukeshop.activity.XiukeServiceApkActivity;
import com.obdenix.uubaoku.module.xiukeshop.model.ShowkerShopBean;
import com.obdenix.uubaoku.module.xiukeshop.model.XiuchangBean;
import com.obdenix.uubaoku.module.xiukeshop.redirect.RedirectHandler;
import com.obdenix.uubaoku.stubserver.Store;
import com.obdenix.uubaoku.stubserver.StubServer;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.SwipeSwitch;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Merchant application, service packages, shop profile, shows, shop home, scan, equity, in-store codes. */
public class XiukeJobsTest extends XiukeTestSupport {

    /**
     * Keeps the rows of a Store table whose UserId, turned into text, equals USER, so rows of
     * other users such as 10002 are left out; an empty table gives an empty list.
     */
    private static List<Map<String, Object>> rows(String table) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : Store.table(table)) {
            if (USER.equals(String.valueOf(r.get("UserId")))) {
                out.add(r);
            }
        }
        return out;
    }

    /** Taps a swipe-menu item (0 = first) of a list row, as the finger does after swiping the row open. */
    private static void tapSwipeMenu(SwipeMenuRecyclerView list, int row, int item) throws Exception {
        Field f = SwipeMenuRecyclerView.class.getDeclaredField("mSwipeMenuItemClickListener");
        f.setAccessible(true);
        // The proxy takes the place of the menu's open or closed switch: every method returning
        // boolean answers false and every other method returns null, so the listener finds a
        // closed menu with nothing to close.
        SwipeSwitch closed = (SwipeSwitch) Proxy.newProxyInstance(SwipeSwitch.class.getClassLoader(),
                new Class[]{SwipeSwitch.class}, (p, m, a) -> m.getReturnType() == boolean.class ? false : null);
        Constructor<SwipeMenuBridge> c = SwipeMenuBridge.class.getDeclaredConstructor(int.class, int.class, SwipeSwitch.class, android.view.View.class);
        c.setAccessible(true);
        // The first two constructor arguments get -1 and the item index (0 for the first menu
        // entry), followed by the switch and no view.
        SwipeMenuBridge bridge = c.newInstance(-1, item, closed, null);
        Field position = SwipeMenuBridge.class.getDeclaredField("mAdapterPosition");
        position.setAccessible(true);
        // The row is not a constructor argument, so it is written into the private
        // mAdapterPosition after construction; the row chosen here is the one the tests then see
        // removed or pinned.
        position.setInt(bridge, row);
        ((SwipeMenuItemClickListener) f.get(list)).onItemClick(bridge);
    }

    /**
     * Takes the starter's next request made for a result and passes it to receiveResult together
     * with the started screen's result code and intent, as the framework would when the started
     * screen finishes. The started screen must have set its result already, and each call uses up
     * one pending request of the starter.
     */
    private static void returnResult(Activity from, Activity started) {
        ShadowActivity.IntentForResult sent = shadowOf(from).getNextStartedActivityForResult();
        shadowOf(from).receiveResult(sent.intent, shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
    }

    /** The application form filled in, its category not chosen yet. */
    private ShowerShopXinxiActivity openForm() {
        UpdateXiuke2Activity identity = launch(UpdateXiuke2Activity.class, new Intent());
        // The lay_geti option opens the application form.
        identity.findViewById(R.id.lay_geti).performClick();
        ShowerShopXinxiActivity form = follow(identity, ShowerShopXinxiActivity.class);
        // The form loads the saved application first; waiting for 未设置 in the category field means
        // the load is done, so the fields typed next are not overwritten by it.
        waitFor("the saved merchant info", () -> "未设置".equals(text(form, R.id.tet_leimu)));
        setText(form, R.id.realNameTv, "张三");
        setText(form, R.id.cardEdt, "11010519491231002X");
        setText(form, R.id.edit_name_dianpu, "张三美甲");
        return form;
    }

    private void pickCategory(ShowerShopXinxiActivity form, int position) {
        form.findViewById(R.id.tet_leimu).performClick();
        ShowBusinessTypeActivity classes = follow(form, ShowBusinessTypeActivity.class);
        RecyclerView grid = classes.findViewById(R.id.showbusinesstype_rv);
        // The picker lists two shop classes: position 0 is 美食 and position 1 is 丽人, as the callers
        // check.
        waitFor("shop classes", () -> count(grid) == 2);
        // Clicking a row sets the picker's result, which returnResult hands to the form.
        row(grid, position).performClick();
        returnResult(form, classes);
    }

    private ShowerShopXinxiActivity openApplication() {
        ShowerShopXinxiActivity form = openForm();
        pickCategory(form, 1);
        assertEquals("丽人", text(form, R.id.tet_leimu));
        return form;
    }

    // Merchant application
    @Test
    public void merchantApplicationIsSubmitted() {
        ShowerShopXinxiActivity form = openApplication();
        tap(form, R.id.tet_submit);
        // The test waits for the package page to start before it reads the saved application row.
        waitFor("the package page", () -> shadowOf(form).peekNextStartedActivity() != null);
        Map<String, Object> app = Store.find("xiukeApplications", "UserId", USER);
        assertEquals("张三美甲", app.get("ShopName"));
        // The category 丽人 is saved as ShopClass 12, and XiukeType and the package page's type
        // extra are both 1.
        assertEquals("12", app.get("ShopClass"));
        assertEquals("1", app.get("XiukeType"));
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(ShowBusinessPackageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("type", 0));
    }

    @Test
    public void applicationNeedsTheAgreementTicked() {
        ShowerShopXinxiActivity form = openApplication();
        // The agreement box starts ticked, since the other application test submits without
        // touching it, so this one click unticks it and the submit is refused without saving.
        form.findViewById(R.id.img_selete).performClick();
        tap(form, R.id.tet_submit);
        waitToast("请仔细阅读协议并勾选！");
        assertNull(Store.find("xiukeApplications", "UserId", USER));
    }

    /** The saved application's category and main product are unset (0, shown as 未设置): each must be chosen before it is sent. */
    @Test
    public void applicationNeedsCategoryAndProductChosen() {
        ShowerShopXinxiActivity form = openForm();
        tap(form, R.id.tet_submit);
        waitToast("请选择经营类目！");
        // Once 美食 is picked the category check passes, and the submit is refused next for the main
        // product, which this form never chooses.
        pickCategory(form, 0);
        assertEquals("美食", text(form, R.id.tet_leimu));
        tap(form, R.id.tet_submit);
        waitToast("请选择主营产品！");
        assertNull(Store.find("xiukeApplications", "UserId", USER));
    }

    // Service packages
    @Test
    public void servicePackageIsBoughtAndGoesToPayment() {
        // The package page gets type 1, as the application flow passes it.
        ShowBusinessPackageActivity packages = launch(ShowBusinessPackageActivity.class, new Intent().putExtra("type", 1));
        // Buying this package creates a service order and starts online payment, passing the order
        // number and the amount as ORDERNO and ONLINEMONEY.
        packages.findViewById(R.id.showbusiness_lljjdg).performClick();
        waitFor("the payment page", () -> shadowOf(packages).peekNextStartedActivity() != null);
        Intent pay = shadowOf(packages).getNextStartedActivity();
        assertEquals(OrderOnlinePayActivity.class.getName(), pay.getComponent().getClassName());
        // Row 0 of xiukeServiceOrders is taken as the order just made; its Type is 3, and the
        // amount passed to payment is 99.
        Map<String, Object> order = Store.table("xiukeServiceOrders").get(0);
        assertEquals(order.get("OrderNo"), pay.getStringExtra("ORDERNO"));
        assertEquals("3", order.get("Type"));
        assertEquals("99", pay.getStringExtra("ONLINEMONEY"));
    }

    /** With no service bought the page shows its empty view; once a package is active, coming back lists it. */
    @Test
    public void activatedServiceIsListedOnReturn() {
        // Taking the first service out of xiukeServices leaves the first load with nothing to
        // show; the service is put back while the page is stopped.
        List<Map<String, Object>> services = Store.table("xiukeServices");
        Map<String, Object> bought = services.remove(0);
        // A controller is built instead of using launch so the same screen instance can be stopped
        // and restarted, and the reload on its return is what the test checks.
        ActivityController<ShowBusinessServeActivity> page = Robolectric.buildActivity(ShowBusinessServeActivity.class, new Intent()).setup();
        try {
            ShowBusinessServeActivity serve = page.get();
            View empty = serve.findViewById(R.id.showbusiness_serve_llnodata);
            View list0 = serve.findViewById(R.id.showbusiness_serve_smartrefresh);
            // An empty first load hides the refresh layout and shows the empty view.
            waitFor("the empty first load", () -> list0.getVisibility() == View.GONE);
            assertEquals(View.VISIBLE, empty.getVisibility());
            page.pause().stop();
            services.add(bought);
            // Restarting and resuming the same instance brings the reload, which now finds the
            // service that was put back.
            page.restart().start().resume();
            RecyclerView list = serve.findViewById(R.id.showbusiness_serve_rv);
            waitFor("the service", () -> count(list) == 1);
            assertEquals(View.GONE, empty.getVisibility());
            assertEquals(View.VISIBLE, list0.getVisibility());
        } finally {
            // The finally block tears the controller down even when a wait or an assertion fails.
            page.pause().stop().destroy();
        }
    }

    // Shop profile
    @Test
    public void shopProfileIsLoadedAndSaved() {
        // The profile for shop 2001 loads asynchronously; the private address field reaching 中山路1号
        // marks it as loaded.
        ShopXinxiActivity shop = launch(ShopXinxiActivity.class, new Intent().putExtra("xiukeid", "2001"));
        waitFor("the profile", () -> "中山路1号".equals(field(shop, "address")));
        tap(shop, R.id.tet_dianpu_time);
        // The hours screen saves without changes and returnResult brings its value back, which is
        // saved as OpenTime 09:00:00-21:00:00.
        ShopTimeActivity hours = follow(shop, ShopTimeActivity.class);
        tap(hours, R.id.tet_save);
        returnResult(shop, hours);
        tap(shop, R.id.tet_save);
        // A successful save closes the profile screen, so isFinishing tells when the saved row can
        // be read.
        waitFor("saved", shop::isFinishing);
        Map<String, Object> profile = Store.find("xiukeShopProfiles", "XiukeId", "2001");
        assertEquals("优品生活馆", profile.get("XiuKeName"));
        assertEquals("shop/card.jpg", profile.get("BankCardImage"));
        assertEquals("09:00:00-21:00:00", profile.get("OpenTime"));
    }

    @Test
    public void shopProfileNeedsTheBankCardPhoto() {
        // With an empty BankCardImage the save stops at the bank-card photo check.
        Store.find("xiukeShopProfiles", "XiukeId", "2001").put("BankCardImage", "");
        ShopXinxiActivity shop = launch(ShopXinxiActivity.class, new Intent().putExtra("xiukeid", "2001"));
        waitFor("the profile", () -> "中山路1号".equals(field(shop, "address")));
        tap(shop, R.id.tet_save);
        waitToast("请添加银行卡正面照片");
    }

    /** Environment photos saved earlier (this screen joins them with commas) come back as one grid cell each. */
    @Test
    public void savedEnvironmentPhotosAreListedOneByOne() {
        // Two paths joined by a comma in the server profile.
        Store.find("xiukeShopProfiles", "XiukeId", "2001").put("XiukeEnvironmentImage", "shop/env1.jpg,shop/env2.jpg");
        ShopXinxiActivity shop = launch(ShopXinxiActivity.class, new Intent().putExtra("xiukeid", "2001"));
        waitFor("the profile", () -> "中山路1号".equals(field(shop, "address")));
        tap(shop, R.id.tet_dianpu_huanjing);
        ShopEnvironmentActivity photos = follow(shop, ShopEnvironmentActivity.class);
        GridView grid = photos.findViewById(R.id.imageListGv);
        assertEquals(3, grid.getAdapter().getCount()); // two photos and the add tile
    }

    /** A profile whose category the server holds as 0 (none chosen) is not saved. */
    @Test
    public void shopProfileNeedsACategory() {
        // A class ID of 0 stops the save at the category check, and the stored value is still 0
        // afterwards.
        Store.find("xiukeShopProfiles", "XiukeId", "2001").put("XiuKeShopClassID", 0);
        ShopXinxiActivity shop = launch(ShopXinxiActivity.class, new Intent().putExtra("xiukeid", "2001"));
        waitFor("the profile", () -> "中山路1号".equals(field(shop, "address")));
        tap(shop, R.id.tet_save);
        waitToast("请选择经营类目");
        assertEquals(0, Store.find("xiukeShopProfiles", "XiukeId", "2001").get("XiuKeShopClassID"));
    }

    /**
     * Reads a field by reflection, turning any reflection failure into an AssertionError so
     * callers need not declare it. getDeclaredField finds only fields declared on the object's own
     * class, not inherited ones.
     */
    private static Object field(Object target, String name) {
        try {
            Field f = target.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(target);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    // Shows
    @Test
    public void browsedShowIsDeletedFromTheList() throws Exception {
        // Type 2 opens the browsed list; the tests below use 0 for the hot list and 1 for the
        // newest.
        ShowerHotlistActivity browsed = launch(ShowerHotlistActivity.class, new Intent().putExtra("type", 2));
        SwipeMenuRecyclerView list = browsed.findViewById(R.id.rec_shoplist);
        waitFor("browsed shows", () -> count(list) == 2);
        // Menu item 1 of row 0 deletes that browsed show, leaving the user's one other row, shop
        // 2002.
        tapSwipeMenu(list, 0, 1);
        waitFor("one left", () -> count(list) == 1);
        assertEquals(1, rows("newmainBrowsed").size());
        // The .0 is stripped so the comparison holds whether XiukeId is kept as a whole number or
        // as a floating one.
        assertEquals("2002", String.valueOf(rows("newmainBrowsed").get(0).get("XiukeId")).replace(".0", ""));
    }

    @Test
    public void hotShowsCannotBeDeleted() throws Exception {
        ShowerHotlistActivity hot = launch(ShowerHotlistActivity.class, new Intent().putExtra("type", 0));
        SwipeMenuRecyclerView list = hot.findViewById(R.id.rec_shoplist);
        waitFor("hot shows", () -> count(list) == 3);
        // The same menu item on the hot list only shows a toast, and newmainShops still has three
        // rows.
        tapSwipeMenu(list, 0, 1);
        waitToast("热门秀场不能删除");
        assertEquals(3, Store.table("newmainShops").size());
    }

    @Test
    public void showPinnedFromTheListGoesOnTopAndIsRemoved() throws Exception {
        ShowerHotlistActivity hot = launch(ShowerHotlistActivity.class, new Intent().putExtra("type", 0));
        SwipeMenuRecyclerView list = hot.findViewById(R.id.rec_shoplist);
        waitFor("hot shows", () -> count(list) == 3);
        // Menu item 0 on row 2 pins the third hot show.
        tapSwipeMenu(list, 2, 0);
        waitToast("操作成功！");
        ShowerDingzhulistActivity pinned = launch(ShowerDingzhulistActivity.class, new Intent());
        SwipeMenuRecyclerView pins = pinned.findViewById(R.id.rec_shoplist);
        waitFor("pinned shows", () -> count(pins) == 1);
        // On the pinned list this show has view type 1; menu item 0 moves it on top, after which
        // its type is 0.
        assertEquals(1, pins.getAdapter().getItemViewType(0));
        tapSwipeMenu(pins, 0, 0);
        waitFor("on top", () -> count(pins) == 1 && pins.getAdapter().getItemViewType(0) == 0);
        // Menu item 1 then removes it, which clears both the user's pin and the user's follow
        // rows.
        tapSwipeMenu(pins, 0, 1);
        waitFor("none left", () -> count(pins) == 0);
        assertTrue(rows("newmainPinned").isEmpty() && rows("newmainFollowedShops").isEmpty());
    }

    /** A show pinned from the newest list shows its heart once the list reloads, and in the hot list too; the others show none. */
    @Test
    public void pinnedShowShowsItsHeart() throws Exception {
        ShowerHotlistActivity newest = launch(ShowerHotlistActivity.class, new Intent().putExtra("type", 1));
        SwipeMenuRecyclerView list = newest.findViewById(R.id.rec_shoplist);
        waitFor("newest shows", () -> count(list) == 3);
        // Pinning row 0 of the newest list reloads the list with a heart on that show, while row 1
        // stays without one.
        tapSwipeMenu(list, 0, 0);
        waitToast("操作成功！");
        waitFor("heart on the pinned show", () -> heart(list, 0) == android.view.View.VISIBLE);
        assertEquals(android.view.View.GONE, heart(list, 1));
        ShowerHotlistActivity hot = launch(ShowerHotlistActivity.class, new Intent().putExtra("type", 0));
        SwipeMenuRecyclerView hots = hot.findViewById(R.id.rec_shoplist);
        // The test waits for row 2 to be laid out; it expects that row to be the show pinned
        // above, 书香阁, with its heart shown in the hot list too.
        waitFor("hot shows", () -> count(hots) == 3 && row(hots, 2) != null);
        assertEquals("书香阁", text(row(hots, 2), R.id.tet_name));
        assertEquals(android.view.View.VISIBLE, heart(hots, 2));
        assertEquals(android.view.View.GONE, heart(hots, 0));
    }

    /**
     * The row must already be laid out: row() can return null before then, as the wait above
     * allows for, and this line would throw.
     */
    private static int heart(RecyclerView list, int position) {
        return row(list, position).findViewById(R.id.img_xiuke_love).getVisibility();
    }

    /**
     * Text of the TextView with the given id inside one row view, unlike the inherited
     * text(screen, id) that takes a screen.
     */
    private static String text(android.view.View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    // Shop home
    @Test
    public void shopHomeLinksOpenNativeScreens() {
        NavInfoBean home = new NavInfoBean();
        home.setTitle("首页");
        // The link is built from the server base URL in the StubServer.PROPERTY system property
        // and names shop 2001.
        home.setLinkUrl(System.getProperty(StubServer.PROPERTY) + "Home/Index?shareXiuKeId=2001");
        List<NavInfoBean> nav = new ArrayList<>();
        nav.add(home);
        // start2 starts the shop screen from the given context; the test takes that intent from
        // the application and launches it itself.
        OnesOwnShopActivity.start2(com.obdenix.uubaoku.misc.App.getContext(), "2001", 1, nav);
        Intent start = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        OnesOwnShopActivity shop = launch(OnesOwnShopActivity.class, start);
        WebView web = shop.findViewById(R.id.webView);
        assertNotNull(web);
        // shouldOverrideUrlLoading returns true for links the client handles itself; after each
        // call, follow or the next started intent checks the screen that was opened, in the same
        // order as the links.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://m.shop.example/User/DownloadApp"));
        follow(shop, XiukeServiceApkActivity.class);
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://m.shop.example/User/AccountManage"));
        follow(shop, UserManagerActivity.class);
        // a group-buy page off the main site, the user's comments, a chat with this shop's service
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://m.shop.example/TeamBuy/Info/6001/801"));
        // The two path segments after TeamBuy/Info become goodsId 6001 and promotionId 801.
        Intent detail = shadowOf(shop).getNextStartedActivity();
        assertEquals(TjGoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("6001", detail.getStringExtra("goodsId"));
        assertEquals("801", detail.getStringExtra("promotionId"));
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://m.shop.example/OrderComment/MyComment"));
        follow(shop, AppraiseOrderFormActivity.class);
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://m.shop.example/Chat/Kefu?XiukeKefu=2001"));
        Intent chat = shadowOf(shop).getNextStartedActivity();
        assertEquals(NewChatActivity.class.getName(), chat.getComponent().getClassName());
        // The XiukeKefu value 2001 becomes the chat's userId.
        assertEquals("2001", chat.getStringExtra("userId"));
    }

    /** The full link of the showcase index opens the home screen's recommend tab. */
    @Test
    public void showcaseIndexLinkOpensTheRecommendTab() {
        launch(SplashActivity.class, new Intent());
        // Splash is launched first for the intent it starts, which then launches MainActivity.
        MainActivity main = launch(MainActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        String url = "https://m.mallsite.example/showexcellentfactory/index";
        // The same URL goes in as the first and last arguments with an empty string between them.
        // The tab counts as open once an ArticleRecommendFragment is added and not hidden.
        RedirectHandler.handleRedirect(main, url, "", url);
        waitFor("the recommend tab", () -> main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof ArticleRecommendFragment && f.isAdded() && !f.isHidden()));
    }

    // Scan
    @Test
    public void scannedShopPayCodeOpensPayment() {
        ScanActivity scan = launch(ScanActivity.class, new Intent());
        // The scan callback is called directly with the decoded text; a shop pay link for 3001
        // starts ScanCodePayment with that shopId.
        scan.onScanQRCodeSuccess("https://m.shop.example/xiukeshop/pay/3001");
        waitFor("the payment screen", () -> shadowOf(scan).peekNextStartedActivity() != null);
        Intent next = shadowOf(scan).getNextStartedActivity();
        assertEquals(ScanCodePayment.class.getName(), next.getComponent().getClassName());
        assertEquals("3001", next.getStringExtra("shopId"));
    }

    @Test
    public void scannerRefusesOwnCardAndUnknownCodes() {
        ScanActivity scan = launch(ScanActivity.class, new Intent());
        // A card code with the user's own id is refused; the second code goes to a newly launched
        // scanner, and plain text is refused as unrecognised.
        scan.onScanQRCodeSuccess("zjzyxuserid=" + USER);
        waitToast("不能添加自己！");
        ScanActivity again = launch(ScanActivity.class, new Intent());
        again.onScanQRCodeSuccess("hello");
        waitToast("无法识别的二维码！");
    }

    // Equity
    @Test
    public void equityIsClaimed() {
        MyStockActivity stock = launch(MyStockActivity.class, new Intent());
        // The equity count shows once loaded; the tap claims it, and StockRight in the user's
        // xiukeStocks row reaches 15.
        waitFor("the equity", () -> text(stock, R.id.tet_guquan_num).contains("10"));
        tap(stock, R.id.img_guquan_jindu);
        waitFor("claimed", () -> ((Number) Store.find("xiukeStocks", "UserId", USER).get("StockRight")).intValue() == 15);
    }

    @Test
    public void stockProgressRowIsClaimed() {
        MyStockJinduActivity progress = launch(MyStockJinduActivity.class, new Intent());
        RecyclerView list = progress.findViewById(R.id.rec_gupiaojindu);
        // Two progress rows; claiming row 0 brings the user's Stock to 130.
        waitFor("progress rows", () -> count(list) == 2);
        tap(row(list, 0).findViewById(R.id.img_gupiao_jindu));
        waitFor("claimed", () -> ((Number) Store.find("xiukeStocks", "UserId", USER).get("Stock")).intValue() == 130);
    }

    // In-store codes
    @Test
    public void inStoreCodesOfAnOrderAreListed() {
        // The OrderID extra picks order DD1001, whose two codes are listed, with 835202 in row 1.
        ShopCodeListActivity codes = launch(ShopCodeListActivity.class, new Intent().putExtra("OrderID", "DD1001"));
        RecyclerView list = codes.findViewById(R.id.shopcodelist_rv);
        waitFor("codes", () -> count(list) == 2);
        assertEquals("835202", ((TextView) row(list, 1).findViewById(R.id.shopcodelist_rvitm_code)).getText().toString());
    }

    /** A shop only another user follows shows 钉住 on its home; once followed there, the show square's hot and new lists carry the user's own follow, not the other's pin. */
    @Test
    public void shopMarksAreTheUsersOwn() throws Exception {
        // Follow and pin rows of another user, 10002, for shops 2002 and 2003; the marks this user
        // sees must ignore them.
        Store.table("newmainFollowedShops").add(new java.util.HashMap<>(Map.of("UserId", "10002", "XiukeId", 2002)));
        Store.table("newmainPinned").add(new java.util.HashMap<>(Map.of("UserId", "10002", "XiukeId", 2003)));
        launch(SplashActivity.class, new Intent());
        MainActivity main = launch(MainActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Posting a MultiHolder built with 1001 and a list bean for shop 2002 on the default
        // EventBus makes the home screen show that shop, with 钉住 visible because this user does
        // not follow it.
        EventBus.getDefault().post(new MultiHolder(1001, new ShowkerShopBean.ListBean(2002)));
        View pin = main.findViewById(R.id.img_dingzhu);
        waitFor("钉住 shown", () -> pin.getVisibility() == View.VISIBLE);
        // Tapping 钉住 follows the shop, after which the button hides.
        tap(pin);
        waitFor("钉住 hidden once followed", () -> pin.getVisibility() == View.GONE);

        NewShowerShopListActivity square = launch(NewShowerShopListActivity.class, new Intent());
        // hotList and newList are private fields of the square, read by reflection, and the wait
        // below watches them fill.
        List<XiuchangBean.HotXiukeListBean> hot = listOf(square, "hotList");
        List<XiuchangBean.NewXiukeListBean> newest = listOf(square, "newList");
        waitFor("the square's lists", () -> hot.size() == 2 && newest.size() == 2);
        // Shop 2002 comes first in both lists with IsFavrite 1 from this user's follow; the other
        // hot shop has neither a favourite nor a top mark, so the other user's rows add nothing.
        assertEquals(2002, hot.get(0).getXiuKeId());
        assertEquals(1, hot.get(0).getIsFavrite());
        assertEquals(0, hot.get(1).getIsFavrite() + hot.get(1).getIsTop());
        assertEquals(2002, newest.get(0).getXiuKeId());
        assertEquals(1, newest.get(0).getIsFavrite());
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> listOf(Activity a, String field) throws Exception {
        Field f = a.getClass().getDeclaredField(field);
        f.setAccessible(true);
        return (List<T>) f.get(a);
    }
}
