/*
 * Shows the signed-in user's group-buy orders in a paged list and, when that list is empty, a
 * paged list of recommended group-buy goods in its place. initData wires both RecyclerViews and
 * the SmartRefreshLayout. Becoming visible, pull to refresh and load more each start both loaders:
 * loadTeamBuyList for the orders and loadTjList for the recommendations. Each loader keeps its own
 * page index and more-pages flag, and every request except the share-info request is added to the
 * inherited subscription. Order rows call back through the ShareGroup methods, either to fetch
 * share info or to confirm and finish an order before its evaluation page opens.
 */
package com.obdenix.uubaoku.module.group.fragment;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.AccountApi;
import com.obdenix.uubaoku.api.ApiService;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.SpreadShareApi;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.group.activity.TjGoodsDetailActivity;
import com.obdenix.uubaoku.module.group.activity.TjGroupSpecActivity;
import com.obdenix.uubaoku.module.group.adapter.NewYouwuTuangouAdapter;
import com.obdenix.uubaoku.module.group.item.MyTjListItemViewProvider;
import com.obdenix.uubaoku.module.group.item.MyTjlListItem;
import com.obdenix.uubaoku.module.group.model.TjYaocantuanBean;
import com.obdenix.uubaoku.module.newmain.activity.OrderEvaluateActivity;
import com.obdenix.uubaoku.module.newmain.activity.YorFShareActivity;
import com.obdenix.uubaoku.module.recommend.model.RecommandGoods;
import com.obdenix.uubaoku.module.recommend.model.YouwutuangouBean;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

import rx.Subscription;
import rx.Subscriber;

public class MyTjListFragment extends LazyFragment implements MyTjListItemViewProvider.ShareGroup {

    /**
     * Rows per order page, sent as a string with each order request; hasMore is decided by the
     * pageSize the server returns, not by this value.
     */
    long pageSize = 10;
    /**
     * Next order page to request. It advances only after a successful response that carries data,
     * and pull to refresh resets it to 1.
     */
    long pageIndex = 1L;
    /**
     * Set from the last order response: true when that response returned at least a full page.
     * When an order request ends, this flag also decides whether finishLoadMore or finishRefresh
     * is called.
     */
    boolean hasMore = false;
    /**
     * Recommendation paging is separate from order paging. loadTjList(true) resets this index and
     * recommendHasMore, and recommendHasMore turns false once the loaded count reaches the
     * server's total.
     */
    long recommendPageIndex = 1;
    boolean recommendHasMore = true;
    /**
     * Backs the order adapter. Rows are appended in place, so the adapter only shows changes after
     * notifyDataSetChanged.
     */
    List<Object> items;
    /**
     * Backs recommendAdapter; both click listeners index into it by adapter position.
     */
    List<RecommandGoods> recommendGoods;
    @BindView(R.id.contentRv)
    RecyclerView contentRv;
    MultiTypeAdapter adapter;
    @BindView(R.id.smartrefesh_tj)
    SmartRefreshLayout smartrefesh_tj;
    @BindView(R.id.rec_nodata_tj)
    RecyclerView rec_nodata_tj;


    private NewYouwuTuangouAdapter recommendAdapter;

    /**
     * Total recommendation count from the latest successful recommendation response.
     */
    private int recommendTotalCount = 1;
    private final AccountApi accountApi = ServiceFactory.getPayApi();
    /**
     * Time in ms of the last accepted share tap; starting at 0 lets the first tap through.
     */
    private long lastShareTime = 0;
    private final ApiService apiService = ServiceFactory.getCartApi();
    private final SpreadShareApi spreadShareApi = ServiceFactory.getMessageApi();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_tj_list;
    }

    /**
     * Loading is started from onFragmentVisibleChange, so this hook is left empty.
     */
    @Override
    public void onLazyLoad() {
    }

    /**
     * Sets up both lists and the refresh listeners; no request is made here.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        initAdapters();
        initRefresh();
    }

    /**
     * Each time the fragment becomes visible, both lists are requested. The order request reuses
     * the current pageIndex and does not clear items, so a later visit asks for the page after the
     * last one loaded and appends it. Recommendations restart from page 1.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        if (isVisible) {
            loadTeamBuyList();
            loadTjList(true);
        }

    }

    public void initAdapters() {
        items = new ArrayList<>();
        recommendGoods = new ArrayList<>();
        // The adapter is built over the items list, which later code only clears or appends to and
        // never replaces.
        adapter = new MultiTypeAdapter(items);
        MyTjListItemViewProvider m = new MyTjListItemViewProvider();
        // Order rows report share and confirm taps back to this fragment through onShareItem and
        // onShowDialog.
        m.setShareGroup(MyTjListFragment.this);
        adapter.register(MyTjlListItem.ListBean.class, m);
        contentRv.setLayoutManager(new LinearLayoutManager(getContext()));
        contentRv.setAdapter(adapter);

        LinearLayoutManager layoutmanager = new LinearLayoutManager(getContext());
        rec_nodata_tj.setLayoutManager(layoutmanager);
        // This list shares the screen with contentRv and is shown in its place whenever no orders
        // are loaded.
        recommendAdapter = new NewYouwuTuangouAdapter(getContext(), recommendGoods, 1);
        rec_nodata_tj.setAdapter(recommendAdapter);


        // Tapping a recommended item opens its detail page only for team buy types 1 and 2; other
        // types do nothing. Numeric fields are passed as strings by concatenating them with an
        // empty string.
        recommendAdapter.setItemClickListener((view, position) ->
        {
            if (recommendGoods.get(position).getTeamBuyType() == 1 || recommendGoods.get(position).getTeamBuyType() == 2) {
                Intent intent = new Intent(getContext(), TjGoodsDetailActivity.class);
                intent.putExtra("promotionId", "" + recommendGoods.get(position).getPromotionId());
                intent.putExtra("goodsId", "" + recommendGoods.get(position).getGoodsId());
                intent.putExtra("teamType", "" + recommendGoods.get(position).getTeamBuyType());
                intent.putExtra("goodname", recommendGoods.get(position).getGoodsName());
                intent.putExtra("ImageUrl", recommendGoods.get(position).getImgUrl());
                intent.putExtra("TeamBuyPrice", "" + recommendGoods.get(position).getTeamBuyPrice());
                intent.putExtra("TeamBuyNum", "" + recommendGoods.get(position).getTeamBuyNum());
                startActivity(intent);
            }
        });

        // A tap on a child view of an item opens the spec page with the same extras as the detail
        // page, plus jointype "1". Types other than 1 and 2 are ignored here as well.
        recommendAdapter.setItemChildClickListener(new NewYouwuTuangouAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(View view, int position) {
                if (recommendGoods.get(position).getTeamBuyType() == 1 || recommendGoods.get(position).getTeamBuyType() == 2) {
                    Intent intent = new Intent(getContext(), TjGroupSpecActivity.class);
                    intent.putExtra("promotionId", "" + recommendGoods.get(position).getPromotionId());
                    intent.putExtra("goodsId", "" + recommendGoods.get(position).getGoodsId());
                    intent.putExtra("teamType", "" + recommendGoods.get(position).getTeamBuyType());
                    intent.putExtra("goodname", recommendGoods.get(position).getGoodsName());
                    intent.putExtra("ImageUrl", recommendGoods.get(position).getImgUrl());
                    intent.putExtra("TeamBuyPrice", "" + recommendGoods.get(position).getTeamBuyPrice());
                    intent.putExtra("TeamBuyNum", "" + recommendGoods.get(position).getTeamBuyNum());
                    intent.putExtra("jointype", "1");
                    startActivity(intent);
                }
            }
        });
    }

    public void initRefresh() {
        // pull to refresh: reload from the first page
        smartrefesh_tj.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            // Orders are cleared and rewound to page 1 before the request. loadTjList(true) clears
            // the recommendations itself, but only when its response arrives.
            items.clear();
            adapter.notifyDataSetChanged();
            pageIndex = 1;
            loadTeamBuyList();
            loadTjList(true);
        });
        // load more
        smartrefesh_tj.setOnLoadMoreListener((OnLoadMoreListener) refreshLayout -> {
            // Both loaders run again. The order request asks for pageIndex even when hasMore is
            // false, while loadTjList(false) returns early once recommendHasMore is false.
            loadTeamBuyList();
            loadTjList(false);
        });
    }

    /**
     * Requests one page of orders for the current user on an io thread and handles the result on
     * the main thread. The choice between finishLoadMore and finishRefresh follows hasMore from
     * the previous response, not the gesture that started the request. On success the finish call
     * can run twice: once in handleResponse and again in onCompleted.
     */
    public void loadTeamBuyList() {
        subscription.add(ServiceFactory.getRecordApi().getSpecialChoiceOrderList(App.getInstance().getCurrentUserId(), "" + pageIndex, "" + pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<MyTjlListItem>>() {
                    @Override
                    public void onNext(ResponseModel<MyTjlListItem> model) {
                        handleResponse(model);
                    }

                    @Override
                    public void onCompleted() {
                        if (hasMore) {
                            smartrefesh_tj.finishLoadMore();
                        } else
                            smartrefesh_tj.finishRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (hasMore) {
                            smartrefesh_tj.finishLoadMore();
                        } else
                            smartrefesh_tj.finishRefresh();
                        // An error leaves pageIndex, hasMore and items unchanged.
                        ToastUtils.showToast(App.getContext(), "加载出错");
                    }

                    public void handleResponse(ResponseModel<MyTjlListItem> model) {
                        // A code other than 1 only shows the server message; paging state stays as
                        // it was.
                        if (model.getCodeStatus() != 1)
                            ToastUtils.showToast(getContext(), model.getMessage());
                        else {
                            if (hasMore)
                                smartrefesh_tj.finishLoadMore();
                            else
                                smartrefesh_tj.finishRefresh();

                            if (model.data != null) {
                                if (model.data.getList() != null) {
                                    items.addAll(model.data.getList());
                                }
                                adapter.notifyDataSetChanged();
                                // Example: with a server pageSize of 10, a response of 10 rows
                                // makes hasMore true and a response of 7 rows makes it false. A
                                // null list also makes it false.
                                if (model.data.getList() != null && model.data.getList().size() >= model.data.getPageSize()) {
                                    hasMore = true;
                                } else {
                                    hasMore = false;
                                }
                                // The page advances even when the list is null or short, as long
                                // as data is present.
                                pageIndex += 1;
                            }
                            // With no orders at all, the recommendation list replaces contentRv;
                            // once any order is loaded, the recommendation list is hidden again.
                            if (items != null && items.size() != 0) {
                                contentRv.setVisibility(View.VISIBLE);
                                rec_nodata_tj.setVisibility(View.GONE);
                            } else {
                                contentRv.setVisibility(View.GONE);
                                rec_nodata_tj.setVisibility(View.VISIBLE);
                            }
                        }

                    }
                }));
    }

    /**
     * Loads one page of recommendations, ten per page, with the fixed argument "2". A refresh
     * rewinds to page 1. A load-more with no pages left finishes the load-more gesture and returns
     * without sending a request.
     */
    private void loadTjList(boolean refresh) {
        if (refresh) {
            recommendPageIndex = 1;
            recommendHasMore = true;
        } else {
            if (!recommendHasMore) {
                int totalPage = recommendTotalCount;
                if (refresh)
                    smartrefesh_tj.finishRefresh();
                else
                    smartrefesh_tj.finishLoadMore();
                return;
            }
        }
        subscription.add(accountApi.getRecommendTeamBuy("" + recommendPageIndex, "10", "2")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<YouwutuangouBean>>() {
                    @Override
                    public void onNext(ResponseModel<YouwutuangouBean> model) {
                        handleResponse(model);
                    }

                    @Override
                    public void onCompleted() {
                        // The refresh argument, captured by the subscriber, decides which gesture
                        // to finish.
                        if (refresh)
                            smartrefesh_tj.finishRefresh();
                        else
                            smartrefesh_tj.finishLoadMore();

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view binding's unbind nulls smartrefesh_tj, so the field is checked
                        // before use here.
                        if (smartrefesh_tj != null) {
                            if (refresh)
                                smartrefesh_tj.finishRefresh();
                            else
                                smartrefesh_tj.finishLoadMore();
                        }
                        ThrowableExtension.printStackTrace(e);
                        ToastUtils.showToast(App.getContext(), "加载出错了");
                    }

                    public void handleResponse(ResponseModel<YouwutuangouBean> model) {
                        if (refresh)
                            smartrefesh_tj.finishRefresh();
                        else
                            smartrefesh_tj.finishLoadMore();
                        if (model.getCodeStatus() == 1) {
                            // A refresh replaces the list only when its response arrives, so the
                            // old recommendations stay on screen until then.
                            if (refresh) {
                                recommendGoods.clear();
                                if (model.data.getList() != null && model.data.getList().size() != 0) {
                                    recommendGoods.addAll(model.data.getList());
                                }
                            } else {
                                if (model.data.getList() != null && model.data.getList().size() != 0) {
                                    recommendGoods.addAll(model.data.getList());
                                }
                            }
                            recommendAdapter.notifyDataSetChanged();
                            // Example: with a total of 25 and ten per page, the loaded count goes
                            // 10, 20, then 25. The third response sets recommendHasMore false, and
                            // the next load-more returns early.
                            if (model.data.getList() == null || recommendGoods.size() >= model.data.getTotalCount()) {
                                recommendHasMore = false;
                            }
                            recommendTotalCount = model.data.getTotalCount();
                            // Advances after every successful response, even when no rows came
                            // back.
                            recommendPageIndex += 1;
                        } else
                            ToastUtils.showToast(getContext(), model.getMessage());
                    }
                }));
    }


    @Override
    public void onShareItem(String orderNo) {
        // ignore repeated taps within 700 ms
        if (System.currentTimeMillis() - lastShareTime < 700) {
            return;
        }
        // Example: an accepted tap at 1000 ms blocks taps until 1700 ms. A tap at 1500 ms is
        // dropped without moving the timer.
        lastShareTime = System.currentTimeMillis();
        requestShareInfo(orderNo);
    }

    /**
     * Asks the user to confirm before the order is finished. Only the confirm button calls
     * openEvaluate; the close button and the delete icon just dismiss the dialog.
     */
    @Override
    public void onShowDialog(String orderNo) {
        final AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        View view = View.inflate(getActivity(), R.layout.dialog_suregoods, null);
        // Zero spacing on all four sides lets the inflated layout fill the dialog.
        dialog.setView(view, 0, 0, 0, 0);
        ImageView imgdelete = (ImageView) view.findViewById(R.id.imgdelete);
        TextView butSure = (TextView) view.findViewById(R.id.butSure);
        TextView butClose = (TextView) view.findViewById(R.id.butClose);
        butSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes right away. The evaluation page opens later, and only if the
                // finish request succeeds.
                openEvaluate(orderNo);
                dialog.dismiss();
            }
        });
        butClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        imgdelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    private void openEvaluate(String orderNo) {
        // Finish the order, then open its evaluation page
        Subscription subscription = apiService.finishOrder(orderNo, App.getInstance().getCurrentUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ThrowableExtension.printStackTrace(e);
                        ToastUtils.showToast(App.getContext(), "加载出错了");
                    }

                    @Override
                    public void onNext(ResponseModel responseModel) {
                        handleResponse(responseModel);
                    }

                    public void handleResponse(ResponseModel model) {
                        // The evaluation page opens only on code 1. A failed request shows an error
                        // toast from onError.
                        if (model.getCodeStatus() != 1) {
                            ToastUtils.showToast(getActivity(), model.getMessage());
                        } else {
                            Intent intent = new Intent(getActivity(), OrderEvaluateActivity.class);
                            intent.putExtra("orderNO", orderNo);
                            getActivity().startActivity(intent);
                        }

                    }
                });
        // The local variable shadows the inherited field, so this.subscription is needed to reach
        // the fragment's collection.
        this.subscription.add(subscription);
    }

    /**
     * Fetches share details for an order on an io thread and handles the reply on the main thread.
     */
    private void requestShareInfo(String orderNo) {
        spreadShareApi.inviteJoinTeamBuy(App.getInstance().getCurrentUserId(), orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<TjYaocantuanBean>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ThrowableExtension.printStackTrace(e);
                        ToastUtils.showToast(App.getContext(), "加载出错了");
                    }

                    @Override
                    public void onNext(ResponseModel<TjYaocantuanBean> model) {
                        handleResponse(model);
                    }

                    // Only code 1 opens the share page; any other code shows the server message
                    // and opens nothing. The QR code URL is passed under the WeixinShareUrl key,
                    // and BqORTj is passed as 2.
                    public void handleResponse(ResponseModel<TjYaocantuanBean> model) {
                        if (model.getCodeStatus() == 1) {
                            Intent intent = new Intent(getContext(), YorFShareActivity.class);
                            intent.putExtra("GoodImg", model.data.getGoodsImage());
                            intent.putExtra("GoodName", model.data.getGoodsName());
                            intent.putExtra("GoodTeamBuyPrice", "" + model.data.getTeamBuyPrice());
                            intent.putExtra("GoodMarketPrice", "" + model.data.getMarketPrice());
                            intent.putExtra("ShareUrl", model.data.getShareUrl());
                            intent.putExtra("WeixinShareUrl", model.data.getQrCodeUrl());
                            intent.putExtra("BqORTj", 2);
                            intent.putExtra("orderNo", "" + orderNo);
                            startActivity(intent);
                        } else
                            ToastUtils.showToast(getContext(), model.getMessage());
                    }
                });
    }

}
