/*
 * Lists recommended goods for one category in a pull-to-refresh list and hands the chosen goods
 * back to the activity that opened the screen. initData builds a MultiTypeAdapter around the items
 * list. onLazyLoad, setCategoryId, onRefresh and onLoadMore all go through loadData, which asks
 * the cart API for a page of ten items on an IO thread and handles the answer on the main thread.
 * The page counter and the items list carry over between requests: a refresh goes back to page 1
 * and clears items, while a load-more appends the next page. Tapping a row calls onItemSelect,
 * which sets the activity result and finishes the activity.
 */
package com.obdenix.uubaoku.module.recommend.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.newmain.fragment.LazyLoadFragment;
import com.obdenix.uubaoku.module.recommend.activity.FabuJianhaoActivity;
import com.obdenix.uubaoku.module.recommend.item.ArticleGoodsItemViewProvider;
import com.obdenix.uubaoku.module.recommend.model.RecommendGoodsListBean;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.MultiTypeAdapter;

import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class ArticleGoodsFragment extends LazyLoadFragment implements OnRefreshLoadMoreListener, ArticleGoodsItemViewProvider.IsSelect {
    @BindView(R.id.contentRv)
    RecyclerView contentRv;
    List<Object> items;
    MultiTypeAdapter adapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    public Map params = new HashMap();
    long page = 1;
    private int position;
    boolean loading = false;
    private String categoryId;

    @BindView(R.id.lay_no_data)
    LinearLayout lay_no_data;


    /**
     * Stores the tab position in the arguments bundle; initData reads it back and falls back to 0
     * if the key is absent.
     */
    public static ArticleGoodsFragment newInstance(int position) {
        ArticleGoodsFragment shopFragment = new ArticleGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        shopFragment.setArguments(bundle);
        return shopFragment;
    }
    @Override
    protected void initData(Bundle savedInstanceState) {
        position = getArguments().getInt("position", 0);
        initRecyclerView();
    }

    /**
     * Starts a fresh load from page 1. initRecyclerView must have run before the response arrives,
     * because the handler writes to items and adapter.
     */
    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
        loadData(true);
    }

    /**
     * Registers this fragment as the refresh and load-more listener, and as the selection callback
     * of the row provider, so taps on RecommendGoodsListBean.ListBean rows come back to
     * onItemSelect. The adapter shows the same items list, so later edits only need a notify call.
     */
    public void initRecyclerView() {
        refreshLayout.setOnRefreshLoadMoreListener(this);
        items = new ArrayList<>();
        adapter = new MultiTypeAdapter(items);
        ArticleGoodsItemViewProvider provider = new ArticleGoodsItemViewProvider();
        provider.setIsSelect(this);
        adapter.register(RecommendGoodsListBean.ListBean.class, provider);
        contentRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        contentRv.setAdapter(adapter);
    }
    @Override
    public void onLazyLoad() {
        loadData(true);
    }

    /**
     * @param refresh 是否为下拉时请求
     */
    private void loadData(final boolean refresh) {
        // page is set before the request is sent; a failed load-more steps it back.
        if (refresh) {
            page = 1;
        } else {
            page = page + 1;
        }
        // The page number and the fixed page size of 10 are sent as strings, so a refresh always
        // asks for "1".
        ServiceFactory.getCartApi()
                .searchRecommendGoods(categoryId,"" + page, "10")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        // unbind sets refreshLayout to null, so an answer that arrives after the
                        // view is destroyed leaves the UI alone.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Example: page 3 is loaded and a load-more sets page to 4. If that
                        // request fails, page goes back to 3, so the next load-more asks for 4
                        // again.
                        if (!refresh) {
                            page = page - 1;
                        }
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh(false);
                            refreshLayout.finishLoadMore(false);
                        }
                    }
                    @Override
                    public void onNext(Object responseModel) {
                        if (refreshLayout != null) {
                            handleResponse((ResponseModel) responseModel);
                        }
                    }

                    protected void handleResponse(ResponseModel<RecommendGoodsListBean> responseModel) {
                        // Only a code status of 1 counts as success; any other value shows the
                        // server message instead.
                        if (responseModel.getCodeStatus() == 1) {
                            if (refresh) {
                                items.clear();
                            }
                            //add
                            items.addAll(responseModel.data.getList());
                            adapter.notifyDataSetChanged();
                            // The no-data view depends on the server's total count, not on how
                            // many items came back in this page.
                            int Count = responseModel.data.getTotalCount();
                            if (Count == 0) {
                                lay_no_data.setVisibility(View.VISIBLE);
                            } else {
                                lay_no_data.setVisibility(View.GONE);
                            }
                            refreshLayout.finishRefresh();
                            // Ends the load-more animation after 500 ms and reports that no more
                            // data is left once the list holds the total. Example: total 25, page
                            // size 10. After pages 1, 2 and 3, items holds 25 and 25 >= 25, so
                            // load-more stops.
                            refreshLayout.finishLoadMore(500, true,items.size() >= responseModel.data.getTotalCount());
                        }else {
                            // Only the load-more indicator is ended as failed here; the
                            // pull-to-refresh indicator is ended in onCompleted.
                            if (!refresh) {
                                page = page - 1;
                            }
                            ToastUtils.showToast(App.getContext(),responseModel.getMessage());
                            refreshLayout.finishLoadMore(false);
                        }
                    }
                });
    }

    @Override
    public void onItemSelect(int itempos,RecommendGoodsListBean.ListBean listBean) {
        Intent intent = new Intent(getActivity(), FabuJianhaoActivity.class);
        Bundle b = new Bundle();
        b.putInt("position", itempos);
        b.putInt("type", 0);
        b.putString("id", listBean.getGoodsId());
        b.putString("name", listBean.getGoodsName().replaceAll(" ", ""));
        b.putDouble("price", listBean.getMemberPrice());
        b.putString("num", listBean.getSaleNum());
        b.putString("img", listBean.getImageUrl());
        intent.putExtras(b);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadData(false);
    }
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadData(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_articlegoods;
    }

}
