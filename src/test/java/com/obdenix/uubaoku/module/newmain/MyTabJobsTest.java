/*
 * Checks the My tab and the home drawer, reached the way the app starts: SplashActivity's next
 * intent launches MainActivity. Figures come from Store rows the tests change first, such as the
 * user's grade, a favourite and two browsed goods. The two Big-V tests swap the stub server's
 * goods route for one that throws or refuses. They then check that the loading dialog closes and
 * that refresh or load-more returns to idle. Each swapped route is put back afterwards.
 */
package com.obdenix.uubaoku.module.newmain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.model.uu.UUGoods;
import com.obdenix.uubaoku.module.base.activity.SplashActivity;
import com.obdenix.uubaoku.module.goods.activity.NewGoodsDetailActivity;
import com.obdenix.uubaoku.module.my.MyTestSupport;
import com.obdenix.uubaoku.module.newmain.activity.BigVBeeExplainActivity;
import com.obdenix.uubaoku.module.newmain.activity.BigVBeeGoodsActivity;
import com.obdenix.uubaoku.module.newmain.activity.MainActivity;
import com.obdenix.uubaoku.module.newmain.fragment.NewMyFragment;
import com.obdenix.uubaoku.stubserver.Store;
import com.obdenix.uubaoku.stubserver.StubServer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** The My tab and the home screen's drawer, with the figures of the signed-in user (the seed user 10001, owner of shop 2001). */
public class MyTabJobsTest extends MyTestSupport {
    /**
     * Opens a goods detail from a UUGoods holding only its id and waits until the name is filled,
     * which shows the detail has loaded.
     */
    private static NewGoodsDetailActivity openGoods(String goodsId) {
        UUGoods g = new UUGoods();
        g.GoodsId = goodsId;
        NewGoodsDetailActivity detail = launch(NewGoodsDetailActivity.class, new Intent().putExtra("uugoods", g));
        waitFor("goods " + goodsId, () -> ((TextView) detail.findViewById(R.id.tet_goods_name)).getText().length() > 0);
        return detail;
    }

    /**
     * Returns the view of the NewMyFragment that is added and not hidden. It is null until the My
     * tab has been shown.
     */
    private static View myTab(MainActivity main) {
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewMyFragment && f.isAdded() && !f.isHidden()) {
                return f.getView();
            }
        }
        return null;
    }

    /**
     * Returns null when the view is missing or not VISIBLE. A hidden label therefore never equals
     * the expected text, and the waits keep polling.
     */
    private static String text(View v, int id) {
        TextView t = v.findViewById(id);
        return t == null || t.getVisibility() != View.VISIBLE ? null : t.getText().toString();
    }

    /**
     * After favouriting one goods item and browsing two, the My tab shows the user's grade by name
     * (DistributorDegree 1 is 金花 in the grade rows), 商品关注 the favourite and the followed streamer,
     * 足迹 the two goods browsed, and 我是秀商 for a shop owner; the drawer shows the grade and 我是秀商 too.
     */
    @Test
    public void myTabAndDrawerShowTheUsersOwnFigures() {
        // Grade 1 is the one the grade rows name 金花.
        Store.find("coreUsers", "UserId", USER).put("DistributorDegree", 1);
        // Favouriting 5101 and then opening 5102 records two browsed goods.
        openGoods("5101").findViewById(R.id.tet_collect_goodsdetail).performClick();
        openGoods("5102");
        // The favourite is written asynchronously, so the test waits for it before restarting the
        // app.
        waitFor("favourite kept", () -> !Store.table("goodsFavorites").isEmpty());

        launch(SplashActivity.class, new Intent());
        // The intent Splash starts is reused to launch MainActivity, so main starts as it would
        // after Splash.
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MainActivity main = launch(MainActivity.class, start);
        main.findViewById(R.id.tabFourLL).performClick();
        waitFor("My tab", () -> myTab(main) != null);
        View my = myTab(main);
        // 商品关注 reads 2 because it counts the favourite and the followed streamer together.
        waitFor("My tab figures", () -> "2".equals(text(my, R.id.text_goods_follow_num)) && "2".equals(text(my, R.id.text_visitor_num))
                && "金花".equals(text(my, R.id.text_level)) && "我是秀商".equals(text(my, R.id.text_user_type)));

        main.findViewById(R.id.tabOneLL).performClick();
        main.findViewById(R.id.img_home_faceicon).performClick();
        View drawer = main.findViewById(R.id.lay_left);
        // The drawer shows the grade's longer name, 金花蜂忙士, where the My tab shows 金花.
        waitFor("drawer", () -> "金花蜂忙士".equals(text(drawer, R.id.text_level)));
        assertEquals("我是秀商", text(drawer, R.id.text_user_type));
    }

    /** Big-V goods that can't be had (the server errs): the loading dialog closes and a pull to refresh or a load-more ends, so the screen isn't left blocked. */
    @Test
    @SuppressWarnings("unchecked")
    public void bigVGoodsErrorLeavesTheScreenUsable() throws Exception {
        // The current route is kept so the finally block can restore it, even when an assertion
        // fails.
        StubServer.Route goods = currentRoute("SVIP/GetSVIPGoodsList");
        StubServer.route("SVIP/GetSVIPGoodsList", req -> {
            throw new IllegalStateException("server error");
        });
        try {
            Activity explain = launch(BigVBeeExplainActivity.class, new Intent());
            explain.findViewById(R.id.bigvbeeexplain_qsj).performClick();
            BigVBeeGoodsActivity list = follow(explain, BigVBeeGoodsActivity.class);
            waitFor("failure shown", () -> "网络加载出错了！".equals(ShadowToast.getTextOfLatestToast()));
            SmartRefreshLayout refresh = list.findViewById(R.id.bigvbeegoods_smartrefresh);
            // The toast is reset so the earlier failure's identical toast cannot satisfy the next
            // wait.
            ShadowToast.reset();
            refresh.autoRefresh();
            waitFor("refresh failed", () -> "网络加载出错了！".equals(ShadowToast.getTextOfLatestToast()));
            // RefreshState.None means the layout has gone back to idle after the failed refresh.
            waitFor("refresh ended", () -> refresh.getState() == RefreshState.None);
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            ShadowToast.reset();
            // autoLoadMore returns whether a load-more actually started, so this asserts the
            // layout still accepts one after the failure.
            assertTrue(refresh.autoLoadMore());
            waitFor("load-more failed", () -> "网络加载出错了！".equals(ShadowToast.getTextOfLatestToast()));
            waitFor("load-more ended", () -> refresh.getState() == RefreshState.None);
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            StubServer.route("SVIP/GetSVIPGoodsList", goods);
        }
    }

    /** Big-V goods refused by the server: the pull to refresh that asked for them ends. */
    @Test
    @SuppressWarnings("unchecked")
    public void bigVGoodsRefusedEndsTheRefresh() throws Exception {
        // An extra Big-V goods row, matched to the list route by its Path.
        Store.table("newmainListRows").add(new java.util.LinkedHashMap<>(Map.of("Path", "SVIP/GetSVIPGoodsList", "GoodsId", 71011,
                "GoodsName", "大V蜂升级礼包", "GoodsImage", "", "GoodsPrice", 399, "MarketPrice", 399)));
        Activity explain = launch(BigVBeeExplainActivity.class, new Intent());
        explain.findViewById(R.id.bigvbeeexplain_qsj).performClick();
        BigVBeeGoodsActivity list = follow(explain, BigVBeeGoodsActivity.class);
        RecyclerView rows = list.findViewById(R.id.bigvbeegoods_recycler);
        // The first page loads through the normal route, before it is replaced.
        waitFor("first page", () -> rows.getAdapter().getItemCount() == 2);
        SmartRefreshLayout refresh = list.findViewById(R.id.bigvbeegoods_smartrefresh);
        StubServer.Route goods = currentRoute("SVIP/GetSVIPGoodsList");
        // The route now answers with a refusal rather than throwing. The app's toast adds a "!" to
        // the message.
        StubServer.route("SVIP/GetSVIPGoodsList", req -> StubServer.Req.fail("网络繁忙"));
        try {
            refresh.autoRefresh();
            waitFor("refused", () -> "网络繁忙!".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            StubServer.route("SVIP/GetSVIPGoodsList", goods);
        }
        // Checked after the route is restored; the refresh started under the refusal must still
        // have ended.
        waitFor("refresh ended", () -> refresh.getState() == RefreshState.None);
    }
}
