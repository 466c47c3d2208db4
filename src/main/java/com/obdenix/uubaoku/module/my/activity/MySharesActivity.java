/*
 * Lists the current user's bees page by page, with a type filter popup, keyword search and a
 * drill-down into one listed user's bees. The fields beeType, xiukeId, keyword, selectedUserId and
 * pageNum form the query that loadShares sends. Each UI action changes some of these fields and
 * then calls loadShares(true). Filter types load once at start from getBeeFilterTypes; they feed
 * the popup's names and the summary text. The back button and the back key both leave a drill-down
 * before they close the screen.
 */
package com.obdenix.uubaoku.module.my.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.databinding.SearchBinding;
import com.obdenix.uubaoku.listener.OnItemClickListener;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.capitalaccount.activity.RedPickQiandaoActivity;
import com.obdenix.uubaoku.module.capitalaccount.adapter.MyShareBeesAdapter;
import com.obdenix.uubaoku.module.my.model.MyShareBeesBean;
import com.obdenix.uubaoku.module.newmain.model.BeeFilterTypeBean;
import com.obdenix.uubaoku.observable.BasicSubscriber;
import com.obdenix.uubaoku.observable.CommonSubscriber;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.DisplayUtil;
import com.obdenix.uubaoku.util.KeyboardUtils;
import com.obdenix.uubaoku.util.ToastUtils;
import com.obdenix.uubaoku.widget.FilterPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class MySharesActivity extends BaseActivity implements com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener {

    SearchBinding binding;

    /**
     * This list is shared with the adapter. loadShares mutates it in place and then notifies the
     * adapter, so the list itself must not be reassigned.
     */
    private List<MyShareBeesBean.ListBean> shares;

    private MyShareBeesAdapter adapter;

    /**
     * Null until the first search. Once set it is never cleared, so it goes with every later
     * request, including filter changes and drill-downs.
     */
    private String keyword;
    /**
     * The next page to request: reset to 1 on refresh and advanced after each successful response.
     */
    private int pageNum = 1;
    private int beeType;
    // 0 lists the own bees; otherwise the bees of the selected user
    private int selectedUserId = 0;

    /**
     * Title shown in typeText while drilled into a user; set on item click.
     */
    private String selectedUserLabel = "";
    /**
     * Restored into typeText when a drill-down is left; empty until a filter item is picked.
     */
    private String filterName = "";
    /**
     * Sent as a string; stays "0" until a filter item supplies its own value.
     */
    private String xiukeId = "0";
    /**
     * Summary of every filter type, built up in handleFilterTypes and shown for any type other
     * than 5.
     */
    private String statsText = "";
    /**
     * Created lazily on the first tap of typeText and reused afterwards.
     */
    private FilterPopupWindow filterPopup;
    /**
     * Parallel to filterNames: the popup's selected index i picks filterTypes.get(i).
     */
    private List<BeeFilterTypeBean> filterTypes;

    private List<String> filterNames;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_shares;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        binding = (SearchBinding) DataBindingUtil.bind(findViewById(R.id.root_layout));
        // Defaults to 1 when the intent carries no "BeeType".
        beeType = getIntent().getIntExtra("BeeType", 1);
        // initViews creates the lists that the filter-type callback fills, so it has to run before
        // loadFilterTypes.
        initViews();

        loadFilterTypes();

        // autoRefresh fires onRefresh, which loads the first page through loadShares(true).
        binding.refreshLayout.autoRefresh();
    }

    private void initViews() {
        filterTypes = new ArrayList<>();
        filterNames = new ArrayList<>();
        shares = new ArrayList<>();
        binding.titleBar.tvTitle.setText("我的小蜜蜂");
        binding.titleBar.btnBack.setOnClickListener(view -> {
            // Same rule as onBackPressed: in a drill-down, back returns to the filtered list
            // instead of closing.
            if (selectedUserId == 0) {
                finish();
            } else {
                // Clickability of typeText is not restored here; onDataReceived re-enables it once
                // the response for selectedUserId 0 arrives.
                selectedUserId = 0;
                binding.typeText.setText(filterName);
                binding.arrowImage.setVisibility(View.VISIBLE);
                loadShares(true);
            }
        });

        binding.refreshLayout.setOnRefreshLoadMoreListener(this);

        binding.typeText.setOnClickListener(v -> {
            if (filterPopup == null) {
                // Width is the full screen, and height is the screen minus the title bar and
                // search view, so the drop-down fills the space below the search view.
                filterPopup = new FilterPopupWindow(this
                        , DisplayUtil.getScreenWidth(context),
                        DisplayUtil.getScreenHeight(context) - binding.titleBar.rootLayout.getHeight() - binding.searchView.getHeight())
                        .setTitle("小蜜蜂类型")
                        .setItems(filterNames)
                        .setOnItemSelectListener(index -> {
                            // Choosing a filter also ends any drill-down.
                            selectedUserId = 0;
                            beeType = filterTypes.get(index).getBeeType();
                            xiukeId = filterTypes.get(index).getXiukeId();
                            filterName = filterTypes.get(index).getFilterName();
                            binding.typeText.setText(filterName);

                            // For beeType 5 the summary uses this type's total and direct counts;
                            // any other type shows the combined statsText.
                            if(beeType == 5){
                                binding.contentText.setText("我的"+filterName +"会员共"+filterTypes.get(index).getTotalNum()+"位,其中直属"+filterTypes.get(index).getDerectNum()+"位");
                            }else {
                                binding.contentText.setText(statsText);
                            }

                            loadShares(true);
                        });
                filterPopup.getBinding().footerLayout.setVisibility(View.GONE);
            }
            filterPopup.showAsDropDown(binding.searchView);
        });

        binding.searchText.setOnClickListener(v -> {

            // Dismisses an open filter popup so it does not sit over the search layout.
            if (filterPopup != null && filterPopup.isShowing()) {
                filterPopup.dismiss();
            }

            binding.searchLayout.setVisibility(View.VISIBLE);
        });

        binding.searchLayout.setOnClickListener(v -> {
            binding.searchLayout.setVisibility(View.GONE);
        });

        binding.searchButton.setOnClickListener(v -> {
            // Empty input only shows a toast and sends no request.
            if (TextUtils.isEmpty(binding.searchEdit.getText())) {
                ToastUtils.showToast(context, "请输入手机号或用户昵称");
                return;
            }

            keyword = binding.searchEdit.getText().toString();
            KeyboardUtils.hideKeyboard(this);
            loadShares(true);
            binding.searchLayout.setVisibility(View.GONE);
            // The edit box is cleared, but keyword keeps the searched text for later loads.
            binding.searchEdit.setText("");
        });

        adapter = new MyShareBeesAdapter(this, shares);
        binding.recyclerView.setAdapter(adapter);
        adapter.setListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Drills into the tapped user; the next request is sent with this id instead of 0.
                selectedUserId = shares.get(position).getUserID();

                // Names longer than 11 characters are cut. For example, a 14-character nickname
                // shows its first 11 characters followed by "..." and then the spread count.
                if(shares.get(position).getNickName().length() > 11){
                    selectedUserLabel = shares.get(position).getNickName().substring(0, 11) + "..."
                            + "共" + shares.get(position).getSpreadNum()  + "位小蜜蜂";
                }else {
                    selectedUserLabel = shares.get(position).getNickName()
                            + "共" + shares.get(position).getSpreadNum()  + "位小蜜蜂";
                }
                // The filter stays disabled while drilled in; onDataReceived applies the same
                // state again when the response arrives.
                binding.typeText.setClickable(false);
                binding.arrowImage.setVisibility(View.GONE);
                loadShares(true);
            }
        });

        binding.noDataLayout.setOnClickListener(v -> startActivity(new Intent(context, RedPickQiandaoActivity.class)));
    }

    @Override
    public void onBackPressed() {
        if (selectedUserId == 0) {
            super.onBackPressed();
        } else {
            selectedUserId = 0;
            binding.typeText.setText(filterName);
            binding.arrowImage.setVisibility(View.VISIBLE);
            loadShares(true);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadShares(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadShares(false);
    }

    /**
     * With refresh, it requests page 1 and replaces the list; without it, it requests pageNum and
     * appends. Each page holds 20 items, and selectedUserId is sent as a string, so "0" lists the
     * user's own bees.
     */
    private void loadShares(boolean refresh) {

        if (refresh) {
            pageNum = 1;
        }

        // The request runs on the io scheduler and its result is delivered on the main thread; the
        // subscription is kept in rxSubscriptions.
        rxSubscriptions.add(ServiceFactory
                .getShopApi()
                .getBeeList(App.getInstance().getCurrentUserId(), pageNum, 20, keyword,
                        beeType, selectedUserId + "", xiukeId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new CommonSubscriber<MyShareBeesBean>(this) {
                    @Override
                    public void onDataReceived(MyShareBeesBean tempData) {

                        // The header state is worked out from selectedUserId when the response
                        // arrives, so it matches whichever query was last started.
                        if (selectedUserId == 0) {
                            binding.typeText.setClickable(true);
                            binding.arrowImage.setVisibility(View.VISIBLE);
                        } else {
                            binding.typeText.setClickable(false);
                            binding.arrowImage.setVisibility(View.GONE);
                            binding.typeText.setText(selectedUserLabel);
                        }

                        // Clearing only on refresh lets load-more append to the rows already
                        // shown.
                        if (refresh) {
                            shares.clear();
                        }

                        shares.addAll(tempData.getList());
                        adapter.notifyDataSetChanged();
                        // The empty view follows the server's totalCount, not the local list size.
                        if (tempData.getTotalCount() == 0) {
                            binding.noDataLayout.setVisibility(View.VISIBLE);
                        } else {
                            binding.noDataLayout.setVisibility(View.GONE);
                        }
                        // Only success advances the page, so a failed load-more retries the same
                        // page next time.
                        pageNum++;

                        binding.refreshLayout.finishRefresh();
                        // Load-more is marked as having no more data once the list reaches
                        // totalCount. For example, with totalCount 45, pages of 20, 20 and 5 give
                        // 45 rows after the third page, and load-more stops.
                        binding.refreshLayout.finishLoadMore(500, true, shares.size() >= tempData.getTotalCount());
                    }

                    @Override
                    protected void onFailure(Throwable e, int errID) {
                        // Both indicators end as failed; the list and pageNum are left as they
                        // were.
                        binding.refreshLayout.finishRefresh(false);
                        binding.refreshLayout.finishLoadMore(false);
                    }
                }));
    }

    private void loadFilterTypes() {

        rxSubscriptions.add(ServiceFactory
                .getShopApi()
                .getBeeFilterTypes(System.currentTimeMillis() + "")
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BasicSubscriber(this, true) {
                    @Override
                    public void onSuccess(Object data) {
                        // An unchecked cast: the response is assumed to be a ResponseModel holding
                        // a list of BeeFilterTypeBean.
                        handleFilterTypes((ResponseModel<List<BeeFilterTypeBean>>) data);
                    }

                    public void handleFilterTypes(ResponseModel<List<BeeFilterTypeBean>> response) {
                        // On null data only the server message is shown, and the existing filter
                        // lists stay untouched.
                        if (response.data != null) {
                            filterTypes.clear();
                            filterNames.clear();
                            filterTypes.addAll(response.data);
                            for(int i = 0; i < response.data.size(); i++){
                                filterNames.add(response.data.get(i).getFilterName());
                                // statsText is appended to without a reset. Each type adds its
                                // name, its total and "位;", which builds a single line;
                                // loadFilterTypes is only called once, from initData.
                                statsText = statsText + response.data.get(i).getFilterName() + response.data.get(i).getTotalNum() + "位;" ;
                            }

                            binding.contentText.setText(statsText);
                        } else {
                            ToastUtils.showToast(App.getContext(), response.getMessage());
                        }
                    }
                }));
    }
}
