/*
 * Lists a shop's goods in a RecyclerView with load-more paging through SmartRefreshLayout. The
 * first lazy load and every load-more call loadGoods, which requests the page named by lastPage,
 * adds results to goodsList, advances the page counter and hands the whole list to updateGoods,
 * which creates or updates the ShowkerAdapter. hasMore, pageIndex, lastPage and totalCount are
 * paging state shared across those calls, and the bound views are usable only between onCreateView
 * and onDestroyView.
 */
package com.obdenix.uubaoku.module.newmain.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.uu.UUGoods;
import com.obdenix.uubaoku.module.newmain.adapter.ShowkerAdapter;
import com.obdenix.uubaoku.module.newmain.view.ListDividerDecoration;
import com.obdenix.uubaoku.module.xiukeshop.model.ShowkerListBean;
import com.obdenix.uubaoku.module.xiukeshop.model.ShowkerNormalBean;
import com.obdenix.uubaoku.module.xiukeshop.model.ShowkerNormalBodyBean;
import com.obdenix.uubaoku.navigation.Navigator;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class AllGoodsFragment extends LazyLoadFragment {
    Context activityContext;
    private String followId, sysId;
    @BindView(R.id.all_recycle_view)
    RecyclerView recycleView;
    int pageIndex = 1;
    String lastPage;
    private int totalCount;
    /**
     * Turns false once goodsList reaches totalCount; from then on a load-more returns at once with
     * the no-more-data footer.
     */
    boolean hasMore = true;
    String filterKey;
    ShowkerAdapter goodsAdapter;
    List<ShowkerNormalBodyBean> goodsList;
    /**
     * Must be set before initData runs; its follow and system ids key every request, and the
     * follow id is also given to the adapter.
     */
    ShowkerListBean.UserInfoBean userInfo;
    @BindView(R.id.showker_smartrefresh)
    SmartRefreshLayout showkerSmartrefresh;
    @BindView(R.id.lay_nodata)
    LinearLayout layNodata;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_showker_all_shop;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // activityContext must be set before initViews, which uses it for the divider colour.
        activityContext = getActivity();
        this.followId = String.valueOf(userInfo.getFollowXiuKeId());
        this.sysId = String.valueOf(userInfo.getSysXiuKeId());
        initViews();
        initRefresh();
    }

    private void initViews() {
        showkerSmartrefresh.setHeaderMaxDragRate(6f);
        showkerSmartrefresh.setDragRate(0.5f);
        // Pull-to-refresh is off and only load-more is on, so pulling does not reach the refresh
        // listener in initRefresh.
        showkerSmartrefresh.setEnableRefresh(false);
        showkerSmartrefresh.setEnableLoadMore(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        recycleView.setLayoutManager(layoutManager);
        recycleView.setHasFixedSize(true);
        recycleView.addItemDecoration(new ListDividerDecoration(activityContext, 1, 16, activityContext.getResources().getColor(R.color.white)));
        // Created once and afterwards only cleared or appended, so the adapter is always handed
        // this same list object.
        goodsList = new ArrayList<>();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // viewUnbinder comes from onCreateView. After unbind the @BindView fields are null, so later
        // callbacks must not touch them.
        viewUnbinder.unbind();
    }

    /**
     * Builds the adapter on the first call and later pushes data into it; the click listener is
     * set again each time so positions index the latest items list. A tapped row opens goods
     * detail with that row's goods id as a string.
     */
    public void updateGoods(final List<ShowkerNormalBodyBean> items, final String xiukeId) {

        if (this.goodsAdapter == null) {
            this.goodsAdapter = new ShowkerAdapter(this.activityContext, items, xiukeId);
            this.recycleView.setAdapter(this.goodsAdapter);
        } else {
            this.goodsAdapter.updateData(items, xiukeId);
        }
        this.goodsAdapter.setOnItemClickListener(new ShowkerAdapter.OnItemClickListener() {
            public void onItemClick(View view, int position) {
                UUGoods goods = new UUGoods();
                goods.GoodsId = items.get(position).getGoodsId() + "";
                Navigator.openGoodsDetailWithXiuke(xiukeId, goods);

            }
        });
    }

    private void initRefresh() {
        this.showkerSmartrefresh.setOnRefreshListener(new OnRefreshListener() {
            public void onRefresh(RefreshLayout refreshLayout) {
                AllGoodsFragment.this.showkerSmartrefresh.finishRefresh(50000000);
            }
        });

        this.showkerSmartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more continues from lastPage with the same ids and filter.
                AllGoodsFragment.this.loadGoods(false, AllGoodsFragment.this.followId, AllGoodsFragment.this.sysId, AllGoodsFragment.this.lastPage, AllGoodsFragment.this.filterKey);
            }
        });
    }

    /**
     * Both callers in this class pass isRefresh false, so even the first load runs as a load-more
     * using the initial null page.
     */
    private void reloadGoods() {
        loadGoods(false, followId, sysId, lastPage, filterKey);
    }

    private void loadGoods(final boolean isRefresh, String followXiukeId, String sysXiukeId, String page, String filter) {

        // A refresh resends lastPage and reopens paging; otherwise, once hasMore is false, the
        // footer is closed and marked out of data without any request.
        if (isRefresh) {
            page = lastPage;
            hasMore = true;
        } else if (!hasMore) {
            showkerSmartrefresh.finishLoadMore();
            showkerSmartrefresh.finishLoadMoreWithNoMoreData();
            return;
        }
        this.showLoading();
        // The request runs on the io scheduler and results arrive on the main thread, where the
        // views may be touched.
        ServiceFactory.getMainApi().getNormalShopGoods(App.getInstance().getCurrentUserId(), followXiukeId, sysXiukeId, page, filter)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    // The raw Subscriber receives Object, so the value is cast to the expected
                    // response type here.
                    public void onNext(Object responseModelResponseModel) {
                        this.handleResponse((ResponseModel<ShowkerNormalBean>) responseModelResponseModel);
                    }

                    // Ends whichever of header or footer matches the request kind; onError does
                    // the same and also dismisses the loading indicator.
                    public void onCompleted() {
                        if (isRefresh) {
                            AllGoodsFragment.this.showkerSmartrefresh.finishRefresh();
                        } else {
                            AllGoodsFragment.this.showkerSmartrefresh.finishLoadMore();
                        }

                    }

                    public void onError(Throwable e) {
                        AllGoodsFragment.this.dismissLoading();
                        if (isRefresh) {
                            AllGoodsFragment.this.showkerSmartrefresh.finishRefresh();
                        } else {
                            AllGoodsFragment.this.showkerSmartrefresh.finishLoadMore();
                        }

                    }

                    // Header or footer and the loading indicator are stopped first, so they end
                    // even when the code status is not 1, in which case only the server message is
                    // shown as a toast.
                    public void handleResponse(ResponseModel<ShowkerNormalBean> response) {
                        if (isRefresh) {
                            AllGoodsFragment.this.showkerSmartrefresh.finishRefresh();
                        } else {
                            AllGoodsFragment.this.showkerSmartrefresh.finishLoadMore();
                        }
                        AllGoodsFragment.this.dismissLoading();
                        if (response.getCodeStatus() == 1) {
                            // A refresh empties goodsList first; a load-more appends a non-empty
                            // page; in both cases an empty or null page switches to the no-data
                            // view.
                            if (isRefresh) {
                                AllGoodsFragment.this.goodsList.clear();
                                if (response.data.getList() != null && response.data.getList().size() != 0) {
                                    layNodata.setVisibility(View.GONE);
                                    recycleView.setVisibility(View.VISIBLE);
                                    AllGoodsFragment.this.goodsList.addAll(response.data.getList());
                                } else {
                                    layNodata.setVisibility(View.VISIBLE);
                                    recycleView.setVisibility(View.GONE);
                                }


                            } else if (response.data.getList() != null && response.data.getList().size() != 0) {
                                layNodata.setVisibility(View.GONE);
                                recycleView.setVisibility(View.VISIBLE);
                                AllGoodsFragment.this.goodsList.addAll(response.data.getList());
                            } else {
                                layNodata.setVisibility(View.VISIBLE);
                                recycleView.setVisibility(View.GONE);
                            }
                            AllGoodsFragment.this.totalCount = response.data.getTotalCount();

                            // Paging stops when no list comes back or the loaded count reaches
                            // totalCount: with totalCount 25 and pages of 10, the third page
                            // brings the list to 25 and ends paging.
                            if (response.data.getList() == null || AllGoodsFragment.this.goodsList.size() >= AllGoodsFragment.this.totalCount) {
                                AllGoodsFragment.this.hasMore = false;
                                AllGoodsFragment.this.showkerSmartrefresh.finishLoadMoreWithNoMoreData();
                            }

                            // pageIndex starts at 1, so the first success sets lastPage to "2".
                            // Before that, lastPage is null and the first request sends a null
                            // page.
                            ++AllGoodsFragment.this.pageIndex;
                            AllGoodsFragment.this.lastPage = String.valueOf(AllGoodsFragment.this.pageIndex);
                            // The follow id from userInfo is the xiukeId used by the adapter and
                            // goods detail.
                            AllGoodsFragment.this.updateGoods(AllGoodsFragment.this.goodsList, String.valueOf(AllGoodsFragment.this.userInfo.getFollowXiuKeId()));
                        } else {
                            ToastUtils.showToast(AllGoodsFragment.this.getActivity(), "" + response.getMessage());
                        }
                    }
                });
    }
    Unbinder viewUnbinder;
    @Override
    public void onLazyLoad() {
        this.reloadGoods();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the view from super.onCreateView and keeps the Unbinder
        // for onDestroyView.
        viewUnbinder = ButterKnife.bind(this, view);
        return view;
    }
}
