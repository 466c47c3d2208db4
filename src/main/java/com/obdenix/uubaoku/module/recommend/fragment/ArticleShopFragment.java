/*
 * Lists recommended shops for one category in a pull-to-refresh list and returns the shop the user
 * picks to the activity that opened the screen. initData sets up a MultiTypeAdapter over the
 * shared items list. Every load path goes through loadData: onLazyLoad, setCategoryId and
 * onRefresh start at page 1, and onLoadMore asks for the next page. loadData requests ten shops on
 * an IO thread and updates the list, the empty view and the refresh indicators on the main thread.
 * Selecting a row calls onItemSelect, which puts the shop into the result and closes the activity.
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
import com.obdenix.uubaoku.module.recommend.item.ArticleShopItemViewProvider;
import com.obdenix.uubaoku.module.recommend.model.RecommendShopListBean;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.MultiTypeAdapter;

import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class ArticleShopFragment extends LazyLoadFragment implements OnRefreshLoadMoreListener, ArticleShopItemViewProvider.IsSelect {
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
     * Keeps the position in the arguments so it survives fragment re-creation; initData reads it
     * back with a default of 0.
     */
    public static ArticleShopFragment newInstance(int position) {
        ArticleShopFragment shopFragment = new ArticleShopFragment();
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
     * The provider reports taps on RecommendShopListBean.ListBean rows through the IsSelect
     * callback implemented here. items is created once and later only cleared or appended to, so
     * the adapter keeps showing the same list.
     */
    public void initRecyclerView() {
        refreshLayout.setOnRefreshLoadMoreListener(this);
        items = new ArrayList<>();
        adapter = new MultiTypeAdapter(items);
        ArticleShopItemViewProvider provider = new ArticleShopItemViewProvider();
        provider.setIsSelect(this);
        adapter.register(RecommendShopListBean.ListBean.class, provider);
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
        // page is set before the request; a failed load-more steps it back.
        if (refresh) {
            page = 1;
        } else {
            page = page + 1;
        }
        // Uses the same cart API as the goods list but with the shop search, passing the page and
        // a page size of 10 as strings.
        ServiceFactory.getCartApi()
                .searchRecommendShops(categoryId,"" + page, "10")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        // Runs after a successful answer and closes the pull-to-refresh indicator
                        // if the view still exists.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Example: page is 2 and a load-more raises it to 3. If the request
                        // errors, page drops back to 2, so a retry asks for page 3 again.
                        if (!refresh) {
                            page = page - 1;
                        }
                        // unbind nulls refreshLayout, so an answer that arrives after the view is
                        // gone must not touch it.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh(false);
                            refreshLayout.finishLoadMore(false);
                        }
                    }
                    @Override
                    public void onNext(Object responseModel) {
                        // onNext has the same guard as onError, because handleResponse writes to
                        // refreshLayout and lay_no_data, and both are null after unbind.
                        if (refreshLayout != null) {
                            handleResponse((ResponseModel) responseModel);
                        }
                    }

                    protected void handleResponse(ResponseModel<RecommendShopListBean> responseModel) {
                        // A code status of 1 means success; a refresh replaces the list, while a
                        // load-more appends the new page to it.
                        if (responseModel.getCodeStatus() == 1) {
                            if (refresh) {
                                items.clear();
                            }
                            //add
                            items.addAll(responseModel.data.getList());
                            adapter.notifyDataSetChanged();
                            // A total count of 0 shows the no-data view, whatever the returned
                            // list holds.
                            int Count = responseModel.data.getTotalCount();
                            if (Count == 0) {
                                lay_no_data.setVisibility(View.VISIBLE);
                            } else {
                                lay_no_data.setVisibility(View.GONE);
                            }
                            refreshLayout.finishRefresh();
                            // Marks the end of data once the list holds at least the total count.
                            // Example: total 7 returns 7 shops on page 1, and 7 >= 7 disables
                            // further load-more. The load-more animation closes after 500 ms.
                            refreshLayout.finishLoadMore(500, true,items.size() >= responseModel.data.getTotalCount());
                        }else {
                            // On a non-success status the server message is shown first, then a
                            // load-more rolls page back so the same page is requested next time.
                            ToastUtils.showToast(App.getContext(),responseModel.getMessage());
                            if (!refresh) {
                                page = page - 1;
                            }
                            refreshLayout.finishLoadMore(false);
                        }
                    }
                });
    }

    @Override
    public void onItemSelect(int itempos,RecommendShopListBean.ListBean listBean) {
        Intent intent = new Intent(getActivity(), FabuJianhaoActivity.class);
        Bundle b = new Bundle();
        b.putInt("position", itempos);
        b.putInt("type", 1);
        b.putString("id", listBean.getXiuKeId());
        b.putString("name", listBean.getXiukeName());
        b.putString("num", listBean.getXiuKeAddress());
        b.putString("img", listBean.getLogoUrl());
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
        return R.layout.fragment_articleshop;
    }

}
