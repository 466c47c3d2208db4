package com.obdenix.uubaoku.module.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.obdenix.uubaoku.AppTestBase;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.User;
import com.obdenix.uubaoku.model.uu.UUGoods;
import com.obdenix.uubaoku.module.goods.activity.AskEveryoneActivity;
import com.obdenix.uubaoku.module.goods.activity.EvaluationListActivity;
import com.obdenix.uubaoku.module.goods.activity.NewGoodsDetailActivity;
import com.obdenix.uubaoku.module.goods.activity.SearchGoodsShopActivity;
import com.obdenix.uubaoku.module.goods.activity.SearchHotGoodsActivity;
import com.obdenix.uubaoku.stubserver.Store;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Goods jobs: the goods detail (G1), questions (G4), reviews (G5) and search (G6). */
public class GoodsJobsTest extends AppTestBase {

    @Before
    public void signIn() {
        Store.reset();
        User u = new User();
        u.userId = "u-goods";
        u.userName = "u-goods";
        u.token = "t-goods";
        App.getInstance().setUser(u);
        // the app opens the user's database (on the SD card) at login (MainActivity.initChatLogin)
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        com.obdenix.uubaoku.db.DatabaseManager.init(App.getInstance(), u.userId);
    }

    static Intent detailOf(String goodsId) {
        UUGoods g = new UUGoods();
        g.GoodsId = goodsId;
        return new Intent().putExtra("uugoods", g);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static Map<String, Object> favorite(String goodsId) {
        for (Map<String, Object> f : Store.table("goodsFavorites")) {
            if ("u-goods".equals(f.get("UserId")) && goodsId.equals(f.get("GoodsId"))) {
                return f;
            }
        }
        return null;
    }

    /** G1: the detail shows the server's item; the favourite button adds it, and a second tap removes it. */
    @Test
    public void goodsDetailShowsItemAndTogglesFavourite() throws Exception {
        NewGoodsDetailActivity detail = launch(NewGoodsDetailActivity.class, detailOf("5101"));
        waitFor("goods name", () -> text(detail, R.id.tet_goods_name).contains("不锈钢保温杯"));
        assertEquals(1, Store.table("goodsBrowse").size());

        detail.findViewById(R.id.tet_collect_goodsdetail).performClick();
        waitFor("favourite stored", () -> favorite("5101") != null);
        Thread.sleep(1100); // the button takes one tap a second
        detail.findViewById(R.id.tet_collect_goodsdetail).performClick();
        waitFor("favourite removed", () -> favorite("5101") == null);
    }

    /** G1 rules: no item means an illegal visit; a delisted item can't go into the cart. */
    @Test
    public void goodsDetailRefusesMissingAndDelistedItems() {
        NewGoodsDetailActivity none = launch(NewGoodsDetailActivity.class, new Intent());
        assertTrue(none.isFinishing());
        assertEquals("非法访问", ShadowToast.getTextOfLatestToast());

        NewGoodsDetailActivity delisted = launch(NewGoodsDetailActivity.class, detailOf("5103"));
        waitFor("goods name", () -> text(delisted, R.id.tet_goods_name).contains("已下架台灯"));
        delisted.findViewById(R.id.tet_addcart).performClick();
        waitFor("delisted toast", () -> "已下架".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** G4: an empty question is refused; a question asked is kept by the server and listed. */
    @Test
    public void askQuestionAboutItem() {
        Intent in = new Intent().putExtra("goodsId", "5101").putExtra("goods", "不锈钢保温杯");
        AskEveryoneActivity ask = launch(AskEveryoneActivity.class, in);
        ask.findViewById(R.id.tv_ask).performClick();
        assertEquals("请先输入您的问题", ShadowToast.getTextOfLatestToast());
        waitFor("ButterKnife's click debounce to clear", () -> true);

        ((EditText) ask.findViewById(R.id.et_ask)).setText("能装热水吗？");
        ask.findViewById(R.id.tv_ask).performClick();
        waitFor("question stored", () -> !Store.table("goodsQuestions").isEmpty());
        assertEquals("能装热水吗？", Store.table("goodsQuestions").get(0).get("Question"));
        waitFor("count shown", () -> text(ask, R.id.tv_goods).contains("1个"));
    }

    /** G5: reviews of an item load; without an item id the screen says so. */
    @Test
    public void readReviews() {
        EvaluationListActivity list = launch(EvaluationListActivity.class,
                new Intent().putExtra("goodsId", "5101").putExtra("goods", "不锈钢保温杯"));
        assertNotNull(list);
        launch(EvaluationListActivity.class, new Intent());
        assertEquals("goodsId为空", ShadowToast.getTextOfLatestToast());
    }

    /** G6: an empty keyword is refused; a keyword opens the goods and shops results for it. */
    @Test
    public void searchGoods() {
        SearchHotGoodsActivity search = launch(SearchHotGoodsActivity.class, new Intent());
        search.findViewById(R.id.butSearch).performClick();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());

        ((EditText) search.findViewById(R.id.edKerWord)).setText("保温杯");
        search.findViewById(R.id.butSearch).performClick();
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchGoodsShopActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("保温杯", next.getStringExtra("keyWord"));
    }

    /** G7: the top categories load, the first one's children follow; searching needs a word. */
    @Test
    public void browseCategories() {
        com.obdenix.uubaoku.module.goods.activity.ClassificationActivity classes =
                launch(com.obdenix.uubaoku.module.goods.activity.ClassificationActivity.class, new Intent());
        android.widget.ListView top = classes.findViewById(R.id.primaryContentLv);
        android.widget.ListView children = classes.findViewById(R.id.secondContentRv);
        waitFor("top categories", () -> top.getAdapter() != null && top.getAdapter().getCount() == 1);
        waitFor("children of the first", () -> children.getAdapter() != null && children.getAdapter().getCount() == 2);

        classes.findViewById(R.id.rightContainerLL).performClick();
        assertEquals("请输入搜索内容!", ShadowToast.getTextOfLatestToast());
    }
}
