package com.obdenix.uubaoku.module.my;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.obdenix.uubaoku.AppTestBase;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.User;
import com.obdenix.uubaoku.stubserver.Store;

import org.junit.Before;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Base of the my/merchant tests: the seed user 10001 signed in, the stand-in's rows reset. */
public abstract class MyTestSupport extends AppTestBase {
    protected static final String USER = "10001";

    @Before
    public void signIn() {
        Store.reset();
        Store.find("coreUsers", "UserId", USER).put("token", "t-my");
        User u = new User();
        u.userId = USER;
        u.token = "t-my";
        u.mobile = "13800000000";
        u.userName = "测试用户";
        App.getInstance().setUser(u);
    }

    /** The rows of a stand-in table that belong to the signed-in user. */
    protected static List<Map<String, Object>> mine(String table) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> r : Store.table(table)) {
            if (USER.equals(String.valueOf(r.get("UserId")))) {
                rows.add(r);
            }
        }
        return rows;
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The row view at a list position, after laying the list out (null when not there). */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, Math.max(list.getMeasuredHeight(), 1));
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        return h == null ? null : h.itemView;
    }

    protected static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }
}
