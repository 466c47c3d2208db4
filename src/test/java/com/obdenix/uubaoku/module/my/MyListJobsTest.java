/*
 * Drives three my-module list screens under Robolectric against rows kept in Store, which
 * MyTestSupport resets before each test. The screens are the bee team list with its drill-down and
 * search, the coupon tabs with their counts and paging, and the comment tabs. Each test launches
 * an activity, waits on list or tab state until the asynchronous loads land, then asserts. The
 * lists sit inside tab fragments, so listOf finds them through the support fragment manager. Rows
 * added for user 20001 check that only the signed-in user's data is counted.
 */
package com.obdenix.uubaoku.module.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.databinding.SearchBinding;
import com.obdenix.uubaoku.module.my.activity.AppraiseOrderFormActivity;
import com.obdenix.uubaoku.module.my.activity.DiscountCouponActivity;
import com.obdenix.uubaoku.module.my.activity.MySharesActivity;
import com.obdenix.uubaoku.module.my.favorites.CouponListFragment2;
import com.obdenix.uubaoku.module.my.favorites.CouponListTypeOneFragment;
import com.obdenix.uubaoku.module.my.favorites.ShowEvaluateAllFragment;
import com.obdenix.uubaoku.module.my.favorites.ShowEvaluatePicFragment;

import com.obdenix.uubaoku.stubserver.Store;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

/** Team members (bees), coupons and comments. */
public class MyListJobsTest extends MyTestSupport {

    /**
     * Returns the view with that id from the first attached fragment that is an instance of type,
     * subclasses included, and already has a view. It returns null when no such fragment has built
     * its view yet, which can happen early in a wait.
     */
    static RecyclerView listOf(FragmentActivity a, Class<? extends Fragment> type, int id) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return f.getView().findViewById(id);
            }
        }
        return null;
    }

    /** Own bees are listed with the filters' totals; tapping one lists that member's bees; a search finds by phone. */
    @Test
    public void browseAndSearchBees() {
        MySharesActivity a = launch(MySharesActivity.class, new Intent());
        SearchBinding b = DataBindingUtil.getBinding(a.findViewById(R.id.root_layout));
        // Both conditions are needed: the list and the totals label fill in separately, so waiting
        // on one alone could assert against a blank label.
        waitFor("own bees and totals", () -> count(b.recyclerView) == 2 && b.contentText.length() > 0);
        // The label sums members by type, three bees and one 大V蜂, and does not follow the two rows
        // listed.
        assertEquals("全部小蜜蜂3位;大V蜂1位;", b.contentText.getText().toString());

        // Tapping a row drills into that member's own bees, and the type label then names the
        // member with their count.
        row(b.recyclerView, 0).performClick();
        waitFor("member's bees", () -> count(b.recyclerView) == 1 && b.typeText.getText().toString().equals("小蜜蜂甲共1位小蜜蜂"));
        assertTrue(visibleText(row(b.recyclerView, 0)).contains("小蜜蜂丙"));

        // Back leaves the drill-down and returns to the user's own two rows rather than closing
        // the screen.
        a.onBackPressed();
        waitFor("own bees again", () -> count(b.recyclerView) == 2);
        // An empty search is refused with a toast before anything is requested.
        b.searchButton.performClick();
        assertEquals("请输入手机号或用户昵称", ShadowToast.getTextOfLatestToast());
        // A phone number narrows the list to the one matching member, the 大V蜂 checked below.
        b.searchEdit.setText("13900000002");
        b.searchButton.performClick();
        waitFor("found", () -> count(b.recyclerView) == 1);
        assertTrue(visibleText(row(b.recyclerView, 0)).contains("大V蜂乙"));
    }

    /** The tabs count the user's unused, used and expired coupons (not another user's); the unused tab lists them. */
    @Test
    public void myCoupons() {
        // An unused coupon owned by user 20001. The counts must ignore it, so 未使用 stays at the
        // signed-in user's 2. The copy into LinkedHashMap gives a mutable row, since Map.of is
        // immutable.
        Store.insert("myCoupons", "ID", new LinkedHashMap<>(Map.of("UserId", "20001", "Status", 0, "CouponNo", "C009", "CouponExplain", "满10减1",
                "FaceValue", 1, "ExpireDate", "2027-12-31T00:00:00", "CreateTime", "2026-12-01T00:00:00", "CouponType", 1, "XiuKeID", "2001")));
        DiscountCouponActivity a = launch(DiscountCouponActivity.class, new Intent());
        TabLayout tabs = a.findViewById(R.id.tabTop);
        // Tab titles carry the counts, so the wait holds until the count request has relabelled
        // tab 0.
        waitFor("counts", () -> tabs.getTabCount() == 3 && "未使用 2".equals(String.valueOf(tabs.getTabAt(0).getText())));
        assertEquals("已过期 1", String.valueOf(tabs.getTabAt(2).getText()));
        // The unused tab's list lives in CouponListFragment2, not in the activity layout.
        waitFor("unused coupons", () -> count(listOf(a, CouponListFragment2.class, R.id.recycle_view)) == 2);
    }

    /** More than a page of used coupons: loading more lists the rest, each once. */
    @Test
    public void usedCouponsPageOn() {
        for (int i = 0; i < 24; i++) { // more than a page of recommended goods, which load with the first page too
            Store.insert("newmainHotGoods", "GoodsId", new LinkedHashMap<>(Store.table("newmainHotGoods").get(0)));
        }
        // Twenty used (Status 1) coupons for the signed-in user fill exactly one page of 20.
        for (int i = 0; i < 20; i++) {
            Store.insert("myCoupons", "ID", new LinkedHashMap<>(Map.of("UserId", USER, "Status", 1, "CouponNo", "U" + i, "CouponExplain", "满10减1",
                    "FaceValue", 1, "ExpireDate", "2027-12-31T00:00:00", "CreateTime", "2026-12-01T00:00:00", "CouponType", 1, "XiuKeID", "2001")));
        }
        DiscountCouponActivity a = launch(DiscountCouponActivity.class, new Intent());
        // The null check matters because the used-coupon fragment may not have its view when
        // polling starts.
        waitFor("first page", () -> listOf(a, CouponListTypeOneFragment.class, R.id.recycle_view) != null
                && count(listOf(a, CouponListTypeOneFragment.class, R.id.recycle_view)) == 20);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the loads' delayed finish
        // The refresh layout is taken from the list's parent, so it is the one wrapping this tab's
        // list.
        RecyclerView used = listOf(a, CouponListTypeOneFragment.class, R.id.recycle_view);
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) ((android.view.View) used.getParent()).findViewById(R.id.refreshLayout)).autoLoadMore();
        // 21 means the user already had one used coupon besides the 20 added. The second page adds
        // only that one, so nothing from the first page is repeated.
        waitFor("the rest", () -> count(used) == 21);
    }

    /** The user's comments (not another user's) and those with pictures, in their two tabs. */
    @Test
    public void myComments() {
        // Another user's comment with a picture. If it leaked in, each tab below would count one
        // more.
        Store.insert("myComments", "CommentId", new LinkedHashMap<>(Map.of("UserId", "20001", "GoodsName", "别人的评价", "GoodsId", 5101,
                "CreateTime", "2026-12-05", "Star", 3, "Idea", "一般", "OrderNo", "O2001", "ShareImg", java.util.List.of("c2.png"))));
        AppraiseOrderFormActivity a = launch(AppraiseOrderFormActivity.class, new Intent());
        // The user has two comments in the all tab, and one of them has a picture, which is why
        // the pictured tab expects 1.
        waitFor("all comments", () -> count(listOf(a, ShowEvaluateAllFragment.class, R.id.recycle_view1)) == 2);
        waitFor("pictured comments", () -> count(listOf(a, ShowEvaluatePicFragment.class, R.id.recycle1_view)) == 1);
    }
}
