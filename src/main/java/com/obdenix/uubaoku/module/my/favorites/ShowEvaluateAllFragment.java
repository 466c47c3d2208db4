/*
 * Shows the user's comments, requested ten per page with "0" as the last argument, in a vertical
 * list. Tapping an item opens the commented goods' detail page, and a no-data layout replaces the
 * list when the server total is zero. initData finds the views in the activity, wires the adapter,
 * click and scroll listeners, then loads page 1; scrolling to the bottom loads further pages
 * through the same method. pageIndex, hasMore and loading gate load-more requests. loading is set
 * before a request and cleared when the response or an error arrives, and hasMore is cleared once
 * every comment is held.
 */
package com.obdenix.uubaoku.module.my.favorites;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.UuApi;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.uu.UUGoods;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment;
import com.obdenix.uubaoku.module.my.adapter.ShowEvaluateAdapter;
import com.obdenix.uubaoku.module.my.model.ShowEvaluateBean;
import com.obdenix.uubaoku.navigation.Navigator;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShowEvaluateAllFragment extends BaseFragment {

    private List<ShowEvaluateBean.ListBean> evaluates;
    private RecyclerView recyclerView;
    private ShowEvaluateAdapter adapter;
    private final UuApi apiService = ServiceFactory.getShopApi();
    protected LinearLayout noDataLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_show_evaluate_all;
    }

    public static ShowEvaluateAllFragment newInstance() {
        Bundle args = new Bundle();
        ShowEvaluateAllFragment fragment = new ShowEvaluateAllFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initRecyclerView();
        loadEvaluates(true);
    }

    private void initRecyclerView() {
        // Both views are found through the activity, so they must be in its view tree when
        // initData runs.
        recyclerView = (RecyclerView) getActivity().findViewById(R.id.recycle_view1);
        recyclerView.setBackgroundColor(Color.parseColor("#ffffff"));
        noDataLayout = (LinearLayout) getActivity().findViewById(R.id.lay_no_data_notgeted1);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        evaluates = new ArrayList<>();
        adapter = new ShowEvaluateAdapter(getContext(), evaluates);
        recyclerView.setAdapter(adapter);
        // Tapping a comment opens goods detail for a UUGoods carrying only that comment's goods id
        // as a string.
        adapter.setClickListener(new ShowEvaluateAdapter.ShowEvaluateItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                UUGoods goods = new UUGoods();
                goods.GoodsId = evaluates.get(position).getGoodsId() + "";
                Navigator.openGoodsDetail(goods);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scrolled to the end when extent plus offset reaches the range, e.g. 600 + 1400
                // >= 2000; the guards in loadEvaluates drop repeated calls.
                if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange())
                    loadEvaluates(false);
            }
        });
    }

    /**
     * Next page to request; reset by a refresh and advanced after each successful page.
     */
    long pageIndex = 1;
    boolean hasMore = true;
    /**
     * True from sending a request until its response or error; blocks load-more, not refresh.
     */
    private boolean loading = false;
    private int totalCount = 0;

    private void loadEvaluates(boolean refresh) {
        // Refresh starts over at page 1 with paging re-enabled and skips the guards.
        if (refresh) {
            pageIndex = 1;
            hasMore = true;
        } else if (!hasMore || loading) {
            return;
        }

        loading = true;
        // Page number and page size 10 go as strings, with "0" as the last argument, on the io
        // scheduler with results on the main thread.
        Subscription subscription = apiService.getCommentList(App.getInstance().getCurrentUserId(), pageIndex + "", "10", 0 + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<ShowEvaluateBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        loading = false;
                        ThrowableExtension.printStackTrace(e);
                        ToastUtils.showToast(App.getContext(), "加载出错了");
                    }

                    @Override
                    public void onNext(ResponseModel<ShowEvaluateBean> model) {
                        // Cleared on the response itself, since onCompleted here does nothing.
                        loading = false;
                        handleResponse(model);
                    }

                    public void handleResponse(ResponseModel<ShowEvaluateBean> model) {
                        // Only status 1 updates the list; other statuses show the server message
                        // and keep the page.
                        if (model.getCodeStatus() == 1) {
                            if (refresh) {
                                evaluates.clear();
                                if (model.data.getList() != null && model.data.getList().size() != 0)
                                    evaluates.addAll(model.data.getList());
                            } else {
                                if (model.data.getList() != null && model.data.getList().size() != 0)
                                    evaluates.addAll(model.data.getList());
                            }
                            adapter.notifyDataSetChanged();
                            // Ends paging on a null page or once held comments reach the total,
                            // e.g. 20 held of 20.
                            if (model.data.getList() == null || evaluates.size() >= model.data.getTotalCount())
                                hasMore = false;
                            totalCount = model.data.getTotalCount();

                            // Empty state follows the server total, not the list size: a total of
                            // 0 hides the list and shows the no-data layout.
                            if (totalCount > 0) {
                                recyclerView.setVisibility(View.VISIBLE);
                                noDataLayout.setVisibility(View.GONE);
                            } else {
                                recyclerView.setVisibility(View.GONE);
                                noDataLayout.setVisibility(View.VISIBLE);
                            }
                            // Advanced only after a successful page, so the next load-more asks
                            // for the following one.
                            pageIndex++;
                        } else {
                            ToastUtils.showToast(getContext(), model.getMessage());
                        }
                    }
                });
        // Kept in the base fragment's subscription holder.
        this.subscription.add(subscription);
    }
}
