/*
 * Shows a paged list of entries fetched from the main API's getSvipSpreadUsers call, with "2" as
 * its first argument, in a RecyclerView inside a SmartRefreshLayout, and uses a NestedScrollView
 * as the empty view. initData sets up the list and listeners, then loadData(true) requests page 1,
 * and each load-more calls loadData(false) for the next page. Responses arrive on the main thread
 * and are added to the items list that StockAdapter reads. They also update pageIndex and hasMore,
 * which decide what the next call requests or whether it is skipped.
 */
package com.obdenix.uubaoku.module.xiukeshop.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment;
import com.obdenix.uubaoku.module.xiukeshop.model.MyStockSpreadBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

@SuppressLint("ValidFragment")
public class FragmentStock_gupiao extends BaseFragment {


    @BindView(R.id.smartrefresh_gupiao)
    SmartRefreshLayout smartrefresh_gupiao;
    @BindView(R.id.rec_gupiao)
    RecyclerView rec_gupiao;
    @BindView(R.id.scroll_gupiao)
    NestedScrollView scroll_gupiao;

    /**
     * Builds the fragment with no arguments, so all state starts from the field defaults below.
     */
    public static FragmentStock_gupiao newInstance() {
        FragmentStock_gupiao fragment = new FragmentStock_gupiao();

        return fragment;
    }

    /**
     * Page number sent with the next request. loadData(true) sets it to 1 and each handled
     * response adds one, so it reads 2 after the first page arrives.
     */
    long pageIndex = 1;
    long pageSize = 10;
    /**
     * Cleared once a response shows the list is exhausted, and while it is false load-more sends
     * no request. Only loadData(true) sets it back.
     */
    boolean hasMore = true;

    /**
     * The order matters: items and adapter must exist before loadData, because the response
     * handler clears and fills items and then notifies the adapter.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {

        initRecyclerView();
        initRefresh();
        loadData(true);

    }

    public void initRefresh() {

        // Pull-down refresh is switched off here, but the refresh listener below is still
        // registered.
        smartrefresh_gupiao.setEnableRefresh(false);

        smartrefresh_gupiao.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Both listeners act only while the list is visible. When the first page came back
                // empty, the empty view is shown and the list is gone, so no further pages are
                // requested.
                if (rec_gupiao.getVisibility() == View.VISIBLE) {
                    pageIndex = 1;
                    loadData(true);
                }
            }
        });
        smartrefresh_gupiao.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

                if (rec_gupiao.getVisibility() == View.VISIBLE) {
                    loadData(false);
                }
            }
        });
    }

    private StockAdapter adapter;
    /**
     * Backing list shared by the response handler, which writes it, and StockAdapter, which reads
     * it for the count and for binding.
     */
    private List<MyStockSpreadBean.ListBean> items;

    private void initRecyclerView() {
        items = new ArrayList<>();
        rec_gupiao.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new StockAdapter();
        rec_gupiao.setAdapter(adapter);
    }

    /**
     * With isRefresh true it starts again from page 1 and replaces the list. With false it appends
     * the page at pageIndex, or, when hasMore is false, it only ends the load-more state, marks it
     * as having no more data and returns.
     */
    private void loadData(final boolean isRefresh) {

        if (isRefresh) {
            pageIndex = 1;
            hasMore = true;
        } else {
            if (!hasMore) {
                if (smartrefresh_gupiao != null) {
                    smartrefresh_gupiao.finishLoadMore();
                    smartrefresh_gupiao.finishLoadMoreWithNoMoreData();
                }
                return;
            }
        }

        showLoading();

        // Page number and size are sent as decimal strings, for example "1" and "10" on the first
        // load.
        Observable<ResponseModel<MyStockSpreadBean>> observable = ServiceFactory.getMainApi().getSvipSpreadUsers("2", "" + pageIndex, "" + pageSize);
        if (observable == null) {
            return;
        }
        // The request runs on the io scheduler and its callbacks run on the main thread, so they
        // may touch views. The null checks on view fields cover callbacks that arrive after the
        // bindings were cleared.
        observable.subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
                dismissLoading();
                if (isRefresh) {
                    if (smartrefresh_gupiao != null) {
                        smartrefresh_gupiao.finishRefresh();
                    }

                } else {
                    if (smartrefresh_gupiao != null) {
                        smartrefresh_gupiao.finishLoadMore();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
                if (isRefresh) {
                    if (smartrefresh_gupiao != null) {
                        smartrefresh_gupiao.finishRefresh();
                    }

                } else {
                    if (smartrefresh_gupiao != null) {
                        smartrefresh_gupiao.finishLoadMore();
                    }
                }
                e.printStackTrace();
            }

            @Override
            public void onNext(Object o) {
                // The subscriber is raw, so the value is cast back to ResponseModel before it is
                // handled.
                handleResponse((ResponseModel) o);
            }

            // On a refresh the old rows are cleared even when the new page is null or empty. It
            // then refreshes the adapter, picks the list or the empty view for page 1, and updates
            // hasMore and pageIndex.
            public void handleResponse(ResponseModel<MyStockSpreadBean> model) {
                dismissLoading();
                if (isRefresh) {
                    items.clear();
                    if (model.data.getList() != null) {
                        if (model.data.getList().size() != 0) {
                            items.addAll(model.data.getList());
                        }
                    }

                } else {
                    if (model.data.getList() != null) {
                        if (model.data.getList().size() != 0) {
                            items.addAll(model.data.getList());
                        }
                    }

                }
                adapter.notifyDataSetChanged();
                // pageIndex still reads 1 here only for the response to a page-1 request, because
                // the increment comes later in this method.
                if (pageIndex == 1 && scroll_gupiao != null && rec_gupiao != null) {
                    // On the first page, show the list or the empty view
                    if (model.data.getList() != null && model.data.getList().size() != 0) {
                        scroll_gupiao.setVisibility(View.GONE);
                        rec_gupiao.setVisibility(View.VISIBLE);
                    } else {
                        rec_gupiao.setVisibility(View.GONE);
                        scroll_gupiao.setVisibility(View.VISIBLE);
                    }

                }
                // Paging ends when the list is missing or empty or the loaded count reaches
                // totalCount. With 10 per page and a total of 25, pages 1 to 3 give 10, 20 and 25
                // items, and the third page ends paging.
                if (model.data.getList() == null || model.data.getList().isEmpty() || items.size() >= model.data.getTotalCount())
                    hasMore = false;
                // Advances after every response, including one that ended paging.
                pageIndex++;

                if (isRefresh) {
                    if (smartrefresh_gupiao != null) {
                        smartrefresh_gupiao.finishRefresh();
                    }

                } else {
                    if (smartrefresh_gupiao != null) {
                        smartrefresh_gupiao.finishLoadMore();
                    }
                }
            }

        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_stock_gupiao_mingxi;
    }

    /**
     * An inner class, so it reads the fragment's items list directly. It has a single row type.
     */
    protected class StockAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_rec_guquan_mingxi, parent, false);
            return new StockViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (items.size() > 0) {
                // Formats the join time as year-month-day with 24-hour hours and minutes. A new
                // formatter is built for every bound row.
                SimpleDateFormat sim = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                StockViewHolder gQholder = (StockViewHolder) holder;
                gQholder.titleView.setText(items.get(position).getTitle());
                gQholder.timeView.setText(sim.format(items.get(position).getJoinTime()));
                gQholder.typeView.setText(items.get(position).getRemark());
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    /**
     * Looks up the three text views once per inflated row, so binding does not search the layout
     * again.
     */
    protected class StockViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView, timeView, typeView;

        public StockViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tet_title);
            timeView = (TextView) itemView.findViewById(R.id.tet_time);
            typeView = (TextView) itemView.findViewById(R.id.tet_type);
        }
    }
}
