/*
 * Lists income rows fetched by getSpreadIncomeList for the current user id, ten per page, with
 * pull-to-refresh and load-more on a SmartRefreshLayout. initData creates the shared list, wires
 * the views and fires the first load. Each later refresh or load-more calls loadData, whose
 * subscriber updates the list, the page counter, the empty-state views and the refresh layout's
 * state on the main thread. The adapter reads that same list directly, so each change to it is
 * followed by notifyDataSetChanged.
 */
package com.obdenix.uubaoku.module.newmain.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.UuApi;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment;
import com.obdenix.uubaoku.module.newmain.model.SpreadIncomeList;
import com.obdenix.uubaoku.module.newmain.view.GlideCircleTransform;
import com.obdenix.uubaoku.util.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class GeneralizeEarningsFragment extends BaseFragment{

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_generalizeearnings;
    }

    /**
     * These views are looked up on the host activity, not on this fragment's own root, so their
     * ids must be found in the activity's view tree once the fragment's layout is attached.
     */
    protected ImageView nodataImg;
    protected RelativeLayout nodataLayout;
    protected RecyclerView recyclerView;

    protected SmartRefreshLayout refreshLayout;

    private final UuApi api = ServiceFactory.getShopApi();
    /**
     * Next page number to request, starting at 1. A refresh resets it to 1, and each response with
     * code status 1 raises it by one, whether or not that response held rows.
     */
    private int pageIndex = 1;
    /**
     * Backing rows for the adapter. Refreshes clear it, and every other successful load appends to
     * it.
     */
    private List<SpreadIncomeList.ListBean> incomeList;
    private GeneralizeIncomeAdapter adapter;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // This must come before initViews, because the adapter created there reads this list in
        // getItemCount.
        incomeList = new ArrayList<>();

        initViews();

        // The first load passes false, so it takes the pageIndex == 1 branch of handleResponse.
        // That branch never calls finishRefresh or finishLoadMore, because no gesture started this
        // load.
        loadData(false);
    }

    //初始化组件
    private void initViews() {
        nodataImg = (ImageView)getActivity().findViewById(R.id.generalizeearnings_nodata_img);
        nodataLayout = (RelativeLayout)getActivity().findViewById(R.id.generalizeearnings_nodata);
        recyclerView = (RecyclerView)getActivity().findViewById(R.id.generalizeearnings_recycler);

        refreshLayout = (SmartRefreshLayout)getActivity().findViewById(R.id.generalizeearnings_smartrefresh);
        // A pull turns load-more back on, since an earlier short page may have turned it off. It
        // then rewinds to page 1 and reloads with isRefresh true, so the list is cleared before
        // the new rows go in.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshLayout.setEnableLoadMore(true);
                pageIndex = 1;
                loadData(true);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Requests pageIndex as it stands, which already points one past the last page
                // that loaded.
                loadData(false);
            }
        });

        adapter = new GeneralizeIncomeAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }

    //网络请求
    private void loadData(final boolean isRefresh) {
        //推广收入列表
        api.getSpreadIncomeList(""+App.getInstance().getCurrentUserId(), "" + pageIndex, "10")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }
                    // A failed request leaves pageIndex and the list unchanged and only closes the
                    // gesture in progress. The automatic first load (isRefresh false, pageIndex 1)
                    // has no gesture to close.
                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(App.getContext(),"网络加载出错了！");
                        if (isRefresh){
                            refreshLayout.finishRefresh();
                        }else if (pageIndex > 1){
                            refreshLayout.finishLoadMore();
                        }
                    }
                    @Override
                    public void onNext(Object o) {
                        // The Subscriber is raw, so the item arrives as Object and is cast to the
                        // response type before handling.
                        ResponseModel<SpreadIncomeList> responseModel = (ResponseModel<SpreadIncomeList>) o;
                        handleResponse(responseModel);
                    }

                    public void handleResponse(ResponseModel<SpreadIncomeList> listResponseModel) {
                        // Code status 1 means success. Any other value shows the server's message
                        // and keeps pageIndex, so the next attempt asks for the same page again.
                        if (listResponseModel.getCodeStatus() == 1){
                            if (isRefresh){
                                incomeList.clear();
                                // On refresh the old rows are dropped first, so an empty answer
                                // ends on the empty-state view rather than on stale rows.
                                if (listResponseModel.data.getList()!=null && listResponseModel.data.getList().size()>0){
                                    recyclerView.setVisibility(View.VISIBLE);
                                    nodataLayout.setVisibility(View.GONE);
                                    // a full page of 10 means more pages may follow
                                    if (listResponseModel.data.getList().size() == 10){
                                        incomeList.addAll(listResponseModel.data.getList());
                                        refreshLayout.finishRefresh();
                                    }else{
                                        refreshLayout.finishRefresh();
                                        // Fewer than ten rows means this was the last page, so
                                        // load-more is switched off. For example, 7 rows on page 1
                                        // leave pageIndex at 2, and that page cannot be requested
                                        // until the next refresh turns load-more back on.
                                        refreshLayout.setEnableLoadMore(false);
                                        incomeList.addAll(listResponseModel.data.getList());
                                    }
                                }else{
                                    refreshLayout.finishRefresh();
                                    recyclerView.setVisibility(View.GONE);
                                    nodataLayout.setVisibility(View.VISIBLE);
                                }
                            }else{
                                // pageIndex 1 without a refresh is the automatic first load from
                                // initData.
                                if (pageIndex == 1){
                                    if (listResponseModel.data.getList()!=null && listResponseModel.data.getList().size()>0){
                                        if (listResponseModel.data.getList().size() == 10){
                                            incomeList.addAll(listResponseModel.data.getList());
                                        }else{
                                            incomeList.addAll(listResponseModel.data.getList());
                                            refreshLayout.setEnableLoadMore(false);
                                        }
                                    }else{
                                        recyclerView.setVisibility(View.GONE);
                                        nodataLayout.setVisibility(View.VISIBLE);
                                        refreshLayout.setEnableLoadMore(false);
                                    }
                                }else{
                                    // Later pages come from the load-more gesture. A full page of
                                    // 10 just closes the footer, while a short or empty page
                                    // closes it in the no-more-data state. For example, pages of
                                    // 10, 10 and 3 rows give 23 rows and pageIndex 4.
                                    if (listResponseModel.data.getList()!=null && listResponseModel.data.getList().size()>0){
                                        if (listResponseModel.data.getList().size() == 10){
                                            incomeList.addAll(listResponseModel.data.getList());
                                            refreshLayout.finishLoadMore();
                                        }else{
                                            incomeList.addAll(listResponseModel.data.getList());
                                            refreshLayout.finishLoadMoreWithNoMoreData();
                                        }
                                    }else{
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                }
                            }
                            pageIndex +=1;
                            // Nothing more specific is reported to the adapter, so the whole list
                            // is rebound after every successful load.
                            adapter.notifyDataSetChanged();
                        }else{
                            ToastUtils.showToast(getActivity(),listResponseModel.getMessage());
                            if (isRefresh){
                                refreshLayout.finishRefresh();
                            }else if (pageIndex > 1){
                                refreshLayout.finishLoadMore();
                            }
                        }
                    }
                });
    }

    //适配器
    protected class GeneralizeIncomeAdapter extends RecyclerView.Adapter {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with no parent, so the item root's XML layout_width and layout_height are
            // not kept, and the layout manager's defaults apply.
            View view = View.inflate(parent.getContext(), R.layout.generalize_details_itm,null);
            return new GeneralizeIncomeViewHolder(view);
        }
        @Override
        public int getItemCount() {
            return incomeList.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (incomeList.size() > 0){
                if (holder instanceof GeneralizeIncomeViewHolder){
                    // position comes from getItemCount, which is incomeList.size(), so it indexes
                    // the same list that was just notified.
                    final SpreadIncomeList.ListBean listBean = incomeList.get(position);
                    GeneralizeIncomeViewHolder generalizeIncomeViewHolder = (GeneralizeIncomeViewHolder)holder;

                    //名字
                    generalizeIncomeViewHolder.name.setText(listBean.getNickName());
                    //金额
                    generalizeIncomeViewHolder.price.setText(""+listBean.getAmount());
                    //头像
                    Glide.with(getActivity()).load(listBean.getFaceImg()).bitmapTransform(new GlideCircleTransform(getActivity(), getResources().getColor(R.color.white), 2)).error(R.drawable.img_touxiang_zanwei).into(generalizeIncomeViewHolder.face);
                    //时间
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    // A new SimpleDateFormat is built for each bound row. Its format(Object)
                    // accepts a Date or a Number of epoch milliseconds, so getTime() must yield
                    // one of those.
                    String time = simpleDateFormat.format(listBean.getCreateTime().getTime());
                    generalizeIncomeViewHolder.time.setText(time);
                }
            }
        }
    }

    //自定义view holder
    protected class GeneralizeIncomeViewHolder extends RecyclerView.ViewHolder{
        /**
         * These item views are found once per holder, so binding a recycled row does not search
         * the view tree again.
         */
        protected ImageView face;
        protected TextView name;
        protected TextView time;
        protected TextView price;
        protected TextView button;

        public GeneralizeIncomeViewHolder(View itemView) {
            super(itemView);
            face = (ImageView)itemView.findViewById(R.id.generalizedetails_itm_face);
            name = (TextView)itemView.findViewById(R.id.generalizedetails_itm_name);
            time = (TextView)itemView.findViewById(R.id.generalizedetails_itm_time);
            price = (TextView)itemView.findViewById(R.id.generalizedetails_itm_price);
            button = (TextView)itemView.findViewById(R.id.generalizedetails_itm_button);
        }
    }
}
