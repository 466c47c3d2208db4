package com.obdenix.uubaoku.module.catering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.catering.activity.CateringConfirmActivity;
import com.obdenix.uubaoku.module.catering.activity.CateringGroupActivity;
import com.obdenix.uubaoku.module.catering.activity.CateringGroupGoodsDetailActivity;
import com.obdenix.uubaoku.module.catering.activity.FightGroupActivity;
import com.obdenix.uubaoku.module.order.activity.OrderOnlinePayActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** Jobs 14, 15 and 16: a shop's group-buy meals, starting a team, and the team's page. */
public class GroupBuyJobsTest extends CateringTestSupport {

    /** Jobs 14 + 15: the shop's package opens its detail; starting a team settles 1 × 68 and goes to payment; job 16: the team page counts who is missing. */
    @Test
    public void startTeamFromShopPackages() {
        CateringGroupActivity shop = launch(CateringGroupActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CateringGroupActivity.class).putExtra("xiukeId", SHOP));
        View pack = row(shop.findViewById(R.id.rv_catering_group), 0);
        assertEquals("双人套餐", text(pack, R.id.tv_item_catering_group_name));
        pack.performClick();
        CateringGroupGoodsDetailActivity detail = launch(CateringGroupGoodsDetailActivity.class, waitStarted(shop));
        waitFor("the package", () -> text(detail, R.id.tv_catering_fooddetail_goodname).equals("双人套餐"));
        assertEquals("￥68.00", text(detail, R.id.tet_tuanPrice));

        detail.findViewById(R.id.bq_but_kt).performClick();
        CateringConfirmActivity confirm = launch(CateringConfirmActivity.class, waitStarted(detail));
        waitFor("the settled price", () -> text(confirm, R.id.tv_catering_takeout_totalfront).equals("68"));
        confirm.findViewById(R.id.tv_catering_takeout_submit).performClick();
        Intent pay = waitStarted(confirm);
        assertEquals(OrderOnlinePayActivity.class.getName(), pay.getComponent().getClassName());
        Map<String, Object> order = rows("cateringOrders").get(0);
        assertEquals(order.get("OrderNO"), pay.getStringExtra("ORDERNO"));
        assertEquals(4, ((Number) order.get("OrderType")).intValue());
        assertEquals(1, rows("cateringTeams").size());

        FightGroupActivity team = launch(FightGroupActivity.class, new Intent(RuntimeEnvironment.getApplication(), FightGroupActivity.class)
                .putExtra("order_no", (String) order.get("OrderNO")).putExtra("TeamBuyId", ""));
        waitFor("the team", () -> text(team, R.id.tet_goodsName).equals("双人套餐"));
        assertTrue(text(team, R.id.tv_desc).contains("还差2人拼团成功"));
    }
}
