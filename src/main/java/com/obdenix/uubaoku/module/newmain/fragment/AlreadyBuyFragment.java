/*
 * Shows the goods the current user has already bought as a paged list that the user can pick one
 * item from, fetching each page of up to pageSize items from the cart API's bought-goods call.
 * initData builds the adapter, the scroll listener and pull-to-refresh, and onLazyLoad starts the
 * first request. The fields page and hasMore are shared by the scroll listener, the refresh
 * listener and the response handlers: a load is only started while hasMore is true, and
 * restorePage rolls both back when a load fails. A tap on an item passes its fields straight to
 * the hosting ChoiceRecommendGoodsActivity, while the select callback keeps at most one item
 * marked and copies its fields into selectedGoods.
 */
package com.obdenix.uubaoku.module.newmain.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ApiService;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.newmain.item.GetRecommendGoodsItem;
import com.obdenix.uubaoku.module.order.item.AlreadyBuyItemViewProvider;
import com.obdenix.uubaoku.module.recommend.activity.ChoiceRecommendGoodsActivity;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.MultiTypeAdapter;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AlreadyBuyFragment extends LazyLoadFragment implements AlreadyBuyItemViewProvider.IsSelect {
    private final ApiService apiService = ServiceFactory.getCartApi();
    @BindView(R.id.contentRv)
    RecyclerView contentRv;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    /**
     * Stays null until initRecyclerView runs, which is why clearSelection checks for null; the
     * adapter is built on this same list instance, so changing it and then calling
     * notifyDataSetChanged is how rows change.
     */
    List<Object> items;
    @BindView(R.id.lay_no_data)
    LinearLayout lay_no_data;
    MultiTypeAdapter adapter;
    /**
     * Page size and number are sent as strings, e.g. page 2 and size 10 go out as "2" and "10";
     * page counts from 1.
     */
    long pageSize = 10L;
    long page = 1;
    /**
     * Becomes true only after a full page that still leaves items on the server, and is cleared
     * before each scroll-triggered load so only one load runs at a time.
     */
    boolean hasMore = false;
    /**
     * Holds the fields of the last selected item under goodsId, goodsImg, goodsName, goodsPrice,
     * goodsNum and goodsSelect.
     */
    public Map selectedGoods = new HashMap();//已选商品


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_already_buy;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // initRecyclerView must run first because the refresh listener and requestGoods both use
        // the items list and the adapter that it creates.
        initRecyclerView();
        initRefresh();
    }

    public void initRecyclerView() {
        //initRecycler
        items = new ArrayList<>();
        adapter = new MultiTypeAdapter(items);
        AlreadyBuyItemViewProvider alreadyBuyItemViewProvider=new AlreadyBuyItemViewProvider();
        alreadyBuyItemViewProvider.setIsSelect(this);
        adapter.register(GetRecommendGoodsItem.ListBean.class, alreadyBuyItemViewProvider);
        contentRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        contentRv.setAdapter(adapter);
        contentRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The list is at its end when the visible extent plus the offset reaches the full
                // range, e.g. 800 + 1200 >= 2000.
                int scrollBottom = recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset();
                if (scrollBottom >= recyclerView.computeVerticalScrollRange()) {
                    if(hasMore) {
                        // Clearing hasMore before the request stops the many onScrolled calls at
                        // the bottom from asking for the same page again while it is still
                        // loading.
                        hasMore = false;
                        page++;
                        requestGoods();
                    }
                }
            }
        });
        alreadyBuyItemViewProvider.setOnItomClickLitener(new AlreadyBuyItemViewProvider.OnItomClickLitener() {
            @Override
            public void onItemClick(View view, GetRecommendGoodsItem.ListBean goodsDetailBean) {
                ((ChoiceRecommendGoodsActivity) getActivity()).returnGoods(goodsDetailBean.getGoodsId(), goodsDetailBean.getGoodsName(), goodsDetailBean.getMemberPrice(), goodsDetailBean.getGoodsSaleNum(), goodsDetailBean.getImageUrl());
            }
        });
    }

    public void initRefresh() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh empties the list first and goes back to page 1, so the response is
                // appended to an empty list.
                items.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                hasMore = false;
                requestGoods();
            }
        });
    }

    @Override
    public void onLazyLoad() {
        requestGoods();
    }

    public void requestGoods() {
        Subscription subscription = apiService.getRecommendGoodsByBought(App.getInstance().getCurrentUserId(), page + "", pageSize + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((ResponseModel<GetRecommendGoodsItem>) o);
                    }

                    @Override
                    public void onCompleted() {
                        // The refresh spinner is only turned off when the stream ends, either here
                        // or in onError.
                        refreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        restorePage();
                        refreshLayout.setRefreshing(false);
                        ToastUtils.showToast(getContext(), "加载出错了");
                    }

                    public void handleResponse(ResponseModel<GetRecommendGoodsItem> response) {
                        // On any status but 1, the server message is shown, items stay as they
                        // were and page and hasMore go back to their values before the request.
                        if (response.getCodeStatus() != 1) {
                            restorePage();
                            ToastUtils.showToast(getContext(), response.getMessage());
                            return;
                        }
                        // totalCount, not the size of this page, decides whether the empty-data
                        // layout shows.
                        if (response.data.getTotalCount() == 0) lay_no_data.setVisibility(View.VISIBLE);
                        else lay_no_data.setVisibility(View.GONE);
                        if (response.data.getList() != null) items.addAll(response.data.getList());
                        adapter.notifyDataSetChanged();
                        // More pages are assumed only if this page was full and the server total
                        // is still above the items loaded, e.g. size 10, 10 returned, total 25, 20
                        // loaded gives true; the next page returns 5 items, and 5 < 10 gives
                        // false.
                        if (response.data.getList() != null && response.data.getList().size() >= response.data.getPageSize() && response.data.getTotalCount() > items.size())
                            hasMore = true;
                        else
                            hasMore = false;
                    }
                });
        // The subscription is added to the subscription collection inherited from the base
        // fragment.
        this.subscription.add(subscription);
    }

    private void restorePage() {
        // Page 1 is never rolled back; for a later page, e.g. page 3 fails, page goes back to 2
        // and hasMore is set so the next scroll to the bottom asks for page 3 again.
        if (page > 1) {
            page--;
            hasMore = true;
        }
    }

    //重写viewprovider的借口方法，实现完成viewprovider与该类的交互操作，将选中与未选中的修改状态。
    @Override
    public void onItemSelect(int Position, GetRecommendGoodsItem.ListBean bean) {
        // The item at Position is toggled and every other item is cleared, so at most one item is
        // marked; Position must be a valid index in items.
        for(int i=0;i<items.size();i++){
            if(i==Position){
                GetRecommendGoodsItem.ListBean bean1 = (GetRecommendGoodsItem.ListBean) items.get(Position);
                boolean issselect = bean1.getSelect();
                bean1.setSelect(!issselect);
            }else{
                GetRecommendGoodsItem.ListBean bean1 = (GetRecommendGoodsItem.ListBean) items.get(i);
                bean1.setSelect(false);
            }
        }
        ((ChoiceRecommendGoodsActivity) getActivity()).resetFragmentSelections();
        adapter.notifyDataSetChanged();

        // The map is filled even when the toggle turned the item off; goodsSelect is read after
        // the loop, so if bean is the item at Position it holds the new state, and callers must
        // check it.
        selectedGoods.put("goodsId",bean.getGoodsId());
        selectedGoods.put("goodsImg", bean.getImageUrl());
        selectedGoods.put("goodsName",bean.getGoodsName());
        selectedGoods.put("goodsPrice", bean.getMemberPrice());
        selectedGoods.put("goodsNum",bean.getGoodsSaleNum());
        selectedGoods.put("goodsSelect",bean.getSelect());
    }

    /**
     * Returns the field itself, so later selections and clearSelection change what the caller
     * holds.
     */
    public Map getSelectedGoods() {
        return selectedGoods;
    }

    public void clearSelection() {
        // 确保items已被初始化
        if (items == null) {
            return;
        }
        // 遍历所有项并设置isSelect为false
        for (int i = 0; i < items.size(); i++) {
            GetRecommendGoodsItem.ListBean bean = (GetRecommendGoodsItem.ListBean) items.get(i);
            bean.setSelect(false);
        }

        // Emptying the map as well as the flags means a later getSelectedGoods returns no
        // selection.
        selectedGoods.clear();
        adapter.notifyDataSetChanged();
    }
}
