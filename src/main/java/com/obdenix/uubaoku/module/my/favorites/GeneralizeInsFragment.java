/*
 * Shows a vertical list of records fetched from getTuoHuoJinDetail ten at a time. The first page
 * loads on start, and the next loads whenever the list is scrolled to its bottom. loadItems holds
 * the paging state: pageIndex, hasMore and isLoading gate requests. Each successful response
 * appends items, advances the page and clears hasMore once all items are held. A refresh resets
 * the page and hasMore, and a non-success status only shows the server message.
 */
package com.obdenix.uubaoku.module.my.favorites;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment;
import com.obdenix.uubaoku.module.my.adapter.SpellFundStockpileAdapter;
import com.obdenix.uubaoku.module.my.model.SpellFundStockpileGoldBean;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GeneralizeInsFragment extends BaseFragment {

    private List<SpellFundStockpileGoldBean.ListBean> items;
    private RecyclerView recyclerView;
    private SpellFundStockpileAdapter adapter;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_generalize_ins;
    }

    public static GeneralizeInsFragment newInstance() {
        Bundle args = new Bundle();
        GeneralizeInsFragment fragment = new GeneralizeInsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initRecyclerView();
        loadItems(true);
    }

    private void initRecyclerView() {
        // Looked up through the activity rather than the fragment's own root, so the list must
        // already be in the activity's view tree when initData runs.
        recyclerView = (RecyclerView) getActivity().findViewById(R.id.recycle_views);
        recyclerView.setBackgroundColor(Color.WHITE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        items = new ArrayList<>();
        adapter = new SpellFundStockpileAdapter(getContext(), items);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new SpellFundStockpileAdapter.SpellFundStockpileItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView1, int dx, int dy) {
                super.onScrolled(recyclerView1, dx, dy);
                // Bottom reached when visible extent plus offset covers the range, e.g. 800 + 1200
                // >= 2000; loadItems drops the call while a load runs or nothing remains.
                if (recyclerView1.computeVerticalScrollExtent() + recyclerView1.computeVerticalScrollOffset() >= recyclerView1.computeVerticalScrollRange())
                    loadItems(false);
            }
        });
    }

    /**
     * Next page to request; starts at 1 and is advanced only by a successful response.
     */
    long pageIndex = 1;
    /**
     * Cleared once held items reach the server total; a refresh sets it back.
     */
    boolean hasMore = true;
    private int totalCount = 0;
    /**
     * Set before each request and cleared on completion or error, so scroll events during a
     * request start no other load-more.
     */
    private boolean isLoading = false;

    private void loadItems(boolean refresh) {
        // A refresh passes even while a load is running; only load-more is blocked by the flags.
        if (refresh) {
            pageIndex = 1;
            hasMore = true;
        } else if (!hasMore || isLoading) {
            return;
        }
        isLoading = true;

        // Requests page pageIndex with 10 per page for the current user on the io scheduler and
        // delivers on the main thread.
        Subscription subscription = ServiceFactory.getRecordApi().getTuoHuoJinDetail(App.getInstance().getCurrentUserId(), pageIndex, 10L)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<SpellFundStockpileGoldBean>>() {
                    @Override
                    public void onCompleted() {
                        isLoading = false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        isLoading = false;
                        ThrowableExtension.printStackTrace(e);
                        ToastUtils.showToast(App.getContext(), "加载出错了");
                    }

                    @Override
                    public void onNext(ResponseModel<SpellFundStockpileGoldBean> model) {
                        handleResponse(model);
                    }

                    public void handleResponse(ResponseModel<SpellFundStockpileGoldBean> model) {
                        // Status 1 is the success path; any other status leaves the list and
                        // paging untouched and shows the server message.
                        if (model.getCodeStatus() == 1) {
                            // Refresh clears first so page 1 replaces the list; a null or empty
                            // page then leaves it empty.
                            if (refresh) {
                                items.clear();
                                if (model.data.getList() != null && model.data.getList().size() != 0)
                                    items.addAll(model.data.getList());
                            } else {
                                if (model.data.getList() != null && model.data.getList().size() != 0)
                                    items.addAll(model.data.getList());
                            }
                            adapter.notifyDataSetChanged();
                            // A null page or held items reaching the total ends paging, e.g. 30
                            // held of 30 after three pages of 10.
                            if (model.data.getList() == null || items.size() >= model.data.getTotalCount())
                                hasMore = false;
                            totalCount = model.data.getTotalCount();
                            // Advanced only here, so a failed or rejected page is requested again
                            // on the next scroll.
                            pageIndex++;
                        } else {
                            ToastUtils.showToast(getContext(), model.getMessage());
                        }
                    }
                });
        // Stored in the base fragment's subscription holder.
        this.subscription.add(subscription);
    }
}
