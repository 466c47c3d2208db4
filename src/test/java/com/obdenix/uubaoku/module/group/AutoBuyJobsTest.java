package com.obdenix.uubaoku.module.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hll.android.utils.StringUtils;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.module.group.activity.CapacityRobActivity;
import com.obdenix.uubaoku.module.group.activity.SmartTouListActivity;
import com.obdenix.uubaoku.module.group.activity.SmartTouListDatilActivity;
import com.obdenix.uubaoku.stubserver.Store;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** 智能爆抢 settings and the auto-buy records. */
public class AutoBuyJobsTest extends GroupTestSupport {

    /** The signed-in account on the server (10001), with this pay password. */
    private static Map<String, Object> accountWithPayPassword(String plain) {
        Map<String, Object> me = Store.find("coreUsers", "UserId", "10001");
        me.put("PayPwd", StringUtils.encrypt(plain));
        me.put("IsSetPayPassword", 1);
        login("10001", "13800000000");
        return me;
    }

    /** The simple form shows at start; 更多设置 swaps it for the detailed one. */
    @Test
    public void moreSettingsSwapsForms() {
        login("10001", "");
        CapacityRobActivity rob = launch(CapacityRobActivity.class, new Intent());
        waitFor("the form to be bound", rob.findViewById(R.id.tv_more)::hasOnClickListeners);
        assertTrue(rob.findViewById(R.id.tv_submit).isShown());
        assertFalse(rob.findViewById(R.id.tv_submits).isShown());
        rob.findViewById(R.id.tv_more).performClick();
        assertFalse(rob.findViewById(R.id.tv_submit).isShown());
        assertTrue(rob.findViewById(R.id.et_num).isShown());
        assertTrue(rob.findViewById(R.id.tv_submits).isShown());
    }

    /** The 免密 switch asks for the pay password, then password-free buying is on, for the app and the server. */
    @Test
    public void passwordFreeSwitchTurnsOn() {
        Map<String, Object> me = accountWithPayPassword("123456");
        CapacityRobActivity rob = launch(CapacityRobActivity.class, new Intent());
        waitFor("the form to be bound", rob.findViewById(R.id.tv_more)::hasOnClickListeners); // the switch too (bindViews)
        rob.findViewById(R.id.switch_button).performClick();
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(((TextView) pop.findViewById(R.id.tv)).getText().toString().contains("开启免密支付功能"));
        ((EditText) pop.findViewById(R.id.et_exempt_password)).setText("123456");
        pop.findViewById(R.id.tv_confirm).performClick();
        waitFor("password-free on", () -> App.getInstance().user.AutoBuyNoPwd == 1);
        assertEquals("1", String.valueOf(me.get("AutoBuyNoPwd")));
    }

    /** The detailed form refuses to save until amount, shares, order and date are all given. */
    @Test
    public void detailedFormChecksEachField() {
        login("10001", "");
        CapacityRobActivity rob = launch(CapacityRobActivity.class, new Intent());
        View submit = rob.findViewById(R.id.tv_submits);
        waitFor("the form to be bound", submit::hasOnClickListeners);

        submit.performClick();
        assertEquals("请输入投放金额", toast());

        rob.findViewById(R.id.tv_money_g1).performClick();
        submit.performClick();
        assertEquals("请输入投放份数！", toast());

        ((EditText) rob.findViewById(R.id.et_num)).setText("5");
        submit.performClick();
        assertEquals("请选择投放顺序！", toast());

        rob.findViewById(R.id.tv_2).performClick();
        submit.performClick();
        assertEquals("请选择投放时间", toast());
    }

    /** A saved auto-buy shows in the records, and its row opens the record's detail. */
    @Test
    public void savedAutoBuyShowsInRecords() {
        accountWithPayPassword("123456");
        ServiceFactory.getRecordApi().saveIntelligenceAutoBuy(App.getInstance().getCurrentUserId(), StringUtils.encrypt("123456"), "20", "5", "0", "4",
                "2030-01-01", "0", "").toBlocking().first();

        SmartTouListActivity list = launch(SmartTouListActivity.class, new Intent());
        View record = row((RecyclerView) list.findViewById(R.id.rec_smarttoulist), 0);
        assertEquals("20.0元", ((TextView) record.findViewById(R.id.tet_bianhao_money)).getText().toString());
        record.performClick();
        SmartTouListDatilActivity detail = follow(list, SmartTouListDatilActivity.class);
        waitText(detail, R.id.tet_money_toatle, "￥20.0");
    }

    /** A record is 投放中 and its goods 未开奖 until the team it joined is drawn; then it reads 成功, the goods 未中奖 (drawn to another). */
    @Test
    @SuppressWarnings("unchecked")
    public void autoBuyRecordBeforeAndAfterDraw() {
        accountWithPayPassword("123456");
        // 10 yuan buys one place at 9.9: in team 9001 of 爆抢保温杯
        ServiceFactory.getRecordApi().saveIntelligenceAutoBuy(App.getInstance().getCurrentUserId(), StringUtils.encrypt("123456"), "10", "1", "0", "4",
                "2030-01-01", "0", "").toBlocking().first();
        SmartTouListActivity list = launch(SmartTouListActivity.class, new Intent());
        View record = row((RecyclerView) list.findViewById(R.id.rec_smarttoulist), 0);
        assertEquals("投放中", ((TextView) record.findViewById(R.id.tet_bianhao_type)).getText().toString());
        record.performClick();
        SmartTouListDatilActivity detail = follow(list, SmartTouListDatilActivity.class);
        View goods = row((RecyclerView) detail.findViewById(R.id.rec_smarttoulist_datil), 0);
        assertEquals("未开奖", ((TextView) goods.findViewById(R.id.tet_zhongjiang_type)).getText().toString());

        Map<String, Object> team = Store.find("groupRushTeams", "JoinID", "9001");
        for (int i = 4; i <= 5; i++) { // the team filled up and ended; the activity's draw (seed groupDraws) went to 小李
            ((java.util.List<Map<String, Object>>) team.get("Members")).add(new java.util.LinkedHashMap<>(java.util.Collections.singletonMap("UserId", "u-x" + i)));
        }
        team.put("IsSuccess", "2");
        team.put("EndDate", "2020-05-01 11:00:00");
        SmartTouListActivity after = launch(SmartTouListActivity.class, new Intent());
        View drawn = row((RecyclerView) after.findViewById(R.id.rec_smarttoulist), 0);
        assertEquals("成功", ((TextView) drawn.findViewById(R.id.tet_bianhao_type)).getText().toString());
        drawn.performClick();
        SmartTouListDatilActivity result = follow(after, SmartTouListDatilActivity.class);
        View lost = row((RecyclerView) result.findViewById(R.id.rec_smarttoulist_datil), 0);
        assertEquals("未中奖", ((TextView) lost.findViewById(R.id.tet_zhongjiang_type)).getText().toString());
    }

    /** Scrolled on at the end of the records before their next page answers, the records list each saved plan once. */
    @Test
    public void recordsScrolledOnAtTheirEndListEachPlanOnce() {
        accountWithPayPassword("123456");
        for (int i = 1; i <= 15; i++) {
            ServiceFactory.getRecordApi().saveIntelligenceAutoBuy(App.getInstance().getCurrentUserId(), StringUtils.encrypt("123456"), "" + i, "1", "0", "4",
                    "2030-01-01", "0", "").toBlocking().first();
        }
        SmartTouListActivity list = launch(SmartTouListActivity.class, new Intent());
        RecyclerView records = list.findViewById(R.id.rec_smarttoulist);
        waitFor("the first page", () -> records.getAdapter().getItemCount() >= 10);
        records.scrollBy(0, 100000);
        records.scrollBy(0, -1);
        records.scrollBy(0, 1);
        waitFor("the second page", () -> records.getAdapter().getItemCount() >= 15);
        assertEquals(15, records.getAdapter().getItemCount());
    }
}
