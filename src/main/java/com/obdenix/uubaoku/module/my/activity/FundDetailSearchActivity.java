/*
 * Searches the current user's finance details by keyword and shows the results as a paged list. It
 * also keeps past keywords in a persisted string and shows them as tappable tags. initData loads
 * that string, splits it into tags, and wires the tag, keyboard-search, search-button and clear
 * handlers; the search handlers all end in loadSearchResults. loadSearchResults stores the keyword
 * so pull-to-refresh and load-more repeat the same query. On success it records the keyword in the
 * history and swaps the history panel for the results list.
 */
package com.obdenix.uubaoku.module.my.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.databinding.SearchHistoryBinding;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.my.adapter.FinanceDetailAdapter;
import com.obdenix.uubaoku.module.my.model.GetFinanceDetailBean;
import com.obdenix.uubaoku.observable.CommonSubscriber;
import com.obdenix.uubaoku.observable.RxTransformers;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.KeyboardUtils;
import com.obdenix.uubaoku.util.SpUtil;

import java.util.ArrayList;
import java.util.List;

public class FundDetailSearchActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    private SearchHistoryBinding binding;
    private FinanceDetailAdapter adapter;
    /**
     * In-memory copy of the persisted history, shared by initData, the clear handler,
     * loadSearchResults and isInSearchHistory, and kept in step with SpUtil on every change.
     */
    private StringBuilder searchHistory;
    private List<GetFinanceDetailBean.ListBean> beans;
    /**
     * One-based page number: a refresh resets it to 1 and each load-more adds one.
     */
    private int page = 1;
    /**
     * Last searched keyword, reused by onRefresh and onLoadMore; it is null until the first search
     * runs.
     */
    private String keyword;
    /**
     * Sent with every request and never changed here, so it stays 0.
     */
    private int pageType = 0;
    private TagAdapter<String> historyAdapter;
    /**
     * Built once in initData and not rebuilt when a keyword is appended or the history is cleared,
     * so the tags show the history as it was at launch.
     */
    private String[] historyKeywords;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fund_detail_search;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        binding = DataBindingUtil.bind(findViewById(R.id.root_layout));

        // history is stored as "keyword-keyword-...-"
        searchHistory = new StringBuilder(SpUtil.getString2(this, "search_history_key"));

        beans = new ArrayList<>();
        adapter = new FinanceDetailAdapter(this, beans, true);
        binding.recycleView.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshLoadMoreListener(this);

        // Drops the trailing separator before splitting, e.g. "fee-rent-" becomes "fee-rent" and
        // then ["fee", "rent"]. An empty history, or one with no "-", leaves historyKeywords null
        // and hides the clear button.
        if(!TextUtils.isEmpty(searchHistory) && searchHistory.toString().contains("-"))
            historyKeywords = searchHistory.toString()
                    .substring(0, searchHistory.length() - 1)
                    .split("-");
        else
            binding.clearText.setVisibility(View.GONE);

        // Without keywords no adapter is set, so the tag layout stays empty.
        if(historyKeywords != null && historyKeywords.length > 0) {
            historyAdapter = new TagAdapter<String>(historyKeywords) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView textView = (TextView) LayoutInflater.from(FundDetailSearchActivity.this.context)
                            .inflate(R.layout.item_fund_detail_search_history, null, false);
                    textView.setText(s);
                    return textView;
                }
            };
            binding.tagLayout.setAdapter(historyAdapter);
        }

        binding.tagLayout.setOnTagClickListener((view, position, parent) -> {
            binding.refreshLayout.resetNoMoreData();
            // The tag position indexes the same array the adapter was built from. resetNoMoreData
            // re-enables load-more, which the previous query may have ended.
            String historyKeyword = historyKeywords[position];
            binding.searchEdit.setText(historyKeyword);
            loadSearchResults(true, historyKeyword);
            return false;
        });

        // Routes the keyboard's search action through the search button, so the empty-text check
        // and keyboard hiding live in one place. Returning false leaves the event unconsumed.
        binding.searchEdit.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if(actionId == EditorInfo.IME_ACTION_SEARCH)
                binding.searchText.performClick();
            return false;
        });

        binding.searchText.setOnClickListener(v -> {
            // Empty input is ignored and sends no request.
            if(!TextUtils.isEmpty(binding.searchEdit.getText())) {
                KeyboardUtils.hideKeyboard(this);
                binding.refreshLayout.resetNoMoreData();
                loadSearchResults(true, binding.searchEdit.getText().toString());
            }
        });

        // Clears both the in-memory and the persisted history and hides the tags; historyKeywords
        // keeps its old entries.
        binding.clearText.setOnClickListener(v -> {
            searchHistory.delete(0, searchHistory.length());
            SpUtil.putString2(this, "search_history_key", "");
            binding.tagLayout.setVisibility(View.GONE);
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadSearchResults(true, keyword);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadSearchResults(false, keyword);
    }

    private void loadSearchResults(boolean refresh, String searchKey) {
        // Stored before the request so a later refresh or load-more repeats this query.
        keyword = searchKey;//加载更多时的关键字
        // For example, with page 3, load-more requests page 4 and refresh requests page 1.
        page = refresh ? 1 : page + 1;
        rxSubscriptions.add(
            ServiceFactory.getShopApi()
                    .getFinanceDetailByKeyword(App.getInstance().getCurrentUserId(), page, 20L, null, null, pageType, searchKey)
                    .compose(RxTransformers.ioMainTransformer())
                    .subscribe(new CommonSubscriber<GetFinanceDetailBean>(this) {
                        @Override
                        public void onDataReceived(GetFinanceDetailBean bean) {
                            // A refresh replaces the list; load-more appends to it.
                            if(refresh)
                                beans.clear();

                            // A keyword is recorded only after a successful response and only if
                            // it is not already present. The trailing "-" keeps the format that
                            // initData and isInSearchHistory split on.
                            if (!isInSearchHistory(searchKey)) {
                                searchHistory.append(searchKey).append("-");
                                SpUtil.putString2(FundDetailSearchActivity.this.context, "search_history_key", searchHistory.toString());
                            }

                            binding.searchHistoryLayout.setVisibility(View.GONE);
                            binding.refreshLayout.setVisibility(View.VISIBLE);
                            beans.addAll(bean.getList());
                            adapter.notifyDataSetChanged();

                            if(bean.getTotalCount() == 0)
                                binding.emptyLayout.setVisibility(View.VISIBLE);
                            else
                                binding.emptyLayout.setVisibility(View.GONE);

                            binding.refreshLayout.finishRefresh();
                            // Waits 500 ms and marks no more data once the loaded rows reach the
                            // total. With a total of 45, pages 1 and 2 give 40 rows and more can
                            // load; page 3 brings 45 and ends paging.
                            binding.refreshLayout.finishLoadMore(500, true, beans.size() >= bean.getTotalCount());
                        }

                        @Override
                        protected void onFailure(Throwable e, int code) {
                            // Both calls report failure so whichever indicator, refresh or
                            // load-more, is running stops.
                            binding.refreshLayout.finishRefresh(false);
                            binding.refreshLayout.finishLoadMore(false);
                        }
                    }));
    }

    /**
     * A key counts as present when, trimmed, it equals a trimmed stored entry, e.g. "fe" does not
     * match "fee". An empty history matches nothing. A null history reports true, so nothing is
     * appended.
     */
    private boolean isInSearchHistory(String key) {
        if (searchHistory == null)
            return true;
        if (searchHistory.length() > 0) {
            String[] histories = searchHistory.toString()
                    .substring(0, searchHistory.length() - 1)
                    .split("-");
            for (String history : histories) {
                if (history.trim().equals(key.trim()))
                    return true;
            }
        }
        return false;
    }
}
