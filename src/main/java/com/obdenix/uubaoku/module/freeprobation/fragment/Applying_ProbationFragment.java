/*
 * Shows the current user's in-progress probation items page by page. When that list comes back
 * empty, it swaps the RecyclerView over to a second adapter that lists other try-out goods below a
 * message row. The first page loads on lazy load or pull-to-refresh, and later pages load when a
 * scroll reaches the bottom, with the noData flag picking which of the two requests runs. Both
 * requests share the hasMore flag, and each has its own loading flag. Their replies arrive on the
 * main thread, where they update the lists, adapters and refresh spinner.
 */
package com.obdenix.uubaoku.module.freeprobation.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.freeprobation.activity.ProbationJMPBActivity;
import com.obdenix.uubaoku.module.freeprobation.item.ProbationIngViewProvider;
import com.obdenix.uubaoku.module.freeprobation.model.ElseTryGoodsBean;
import com.obdenix.uubaoku.module.freeprobation.model.MyProbationBean;
import com.obdenix.uubaoku.module.goods.activity.HotActivity;
import com.obdenix.uubaoku.module.newmain.fragment.LazyLoadFragment;
import com.obdenix.uubaoku.navigation.LoginChecker;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class Applying_ProbationFragment extends LazyLoadFragment {
    MultiTypeAdapter myProbationAdapter;
    List<Object> myProbationItems;
    /**
     * pageNo and pageSize drive the own-list request, while tryGoodsPageNo drives the other-goods
     * request, whose page size is fixed at 10 inside that call.
     */
    long pageSize = 10L;
    long pageNo = 1;
    boolean hasMore = false;
    /**
     * Backing data for ProbationAdapter: adapter row i+1 shows element i, because row 0 is the
     * message row.
     */
    List<ElseTryGoodsBean.ListBean> tryGoodsList = new ArrayList<>();
    private ProbationAdapter tryGoodsAdapter;
    private boolean noData = false;//标识当前是否有请试用中的数据，如果不存在就去加载其它试用者的数据
    private int errorViewType= 0;//消息item类型
    private int normalViewType = 1;//其它试用item类型
    private int tryGoodsPageNo = 1;//其它试用商品分页页码
    /**
     * Total reported by the last other-goods reply; it is read only to decide whether the "no more
     * data" toast appears.
     */
    private int tryGoodsTotalCount = 1;
    /**
     * Set while a request is in flight and cleared in onNext or onError, so repeated
     * bottom-of-list scroll events do not start duplicate own-list requests.
     */
    private boolean probationLoading = false;
    private boolean tryGoodsLoading = false;

    @BindView(R.id.contentRv)
    RecyclerView contentRv;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    @Override
    protected void initData(Bundle savedInstanceState) {
        initRecyclerView();
        initRefresh();
    }
    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // While the spinner is showing, nested scrolling is turned off on both views;
                // otherwise it is turned back on for the list only.
                if(refreshLayout.isRefreshing()){
                    //确保造成刷新的不是RV本身
                    contentRv.setNestedScrollingEnabled(false);
                    refreshLayout.setNestedScrollingEnabled(false);
                }else{
                    contentRv.setNestedScrollingEnabled(true);
                }
                // Refresh starts the own list again from page 1, and shows the other goods again
                // if it is still empty. hasMore stays false until the reply shows a full page.
                noData = false;
                pageNo = 1;
                hasMore = false;
                loadFirstPage();

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_applying_protion;
    }

    @Override
    public void onLazyLoad() {
        // Lazy load and refresh both go through loadFirstPage, which sends the current pageNo; at
        // first load that is still 1.
        loadFirstPage();
    }

    private void initRecyclerView() {
        myProbationItems = new ArrayList<>();
        myProbationAdapter = new MultiTypeAdapter(myProbationItems);
        // Only the own probation items are registered here; the other-goods view uses the separate
        // ProbationAdapter instead.
        myProbationAdapter.register(MyProbationBean.ListBean.class, new ProbationIngViewProvider());
        contentRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        contentRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollVertically(-1) is true when the list is not at the top, so a leftover
                // refresh spinner is stopped once the user scrolls away from the top.
                if (recyclerView.canScrollVertically(-1)) {
                    refreshLayout.setRefreshing(false);
                }else{
                    if(refreshLayout.isRefreshing()){
                        //确保造成刷新的不是RV本身
                        recyclerView.setNestedScrollingEnabled(false);
                    }else{
                        recyclerView.setNestedScrollingEnabled(true);
                    }                }
                // The bottom is reached when visible extent plus offset covers the whole range,
                // e.g. extent 800 plus offset 1200 against range 2000. This fires on every scroll
                // event at the bottom, so the loading flags are what stop repeats.
                if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange()) {
                    // In empty mode more other goods are requested, and requestTryGoods itself
                    // checks its loading flag and hasMore before sending.
                    if (noData){
                        requestTryGoods("2",false);
                    }else {
                        if (hasMore && !probationLoading) {
                            // pageNo is advanced before the call because loadFirstPage sends
                            // whatever pageNo currently holds.
                            pageNo++;
                            loadFirstPage();
                        }
                    }
                }
            }
        });
    }

    /**
     * Requests page pageNo of the user's own probation list with pageSize rows and the fixed
     * status argument "0", then handles the reply on the main thread.
     */
    private void loadFirstPage() {
        probationLoading = true;
        Subscription subscription = ServiceFactory.getCouponApi().FreeTryList(App.getInstance().getCurrentUserId(), "0", "" + pageNo, "" + pageSize)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        probationLoading = false;
                        refreshLayout.setRefreshing(false);
                        ToastUtils.showToast(getContext(), "加载出错了");
                    }

                    @Override
                    public void onNext(Object o) {
                        probationLoading = false;
                        handleProbations((ResponseModel<MyProbationBean>) o);
                    }
                    void handleProbations(ResponseModel<MyProbationBean> response) {
                        // A code status other than 1 only stops the spinner and shows the server
                        // message; lists and flags stay as they were.
                        if (response.getCodeStatus() == 1) {
                            refreshLayout.setRefreshing(false);
                            if (response.data.getTotalCount() > 0) {//此人有试用中的商品
                                // On page 1 the list is cleared and the own adapter is set again,
                                // which also swaps back from the other-goods adapter after a
                                // refresh.
                                if (pageNo == 1) {
                                    myProbationItems.clear();
                                    contentRv.setAdapter(myProbationAdapter);
                                }
                                myProbationItems.addAll(response.data.getList());
                                myProbationAdapter.notifyDataSetChanged();
                                // A full page means more may follow: with pageSize 10, a reply of
                                // 10 rows sets hasMore and a reply of 7 rows clears it.
                                if (response.data.getList() != null && response.data.getList().size() >= response.data.getPageSize())
                                    hasMore = true;
                                else
                                    hasMore = false;
                            } else {//此人没有在试用的商品，去拿其它试用信息
                                // Scroll-to-bottom loads more of the other goods until a refresh
                                // sets noData back to false.
                                noData = true;
                                hasMore = true;
                                // A new adapter is built each time the own list comes back empty;
                                // it reads the shared tryGoodsList, which the refresh request
                                // below clears first.
                                tryGoodsAdapter = new ProbationAdapter();
                                contentRv.setAdapter(tryGoodsAdapter);
                                requestTryGoods("2", true);
                            }
                        } else {
                            refreshLayout.setRefreshing(false);
                            ToastUtils.showToast(getContext(), response.getMessage() + "!");
                        }
                    }
                });
        // The subscription is kept in the inherited subscription holder, alongside the one made by
        // the other-goods request.
        this.subscription.add(subscription);
    }

    /**
     * 其它试用的加载
     * @param otherType 请求的试用类型
     * @param isRefresh 是否是刷新动作，
     */
    private void requestTryGoods(String otherType, final boolean isRefresh) {
        // A refresh restarts at page 1 and skips both guards below, so it is sent even while a
        // load-more request is in flight.
        if (isRefresh){
            tryGoodsPageNo = 1;
            hasMore = true;
        }else{
            if (tryGoodsLoading){
                return;
            }
            if (!hasMore){
                // The toast shows only when the total reached at least one full page of 10; e.g. a
                // total of 6 ends silently.
                if (tryGoodsTotalCount>=10){
                    ToastUtils.showToast(getContext(),"没有更多数据了");
                }
                return;
            }
        }

        tryGoodsLoading = true;
        // Page size is fixed at "10" here, the same figure the toast check above compares against.
        Subscription subscription = ServiceFactory.getCouponApi().GetEmptyGoodsList(tryGoodsPageNo+"","10", otherType)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        tryGoodsLoading = false;
                        ThrowableExtension.printStackTrace(e);
                        ToastUtils.showToast(getContext(), "加载出错了");
                    }

                    @Override
                    public void onNext(Object o) {
                        tryGoodsLoading = false;
                        handleTryGoods((ResponseModel<ElseTryGoodsBean>) o);
                    }
                    void handleTryGoods(ResponseModel<ElseTryGoodsBean> response) {
                        // The spinner stops for both success replies and server-error replies.
                        refreshLayout.setRefreshing(false);
                        if (response.getCodeStatus() == 1) {
                            // On refresh the old goods are dropped first, so an empty reply leaves
                            // the list empty and getItemCount returns 0, hiding the message row
                            // too.
                            if (isRefresh){
                                tryGoodsList.clear();
                                if (response.data.getList() != null && response.data.getList().size() != 0) {
                                    tryGoodsList.addAll(response.data.getList());
                                }
                            }else{
                                if (response.data.getList() != null && response.data.getList().size() != 0) {
                                    tryGoodsList.addAll(response.data.getList());
                                }
                            }
                            tryGoodsAdapter.notifyDataSetChanged();
                            // hasMore clears once the gathered goods reach the server total, e.g.
                            // total 23 after pages of 10, 10 and 3, or when the reply list is
                            // null.
                            if (response.data.getList() == null || tryGoodsList.size() >= response.data.getTotalCount()) {
                                hasMore = false;
                            }
                            tryGoodsTotalCount = response.data.getTotalCount();
                            // The page counter advances only on a successful reply, so a failed
                            // page is asked for again on the next bottom scroll.
                            tryGoodsPageNo++;
                        } else {
                            ToastUtils.showToast(getContext(), response.getMessage());
                        }
                    }
                });
        this.subscription.add(subscription);
    }

    /**
     * Adapter for the empty state: row 0 is a message row with a link, and rows 1 to n show
     * tryGoodsList in order.
     */
    protected class ProbationAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // View type 0 is the message row; any other type gets the goods row layout.
            if (errorViewType==viewType){
                View v = View.inflate(parent.getContext(),R.layout.applying_frag_error_itm,null);
                return new MessageViewHolder(v);
            }
            View view = View.inflate(parent.getContext(), R.layout.applicant_recycler_itm, null);
            return new ProbationViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            if (tryGoodsList.size() > 0) {
                if (holder instanceof ProbationViewHolder) {
                    // Row positions are shifted back by one because the message row sits at
                    // position 0.
                    final ElseTryGoodsBean.ListBean listBean = tryGoodsList.get(position-1);
                    ((ProbationViewHolder) holder).goodsName.setText("                             " + listBean.getGoodsName());
                    ((ProbationViewHolder) holder).typeView.setText("免费试用");
                    ((ProbationViewHolder) holder).newPriceView.setText(listBean.getTryPrice() + "");
                    ((ProbationViewHolder) holder).oldPriceView.setText(listBean.getGoodsPrice() + "");
                    ((ProbationViewHolder) holder).oldPriceView.getPaint().setFlags(((ProbationViewHolder) holder).oldPriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    Glide.with(getActivity())
                            .load(listBean.getGoodsImage())
                            .error(R.drawable.img_goodszanwei_z)
                            .into(((ProbationViewHolder) holder).goodsImage);
                    ((ProbationViewHolder) holder).applyNumView.setText(listBean.getApplyNum() + "人申请");
                    // The listener captures this row's bean, so each rebind replaces it with the
                    // current item; the detail screen gets the item's freeID and is started
                    // through LoginChecker.startIfLoggedIn.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(getActivity(), ProbationJMPBActivity.class);
                            intent.putExtra("freeID", listBean.getFreeID());
                            intent.putExtra("ProbationDingwei", "0");
                            LoginChecker.startIfLoggedIn(getActivity(), intent);
                        }
                    });
                }
            }

            // The message row's qsqView opens HotActivity with the extra "data" set to 5, again
            // through LoginChecker.startIfLoggedIn.
            if (holder instanceof MessageViewHolder){
                ((MessageViewHolder) holder).qsqView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), HotActivity.class);
                        intent.putExtra("data",5);
                        LoginChecker.startIfLoggedIn(getActivity(), intent);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // With no goods the adapter shows nothing at all, not even the message row; otherwise
            // one extra row is counted for that message.
            if(tryGoodsList.size()==0){
                return 0;
            }
            // 第一条目为消息，其后为商品
             return tryGoodsList.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            if (position==0){//第一条目显示为消息
                return errorViewType;
            }
            return normalViewType;
        }
    }

    /**
     * Holds the views of one goods row, looked up once when the row is created.
     */
    protected class ProbationViewHolder extends RecyclerView.ViewHolder {
        private ImageView goodsImage;
        private TextView goodsName;
        private TextView oldPriceView;
        private TextView newPriceView;
        private TextView typeView;
        private TextView applyNumView;

        public ProbationViewHolder(View itemView) {
            super(itemView);
            goodsImage = itemView.findViewById(R.id.applicant_recycleritm_imag);
            goodsName = itemView.findViewById(R.id.applicant_recycleritm_name);
            oldPriceView = itemView.findViewById(R.id.applicant_recycleritm_oldprice);
            newPriceView = itemView.findViewById(R.id.applicant_recycleritm_newprice);
            typeView = itemView.findViewById(R.id.applicant_recycleritm_type);
            applyNumView = itemView.findViewById(R.id.applicant_recycleritm_usernumber);
        }
    }

    /**
     * Holds the two text views of the message row; only qsqView gets a click listener in
     * onBindViewHolder.
     */
    protected class MessageViewHolder extends RecyclerView.ViewHolder{
        private TextView messageView;
        private TextView qsqView;

        public MessageViewHolder(View itemView) {
            super(itemView);
            messageView = itemView.findViewById(R.id.text_message);
            qsqView = itemView.findViewById(R.id.text_qsq);
        }
    }

}
