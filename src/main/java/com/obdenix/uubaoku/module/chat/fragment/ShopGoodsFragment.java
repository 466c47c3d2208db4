/*
 * Shows a paged list of recommended goods for the target id passed at creation. The list loads
 * lazily on first display, is refreshed by a swipe and grows when the user scrolls to the bottom.
 * The page, pageSize and hasMore fields drive paging: a scroll to the end loads the next page only
 * while hasMore is true, and a failed page moves page back by one. Tapping an item hands its
 * details to ChoiceRecommendGoodsActivity. The select toggle clears every other item's flag and
 * copies the toggled item's fields into selectedGoods.
 */
package com.obdenix.uubaoku.module.chat.fragment;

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
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.newmain.fragment.LazyLoadFragment;
import com.obdenix.uubaoku.module.newmain.item.GetRecommendGoodsItem;
import com.obdenix.uubaoku.module.newmain.item.ShopGoodsItemViewProvider;
import com.obdenix.uubaoku.module.recommend.activity.ChoiceRecommendGoodsActivity;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.MultiTypeAdapter;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShopGoodsFragment extends LazyLoadFragment implements ShopGoodsItemViewProvider.IsSelect {

    @BindView(R.id.contentRv)
    RecyclerView contentRv;

    /**
     * Shared by the adapter. Every change is made in place and is followed by
     * notifyDataSetChanged.
     */
    List<Object> goods;
    MultiTypeAdapter adapter;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    @BindView(R.id.lay_no_data)
    LinearLayout lay_no_data;

    /**
     * Details of the last item toggled, under fixed keys. goodsSelect holds the item's state after
     * the toggle, so false means the item was just deselected. Entries are overwritten and never
     * removed.
     */
    public Map selectedGoods=new HashMap();
    /**
     * Set from ServiceFactory in the constructor, so it is ready before any lifecycle call.
     */
    private final ApiService repository;
    private String targetId;
    public ShopGoodsFragment() {
        this.repository = ServiceFactory.getCartApi();
    }

    public static ShopGoodsFragment newInstance(String id) {
        ShopGoodsFragment fragment = new ShopGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id",id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shopgoods;
    }
    @Override
    protected void initData(Bundle savedInstanceState) {
        // This id is sent with every page request.
        targetId =getArguments().getString("id");
        // initRecyclerView must run first, because the refresh listener clears the goods list it creates.
        initRecyclerView();
        initRefresh();
    }


    public void initRecyclerView() {
        goods = new ArrayList<>();
        adapter = new MultiTypeAdapter(goods);

        ShopGoodsItemViewProvider shopgoodsItemViewProvider = new ShopGoodsItemViewProvider();
        shopgoodsItemViewProvider.setIsSelect(this);
       adapter.register(GetRecommendGoodsItem.ListBean.class, shopgoodsItemViewProvider);
        contentRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        contentRv.setAdapter(adapter);
        contentRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Extent plus offset reaching the range means the list is at its bottom. For
                // example, an extent of 800 plus an offset of 1200 against a range of 2000 counts
                // as the bottom. hasMore is cleared before the request, so further scroll events
                // cannot start a second load of the same page.
                if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange()) {
                    if (hasMore) {
                        hasMore = false;
                        page++;
                        loadGoods();
                    }
                }
            }
        });

        // The hosting activity must be a ChoiceRecommendGoodsActivity. It receives the item's id,
        // name, member price, sale count and image URL.
        shopgoodsItemViewProvider.setOnItomClickLitener(new ShopGoodsItemViewProvider.OnItomClickLitener() {
            @Override
            public void onItemClick(View view, GetRecommendGoodsItem.ListBean listBean) {
                ((ChoiceRecommendGoodsActivity) getActivity()).returnGoods(listBean.getGoodsId(),listBean.getGoodsName(),listBean.getMemberPrice(),listBean.getGoodsSaleNum(),listBean.getImageUrl());
            }
        });

    }

    public void initRefresh()
    {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears the list and starts again at page 1. hasMore stays false until this reply
                // arrives, which blocks loads from scrolling in the meantime.
                goods.clear();
                page = 1;
                hasMore = false;
                loadGoods();
            }
        });
    }

    @Override
    public void onLazyLoad() {
        loadGoods();
    }

    /**
     * Page number and page size are sent as strings, and paging starts at page 1.
     */
    long pageSize = 10;
    long page = 1;
    boolean hasMore = false;
    public void loadGoods() {
        repository.getRecommendGoodsList(targetId, "" + page, "" + pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<ResponseModel<GetRecommendGoodsItem>>() {
                    @Override
                    public void onCompleted() {
                        refreshLayout.setRefreshing(false);
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Moves back the page that the scroll listener advanced and sets hasMore
                        // again, so the next scroll to the bottom retries the same page. Page 1 is
                        // never moved back.
                        if (page > 1) {
                            page--;
                            hasMore = true;
                        }
                        refreshLayout.setRefreshing(false);
                        ToastUtils.showToast(getContext(), "加载出错了");
                    }

                    @Override
                    public void onNext(ResponseModel<GetRecommendGoodsItem> response) {
                        handleResponse(response);
                    }

                    public void handleResponse(ResponseModel<GetRecommendGoodsItem> response) {
                        if (response.getCodeStatus() == 1) {
                            // The empty view depends on the server's total count, not on whether
                            // this single page came back empty.
                            if(response.data.getTotalCount()==0)
                            {
                                lay_no_data.setVisibility(View.VISIBLE);
                            }
                            else
                            {
                                lay_no_data.setVisibility(View.GONE);
                            }
                            if (response.data.getList() != null) {
                                goods.addAll(response.data.getList());
                            }
                            adapter.notifyDataSetChanged();
                            // More pages are assumed only if this page was full and the server
                            // total exceeds the number of items held. For example, with a total of
                            // 25 and a page size of 10, pages of 10 and 10 leave hasMore true, and
                            // a following page of 5 sets it false.
                            if (response.data.getList() != null && response.data.getList().size() >= response.data.getPageSize() && response.data.getTotalCount() > goods.size()) {
                                hasMore = true;
                            } else {
                                hasMore = false;
                            }
                        } else {
                            // A non-success status moves the page back in the same way as onError.
                            if (page > 1) {
                                page--;
                                hasMore = true;
                            }
                            ToastUtils.showToast(getContext(), response.getMessage());
                        }
                    }
                });

    }

    @Override
    public void onItemSelect(int position,GetRecommendGoodsItem.ListBean listBean) {
        // Flips the tapped item and clears all the others, so at most one item is selected
        // afterwards.
        for(int i=0;i<goods.size();i++){
            if(i==position){
                ((GetRecommendGoodsItem.ListBean)goods.get(position)).setSelect(!((GetRecommendGoodsItem.ListBean)goods.get(position)).getSelect());
            }
            else {
                ((GetRecommendGoodsItem.ListBean)goods.get(i)).setSelect(false);
            }
        }
        ((ChoiceRecommendGoodsActivity)getActivity()).resetFragmentSelections();
        adapter.notifyDataSetChanged();
        selectedGoods.put("goodsId",listBean.getGoodsId());
        selectedGoods.put("goodsImg",listBean.getImageUrl());
        selectedGoods.put("goodsName",listBean.getGoodsName());
        selectedGoods.put("goodsPrice",listBean.getMemberPrice());
        selectedGoods.put("goodsNum",listBean.getGoodsSaleNum());
        selectedGoods.put("goodsSelect",listBean.getSelect());


    }
}
