/*
 * Builds a live-stream screen with tabs, a pager of list fragments and a search box above them.
 * After the views are set up, it fetches the column list for the current user. Entries with parent
 * ID 0 become top-level tabs, and the rest are grouped as sub columns under their parent.
 * setupPager then builds two fixed tabs followed by one tab per top column, each backed by a
 * fragment created with the current search keyword. The page-change listener and the search action
 * both read the edit text and pass it to the fragment at currentPage, so currentPage must stay in
 * step with the pager.
 */
package com.obdenix.uubaoku.module.livestream.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.inputmethod.EditorInfo;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.databinding.ArticleTabBinding;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseAppCompatActivity;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment;
import com.obdenix.uubaoku.module.livestream.fragment.LiveStreamListFragment;
import com.obdenix.uubaoku.module.livestream.fragment.LiveStreamChoiceFragment;
import com.obdenix.uubaoku.module.livestream.fragment.LiveStreamSaveListFragment;
import com.obdenix.uubaoku.module.livestream.model.ColumnListBean;
import com.obdenix.uubaoku.observable.BasicSubscriber;
import com.obdenix.uubaoku.observable.RxTransformers;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.KeyboardUtils;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class XiukeLiveStreamListActivity extends BaseAppCompatActivity<ArticleTabBinding> {


    /**
     * Holds the last submitted search text; it is still null when setupPager runs, so every
     * fragment is first created with a null keyword.
     */
    private String searchKeyword;//搜索关键字

    /**
     * Tab labels, index-aligned with fragments: position i in both lists is the same page.
     */
    private List<String> titles = new ArrayList<>();

    private List<BaseFragment> fragments = new ArrayList<>();

    /**
     * The full flat column list from the server; topColumns and subColumns are both filtered out
     * of it.
     */
    private List<ColumnListBean> allColumns = new ArrayList<>();//所有栏目

    private List<ColumnListBean> topColumns = new ArrayList<>();//顶层栏目

    /**
     * Shared scratch list that each filterSubColumns call rewrites, so a caller that needs to keep
     * a result must copy it.
     */
    private List<ColumnListBean> subColumns = new ArrayList<>();//子栏目


    /**
     * Index of the page last reported by the pager's page-selected callback; the search action
     * uses it to pick which fragment to cast and reload.
     */
    private int currentPage = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xiukeliststream;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);

        initPageViews();

        loadColumns();

    }

    /**
     * 初始化设置
     */
    private void initPageViews() {
        binding.includeCapacityRob2.tvTitle.setText("直播");
        binding.includeCapacityRob2.llClose.setOnClickListener(v -> finish());
        binding.editArticleCommend.setOnClickListener(v -> binding.editArticleCommend.setCursorVisible(true));
    }

    /**
     * 加载栏目
     */
    private void loadColumns() {
        ServiceFactory.getNoticeApi().getColumnList(App.getInstance().getCurrentUserId())
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new BasicSubscriber<ResponseModel<List<ColumnListBean>>>(this) {
                    @Override
                    protected void onSuccess(ResponseModel<List<ColumnListBean>> listResponseModel) {
                        this.handleResponse(listResponseModel);
                    }

                    protected void handleResponse(ResponseModel<List<ColumnListBean>> responseModel) {
                        // A code status of 1 with non-null data counts as success; any other
                        // response only shows its message as a toast, and no pager is built.
                        if ( responseModel.getCodeStatus() == 1 && responseModel.data != null ) {
                            allColumns.clear();
                            allColumns.addAll(responseModel.data);

                            //过滤出顶层栏目
                            for (int i = 0; i < allColumns.size(); i++) {
                                // A parent ID of 0 marks a top-level column; every other entry
                                // belongs to the column whose ID equals its parent ID.
                                if ( allColumns.get(i).getParentID() == 0 ) {
                                    topColumns.add(allColumns.get(i));
                                }
                            }

                            // The first top column is flagged selected, and filterSubColumns flags
                            // the first of its children, if any.
                            if ( topColumns.size() > 0 ) {
                                topColumns.get(0).setSelect(true);
                                //根据选中的顶层栏目,获取对应的子栏目
                                filterSubColumns(topColumns.get(0).getColumnID());
                            }


                            // The pager is built only after the lists are filled, because
                            // setupPager derives tab titles and fragments from topColumns.
                            setupPager();
                        } else {
                            ToastUtils.showToast(App.getContext(), responseModel.getMessage());
                        }
                    }
                });
    }

    /**
     * 根据顶层栏目的ID获取其子栏目
     */
    private List<ColumnListBean> filterSubColumns(int p_c) {
        // Cleared first so the result holds only children of p_c; the same list object is returned
        // every time, so the next call overwrites what an earlier caller received.
        subColumns.clear();

        for (int j = 0; j < allColumns.size(); j++) {
            if ( allColumns.get(j).getParentID() != 0 ) {
                if ( p_c == allColumns.get(j).getParentID() ) {
                    subColumns.add(allColumns.get(j));
                }
            }
        }

        // The first matching child is flagged selected; with no children the list is returned
        // empty.
        if ( subColumns.size() > 0 ) {
            subColumns.get(0).setSelect(true);
        }

        return subColumns;
    }


    /**
     * 设置视图pager
     */
    private void setupPager() {
        // Both lists are cleared so titles and fragments are rebuilt together and keep their
        // one-to-one order.
        titles.clear();
        fragments.clear();

        //处理栏目
        titles.add("关注");
        titles.add("精选");

        if ( topColumns.size() > 0 ) {
            for (int i = 0; i < topColumns.size(); i++) {
                titles.add(topColumns.get(i).getColumnName());
            }
        }

        //处理碎片
        for (int i = 0; i < titles.size(); i++) {
            if ( i == 0 ) {
                fragments.add(LiveStreamSaveListFragment.newInstance(searchKeyword));//关注
            } else if ( i == 1 ) {
                fragments.add(LiveStreamChoiceFragment.newInstance(searchKeyword));//精选
            } else {
                // The sub column list is copied into a new ArrayList because filterSubColumns
                // returns the shared subColumns, which the next call clears. The last argument is
                // 0 when the column has no children and 1 otherwise, telling the fragment whether
                // to show its sub column header.
                fragments.add(LiveStreamListFragment.newInstance(topColumns.get(i - 2).getColumnID() + "", searchKeyword, new ArrayList<>(filterSubColumns(topColumns.get(i - 2).getColumnID())), filterSubColumns(topColumns.get(i - 2).getColumnID()).size() == 0 ? 0 : 1));//type=0表示不展示子系列 1表示展示
            }
        }

        // The adapter reads the fragments and titles lists directly instead of copies, so its
        // count and titles follow whatever those lists hold.
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public android.support.v4.app.Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                binding.magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // currentPage is recorded first so a later search action targets this page.
                currentPage = position;

                // Each position is cast to the fragment class it was built with. For position 1
                // and the column pages the text is only stored, not reloaded, so those pages keep
                // their current results until a search is submitted.
                if ( position == 0 ) {//关注
                    ((LiveStreamSaveListFragment) fragments.get(position)).setData(binding.editArticleCommend.getText().toString());
                } else if ( position == 1 ) {//精选
                    ((LiveStreamChoiceFragment) fragments.get(position)).setKeyword(binding.editArticleCommend.getText().toString());
                } else {//其他栏目
                    ((LiveStreamListFragment) fragments.get(position)).setKeyword(binding.editArticleCommend.getText().toString());
                }

                binding.magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                binding.magicIndicator.onPageScrollStateChanged(state);
            }
        });
        // The offscreen limit equals the page count, so the pager keeps every page alive instead
        // of destroying distant ones.
        binding.viewPager.setOffscreenPageLimit(fragments.size());

        CommonNavigator navigator = new CommonNavigator(this);
        // With four or fewer tabs, adjust mode spreads the titles across the full width; with
        // more, the titles keep their own width and the strip scrolls.
        if ( titles.size() <= 4 ) {
            navigator.setAdjustMode(true);
        }

        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView pagerTitleView = new ColorTransitionPagerTitleView(context);
                pagerTitleView.setNormalColor(Color.parseColor("#E6333333"));
                pagerTitleView.setSelectedColor(Color.parseColor("#000000"));
                pagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                pagerTitleView.setText(titles.get(index));
                // Tapping a title selects its page, which in turn fires the page-change listener
                // above.
                pagerTitleView.setOnClickListener(v -> binding.viewPager.setCurrentItem(index));
                return pagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineHeight(getResources().getDimensionPixelOffset(R.dimen.d_3));
                indicator.setLineWidth(getResources().getDimensionPixelOffset(R.dimen.d_20));
                indicator.setRoundRadius(getResources().getDimensionPixelOffset(R.dimen.d_3));
                indicator.setMode(2);
                return indicator;
            }
        });
        binding.magicIndicator.setNavigator(navigator);

        // The pager opens on position 1; the page-change listener is already registered, so this
        // selection also sets currentPage.
        binding.viewPager.setCurrentItem(1);//默认显示精选

        binding.editArticleCommend.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action is handled; an empty box shows a prompt instead of
            // searching, and the keyboard is hidden in both cases.
            if ( actionId == EditorInfo.IME_ACTION_SEARCH ) {
                if ( !TextUtils.isEmpty(binding.editArticleCommend.getText()) ) {

                    // Only the page at currentPage reloads now; the other pages pick up the text
                    // when they are next selected through the page-change listener.
                    searchKeyword = binding.editArticleCommend.getText().toString();

                    //获取当前页面的索引;根据索引去刷新数据
                    if ( currentPage == 0 ) {//关注
                        ((LiveStreamSaveListFragment) fragments.get(currentPage)).updateData(binding.editArticleCommend.getText().toString());
                    } else if ( currentPage == 1 ) {//精选
                        ((LiveStreamChoiceFragment) fragments.get(currentPage)).setKeywordAndReload(binding.editArticleCommend.getText().toString());
                    } else {//其他栏目
                        ((LiveStreamListFragment) fragments.get(currentPage)).setKeywordAndReload(binding.editArticleCommend.getText().toString());
                    }
                } else {
                    ToastUtils.showToast(App.getContext(), "请输入搜索内容");
                }
                KeyboardUtils.hideKeyboard(XiukeLiveStreamListActivity.this);
            }

            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs.
            return false;
        });
    }
}
