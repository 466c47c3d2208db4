/*
 * Builds a shop screen from navigation entries passed in the intent: initData creates one fragment
 * page and one tab view per entry, in order, and selectTab swaps the visible page with a fragment
 * transaction. The pages, tabs and navInfo lists share indexes, so index i means the same entry in
 * all three. current holds the shown page and is -1 until the first selection.
 */
package com.obdenix.uubaoku.module.base.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.newmain.model.NavInfoBean;
import com.obdenix.uubaoku.module.xiukeshop.fragment.OnesOwnShopFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * A showker's shop: one OnesOwnShopFragment page per entry of the shop's navigation (NavInfo),
 * switched by a bottom tab bar whose tabs can carry a cart badge.
 */
public class OnesOwnShopActivity extends BaseActivity {
    private final List<OnesOwnShopFragment> pages = new ArrayList<>();
    private final List<View> tabs = new ArrayList<>();
    private List<NavInfoBean> navInfo;
    private int current = -1;

    public static void start2(Context context, String shopId, int isNav, List<NavInfoBean> navInfo) {
        Intent intent = new Intent(context, OnesOwnShopActivity.class);
        // NEW_TASK lets callers start this screen from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("shopId", shopId);
        intent.putExtra("isNav", isNav);
        // The list is copied into an ArrayList so it can travel as a Serializable extra, and null
        // becomes an empty list.
        intent.putExtra("navInfo", navInfo == null ? new ArrayList<NavInfoBean>() : new ArrayList<>(navInfo));
        context.startActivity(intent);
    }

    public static void start(Context context, String shopId, int isNav, List<NavInfoBean> navInfo) {
        start2(context, shopId, isNav, navInfo);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_onesownshop;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initData(Bundle savedInstanceState) {
        String shopId = getIntent().getStringExtra("shopId");
        int isNav = getIntent().getIntExtra("isNav", 1);
        navInfo = (List<NavInfoBean>) getIntent().getSerializableExtra("navInfo");
        if (navInfo == null) navInfo = new ArrayList<>();
        LinearLayout tabBar = (LinearLayout) findViewById(R.id.lay_onesownshop_tabs);
        for (int i = 0; i < navInfo.size(); i++) {
            NavInfoBean nav = navInfo.get(i);
            // The first entry always gets page type 1. Later entries get 2 when isShowTopTitle is
            // 1 and 0 otherwise, so three entries with flags 0, 1, 0 give types 1, 2, 0.
            int pageType = i == 0 ? 1 : (nav.getIsShowTopTitle() == 1 ? 2 : 0);
            pages.add(OnesOwnShopFragment.newInstance(pageType, nav.getLinkUrl(), shopId, isNav));
            View tab = LayoutInflater.from(this).inflate(R.layout.item_onesownshop_tab, tabBar, false);
            ((TextView) tab.findViewById(R.id.tet_tab_title)).setText(nav.getTitle());
            final int index = i;
            tab.setOnClickListener(v -> selectTab(index));
            tabBar.addView(tab);
            tabs.add(tab);
        }
        // The tab bar is hidden when there is one entry or none. An empty list adds no page, and
        // selectTab(0) then returns without showing anything.
        tabBar.setVisibility(navInfo.size() > 1 ? View.VISIBLE : View.GONE);
        selectTab(0);
    }

    /** Shows the page of the given tab and marks that tab selected. */
    public void selectTab(int index) {
        if (index < 0 || index >= pages.size() || index == current) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) transaction.hide(pages.get(current));
        OnesOwnShopFragment page = pages.get(index);
        // Each page is added once and after that only hidden or shown, so it keeps its state while
        // another tab is visible.
        if (page.isAdded()) transaction.show(page);
        else transaction.add(R.id.fl_onesownshop_container, page);
        // commitAllowingStateLoss avoids the exception a plain commit throws once the activity's
        // state has been saved.
        transaction.commitAllowingStateLoss();
        current = index;
        for (int i = 0; i < tabs.size(); i++) {
            NavInfoBean nav = navInfo.get(i);
            String icon = i == index && !TextUtils.isEmpty(nav.getSelectedImageUrl()) ? nav.getSelectedImageUrl() : nav.getImageUrl();
            Glide.with(this).load(icon).into((ImageView) tabs.get(i).findViewById(R.id.img_tab_icon));
            tabs.get(i).setSelected(i == index);
        }
    }

    /** Shows count (as the page's script reports it) on the badge of the given tab; empty or 0 hides it. */
    public void updateCartBadge(String count, int index) {
        if (index < 0 || index >= tabs.size()) return;
        // Quotes are stripped first, so a count of "\"3\"" shows as 3 and "\"0\"" hides the badge
        // just as 0 does. The text "null" hides it too.
        String value = count == null ? "" : count.replace("\"", "");
        TextView badge = (TextView) tabs.get(index).findViewById(R.id.tet_tab_badge);
        boolean show = !TextUtils.isEmpty(value) && !"0".equals(value) && !"null".equals(value);
        badge.setText(show ? value : "");
        badge.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
