/*
 * Four records are created in turn and reopened, and each shown time is compared with the moment
 * it was made: a group notice, a service-chat remark, a drawn team's last join and an unpaid
 * special-price dish. The notice and the remark go through their own screens or API, and their
 * displayed times are checked with justNow against the pattern each screen formats. The draw's
 * time is fixed in the Store data, so it is matched as an exact string. The dish is ordered twice,
 * with the first order's close time moved between the two orders, so the second submit reports the
 * countdown instead.
 */
package com.obdenix.uubaoku.module.chat;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.module.catering.activity.CateringSpecialGoodActivity;
import com.obdenix.uubaoku.module.chat.activity.ChatServiceRemarkActivity;
import com.obdenix.uubaoku.module.chat.activity.SetGroupGgActivity;
import com.obdenix.uubaoku.module.group.activity.BaoQiangJieXiaoDetailActivity;
import com.obdenix.uubaoku.module.group.activity.CountDetailActivity;
import com.obdenix.uubaoku.stubserver.Store;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/** The times the stand-in answers for what was made: a group notice, a service remark, a draw's last join, an unpaid special dish's close. */
public class TimesJobsTest extends ChatTestSupport {

    @Test
    public void timesAreWhenEachWasMade() {
        // a group notice, published by its owner, then opened again: the time it was published
        group("100500", "读书会", 0, ME, "20002");
        // An empty "data" extra opens the publish screen with no current notice. The id and type 0
        // match the group created on the line above.
        SetGroupGgActivity publish = start(SetGroupGgActivity.class, new Intent().putExtra("data", "").putExtra("id", "100500").putExtra("type", 0));
        type(publish, R.id.edit_input, "周六下午三点读书会");
        tap(publish, R.id.tet_submit);
        // The Store row of the group is polled, not the screen, so the reopen below starts only
        // after the server has kept the text.
        waitFor("the notice kept", () -> "周六下午三点读书会".equals(Store.find("chat_groups", "IMGroupID", "100500").get("Notice")));
        // Reopened with the kept text as "data", as the group screen would open it, so the screen
        // shows the notice with its publish time.
        SetGroupGgActivity notice = start(SetGroupGgActivity.class, new Intent().putExtra("data", "周六下午三点读书会").putExtra("id", "100500").putExtra("type", 0));
        waitFor("the publish time", () -> !text(notice, R.id.tet_user_time).isEmpty());
        // The notice time is formatted to the second, so its pattern includes seconds.
        assertTrue(justNow(text(notice, R.id.tet_user_time), "yyyy-MM-dd HH:mm:ss"));

        // a remark noted on a service chat's customer: the time it was noted
        group("100300", "优品生活馆", 3, ME, "20002");
        // toBlocking().first() waits for the API's answer, so the remark exists before its list
        // screen asks for it.
        ServiceFactory.getPeiFuApi().addServiceRemark("100300", "老客户，喜欢蓝色").toBlocking().first();
        ChatServiceRemarkActivity remarks = start(ChatServiceRemarkActivity.class, new Intent().putExtra("id", "100300").putExtra("data", "用户20002"));
        RecyclerView list = remarks.findViewById(R.id.rec_remark_list);
        // Both the adapter count and the laid-out child count must be 1, so that getChildAt(0)
        // below is the remark's own row.
        waitFor("the remark", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        // The remark time is shown only to the minute.
        assertTrue(justNow(((TextView) list.getChildAt(0).findViewById(R.id.tet_time)).getText().toString(), "yyyy-MM-dd HH:mm"));

        // a drawn 爆抢 team's calculation: the time of its last join
        BaoQiangJieXiaoDetailActivity result = start(BaoQiangJieXiaoDetailActivity.class, new Intent().putExtra("teamId", "301"));
        waitFor("the draw", () -> "小李".equals(text(result, R.id.userName)));
        tap(result, R.id.butCountDetail);
        CountDetailActivity count = launch(CountDetailActivity.class, nextStarted(result));
        waitFor("the calculation", () -> screen(count).contains("截止该商品最后购买时间["));
        // An exact time, not justNow: it must equal the last join stored for team 301, not the
        // current clock.
        assertTrue(screen(count).contains("截止该商品最后购买时间[2020-04-30 12:02:00]"));

        // a special-price dish ordered 50 minutes ago and not paid: the time left until it closes
        Intent dish = new Intent(RuntimeEnvironment.getApplication(), CateringSpecialGoodActivity.class)
                .putExtra("xiukeid", "2001").putExtra("goodsid", "3101");
        CateringSpecialGoodActivity first = launch(CateringSpecialGoodActivity.class, dish);
        waitFor("the dish", () -> text(first, R.id.tet_caterspecialgood_name).equals("特价宫保鸡丁"));
        tap(first, R.id.tet_submit);
        // The first submit creates an unpaid order, which the Store lists in cateringOrders.
        waitFor("the order", () -> !Store.table("cateringOrders").isEmpty());
        Map<String, Object> order = Store.table("cateringOrders").get(0);
        // 630,000 ms is 10 min 30 s ahead, written without a zone in the same shape as the other
        // stored times, straight into the stored map.
        order.put("NoPayCloseTime", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date(System.currentTimeMillis() + 630_000L)));
        CateringSpecialGoodActivity again = launch(CateringSpecialGoodActivity.class, dish);
        waitFor("the dish", () -> text(again, R.id.tet_caterspecialgood_name).equals("特价宫保鸡丁"));
        // The same dish submitted again while the first order is unpaid brings up the unpaid-order
        // popup instead of a new order.
        tap(again, R.id.tet_submit);
        waitFor("the unpaid-order notice", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && visibleText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).contains("待付款订单"));
        String told = visibleText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        // 10 min 30 s less the seconds spent before the popup shows: any elapsed time from 1 to 10
        // s leaves 10 minutes and 20 to 29 seconds. (?s) lets the dots match across lines of the
        // popup text.
        assertTrue(told, told.matches("(?s).*（10分2\\d秒后，订单会自动关闭.*"));
    }
}
