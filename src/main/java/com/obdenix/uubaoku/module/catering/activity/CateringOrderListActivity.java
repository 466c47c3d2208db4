/*
 * Shows a catering order list as a tabbed pager for one order type taken from the launching
 * intent, with a keyword search that filters only the page on screen. initData reads the type,
 * then initTabs picks the title, the tab labels, the tab mode and whether the search bar shows,
 * and builds one CateringOrderListFragment per label. The pager's page-change listener keeps
 * currentPage in step with the visible page, and the search button sends the keyword to the
 * fragment at that index. A result returned with RESULT_OK moves the pager to the tab index it
 * carries.
 */
package com.obdenix.uubaoku.module.catering.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.catering.adapter.CateringOrderPagerAdapter;
import com.obdenix.uubaoku.module.catering.fragment.CateringOrderListFragment;
import com.obdenix.uubaoku.module.catering.model.CateringOrder;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CateringOrderListActivity extends BaseActivity{

    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.iv_right1)
    ImageView ivRight1;
    @BindView(R.id.ll_share1)
    LinearLayout llShare1;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.ll_set)
    LinearLayout llSet;
    @BindView(R.id.rel_share_zanwei)
    RelativeLayout relShareZanwei;
    @BindView(R.id.lay_include2)
    LinearLayout layInclude2;
    @BindView(R.id.ll_catering_orderlist_tooblar)
    LinearLayout llCateringOrderlistTooblar;
    @BindView(R.id.ll_close)//关闭
    LinearLayout llClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.text_cancel)
    TextView textCancel;
    @BindView(R.id.ll_cancel)
    LinearLayout llCancel;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tl_catering_orderlist)
    TabLayout tlCateringOrderlist;
    @BindView(R.id.vp_catering_orderlist)
    ViewPager vpCateringOrderlist;
    @BindView(R.id.img_catering_orderlist_search)
    ImageView imgCateringOrderlistSearch;
    @BindView(R.id.et_catering_orderlist_search)
    EditText etCateringOrderlistSearch;
    @BindView(R.id.tv_catering_orderlist_search)
    TextView tvCateringOrderlistSearch;
    @BindView(R.id.ll_catering_orderlist_search)
    LinearLayout llCateringOrderlistSearch;

    private List<String> titleList = new ArrayList<>();
    private List<View> pageViews = new ArrayList<>();

    private CateringOrderPagerAdapter pagerAdapter;
    /**
     * Holds one fragment per entry of tabTitles, in the same order, so a page index from the pager
     * or from currentPage picks the matching fragment.
     */
    private List<CateringOrderListFragment> pageFragments = new ArrayList<>();
    private int orderType = 0;  //1：扫码点餐 2：外卖送餐 3：自助点单 4：桌位预约 5：拼单团购
    /**
     * Index of the selected pager page; starts at 0 because the pager opens on its first page, and
     * only onPageSelected updates it.
     */
    private int currentPage = 0;
    private List<CateringOrder.ListBean> orderList;
    private List<String> tabTitles;
    private Context context;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_catering_order_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        orderList = new ArrayList<>();
        // A missing "type" extra gives 0, which matches no branch in initTabs: no tabs or
        // fragments are built, the title keeps its layout text and the search bar keeps its layout
        // visibility.
        orderType=getIntent().getIntExtra("type",0);
        // Set before initTabs because the search button's toast uses this field.
        context = this;
        initTabs();
    }


    private void initTabs(){
        llClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Exactly one branch below fills this list, and its size fixes how many fragments and tabs
        // follow.
        tabTitles = new ArrayList<>();
        initTitle();

        // Types 1, 2, 3 and 5 show the search bar and type 4 hides it; only type 5, with six
        // labels, uses a scrollable tab strip, while the others have four or five labels and use
        // fixed tabs.
        if (orderType==1){
            tabTitles.add("全部");
            tabTitles.add("待付款");
            tabTitles.add("接单");
            tabTitles.add("已完成");
            tabTitles.add("退款");
            tlCateringOrderlist.setTabMode(TabLayout.MODE_FIXED);
            llCateringOrderlistSearch.setVisibility(View.VISIBLE);
        }else if (orderType==2){
            tabTitles.add("全部");
            tabTitles.add("待付款");
            tabTitles.add("接单");
            tabTitles.add("待评价");
            tabTitles.add("退款");
            tlCateringOrderlist.setTabMode(TabLayout.MODE_FIXED);
            llCateringOrderlistSearch.setVisibility(View.VISIBLE);
        } else if (orderType==3){
            tabTitles.add("全部");
            tabTitles.add("待付款");
            tabTitles.add("待使用");
            tabTitles.add("待评价");
            tabTitles.add("退款");
            tlCateringOrderlist.setTabMode(TabLayout.MODE_FIXED);
            llCateringOrderlistSearch.setVisibility(View.VISIBLE);
        }else if (orderType==4){
            tlCateringOrderlist.setOverScrollMode(View.OVER_SCROLL_IF_CONTENT_SCROLLS);
            tabTitles.add("全部");
            tabTitles.add("待赴约");
            tabTitles.add("已完成");
            tabTitles.add("已取消");
            tlCateringOrderlist.setTabMode(TabLayout.MODE_FIXED);
            llCateringOrderlistSearch.setVisibility(View.GONE);
        }else if (orderType==5){
            tabTitles.add("全部");
            tabTitles.add("待付款");
            tabTitles.add("拼团中");
            tabTitles.add("待使用");
            tabTitles.add("已完成");
            tabTitles.add("退款");
            tlCateringOrderlist.setTabMode(TabLayout.MODE_SCROLLABLE);
            llCateringOrderlistSearch.setVisibility(View.VISIBLE);
        }

       for (int i=0;i<tabTitles.size();i++){
            // Each fragment is created with its tab index i, the order type and a constant 1, so
            // fragment i sits under label i; for type 1, i = 3 is the "已完成" page.
            CateringOrderListFragment fragment = CateringOrderListFragment.newInstance(i,orderType, 1);
            pageFragments.add(fragment);
        }

        for (int i = 0; i < tabTitles.size(); i++) {
            tlCateringOrderlist.addTab(tlCateringOrderlist.newTab().setText(tabTitles.get(i)));
        }
        pagerAdapter = new CateringOrderPagerAdapter(tabTitles,pageFragments, getSupportFragmentManager());
        vpCateringOrderlist.setAdapter(pagerAdapter);

        // From here on the TabLayout and the pager follow each other: tapping a tab turns the page
        // and swiping selects the tab, with tab titles taken from the adapter.
        tlCateringOrderlist.setupWithViewPager(vpCateringOrderlist);
        vpCateringOrderlist.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Clearing the box on every page change keeps a keyword typed on one tab from
                // carrying over to the next.
                currentPage = position;
                etCateringOrderlistSearch.setText("");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        tvCateringOrderlistSearch.setOnClickListener(view -> {
            // Whitespace-only input trims to empty and gets the prompt toast instead of a search.
            String kw = etCateringOrderlistSearch.getText().toString().trim();
            if (TextUtils.isEmpty(kw)) {
                ToastUtils.showToast(context, "请输入需要搜索的内容");
                return;
            }
            // Only the fragment on screen is filtered; on tab 2, for example, the keyword goes to
            // pageFragments.get(2) and the other pages keep their lists.
            pageFragments.get(currentPage).filterOrders(kw);
        });
    }

    /**
     * Sets the header text from orderType; values outside 1 to 5 leave the layout's text.
     */
    private void initTitle() {
        switch (orderType) {
            case 1:
                tvTitle.setText("扫码点餐");
                break;
            case 2:
                tvTitle.setText("外卖送餐");
                break;
            case 3:
                tvTitle.setText("自助点单");
                break;
            case 4:
                tvTitle.setText("桌位预约");
                break;
            case 5:
                tvTitle.setText("拼单团购");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code is accepted; a RESULT_OK result selects the tab index in its "tab"
        // extra, defaulting to the first tab.
        if (resultCode == Activity.RESULT_OK) {
            int finalTab = data.getIntExtra("tab", 0);
            vpCateringOrderlist.setCurrentItem(finalTab);
        }
    }
}
