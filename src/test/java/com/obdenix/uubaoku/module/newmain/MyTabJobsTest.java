package com.obdenix.uubaoku.module.newmain;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.model.uu.UUGoods;
import com.obdenix.uubaoku.module.base.activity.SplashActivity;
import com.obdenix.uubaoku.module.goods.activity.NewGoodsDetailActivity;
import com.obdenix.uubaoku.module.my.MyTestSupport;
import com.obdenix.uubaoku.module.newmain.activity.MainActivity;
import com.obdenix.uubaoku.module.newmain.fragment.NewMyFragment;
import com.obdenix.uubaoku.stubserver.Store;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The My tab and the home screen's drawer, with the figures of the signed-in user (the seed user 10001, owner of shop 2001). */
public class MyTabJobsTest extends MyTestSupport {
    private static NewGoodsDetailActivity openGoods(String goodsId) {
        UUGoods g = new UUGoods();
        g.GoodsId = goodsId;
        NewGoodsDetailActivity detail = launch(NewGoodsDetailActivity.class, new Intent().putExtra("uugoods", g));
        waitFor("goods " + goodsId, () -> ((TextView) detail.findViewById(R.id.tet_goods_name)).getText().length() > 0);
        return detail;
    }

    private static View myTab(MainActivity main) {
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewMyFragment && f.isAdded() && !f.isHidden()) {
                return f.getView();
            }
        }
        return null;
    }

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
        Store.find("coreUsers", "UserId", USER).put("DistributorDegree", 1);
        openGoods("5101").findViewById(R.id.tet_collect_goodsdetail).performClick();
        openGoods("5102");
        waitFor("favourite kept", () -> !Store.table("goodsFavorites").isEmpty());

        launch(SplashActivity.class, new Intent());
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MainActivity main = launch(MainActivity.class, start);
        main.findViewById(R.id.tabFourLL).performClick();
        waitFor("My tab", () -> myTab(main) != null);
        View my = myTab(main);
        waitFor("My tab figures", () -> "2".equals(text(my, R.id.text_goods_follow_num)) && "2".equals(text(my, R.id.text_visitor_num))
                && "金花".equals(text(my, R.id.text_level)) && "我是秀商".equals(text(my, R.id.text_user_type)));

        main.findViewById(R.id.tabOneLL).performClick();
        main.findViewById(R.id.img_home_faceicon).performClick();
        View drawer = main.findViewById(R.id.lay_left);
        waitFor("drawer", () -> "金花蜂忙士".equals(text(drawer, R.id.text_level)));
        assertEquals("我是秀商", text(drawer, R.id.text_user_type));
    }
}
