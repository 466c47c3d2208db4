package com.obdenix.uubaoku.module.group;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.module.group.activity.CapacityRobActivity;
import com.obdenix.uubaoku.module.group.activity.SmartTouListActivity;
import com.obdenix.uubaoku.module.group.activity.SmartTouListDatilActivity;

import org.junit.Test;

/** Jobs 12 and 13 of the group part: 智能爆抢 settings and the auto-buy records. */
public class AutoBuyJobsTest extends GroupTestSupport {

    /** Job 12: the detailed form refuses to save until amount, shares, order and date are all given. */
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

    /** Job 13: a saved auto-buy shows in the records, and its row opens the record's detail. */
    @Test
    public void savedAutoBuyShowsInRecords() {
        login("u-me", "");
        ServiceFactory.getRecordApi().saveIntelligenceAutoBuy(App.getInstance().getCurrentUserId(), "", "20", "5", "0", "4",
                "2030-01-01", "0", "").toBlocking().first();

        SmartTouListActivity list = launch(SmartTouListActivity.class, new Intent());
        View record = row((RecyclerView) list.findViewById(R.id.rec_smarttoulist), 0);
        assertEquals("20.0元", ((TextView) record.findViewById(R.id.tet_bianhao_money)).getText().toString());
        record.performClick();
        SmartTouListDatilActivity detail = follow(list, SmartTouListDatilActivity.class);
        waitText(detail, R.id.tet_money_toatle, "￥20.0");
    }
}
