/*
 * Lets the user pick one recommended goods item from tabbed lists and hands it back to the caller
 * as an activity result. initData reads the caller's position and an optional goods id, and
 * initViews builds the pages. When an id was given, a ShopGoodsFragment comes first, followed by
 * the already-bought, followed and cart fragments, with a MagicIndicator tab strip kept in step
 * with the ViewPager. The confirm button gathers each list fragment's selection map and returns a
 * pick. The search button instead opens ClassificationActivity, whose result is passed on with
 * this activity's position added, and every returned bundle carries the position received at
 * start.
 */
package com.obdenix.uubaoku.module.recommend.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment;
import com.obdenix.uubaoku.module.chat.fragment.ShopGoodsFragment;
import com.obdenix.uubaoku.module.goods.activity.ClassificationActivity;
import com.obdenix.uubaoku.module.newmain.fragment.AlreadCarFragment;
import com.obdenix.uubaoku.module.newmain.fragment.AlreadyBuyFragment;
import com.obdenix.uubaoku.module.newmain.fragment.AlreadyFollowFragment;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class ChoiceRecommendGoodsActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tab)
    MagicIndicator tab;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    /**
     * Page order shared by both adapters; it is built in initViews, so it is null until initData
     * has run and resetFragmentSelections must not be called before that.
     */
    List<BaseFragment> fragments;
    /**
     * Parsed from the launching intent's "position" extra and echoed unchanged into every result
     * bundle; it is 0 when the extra is missing or empty.
     */
    public int position;

    protected TextView titleView;
    protected LinearLayout closeLayout;
    protected TextView confirmView;
    private String goodsId;


    /**
     * Kept as fields as well as in fragments so confirm and resetFragmentSelections can reach each
     * list directly, whatever page index it ends up at.
     */
    private AlreadyBuyFragment buyFragment;
    private AlreadyFollowFragment followFragment;
    private AlreadCarFragment carFragment;


    @BindView(R.id.tet_search)
    TextView tet_search;


    /**
     * Raw maps holding the last selection read from each fragment; they start empty and are
     * replaced wholesale by loadSelections, and a non-null "goodsSelect" entry means that tab has
     * a pick.
     */
    Map buySelection = new HashMap();
    Map followSelection = new HashMap();
    Map carSelection = new HashMap();


    /**
     * Clears the selection in every tab except the current page, keyed on the current fragment.
     */
    public void resetFragmentSelections() {
        // With a goods id, index 0 is the ShopGoodsFragment, which matches none of the three
        // fields. From that page all three lists are cleared, and the shop page itself is never
        // cleared here.
        BaseFragment current = fragments.get(viewPager.getCurrentItem());
        if (current != buyFragment) {
            buyFragment.clearSelection();
        }
        if (current != followFragment) {
            followFragment.clearSelection();
        }
        if (current != carFragment) {
            carFragment.clearSelection();
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        // The extra is read as a String; missing or empty falls back to "0", while non-numeric
        // text makes Integer.parseInt throw NumberFormatException.
        String positionStr = getIntent().getStringExtra("position");
        position = Integer.parseInt(TextUtils.isEmpty(positionStr) ? "0" : positionStr);
        goodsId = getIntent().getStringExtra("id");
        initViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choice_recommend_goods;
    }

    public void initViews() {
        //标签选择
        fragments = new ArrayList<>();
        buyFragment = new AlreadyBuyFragment();
        followFragment = new AlreadyFollowFragment();
        carFragment = new AlreadCarFragment();

        // Only a non-empty goods id adds the shop page in front, shifting the three list pages
        // from indexes 0-2 to 1-3.
        if (!TextUtils.isEmpty(goodsId)) {
            fragments.add(ShopGoodsFragment.newInstance(goodsId));
        }
        fragments.add(buyFragment);
        fragments.add(followFragment);
        fragments.add(carFragment);
        // Both adapters look titles up by page index, so the chosen array needs at least as many
        // entries as fragments holds: three without a goods id, four with one.
        String[] titles = TextUtils.isEmpty(goodsId) ? getResources().getStringArray(R.array.select_goods_tab) : getResources().getStringArray(R.array.select_goods_tab2);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // Forwards every ViewPager event to the tab strip so its indicator follows swipes; the
        // title views' click listeners drive the other direction.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                tab.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                tab.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                tab.onPageScrollStateChanged(state);
            }
        });
        // A limit equal to the page count keeps every page's fragment alive, so a selection made
        // on one tab is still there when confirm reads it from another tab.
        viewPager.setOffscreenPageLimit(fragments.size());
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView clipPagerTitleView = new ColorTransitionPagerTitleView(context);
                clipPagerTitleView.setNormalColor(Color.parseColor("#999999"));
                clipPagerTitleView.setSelectedColor(Color.parseColor("#000000"));
                clipPagerTitleView.setText(titles[index]);
                clipPagerTitleView.setOnClickListener(view -> viewPager.setCurrentItem(index));
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineHeight(getResources().getDimensionPixelOffset(R.dimen.d_3));
                indicator.setLineWidth(getResources().getDimensionPixelOffset(R.dimen.d_20));
                indicator.setRoundRadius(getResources().getDimensionPixelOffset(R.dimen.d_3));
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return indicator;
            }
        });
        tab.setNavigator(commonNavigator);
        viewPager.setCurrentItem(0);
        //选择商品
        titleView = (TextView) findViewById(R.id.tv_title);

        titleView.setText("选择推荐商品");

        titleView.setVisibility(View.GONE);
        closeLayout = (LinearLayout) findViewById(R.id.ll_close);
        closeLayout.setOnClickListener(this);
        confirmView = (TextView) findViewById(R.id.tv_confirm1);
        confirmView.setOnClickListener(this);


        tet_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks within 700 ms of the last accepted one are dropped, so a double tap opens
                // one search screen. lastClickTime is the field declared further down and starts
                // at 0, so the first click always passes.
                if (System.currentTimeMillis() - lastClickTime < 700) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                Intent searchIntent = new Intent(ChoiceRecommendGoodsActivity.this, ClassificationActivity.class);
                searchIntent.putExtra("type", 1);
                // Request code 1 is the only one onActivityResult acts on.
                startActivityForResult(searchIntent, 1);
            }
        });
    }


    /**
     * Pulls each fragment's current selection map fresh, so confirm sees what is selected at the
     * moment of the tap.
     */
    private void loadSelections() {
        buySelection = buyFragment.getSelectedGoods();
        followSelection = followFragment.getSelectedGoods();
        carSelection = carFragment.getSelectedGoods();
    }

    /**
     * Returns a pick through a plain result intent with no target component and finishes at once,
     * using the same keys and position as the confirm and search paths.
     */
    public void returnGoods(String goodsId, String goodsName, String goodsPrice, String goodsNum, String goodsImg) {
        Intent resultIntent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putString("goodsId", goodsId);
        bundle.putString("goodsName", goodsName);
        bundle.putString("goodsPrice", goodsPrice);
        bundle.putString("goodsNum", goodsNum);
        bundle.putString("goodsImg", goodsImg);
        resultIntent.putExtras(bundle);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_close) {
            finish();
        } else if (v.getId() == R.id.tv_confirm1) {
            // The maps must be refreshed before the null checks below; otherwise they would still
            // be the empty maps from construction and every confirm would show the toast.
            loadSelections();
            if (buySelection.get("goodsSelect") == null
                    && followSelection.get("goodsSelect") == null
                    && carSelection.get("goodsSelect") == null) {
                ToastUtils.showToast(App.getContext(), "请选择一件商品");
            } else {

                // Each tab with a selection calls setResult in turn, and each call replaces the
                // previous result, so when several tabs hold picks the cart pick wins over the
                // followed one, which wins over the bought one. JianImgSeletorActivity is not
                // started; setResult only sends this intent's extras back to the caller.
                if (buySelection.get("goodsSelect") != null) {
                    Intent resultIntent = new Intent(this, JianImgSeletorActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", position);
                    bundle.putString("goodsId", (String) buySelection.get("goodsId"));
                    bundle.putString("goodsName", (String) buySelection.get("goodsName"));
                    bundle.putString("goodsPrice", (String) buySelection.get("goodsPrice"));
                    bundle.putString("goodsNum", (String) buySelection.get("goodsNum"));
                    bundle.putString("goodsImg", (String) buySelection.get("goodsImg"));
                    resultIntent.putExtras(bundle);
                    setResult(RESULT_OK, resultIntent);
                }

                if (followSelection.get("goodsSelect") != null) {
                    Intent resultIntent = new Intent(this, JianImgSeletorActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", position);
                    bundle.putString("goodsId", (String) followSelection.get("goodsId"));
                    bundle.putString("goodsName", (String) followSelection.get("goodsName"));
                    bundle.putString("goodsPrice", (String) followSelection.get("goodsPrice"));
                    bundle.putString("goodsNum", (String) followSelection.get("goodsNum"));
                    bundle.putString("goodsImg", (String) followSelection.get("goodsImg"));
                    resultIntent.putExtras(bundle);
                    setResult(RESULT_OK, resultIntent);
                }

                if (carSelection.get("goodsSelect") != null) {
                    Intent resultIntent = new Intent(this, JianImgSeletorActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", position);
                    bundle.putString("goodsId", (String) carSelection.get("goodsId"));
                    bundle.putString("goodsName", (String) carSelection.get("goodsName"));
                    bundle.putString("goodsPrice", (String) carSelection.get("goodsPrice"));
                    bundle.putString("goodsNum", (String) carSelection.get("goodsNum"));
                    bundle.putString("goodsImg", (String) carSelection.get("goodsImg"));
                    resultIntent.putExtras(bundle);
                    setResult(RESULT_OK, resultIntent);
                }
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results from the search screen are ignored, leaving this screen open for
        // another choice.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1:
                // The search screen's five string extras are copied under the same keys, with this
                // activity's own position added, and then this screen closes so the pick goes
                // straight back to the original caller.
                Intent resultIntent = new Intent(this, JianImgSeletorActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                bundle.putString("goodsId", data.getStringExtra("goodsId"));
                bundle.putString("goodsName", data.getStringExtra("goodsName"));
                bundle.putString("goodsPrice", data.getStringExtra("goodsPrice"));
                bundle.putString("goodsNum", data.getStringExtra("goodsNum"));
                bundle.putString("goodsImg", data.getStringExtra("goodsImg"));
                resultIntent.putExtras(bundle);
                setResult(RESULT_OK, resultIntent);
                finish();
                break;
            default:
                break;
        }
    }

}
