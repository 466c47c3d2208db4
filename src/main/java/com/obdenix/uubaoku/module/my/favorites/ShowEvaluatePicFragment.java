/*
 * Shows the user's comments, requested ten per page with "4" as the last argument, in a vertical
 * list built on ShowEvaluateAdapter2. Tapping an item opens the commented goods' detail page. The
 * first page loads from initData and later pages load when scrolling reaches the bottom; a zero
 * server total replaces the list with a no-data layout. Paging state in pageIndex, hasMore and
 * loading stops load-more while a request runs or once all comments are held. Here loading is
 * released on completion or error rather than on the response.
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
import com.obdenix.uubaoku.module.my.adapter.ShowEvaluateAdapter2;
import com.obdenix.uubaoku.module.my.model.ShowEvaluateBean;
import com.obdenix.uubaoku.navigation.Navigator;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShowEvaluatePicFragment extends BaseFragment {

    private List<ShowEvaluateBean.ListBean> evaluates;
    private RecyclerView recyclerView;
    private ShowEvaluateAdapter2 adapter;
    private final UuApi apiService = ServiceFactory.getShopApi();
    protected LinearLayout noDataLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_show_evaluate_pic;
    }

    public static ShowEvaluatePicFragment newInstance() {
        Bundle args = new Bundle();
        ShowEvaluatePicFragment fragment = new ShowEvaluatePicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initRecyclerView();
        loadEvaluates(true);
    }

    private void initRecyclerView() {
        // Looked up through the activity with this tab's own ids, so both views must already be
        // attached there when initData runs.
        recyclerView = (RecyclerView) getActivity().findViewById(R.id.recycle1_view);
        recyclerView.setBackgroundColor(Color.parseColor("#ffffff"));
        noDataLayout = (LinearLayout) getActivity().findViewById(R.id.lay_no_data_notgeted);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        evaluates = new ArrayList<>();
        adapter = new ShowEvaluateAdapter2(getContext(), evaluates);
        recyclerView.setAdapter(adapter);
        // Builds a UUGoods carrying just the tapped comment's goods id, as a string, and opens its
        // detail page.
        adapter.setOnItemClickListener(new ShowEvaluateAdapter2.ShowEvaluateItemClickListener() {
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
                // Bottom reached when extent plus offset meets the range, e.g. 500 + 1500 >= 2000;
                // repeated events while loading are dropped by loadEvaluates.
                if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange())
                    loadEvaluates(false);
            }
        });
    }

    /**
     * Next page to request, starting at 1.
     */
    long pageIndex = 1;
    boolean hasMore = true;
    /**
     * Keeps load-more from sending a second request before the first finishes.
     */
    private boolean loading = false;
    private int totalCount = 0;

    private void loadEvaluates(boolean refresh) {
        // Refresh resets paging and bypasses the loading and hasMore checks.
        if (refresh) {
            pageIndex = 1;
            hasMore = true;
        } else if (!hasMore || loading) {
            return;
        }
        loading = true;
        // Ten comments per page, page number as a string and "4" as the last argument; work runs
        // on io and results arrive on the main thread.
        apiService.getCommentList(App.getInstance().getCurrentUserId(), pageIndex + "", "10", 4 + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<ShowEvaluateBean>>() {
                    @Override
                    public void onCompleted() {
                        // Released on completion, after onNext has handled the page.
                        loading = false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        loading = false;
                        ThrowableExtension.printStackTrace(e);
                        ToastUtils.showToast(App.getContext(), "加载出错了");
                    }

                    @Override
                    public void onNext(ResponseModel<ShowEvaluateBean> model) {
                        handleResponse(model);
                    }

                    public void handleResponse(ResponseModel<ShowEvaluateBean> model) {
                        // Non-success statuses only toast the server message; the list and page
                        // stay as they were.
                        if (model.getCodeStatus() == 1) {
                            // Refresh empties the list before adding page 1, so a null or empty
                            // page leaves it empty.
                            if (refresh) {
                                evaluates.clear();
                                if (model.data.getList() != null && model.data.getList().size() != 0)
                                    evaluates.addAll(model.data.getList());
                            } else {
                                if (model.data.getList() != null && model.data.getList().size() != 0)
                                    evaluates.addAll(model.data.getList());
                            }
                            adapter.notifyDataSetChanged();
                            // Paging stops on a null page or when held comments reach the total,
                            // e.g. 10 held of 10 after one page.
                            if (model.data.getList() == null || evaluates.size() >= model.data.getTotalCount())
                                hasMore = false;
                            totalCount = model.data.getTotalCount();

                            // Visibility follows the server total: zero shows the no-data layout
                            // in place of the list.
                            if (totalCount > 0) {
                                recyclerView.setVisibility(View.VISIBLE);
                                noDataLayout.setVisibility(View.GONE);
                            } else {
                                recyclerView.setVisibility(View.GONE);
                                noDataLayout.setVisibility(View.VISIBLE);
                            }
                            // Moves to the next page only after a successful response.
                            pageIndex++;
                        } else {
                            ToastUtils.showToast(getContext(), model.getMessage());
                        }
                    }
                });
    }

}
