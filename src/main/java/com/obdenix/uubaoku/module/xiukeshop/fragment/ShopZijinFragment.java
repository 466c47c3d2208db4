/*
 * Shows a paged list of ShangjiaZijinBean.ListBean rows in a RecyclerView and loads more rows as
 * the user scrolls. initData builds the views and adapter, then loadData(true) fetches the first
 * page. A scroll listener calls loadData(false) each time the list reaches its bottom. Each
 * request runs on an IO thread and is handled on the main thread, where handleResponse appends
 * rows to the list shared with the adapter, advances page and clears hasMore when no more rows are
 * expected. page, hasMore and pageRequest are the state that keeps scroll loads from overlapping
 * and stops paging at the reported total.
 */
package com.obdenix.uubaoku.module.xiukeshop.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.AccountApi;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment;
import com.obdenix.uubaoku.module.capitalaccount.adapter.ShangjiaZijinListAdapter;
import com.obdenix.uubaoku.module.xiukeshop.model.ShangjiaZijinBean;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShopZijinFragment extends BaseFragment implements View.OnClickListener {
protected TextView goButton;
    private ShangjiaZijinListAdapter adapter;
    /**
     * initViews hands this same list object to the adapter, so adding to it and calling
     * notifyDataSetChanged updates the screen; assigning a new list here would leave the adapter
     * showing the old one.
     */
    private List<ShangjiaZijinBean.ListBean> list;
    protected RecyclerView recyclerView;
    /**
     * Number of the next page to request; reset to 1 on refresh and incremented after every
     * handled response.
     */
    long page=1;
    /**
     * This flag is cleared once a response has a null or empty list or the local list reaches the
     * reported total. After that, loadData(false) returns at once.
     */
    boolean hasMore=true;
    /**
     * The most recently started request. loadData(false) returns while it is still subscribed, so
     * repeated scroll events at the bottom do not start the same page twice.
     */
    private Subscription pageRequest;
    private int totalCount=0;
    protected LinearLayout noDataLayout;
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tet_go_ling://去领取
                break;
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // initViews must run before the first load, because it creates the list, adapter and views
        // that the response callback writes to.
        initViews();
        loadData(true);
    }
/**
 * Views are looked up through the activity, not through a fragment view, so these ids must be
 * findable in the activity's window when this runs; goButton is dereferenced at once.
 */
private void initViews(){
    list=new ArrayList<>();
    recyclerView= (RecyclerView)getActivity(). findViewById(R.id.rec_shangjiazijin);
    goButton= (TextView) getActivity().findViewById(R.id.tet_go_ling);
    goButton.setOnClickListener(this);
    noDataLayout= (LinearLayout)getActivity().findViewById(R.id.lay_no_data);
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    adapter=new ShangjiaZijinListAdapter(getContext(),list);
    recyclerView.setAdapter(adapter);
    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // scrolled to the bottom: load the next page
            if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange()) {
                loadData(false);
            }
        }
    });
}
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shangjiazijin;
    }
private final AccountApi apiService;
    {
        apiService = ServiceFactory.getPayApi();
    }
    /**
     * With refresh true, paging state is reset and the request always starts, even while another
     * is in flight. With refresh false, the request runs only if more rows are expected and no
     * earlier request is still running.
     */
    private void loadData(final boolean refresh) {
        if (refresh) {
            page = 1;
            hasMore = true;
        } else {
            // RxJava unsubscribes a Subscriber after onCompleted or onError, so isUnsubscribed
            // turns true once the last request ends, and the next scroll can start a new page.
            if (!hasMore || (pageRequest != null && !pageRequest.isUnsubscribed())) {
                return;
            }
        }
        // The page number is sent as text, so the value read here is the page that handleResponse
        // will append.
        Observable<ResponseModel<ShangjiaZijinBean>> model = apiService.getConsumeDetailList( "2389" , page +"",10 + "");
        if (model == null) {
            return;
        }
        // subscribeOn moves the network call off the main thread; observeOn brings the callbacks
        // back to it, which handleResponse needs because it touches the adapter and views.
        Subscription subscribe = model.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseModel<ShangjiaZijinBean>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Neither page nor hasMore changes on failure, so the next scroll to the bottom
                // retries the same page.
                e.printStackTrace();
                ToastUtils.showToast(getContext(), "加载出错了");
            }

            @Override
            public void onNext(ResponseModel<ShangjiaZijinBean> listBeanResponseModel) {
                handleResponse(listBeanResponseModel);
            }

            public void handleResponse(ResponseModel<ShangjiaZijinBean> listBeanResponseModel) {
                // A refresh replaces everything shown. A null or empty response list then leaves
                // the list empty.
                if (refresh) {
                    list.clear();
                    if (listBeanResponseModel.data.getList() != null && listBeanResponseModel.data.getList().size() != 0) {
                        list.addAll(listBeanResponseModel.data.getList());
                    }

                } else {
                    if (listBeanResponseModel.data.getList() != null && listBeanResponseModel.data.getList().size() != 0) {
                        list.addAll(listBeanResponseModel.data.getList());
                    }

                }
                adapter.notifyDataSetChanged();
                // The empty-state layout is shown whenever the list ends up with no rows after a
                // response.
                if(list.size()==0||list==null){
                    recyclerView.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.VISIBLE);

                }
                // Example with a total of 25: page 1 brings the list to 10 and page 2 to 20, so
                // paging goes on; page 3 brings it to 25, and 25 >= 25 clears hasMore.
                if (listBeanResponseModel.data.getList() == null|| listBeanResponseModel.data.getList().isEmpty() || list.size() >= listBeanResponseModel.data.getTotalCount()) {
                    hasMore = false;
                }
                totalCount = listBeanResponseModel.data.getTotalCount();
                // Incremented even when the response had no rows; in that case hasMore is already
                // false, so no further page is requested.
                page++;
            }
        });
        // The request is kept in two places: in pageRequest for the in-flight check, and in the
        // inherited subscription collection.
        pageRequest = subscribe;
        subscription.add(subscribe);
    }
}
