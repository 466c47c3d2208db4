/*
 * Checks the favourites screen, its followed-streamers tab and the browsing record against the
 * Store. keep seeds a row holding only the user and a goods id, and has looks a goods id up among
 * the user's rows. The tests then launch a screen, wait for its list and check row texts, toasts
 * and the rows left in the store. The browsing record's lists hold one date header row above the
 * goods, so its counts run one higher than the goods seeded.
 */
package com.obdenix.uubaoku.module.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.my.activity.MyBrowsingRecordActivity;
import com.obdenix.uubaoku.module.my.activity.MyFavoritesActivity;
import com.obdenix.uubaoku.module.my.favorites.XiukeFavoriteFragment;
import com.obdenix.uubaoku.stubserver.Store;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

/** Favourite goods and followed shops, and the browsing record. */
public class MyFavouriteJobsTest extends MyTestSupport {

    /**
     * Inserts a favourite or browse row for the signed-in USER, keyed by RowId; the screens find
     * the goods' names and prices themselves from the id.
     */
    static void keep(String table, String goodsId) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("UserId", USER);
        r.put("GoodsId", goodsId);
        Store.insert(table, "RowId", r);
    }

    /**
     * Compares through String.valueOf, so a GoodsId stored as a number or a string both match; a
     * row without one reads as "null" and never matches.
     */
    static boolean has(String table, String goodsId) {
        for (Map<String, Object> r : mine(table)) {
            if (goodsId.equals(String.valueOf(r.get("GoodsId")))) {
                return true;
            }
        }
        return false;
    }

    /** Two favourites are listed; in edit mode the one ticked is deleted, the other stays. */
    @Test
    public void deleteTickedFavourite() {
        keep("goodsFavorites", "5101");
        keep("goodsFavorites", "5102");
        MyFavoritesActivity a = launch(MyFavoritesActivity.class, new Intent());
        RecyclerView list = a.findViewById(R.id.recycler_view);
        waitFor("favourites", () -> count(list) == 2);
        // The favourite rows carry only ids, so 纯棉毛巾 shows the name was looked up by goods id.
        assertTrue(visibleText(row(list, 0)).contains("纯棉毛巾"));

        // Outside edit mode nothing is ticked, so delete only asks for a choice.
        a.findViewById(R.id.text_delete).performClick();
        assertEquals("请勾选商品", ShadowToast.getTextOfLatestToast());
        // Entering edit mode changes the button's label to 完成.
        a.findViewById(R.id.text_edit).performClick();
        assertEquals("完成", text(a, R.id.text_edit));
        // In edit mode a tap ticks the row instead of opening the goods.
        row(list, 0).performClick();
        a.findViewById(R.id.text_delete).performClick();
        waitFor("favourite removed", () -> mine("goodsFavorites").size() == 1);
        // 5101 is left, so the ticked first row was 5102.
        assertTrue(has("goodsFavorites", "5101"));
    }

    /** The 主播 tab lists the shops the user follows, not those another user follows. */
    @Test
    public void followedShops() {
        // The row belongs to user 20001. The tab must still list exactly one shop, 优品生活馆, so this
        // row must stay out of it.
        Store.table("myXiukeFollows").add(new LinkedHashMap<>(Map.of("UserId", "20001", "XiuKeID", "2002", "XiukeName", "别家小店", "XiukeLogo", "")));
        MyFavoritesActivity a = launch(MyFavoritesActivity.class, new Intent());
        ((android.support.v4.view.ViewPager) a.findViewById(R.id.view_pager)).setCurrentItem(1);
        // The shops tab is found by its fragment type after the pager turns to index 1.
        XiukeFavoriteFragment shops = (XiukeFavoriteFragment) a.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof XiukeFavoriteFragment).findFirst().get();
        RecyclerView list = shops.getView().findViewById(R.id.recycler_view);
        // Waits for at least one row and then asserts exactly one, so a stray extra row fails the
        // assertion instead of stalling the wait.
        waitFor("followed shops", () -> count(list) >= 1);
        assertEquals(1, count(list));
        assertTrue(visibleText(row(list, 0)).contains("优品生活馆"));
    }

    /** A streamer followed from its home is listed in My → 关注 by its name. */
    @Test
    public void followedStreamerIsListedByName() {
        com.obdenix.uubaoku.module.livestream.activity.LiveStreamXiukeHomeActivity home = launch(
                com.obdenix.uubaoku.module.livestream.activity.LiveStreamXiukeHomeActivity.class, new Intent().putExtra("xiukeid", "2002"));
        // The follow button shows only while the streamer isn't followed yet.
        waitFor("streamer", () -> home.findViewById(R.id.tet_xiuke_save).getVisibility() == View.VISIBLE);
        home.findViewById(R.id.tet_xiuke_save).performClick();
        // Once the follow succeeds, the button is hidden.
        waitFor("followed", () -> home.findViewById(R.id.tet_xiuke_save).getVisibility() == View.GONE);
        MyFavoritesActivity a = launch(MyFavoritesActivity.class, new Intent());
        ((android.support.v4.view.ViewPager) a.findViewById(R.id.view_pager)).setCurrentItem(1);
        XiukeFavoriteFragment shops = (XiukeFavoriteFragment) a.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof XiukeFavoriteFragment).findFirst().get();
        RecyclerView list = shops.getView().findViewById(R.id.recycler_view);
        // The new streamer is listed after the shop the user already follows, making two rows.
        waitFor("followed streamers", () -> count(list) == 2);
        // The new row shows the streamer's name, not its id 2002.
        assertTrue(visibleText(row(list, 1)).contains("甜点小厨"));
    }

    /** With no favourites there is nothing to edit. */
    @Test
    public void nothingToEdit() {
        MyFavoritesActivity a = launch(MyFavoritesActivity.class, new Intent());
        RecyclerView list = a.findViewById(R.id.recycler_view);
        // With no favourites the list is hidden, so the edit button can only report that there is
        // nothing to edit.
        waitFor("empty list", () -> list.getVisibility() == View.GONE);
        a.findViewById(R.id.text_edit).performClick();
        assertEquals("暂无收藏商品", ShadowToast.getTextOfLatestToast());
    }

    /** Visited goods are listed under a date header; select-all and delete empties the record. */
    @Test
    public void clearBrowsingRecord() {
        keep("goodsBrowse", "5101");
        keep("goodsBrowse", "5102");
        MyBrowsingRecordActivity a = launch(MyBrowsingRecordActivity.class, new Intent());
        RecyclerView list = a.findViewById(R.id.recycler_view);
        // Two goods on the same day give three rows: one date header and the two goods.
        waitFor("records", () -> count(list) == 3);
        assertTrue(visibleText(row(list, 0)).contains("今天"));

        // tv_right switches the record into edit mode, which shows the delete and select-all
        // controls.
        a.findViewById(R.id.tv_right).performClick();
        a.findViewById(R.id.tet_deleted).performClick();
        assertEquals("请勾选您要删除的宝贝", ShadowToast.getTextOfLatestToast());
        // lay_seleted ticks every record at once.
        a.findViewById(R.id.lay_seleted).performClick();
        a.findViewById(R.id.tet_deleted).performClick();
        waitFor("record emptied", () -> mine("goodsBrowse").isEmpty());
    }

    /** One visited good is one date header and its row; clearing the record in edit mode empties the list. */
    @Test
    public void clearAllBrowsingRecord() {
        keep("goodsBrowse", "5101");
        MyBrowsingRecordActivity a = launch(MyBrowsingRecordActivity.class, new Intent());
        RecyclerView list = a.findViewById(R.id.recycler_view);
        // One good gives two rows: the date header and the good.
        waitFor("record", () -> count(list) == 2);
        a.findViewById(R.id.tv_right).performClick();
        a.findViewById(R.id.clearBtn).performClick();
        // Both the store rows and the list rows must be gone, so the header is removed along with
        // the good.
        waitFor("list emptied", () -> mine("goodsBrowse").isEmpty() && count(list) == 0);
    }

    /** With no visited goods, pulling up pages the recommended goods. */
    @Test
    public void emptyBrowsingRecordPagesRecommendations() {
        // 24 recommended goods are inserted so the 20-item first page can't hold them all.
        for (int i = 0; i < 24; i++) {
            Store.insert("newmainHotGoods", "GoodsId", new LinkedHashMap<>(Map.of("GoodsName", "推荐" + i, "MemberPrice", "9.9", "ImageUrl", "")));
        }
        MyBrowsingRecordActivity a = launch(MyBrowsingRecordActivity.class, new Intent());
        RecyclerView goods = a.findViewById(R.id.recycler_view_recommend);
        waitFor("first page", () -> count(goods) == 21); // a header row and 20 goods
        letTimePass(1000); // the user looks at them a moment
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) a.findViewById(R.id.refreshLayout)).autoLoadMore();
        // 26 rows means the second page added 5 rows to the first 21.
        waitFor("second page", () -> count(goods) == 26);
    }
}
