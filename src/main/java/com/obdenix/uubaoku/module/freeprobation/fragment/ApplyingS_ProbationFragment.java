/*
 * Shows the signed-in user's free-trial applications as a paged list. When the first page comes
 * back empty, it swaps in a second adapter that lists other trial goods under a header row.
 * Loading starts in onLazyLoad, later pages are requested by a scroll listener once the list
 * reaches its bottom, and pull-to-refresh restarts normal mode from page one. Both request paths
 * share isLoading, which blocks overlapping requests, and hasMore, whose meaning depends on
 * isEmptyMode. Results arrive on the main thread through RxJava subscribers, which also stop the
 * refresh spinner.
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
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.freeprobation.activity.ProbationJMPBActivity;
import com.obdenix.uubaoku.module.freeprobation.item.MyProbationSuccessViewProvider;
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

public class ApplyingS_ProbationFragment extends LazyLoadFragment {

    @BindView(R.id.contentRv)
    RecyclerView contentRv;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    /**
     * Renders items, the user's own trial entries; emptyAdapter replaces it on the RecyclerView
     * while isEmptyMode is true, and the refresh handler puts it back.
     */
    MultiTypeAdapter adapter;
    List<Object> items;
    /**
     * pageSize is sent as the request size; pageIndex is 1-based and counts pages of the own list
     * only.
     */
    long pageSize = 10;
    long pageIndex = 1;
    /**
     * In normal mode this says whether another own-list page may exist; in empty mode it says
     * whether more goods pages remain.
     */
    boolean hasMore = false;
    private RelativeLayout noDataLayout;
    /**
     * Decides which loader a bottom-of-list scroll triggers: the goods loader when true, the
     * own-list loader otherwise.
     */
    private boolean isEmptyMode = false;
    /**
     * View types for ProbationAdapter: 0 for the header at position 0 and 1 for every goods row.
     */
    private int errorViewType = 0, goodsViewType = 1;
    private ProbationAdapter emptyAdapter;
    /**
     * Backs emptyAdapter; goodsPageIndex is the next goods page to request and advances only after
     * a successful response.
     */
    List<ElseTryGoodsBean.ListBean> goodsList = new ArrayList<>();
    private int goodsPageIndex = 1;
    /**
     * Last total reported by the goods service; starting at 1 keeps the "no more data" toast
     * silent until a response reports at least 10.
     */
    private int totalCount = 1;
    /**
     * Set before each request and cleared in onNext or onError, so scroll events during a request
     * start no second one.
     */
    private boolean isLoading = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_applying_s_probation;
    }
    @Override
    protected void initData(Bundle savedInstanceState) {
        initRecyclerView();
        noDataLayout = (RelativeLayout) getActivity().findViewById(R.id.relative_nodata);
        initRefreshListener();
    }


    @Override
    public void onLazyLoad() {
        loadProbationList();

    }

    public void initRefreshListener() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Nested scrolling is turned off on both views while the spinner is showing, and
                // turned back on for the list otherwise.
                if (refreshLayout.isRefreshing()) {
                    contentRv.setNestedScrollingEnabled(false);
                    refreshLayout.setNestedScrollingEnabled(false);
                } else {
                    contentRv.setNestedScrollingEnabled(true);
                }
                // The user's own list is cleared and reloaded from page 1; if it is still empty
                // the other goods are shown again.
                isEmptyMode = false;
                hasMore = false;
                pageIndex = 1;
                if (items.size() > 0)
                    items.clear();
                // Reattaches the own-list adapter, since an earlier empty first page may have left
                // emptyAdapter on the list.
                contentRv.setAdapter(adapter);
                loadProbationList();
            }
        });

    }




    private void initRecyclerView() {
        items = new ArrayList<>();
        adapter = new MultiTypeAdapter(items);
        MyProbationSuccessViewProvider myProbationSuccessViewProvider = new MyProbationSuccessViewProvider();
        adapter.register(MyProbationBean.ListBean.class, myProbationSuccessViewProvider);
        contentRv.setAdapter(adapter);
        // A click passed up from an entry's view provider closes the host activity.
        myProbationSuccessViewProvider.setClickLisenter(new MyProbationSuccessViewProvider.OnFaqishiyongClickLisenter() {
            @Override
            public void click(View view) {
                getActivity().finish();
            }
        });
        contentRv.setLayoutManager(new LinearLayoutManager(getContext()));
        contentRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // When the list is not at its top, any refresh spinner is stopped; at the top,
                // nested scrolling follows the spinner state as in the refresh handler.
                if(recyclerView.canScrollVertically(-1)){
                    refreshLayout.setRefreshing(false);
                }else{
                    if (refreshLayout.isRefreshing()) {
                        recyclerView.setNestedScrollingEnabled(false);
                    } else{
                        recyclerView.setNestedScrollingEnabled(true);
                    }
                }
                // The bottom is reached when the visible extent plus the offset covers the whole
                // range, e.g. 800 + 1200 >= 2000.
                boolean isSlideToBottom = recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange();
                if (isSlideToBottom && !isLoading) {
                    // In empty mode the next goods page is requested, and loadOtherTryGoods checks
                    // hasMore itself; in normal mode pageIndex is advanced before the request, and
                    // onError steps it back.
                    if (isEmptyMode) {
                        loadOtherTryGoods("2", false);
                    } else {
                        if (hasMore) {
                            pageIndex++;
                            loadProbationList();
                        }
                    }
                }
            }
        });
    }

    private void loadProbationList() {
        isLoading = true;
        // Requests page pageIndex with pageSize entries for the current user, passing "1" as the
        // second argument; the work runs on the io scheduler and the callbacks on the main thread.
        Subscription subscription = ServiceFactory.getCouponApi().FreeTryList(App.getInstance().getCurrentUserId(), "1", "" + pageIndex, "" + pageSize).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onNext(Object o) {
                isLoading = false;
                handleProbationList((ResponseModel<MyProbationBean>) o);
            }

            @Override
            public void onCompleted() {
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onError(Throwable e) {
                ThrowableExtension.printStackTrace(e);
                isLoading = false;
                // Undoes the increment made by the scroll listener so the same page is requested
                // again; page 1 is never lowered.
                if (pageIndex > 1)
                    pageIndex--;
                refreshLayout.setRefreshing(false);
                ToastUtils.showToast(getContext(), "加载出错了");
            }

            public void handleProbationList(ResponseModel<MyProbationBean> bean) {
                {
                    // Any status other than 1 only shows the server message; items and hasMore
                    // stay unchanged.
                    if (bean.getCodeStatus() != 1) {
                        ToastUtils.showToast(getContext(), bean.getMessage() + "!");
                    } else {
                        // No own probations: switch to the list of other trial goods
                        if ((bean.data.getList() == null || bean.data.getList().size() == 0) && pageIndex == 1) {
                            // hasMore now refers to the goods list. A new ProbationAdapter is
                            // attached before the reset goods load, and items are left untouched.
                            isEmptyMode = true;
                            hasMore = true;
                            emptyAdapter = new ProbationAdapter();
                            contentRv.setAdapter(emptyAdapter);
                            loadOtherTryGoods("2", true);
                            return;
                        }
                        // Page 1 replaces the list and later pages append to it.
                        if (pageIndex == 1) {
                            items.clear();
                        }
                        if (bean.data.getList() != null)
                            items.addAll(bean.data.getList());
                        adapter.notifyDataSetChanged();
                        // A short page ends paging: if the server reports a page size of 10, a
                        // page of 7 entries sets hasMore to false, while 10 entries keep it true.
                        if (bean.data.getList() == null || bean.data.getList().size() < bean.data.getPageSize()) {
                            hasMore = false;
                        } else {
                            hasMore = true;
                        }
                    }
                }
            }
        });
        // Registered with the inherited subscription holder, together with the goods requests.
        this.subscription.add(subscription);
    }

    private void loadOtherTryGoods(String type, final boolean reset) {
        // A reset starts goods paging again from page 1 and reopens hasMore. Otherwise, a call
        // with nothing left returns early and shows the toast only when the last total was at
        // least 10.
        if (reset) {
            goodsPageIndex = 1;
            hasMore = true;
        } else {
            if (!hasMore) {
                if(totalCount >= 10)
                    ToastUtils.showToast(getContext(), "没有更多数据了");
                return;
            }
        }
        isLoading = true;
        // Requests page goodsPageIndex with a fixed size of "10" and the given type; both callers
        // pass "2".
        Subscription goodsSubscription = ServiceFactory.getCouponApi().GetEmptyGoodsList("" + goodsPageIndex, "10", type).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onNext(Object o) {
                isLoading = false;
                handleGoodsPage((ResponseModel) o);
            }

            @Override
            public void onCompleted() {
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onError(Throwable e) {
                ThrowableExtension.printStackTrace(e);
                isLoading = false;
                refreshLayout.setRefreshing(false);
                ToastUtils.showToast(getContext(), "加载出错了");
            }

            public void handleGoodsPage(ResponseModel<ElseTryGoodsBean> model) {
                if (model.getCodeStatus() == 1) {
                    // A reset response replaces goodsList and a later one appends to it, although
                    // a non-reset response for page 1 still clears the list first.
                    if (reset) {
                        goodsList.clear();
                        if (model.data.getList() != null && model.data.getList().size() != 0) {
                            goodsList.addAll(model.data.getList());
                        }
                    } else {
                        if (goodsPageIndex == 1) {
                            goodsList.clear();
                        }
                        if (model.data.getList() != null && model.data.getList().size() != 0) {
                            goodsList.addAll(model.data.getList());
                        }
                    }
                    // emptyAdapter is created in handleProbationList before the first goods load,
                    // so it is set by the time a response arrives.
                    emptyAdapter.notifyDataSetChanged();
                    // Paging stops once the collected goods reach the reported total: with a total
                    // of 23, pages of 10 give 10, 20 and then 23, and the third page sets hasMore
                    // to false.
                    if (model.data.getList() == null || goodsList.size() >= model.data.getTotalCount()) {
                        hasMore = false;
                    }
                    totalCount = model.data.getTotalCount();
                    // Advanced only on success, so a failed page is requested again on the next
                    // bottom scroll.
                    goodsPageIndex++;
                } else {
                    ToastUtils.showToast(getContext(), model.getMessage());
                }
            }
        });
        this.subscription.add(goodsSubscription);
    }

    /**
     * Holds the image and text views of one goods row inflated from applicant_recycler_itm.
     */
    protected class GoodsViewHolder extends RecyclerView.ViewHolder {
        private ImageView goodsImage;
        private TextView nameText, oldPriceText, newPriceText, typeText, applyNumText;

        public GoodsViewHolder(View itemView) {
            super(itemView);
            goodsImage = (ImageView) itemView.findViewById(R.id.applicant_recycleritm_imag);
            nameText = (TextView) itemView.findViewById(R.id.applicant_recycleritm_name);
            oldPriceText = (TextView) itemView.findViewById(R.id.applicant_recycleritm_oldprice);
            newPriceText = (TextView) itemView.findViewById(R.id.applicant_recycleritm_newprice);
            typeText = (TextView) itemView.findViewById(R.id.applicant_recycleritm_type);
            applyNumText = (TextView) itemView.findViewById(R.id.applicant_recycleritm_usernumber);
        }
    }

    /**
     * Holds the header row inflated from applying_frag_error_itm; qsqText is its clickable text.
     */
    protected class ErrorViewHolder extends RecyclerView.ViewHolder {
        private TextView messageText, qsqText;

        public ErrorViewHolder(View itemView) {
            super(itemView);
            messageText = (TextView) itemView.findViewById(R.id.text_message);
            qsqText = (TextView) itemView.findViewById(R.id.text_qsq);
        }
    }


    /**
     * Adapter used in empty mode: position 0 is the header, and positions 1 to n map to goodsList
     * indexes 0 to n-1.
     */
    protected class ProbationAdapter extends RecyclerView.Adapter {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder;
            // View type 0 gets the header layout and any other type gets a goods row.
            if (errorViewType == viewType) {
                View itemView = View.inflate(parent.getContext(), R.layout.applying_frag_error_itm, null);
                holder = new ErrorViewHolder(itemView);
            } else{
                View itemView = View.inflate(parent.getContext(), R.layout.applicant_recycler_itm, null);
                holder = new GoodsViewHolder(itemView);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (goodsList.size() > 0 && holder instanceof GoodsViewHolder) {
                // Offset by one because of the header, e.g. position 3 shows goodsList.get(2).
                final ElseTryGoodsBean.ListBean goods = goodsList.get(position - 1);
                GoodsViewHolder goodsHolder = (GoodsViewHolder) holder;
                goodsHolder.nameText.setText("                             "+goods.getGoodsName());
                goodsHolder.typeText.setText("免费试用");
                goodsHolder.newPriceText.setText(goods.getTryPrice() + "");
                goodsHolder.oldPriceText.setText(goods.getGoodsPrice() + "");
                // Adds strike-through to the original price and keeps the paint's other flags.
                goodsHolder.oldPriceText.getPaint().setFlags(goodsHolder.oldPriceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                // Loads the goods image with Glide and falls back to img_goodszanwei_z if loading
                // fails.
                Glide.with(getActivity()).load(goods.getGoodsImage()).error(R.drawable.img_goodszanwei_z).into(goodsHolder.goodsImage);
                goodsHolder.applyNumText.setText(goods.getApplyNum() + "人申请");
                // Tapping a row opens ProbationJMPBActivity for that item's freeID, with
                // "ProbationDingwei" set to "0", through LoginChecker.startIfLoggedIn.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(),ProbationJMPBActivity.class);
                        intent.putExtra("freeID", goods.getFreeID());
                        intent.putExtra("ProbationDingwei", "0");
                        LoginChecker.startIfLoggedIn(getActivity(),intent);
                    }
                });
            }
            if (holder instanceof ErrorViewHolder) {
                ((ErrorViewHolder) holder).qsqText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                            // The header's qsqText opens HotActivity with the extra "data" set to
                            // 5, also through LoginChecker.
                            Intent intent = new Intent(getActivity(), HotActivity.class);
                            intent.putExtra("data",5);
                            LoginChecker.startIfLoggedIn(getActivity(), intent);
                    }
                });
            }
        }



        @Override
        public int getItemCount() {
            // With no goods nothing is shown, not even the header; otherwise the count includes
            // one extra row for the header, e.g. 10 goods give 11 items.
            if (goodsList.size() == 0) {
                return 0;
            }
            return goodsList.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return errorViewType;
            }
            return goodsViewType;
        }
    }
}
