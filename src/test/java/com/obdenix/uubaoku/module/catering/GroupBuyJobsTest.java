/*
 * Drives the group-buy path of the catering screens: the shop's package list opens a package
 * detail, starting a team goes through the check-out to payment, and a team page is reached either
 * by order number or from the package's team list. Each screen is launched from the Intent its
 * predecessor started, so the extras the app really passes are what the next screen sees. Two
 * tests seed a team row with Store.insert before opening its page, and the tests check the
 * cateringOrders and cateringTeams rows that the screens' requests wrote.
 * openFirstPackagesFirstTeam holds the navigation that both team-page tests share.
 */
package com.obdenix.uubaoku.module.catering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.module.catering.activity.CateringConfirmActivity;
import com.obdenix.uubaoku.module.catering.activity.CateringGroupActivity;
import com.obdenix.uubaoku.module.catering.activity.CateringGroupGoodsDetailActivity;
import com.obdenix.uubaoku.module.catering.activity.FightGroupActivity;
import com.obdenix.uubaoku.module.group.activity.TjGoodsDetailActivity;
import com.obdenix.uubaoku.module.order.activity.OrderOnlinePayActivity;
import com.obdenix.uubaoku.stubserver.Store;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** A shop's group-buy meals, starting a team, and the team's page. */
public class GroupBuyJobsTest extends CateringTestSupport {

    /** The shop's package opens its detail; starting a team settles 1 × 68 and goes to payment; the team page counts who is missing. */
    @Test
    public void startTeamFromShopPackages() {
        // The shop is picked by the xiukeId extra, and row 0 of its package list is expected to be
        // the 双人套餐.
        CateringGroupActivity shop = launch(CateringGroupActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CateringGroupActivity.class).putExtra("xiukeId", SHOP));
        View pack = row(shop.findViewById(R.id.rv_catering_group), 0);
        assertEquals("双人套餐", text(pack, R.id.tv_item_catering_group_name));
        pack.performClick();
        // waitStarted(shop) returns the Intent the package click started, and launch builds the
        // detail screen from it.
        CateringGroupGoodsDetailActivity detail = launch(CateringGroupGoodsDetailActivity.class, waitStarted(shop));
        waitFor("the package", () -> text(detail, R.id.tv_catering_fooddetail_goodname).equals("双人套餐"));
        // The detail shows the team price with two decimals, while the check-out below shows the
        // same 68 as a bare "68".
        assertEquals("￥68.00", text(detail, R.id.tet_tuanPrice));

        // Starting a team settles one piece at the team price: 1 × 68 = 68.
        detail.findViewById(R.id.bq_but_kt).performClick();
        CateringConfirmActivity confirm = launch(CateringConfirmActivity.class, waitStarted(detail));
        waitFor("the settled price", () -> text(confirm, R.id.tv_catering_takeout_totalfront).equals("68"));
        confirm.findViewById(R.id.tv_catering_takeout_submit).performClick();
        Intent pay = waitStarted(confirm);
        assertEquals(OrderOnlinePayActivity.class.getName(), pay.getComponent().getClassName());
        // The order is taken as row 0 of cateringOrders, so this test expects no other catering
        // order before it.
        Map<String, Object> order = rows("cateringOrders").get(0);
        assertEquals(order.get("OrderNO"), pay.getStringExtra("ORDERNO"));
        // An order from starting a team is stored with OrderType 4, and the join test checks the
        // same value.
        assertEquals(4, ((Number) order.get("OrderType")).intValue());
        assertEquals(1, rows("cateringTeams").size());

        // The team page is opened by order number only, with the TeamBuyId extra left empty.
        FightGroupActivity team = launch(FightGroupActivity.class, new Intent(RuntimeEnvironment.getApplication(), FightGroupActivity.class)
                .putExtra("order_no", (String) order.get("OrderNO")).putExtra("TeamBuyId", ""));
        waitFor("the team", () -> text(team, R.id.tet_goodsName).equals("双人套餐"));
        assertTrue(text(team, R.id.tv_desc).contains("还差2人拼团成功"));
    }

    /** Another user's open team, opened from the package's team list, offers 立即参团 to a user not in it, which settles a place in that team. */
    @Test
    public void nonMemberJoinsFromTeamPage() {
        // The seeded team is led by user 20002, who is also its only member, so USER is outside
        // it; Status 1 and an Expire one hour ahead (3600_000 ms) keep it open.
        Map<String, Object> open = new java.util.LinkedHashMap<>();
        open.put("TBGID", 5001);
        open.put("LeaderId", "20002");
        open.put("Members", new java.util.ArrayList<>(java.util.Collections.singletonList("20002")));
        open.put("Status", 1);
        open.put("Expire", System.currentTimeMillis() + 3600_000L);
        Store.insert("cateringTeams", "TeamBuyID", open);
        // a user who has ordered before may join others' teams (a dine-in order, paid)
        ServiceFactory.getConfigApi().addCart(USER, "310101", "1", "1", "").toBlocking().first();
        String paid = ServiceFactory.getConfigApi().createDianCanOrder(USER, SHOP, "a8", "1", "0", "0", "28.0", "28.0",
                0, "", "0", "", "", "13800000000", "").toBlocking().first().data.getOrderNo();
        // The earlier order is marked paid directly in its Store row, since creating it leaves it
        // unpaid.
        Store.find("cateringOrders", "OrderNO", paid).put("PayStatus", 1);

        // The page is reached through the package list, so the join button comes from the page's
        // own view of USER's membership.
        FightGroupActivity team = openFirstPackagesFirstTeam();
        waitFor("the join button", () -> text(team, R.id.butInviteJoin).equals("立即参团"));
        assertTrue(text(team, R.id.tv_desc).contains("还差1人拼团成功"));
        team.findViewById(R.id.butInviteJoin).performClick();
        CateringConfirmActivity confirm = launch(CateringConfirmActivity.class, waitStarted(team));
        waitFor("the settled price", () -> text(confirm, R.id.tv_catering_takeout_totalfront).equals("68"));
        confirm.findViewById(R.id.tv_catering_takeout_submit).performClick();
        waitStarted(confirm);
        // Row 0 is the paid dine-in order made above, so the join's order is row 1.
        Map<String, Object> order = rows("cateringOrders").get(1);
        // Both sides go through String.valueOf, so the check holds whether each id is stored as a
        // number or as a string.
        assertEquals(String.valueOf(open.get("TeamBuyID")), String.valueOf(order.get("TeamBuyID")));
        assertEquals(4, ((Number) order.get("OrderType")).intValue());
    }

    /** On the user's own team page, the goods row opens the goods detail with the package's name, picture and price the page loaded. */
    @Test
    public void teamPageGoodsRowCarriesLoadedGoods() {
        // Unlike the join test, this team's leader and only member is USER, so the page shows the
        // user's own team.
        Map<String, Object> open = new java.util.LinkedHashMap<>();
        open.put("TBGID", 5001);
        open.put("LeaderId", USER);
        open.put("Members", new java.util.ArrayList<>(java.util.Collections.singletonList(USER)));
        open.put("Status", 1);
        open.put("Expire", System.currentTimeMillis() + 3600_000L);
        Store.insert("cateringTeams", "TeamBuyID", open);
        FightGroupActivity team = openFirstPackagesFirstTeam();
        // The wait also requires shareLink, so the goods row is tapped only after the page has
        // finished loading its data.
        waitFor("the team and its share link", () -> text(team, R.id.tet_goodsName).equals("双人套餐") && team.shareLink != null);
        team.findViewById(R.id.linGoods).performClick();
        Intent goods = waitStarted(team);
        assertEquals(TjGoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("双人套餐", goods.getStringExtra("goodname"));
        assertEquals("", goods.getStringExtra("ImageUrl"));
        // The price extra is the loaded 68 as a decimal string, 68.0, not the ￥68.00 text of the
        // detail screen.
        assertEquals("68.0", goods.getStringExtra("TeamBuyPrice"));
    }

    /** The shop's first package, then the first team in its team list. */
    private FightGroupActivity openFirstPackagesFirstTeam() {
        CateringGroupActivity shop = launch(CateringGroupActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CateringGroupActivity.class).putExtra("xiukeId", SHOP));
        row(shop.findViewById(R.id.rv_catering_group), 0).performClick();
        CateringGroupGoodsDetailActivity detail = launch(CateringGroupGoodsDetailActivity.class, waitStarted(shop));
        // Row 0 of rec_tuan is the first listed team; each caller seeds one open team for package
        // 5001 just before calling.
        row(detail.findViewById(R.id.rec_tuan), 0).performClick();
        return launch(FightGroupActivity.class, waitStarted(detail));
    }
}
