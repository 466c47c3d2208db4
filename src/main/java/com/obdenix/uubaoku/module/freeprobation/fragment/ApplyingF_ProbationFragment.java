/*
 * Shows the signed-in user's list of probation applications and, when that list is empty, a list
 * of other goods that can be tried instead. onLazyLoad loads page 1 through loadList, a scroll to
 * the bottom appends the next page, and a pull-to-refresh resets paging and reloads. When the
 * first page comes back empty, the RecyclerView's adapter is swapped to ProbationAdapter, which
 * shows a header row followed by goods that loadTryGoods fetches page by page. The fields
 * showingEmpty, hasMore and loading are shared by both loaders: they pick which list the scroll
 * listener extends, whether more pages exist, and whether a request is already running.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.freeprobation.activity.ProbationJMPBActivity;
import com.obdenix.uubaoku.module.freeprobation.item.ProbationFailViewProvider;
import com.obdenix.uubaoku.module.freeprobation.model.ElseTryGoodsBean;
import com.obdenix.uubaoku.module.freeprobation.model.MyProbationBean;
import com.obdenix.uubaoku.module.goods.activity.HotActivity;
import com.obdenix.uubaoku.module.newmain.fragment.LazyLoadFragment;
import com.obdenix.uubaoku.navigation.LoginChecker;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 申请中F_试用
 */

public class ApplyingF_ProbationFragment extends LazyLoadFragment {
    /**
     * Filled by ApplyingF_ProbationFragment_ViewBinding when the view is bound, and set to null
     * again by its unbind.
     */
    @BindView(R.id.contentRv)
    RecyclerView contentRv;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    /**
     * Backing list shared with multiTypeAdapter; loadList replaces it on page 1 and appends later
     * pages, then calls notifyDataSetChanged.
     */
    List<Object> items;
    MultiTypeAdapter multiTypeAdapter;
    long pageSize = 10;
    /**
     * One-based page number sent to FreeTryList; the scroll listener raises it before a load, and
     * onError lowers it again for pages after the first.
     */
    long pageIndex = 1;
    /**
     * Shared by both loaders: it gates paging of the applying list and also of the other-goods
     * list while showingEmpty is true.
     */
    boolean hasMore = false;
    /**
     * Looked up in the host activity's layout rather than in this fragment's view, so it is null
     * if the activity has no such id.
     */
    private RelativeLayout noDataLayout;//无数据
    /**
     * Replaced by a new instance each time an empty first page switches the list to other goods.
     */
    private ProbationAdapter emptyAdapter;
    /**
     * Returned by getItemViewType for position 0, which selects the header layout in
     * onCreateViewHolder.
     */
    private int errorViewType = 0;
    private int normalViewType = 1;
    private boolean showingEmpty = false;//是否显示其他试用商品
    /**
     * Data read directly by ProbationAdapter; the row at adapter position p shows tryGoods[p - 1]
     * because position 0 is the header.
     */
    List<ElseTryGoodsBean.ListBean> tryGoods = new ArrayList<>();
    private int totalCount = 1;
    /**
     * Next other-goods page to request; it is reset to 1 by refresh loads and advanced only after
     * a successful response.
     */
    private int tryPageNo = 1;
    /**
     * Whether a page request is in flight, so scrolling does not start another one.
     */
    private boolean loading = false;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_applying_f_probation;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The order matters: initRecyclerView creates items, and the refresh listener set up next
        // clears that list.
        loading = false;
        //找控件
        findView();
        initRecyclerView();
        initRefresh();

    }

    /**
     * 找控件
     */
    private void findView() {
        noDataLayout = (RelativeLayout) getActivity().findViewById(R.id.relative_nodata_aaa);
    }

    /**
     * 初始化状态
     */
    private void initRefresh() {

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // While the refresh indicator is showing, nested scrolling is turned off on both
                // views; otherwise it is turned back on for the list only.
                if(refreshLayout.isRefreshing())
                {
                    contentRv.setNestedScrollingEnabled(false);
                    refreshLayout.setNestedScrollingEnabled(false);
                }else {
                    contentRv.setNestedScrollingEnabled(true);
                }

                // A pull-to-refresh reloads the applying list from page 1; if it is still empty it
                // switches to the other goods again.
                showingEmpty = false;
                hasMore = false;
                pageIndex = 1;
                if(items.size() > 0)
                {
                    items.clear();
                }
                // Reattaches the applying-list adapter, because an earlier empty result may have
                // put emptyAdapter on the list.
                contentRv.setAdapter(multiTypeAdapter);
                loadList();
            }
        });
    }

    @Override
    public void onLazyLoad() {

        // Starts the first load with pageIndex still at 1.
        loadList();
    }




    /**
     * 初始化列表和滚动加载
     */
    private void initRecyclerView() {

        items = new ArrayList<Object>();
        multiTypeAdapter = new MultiTypeAdapter(items);
        // Only MyProbationBean.ListBean is registered, so items must hold only that type.
        multiTypeAdapter.register(MyProbationBean.ListBean.class, new ProbationFailViewProvider());
        contentRv.setLayoutManager(new LinearLayoutManager(getActivity()));

        contentRv.setAdapter(multiTypeAdapter);
        contentRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Once the list is no longer at its top, a running refresh indicator is stopped.
                if(recyclerView.canScrollVertically(-1))
                {
                    refreshLayout.setRefreshing(false);
                }else {
                    if(refreshLayout.isRefreshing())
                    {
                        recyclerView.setNestedScrollingEnabled(false);
                    }else {
                        recyclerView.setNestedScrollingEnabled(true);
                    }
                }
                int scrollExtent = recyclerView.computeVerticalScrollExtent();
                int scrollOffset = recyclerView.computeVerticalScrollOffset();
                int scrollRange = recyclerView.computeVerticalScrollRange();
                // Bottom check: the visible extent plus the offset reaches the full range; for
                // example, extent 800 plus offset 1200 against range 2000 triggers a load, and the
                // loading flag stops a second one from starting while the first is running.
                if((scrollExtent + scrollOffset)>= scrollRange && !loading) {
                    if (showingEmpty) {
                        // Extends the other-goods list; loadTryGoods returns at once when hasMore
                        // is false.
                        loadTryGoods("2", false);
                    } else {
                        if (hasMore) {
                            pageIndex++;
                            loadList();
                        }
                    }
                }
            }
        });
    }

    /**
     * 加载适用试用中的数据
     */
    private void loadList() {

        // Set before the request and cleared in onNext or onError, so the scroll listener cannot
        // start an overlapping load.
        loading = true;
        // Runs the request on the io scheduler and delivers the result on the main thread, so the
        // callbacks can touch views and adapters.
        Subscription subscription = ServiceFactory.getCouponApi().FreeTryList(App.getInstance().getCurrentUserId(), "2", pageIndex + "", pageSize + "")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseModel<MyProbationBean>>() {
            @Override
            public void onNext(ResponseModel<MyProbationBean> beanResponseModel) {
                loading = false;
                onResponse(beanResponseModel);
            }

            @Override
            public void onCompleted() {
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onError(Throwable e) {
                loading = false;
                // Undoes the scroll listener's increment so the next scroll to the bottom asks for
                // the same page again; page 1 is never lowered.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                refreshLayout.setRefreshing(false);
                ToastUtils.showToast(getContext(), "加载出错了");
            }

            public void onResponse(final ResponseModel<MyProbationBean> model) {

                // A status of 1 means success; any other status shows the server's message with
                // "!" appended.
                if (model.getCodeStatus() == 1) {
                    // An empty first page switches the list to the other-goods list, loaded from
                    // page 1. Scrolls then load other goods until a pull-to-refresh sets
                    // showingEmpty back to false and reloads the applying list.
                    if (model.data.getList().size() == 0 && pageIndex == 1) {
                        showingEmpty = true;
                        hasMore = true;
                        // The new adapter takes over the RecyclerView; loadTryGoods with refresh
                        // true resets tryPageNo and hasMore before it fetches.
                        emptyAdapter = new ProbationAdapter();
                        contentRv.setAdapter(emptyAdapter);
                        loadTryGoods("2", true);
                    } else {
                        // Page 1 replaces whatever the list held; later pages are appended.
                        if(pageIndex == 1)
                        {
                            items.clear();
                        }
                        items.addAll(model.data.getList());
                        multiTypeAdapter.notifyDataSetChanged();
                        if (model.data.getList() != null) {
                            // More pages are assumed when the page came back full; for example,
                            // with a page size of 10, 10 rows set hasMore and 7 rows clear it.
                            if (model.data.getList().size() >= model.data.getPageSize()) {
                                hasMore = true;
                            } else {
                                hasMore = false;
                            }
                        } else {
                            hasMore = false;
                        }
                    }
                } else {
                    ToastUtils.showToast(getContext(), model.getMessage() + "!");
                }
            }
        });

        // Added to the subscription collection inherited from the base fragment, together with the
        // other-goods requests.
        this.subscription.add(subscription);
    }


    /**
     * 加载用户试用并且适用当前区域的其他商品
     */
    private void loadTryGoods(String pageType, final boolean refresh) {
        // A refresh load starts over from page 1 and re-enables paging even if an earlier run
        // reached the end.
        if (refresh) {
            tryPageNo = 1;
            hasMore = true;
        }
        // Stops a scroll-triggered load once the other goods are exhausted.
        if (!hasMore) {
            return;
        }
        loading = true;
        // This list always requests pages of 10 rows, independent of pageSize.
        Subscription trySubscription = ServiceFactory.getCouponApi().GetEmptyGoodsList(tryPageNo + "", "10",
                pageType).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseModel<ElseTryGoodsBean>>() {
            @Override
            public void onNext(ResponseModel<ElseTryGoodsBean> beanResponseModel) {
                loading = false;
                onResponse(beanResponseModel);
            }

            @Override
            public void onCompleted() {
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onError(Throwable e) {
                loading = false;
                refreshLayout.setRefreshing(false);
                com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                ToastUtils.showToast(getContext(), "加载出错了");
            }

            public void onResponse(ResponseModel<ElseTryGoodsBean> model) {
                if (model.getCodeStatus() == 1) {
                    // A refresh load replaces the other goods; a scroll load appends to them, and
                    // an empty or null list adds nothing.
                    if (refresh) {
                        tryGoods.clear();
                        if (model.data.getList() != null && model.data.getList().size() != 0) {
                            tryGoods.addAll(model.data.getList());
                        }
                    } else {
                        if (model.data.getList() != null && model.data.getList().size() != 0) {
                            tryGoods.addAll(model.data.getList());
                        }
                    }

                    emptyAdapter.notifyDataSetChanged();
                    // Paging ends when the loaded count reaches the server total; for example,
                    // with a total of 25 and pages of 10, the third page brings tryGoods to 25 and
                    // clears hasMore.
                    if (model.data.getList() == null || tryGoods.size() >= model.data.getTotalCount()) {
                        hasMore = false;
                    }
                    totalCount = model.data.getTotalCount();
                    // Advanced only on success, so after a failed or error response the same page
                    // is requested again.
                    tryPageNo++;
                } else {
                    ToastUtils.showToast(getContext(), model.getMessage());
                }
            }
        });

        this.subscription.add(trySubscription);
    }



    /**
     * Holds the header row at position 0 of ProbationAdapter; its qsqView gets a click handler in
     * onBindViewHolder.
     */
    protected class ErrorViewHolder extends RecyclerView.ViewHolder {

        private TextView messageView;
        private TextView qsqView;

        public ErrorViewHolder(View itemView) {
            super(itemView);
            messageView = (TextView) itemView.findViewById(R.id.text_message);
            qsqView = (TextView) itemView.findViewById(R.id.text_qsq);

        }
    }

    /**
     * Holds one other-goods row: image, name, both prices, the label and the number of applicants.
     */
    protected class ApplicantViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;
        private TextView nameView;
        private TextView oldPriceView;
        private TextView newPriceView;
        private TextView typeView;
        private TextView userNumberView;
        public ApplicantViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.applicant_recycleritm_imag);
            nameView = (TextView) itemView.findViewById(R.id.applicant_recycleritm_name);
            oldPriceView = (TextView) itemView.findViewById(R.id.applicant_recycleritm_oldprice);
            newPriceView = (TextView) itemView.findViewById(R.id.applicant_recycleritm_newprice);
            typeView = (TextView) itemView.findViewById(R.id.applicant_recycleritm_type);
            userNumberView = (TextView) itemView.findViewById(R.id.applicant_recycleritm_usernumber);

        }
    }

    /**
     * Shows a header followed by one row for each entry in tryGoods, read directly from the
     * fragment's field.
     */
    protected class ProbationAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The header layout is used only for position 0; every other position gets the
            // goods-row layout.
            if (errorViewType == viewType) {
                View view = View.inflate(parent.getContext(), R.layout.applying_frag_error_itm, null);
                return new ErrorViewHolder(view);
            }
            View view = View.inflate(parent.getContext(), R.layout.applicant_recycler_itm, null);
            return new ApplicantViewHolder(view);
        }
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            // Goods rows are bound only when tryGoods is non-empty; position - 1 skips the header,
            // so position 3 shows tryGoods[2].
            if (tryGoods.size() > 0) {
                if (holder instanceof ApplicantViewHolder) {
                    final ElseTryGoodsBean.ListBean bean = tryGoods.get(position - 1);
                    ((ApplicantViewHolder) holder).nameView.setText("                             " + bean.getGoodsName());
                    ((ApplicantViewHolder) holder).typeView.setText("免费试用");
                    ((ApplicantViewHolder) holder).newPriceView.setText(bean.getTryPrice() + "");
                   ((ApplicantViewHolder) holder).oldPriceView.setText(bean.getGoodsPrice() + "");
                   ((ApplicantViewHolder) holder).oldPriceView.getPaint().setFlags(((ApplicantViewHolder) holder).oldPriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                    // Loads the goods image into the row and shows a fallback drawable if the load
                    // fails.
                    Glide.with(getActivity()).load(bean.getGoodsImage()).error(R.drawable.img_goodszanwei_z).into(((ApplicantViewHolder) holder).imageView);
                    ((ApplicantViewHolder) holder).userNumberView.setText(bean.getApplyNum() + "人申请");
                    // A tap opens ProbationJMPBActivity for this item's freeID through
                    // LoginChecker.startIfLoggedIn.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getActivity(), ProbationJMPBActivity.class);
                            intent.putExtra("freeID", bean.getFreeID());
                            intent.putExtra("ProbationDingwei", "0");
                            LoginChecker.startIfLoggedIn(getActivity(), intent);
                        }
                    });
                }
            }
            // The header's qsqView opens HotActivity with the "data" extra 5, again through
            // LoginChecker.
            if (holder instanceof ErrorViewHolder) {

                ((ErrorViewHolder) holder).qsqView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(getActivity(), HotActivity.class);
                        intent.putExtra("data",5);
                        LoginChecker.startIfLoggedIn(getActivity(), intent);
                    }
                });

            }
        }

        /**
         * With no goods the adapter shows no rows at all, not even the header; with 10 goods it
         * reports 11 rows.
         */
        @Override
        public int getItemCount()
        {
            if(tryGoods.size() == 0)
            {
                return 0;
            }
            // 第0项为提示头部
            return tryGoods.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // Position 0 is always the header, which matches the position - 1 lookup in
            // onBindViewHolder.
            if (position == 0) {
                return errorViewType;
            }
            return normalViewType;
        }
    }
}
