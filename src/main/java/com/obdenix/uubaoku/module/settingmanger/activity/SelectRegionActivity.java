/*
 * Lets the user pick a region path one level at a time. Each level's regions are fetched from the
 * main API by parent ID, shown in the list view and stored as the tag of their own tab. Picking an
 * item marks it checked and appends it to selectedRegions. The pick then either returns the path
 * as the result or loads the children, and when they arrive addLevel renames the previous tab and
 * adds a new one. Selecting an earlier tab shows that level again, and the next pick there first
 * trims the later picks and tabs.
 */
package com.obdenix.uubaoku.module.settingmanger.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.UuApiService;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.uu.Region;
import com.obdenix.uubaoku.module.settingmanger.adapter.RegionAdapter;
import com.obdenix.uubaoku.observable.RxTransformers;
import com.obdenix.uubaoku.util.LogUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;

public class SelectRegionActivity extends com.obdenix.uubaoku.module.base.activity.BaseActivity implements View.OnClickListener {
    protected TextView titleView;

    protected LinearLayout closeLayout;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    protected TextView confirmView;
    protected LinearLayout setLayout;
    @BindView(R.id.regionsLv)
    ListView regionsLv;
    RegionAdapter adapter;
    /**
     * Number of picks after which the path is returned; 0 means keep going until a level loads
     * empty.
     */
    int level;
    /**
     * Picks in order, one per level: entry i is the region chosen on tab i.
     */
    ArrayList<Region> selectedRegions;
    private UuApiService regionService = ServiceFactory.getMainApi();

    /**
     * Index of the tab whose list is showing; -1 until the first level arrives.
     */
    int tabPosition = -1;
    /** The level load still running; a newer pick drops it, so only the last pick adds a tab. */
    private Subscription pendingLoad;
    final long[] lastClickTime = {0};
    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_select_region;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A missing extra gives 0, so only an empty level ends the selection.
        level = getIntent().getIntExtra("EXTRA_LEVEL", 0);
        initViews();
        selectedRegions = new ArrayList<>();
        adapter = new RegionAdapter(this);
        regionsLv.setAdapter(adapter);
        regionsLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // ignore clicks within 700 ms of the previous one
                if (System.currentTimeMillis() - lastClickTime[0]  < 700) {
                    return;
                }
                lastClickTime[0] = System.currentTimeMillis();
                // Example: after two picks with tab 0 reselected, p is 2 and tabPosition is 0, so
                // the loop runs for i = 2 and i = 1. It unchecks and removes both picks and drops
                // tabs 2 and 1.
                int p = selectedRegions.size();
                // drop the levels after the currently selected tab
                if(tabPosition!=p){
                    for (int i = p; i > tabPosition; i--) {
                        selectedRegions.get(selectedRegions.size() - 1).checked = false;
                        selectedRegions.remove(selectedRegions.size() - 1);
                        // Only tabs beyond the showing one are removed, so the tab the user is on
                        // stays.
                        if (tabLayout.getTabCount() - 1 > tabPosition)
                            tabLayout.removeTabAt(tabLayout.getTabCount() - 1);
                    }
                }
                Region region = (Region) adapter.getItem(position);
                region.checked = true;
                adapter.notifyDataSetChanged();
                selectedRegions.add(region);
                // With level 2, the second pick returns at once without fetching a third level.
                if (level != 0 && level == selectedRegions.size()) {
                    Intent intent = new Intent();
                    intent.putExtra("EXTRA_DATA", selectedRegions);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    LogUtil.logVerbose("id:" + region.RegionID);
                    loadRegions(region.RegionID);
                }
            }
        });
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tag is the list stored by addLevel for that level.
                List<Region> list = (List<Region>) tab.getTag();
                adapter.setRegions(list);
                adapter.notifyDataSetChanged();
                tabPosition = tabLayout.getSelectedTabPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        loadRegions(0);
    }

    /**
     * A null or empty child list means the last pick has no children, so the picks so far become
     * the result.
     */
    private void addLevel(List<Region> list) {
        if (list == null || list.size() == 0) {
            Intent intent = new Intent();
            intent.putExtra("EXTRA_DATA", selectedRegions);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            // Advanced here, and tab.select() below sets it again through onTabSelected.
            tabPosition++;
            if (selectedRegions.size() != 0)
                tabLayout.getTabAt(tabLayout.getTabCount() - 1).setText(selectedRegions.get(selectedRegions.size()-1).RegionName);
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText("请选择");
            tab.setTag(list);
            tabLayout.addTab(tab);
            // Selecting the new tab makes onTabSelected show its list and update tabPosition.
            tab.select();
            adapter.setRegions(list);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * pid 0 requests the top level; any other value requests the children of that region.
     */
    private void loadRegions(long pid) {
        if (pendingLoad != null)
            rxSubscriptions.remove(pendingLoad);
        Subscription subscription = regionService.getRegionInfo(pid).compose(RxTransformers.ioMainTransformer()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // On failure only the stack trace is printed. The pick stays in selectedRegions
                // but no tab is added.
                ThrowableExtension.printStackTrace(e);
            }

            @Override
            public void onNext(Object object) {
                handleResponse((ResponseModel<List<Region>>) object);
            }

            public void handleResponse(ResponseModel<List<Region>> responseModel) {
                // A status other than 1 shows the server message and adds no level.
                if (responseModel.getCodeStatus() != 1)
                    ToastUtils.showToast(getApplicationContext(), responseModel.getMessage());
                else {
                    LogUtil.logVerbose("地区数据：" + responseModel.data);
                    addLevel(responseModel.data);
                }
            }

        });
        pendingLoad = subscription;
        rxSubscriptions.add(subscription);
    }

    @Override
    public void onClick(View v) {
        // Both buttons close without setting a result, so the caller gets no EXTRA_DATA.
        if (v.getId() == R.id.ll_close) {
            finish();
        } else if (v.getId() == R.id.tv_confirm) {
            finish();
        }
    }

    /**
     * Header views are looked up by ID here rather than bound. This runs before initData attaches
     * the list and tab listeners.
     */
    private void initViews() {
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText("选择地区");
        closeLayout = (LinearLayout) findViewById(R.id.ll_close);

        closeLayout.setOnClickListener(this);
        confirmView = (TextView) findViewById(R.id.tv_confirm);
        confirmView.setOnClickListener(this);
        setLayout = (LinearLayout) findViewById(R.id.ll_set);
        setLayout.setVisibility(View.VISIBLE);
        confirmView.setText("关闭");
    }
}
