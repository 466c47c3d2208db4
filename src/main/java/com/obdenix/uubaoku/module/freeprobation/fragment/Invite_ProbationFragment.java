/*
 * Loads the current user's invited trial entries page by page into a MultiTypeAdapter. When the
 * first page reports a total of zero, it switches the RecyclerView to a local ProbationAdapter
 * that pages through other trial goods. Both requests run on the io scheduler, deliver on the main
 * thread, and are added to the subscription field inherited from the base fragment. The shared
 * fields loading, hasMore and inviteMode steer the scroll listener. Reaching the bottom while not
 * loading asks for the next goods page when inviteMode is true, or the next invited page when
 * hasMore is set. Pull-to-refresh returns to the invited list at page 1.
 */
package com.obdenix.uubaoku.module.freeprobation.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.freeprobation.activity.ProbationJMPBActivity;
import com.obdenix.uubaoku.module.freeprobation.item.ProbationViewProvider;
import com.obdenix.uubaoku.module.freeprobation.model.ElseTryGoodsBean;
import com.obdenix.uubaoku.module.freeprobation.model.FreeTryInvitedListBean;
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
 * Shows the user's free-trial invited list; when it is empty, a list of
 * other trial goods is shown instead.
 */
public class Invite_ProbationFragment extends LazyLoadFragment {
    /**
     * The binding class assigns this and refreshLayout, and clears both again on unbind.
     */
    @BindView(R.id.contentRv)
    RecyclerView contentRv;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    /**
     * Created only when the first invited page comes back empty, so it is null until then.
     */
    private ProbationAdapter probationAdapter;
    /**
     * These are the view type codes ProbationAdapter returns: 0 for the header row at position 0
     * and 1 for every goods row.
     */
    private int errorViewType = 0;
    private int itemViewType = 1;


    /**
     * pageNo is 1-based and is stepped back after a failed request, so the next bottom scroll asks
     * for the same page again.
     */
    long pageSize = 10;
    long pageNo = 1;
    /**
     * Both lists share this flag. The invited list reads it in the scroll listener and the goods
     * list reads it in loadGoods, and each mode switch or refresh resets it.
     */
    boolean hasMore = false;
    /**
     * Set before each request and cleared in onNext or onError, so repeated bottom-of-list scroll
     * events cannot start overlapping requests.
     */
    private boolean loading = false;
    /**
     * True once the invited list came back empty and the goods list is showing, which makes bottom
     * scrolling page goods instead of invited entries.
     */
    private boolean inviteMode = false;
    MultiTypeAdapter multiAdapter;
    /**
     * Backs multiAdapter. It is cleared only when page 1 of the invited list returns entries;
     * later pages append to it.
     */
    List<Object> items;
    /**
     * Backs ProbationAdapter. goodsList item i is shown at adapter position i + 1, after the
     * header row.
     */
    List<ElseTryGoodsBean.ListBean> goodsList = new ArrayList<>();
    /**
     * Holds the last total reported by the goods response. Starting at 1 means the end-of-list
     * toast stays silent until a total of 10 or more is known.
     */
    private int totalCount = 1;
    /**
     * The next goods page to request. A refresh load resets it to 1, and each successful response
     * advances it.
     */
    private int goodsPageNo = 1;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Views are set up before the refresh listener so the adapter already exists when a
        // refresh restores it.
        initViews();
        initRefresh();
    }

    private void initRefresh() {
        // Pull-to-refresh reloads the invited list from page 1; if it is still empty the goods
        // list is shown again.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // While the refresh indicator is active, nested scrolling is turned off for both
                // views; the scroll listener turns it back on for the list once refreshing stops.
                if (refreshLayout.isRefreshing()) {
                    contentRv.setNestedScrollingEnabled(false);
                    refreshLayout.setNestedScrollingEnabled(false);
                } else {
                    contentRv.setNestedScrollingEnabled(true);
                }
                // Clearing this before the request lets bottom scrolling page the invited list
                // again. Goods state is reset only if the reload comes back empty and calls
                // loadGoods with refresh set to true.
                inviteMode = false;
                pageNo = 1;
                hasMore = false;
                // The invited-list adapter is put back in case the goods list had replaced it.
                contentRv.setAdapter(multiAdapter);
                loadInvitedList();
            }
        });
    }

    @Override
    public void onLazyLoad() {
        // The first load uses the initial pageNo of 1.
        loadInvitedList();
    }

    private void initViews() {
        items = new ArrayList<>();
        multiAdapter = new MultiTypeAdapter(items);
        multiAdapter.register(FreeTryInvitedListBean.ListBean.class, new ProbationViewProvider());
        contentRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        contentRv.setAdapter(multiAdapter);
        contentRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // If the list can still scroll up it is not at the top, so any refresh indicator
                // is stopped. At the top, nested scrolling follows the refresh state.
                if (recyclerView.canScrollVertically(-1)) {
                    refreshLayout.setRefreshing(false);
                } else {
                    if (refreshLayout.isRefreshing()) {
                        recyclerView.setNestedScrollingEnabled(false);
                    } else {
                        recyclerView.setNestedScrollingEnabled(true);
                    }
                }
                // Detects the bottom of the list. For example, extent 800 plus offset 1200 reaches
                // range 2000, so the next page is requested.
                if (!loading && recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange()) {
                    if (inviteMode) {
                        // loadGoods checks hasMore itself and returns without a request once the
                        // goods list is exhausted.
                        loadGoods("2", false);
                    } else if (hasMore) {
                        // pageNo advances before the request; onError and a failed status both
                        // step it back.
                        pageNo++;
                        loadInvitedList();
                    }
                }
            }
        });
    }

    private void loadInvitedList() {
        loading = true;
        // Requests page pageNo of size pageSize, with the numbers sent as strings.
        Subscription subscription = ServiceFactory.getCouponApi()
                .FreeTryInvitedList(App.getInstance().getCurrentUserId(),"-1", null, null, "" + pageSize, "" + pageNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        loading = false;
                        handleInvitedList((ResponseModel<FreeTryInvitedListBean>) o);
                    }

                    @Override
                    public void onCompleted() {
                        // Stops the indicator after a successful response; the error path stops it
                        // in onError instead.
                        refreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        loading = false;
                        // Page 1 is never stepped below 1; a higher page is stepped back so it is
                        // retried.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        refreshLayout.setRefreshing(false);
                        ToastUtils.showToast(getContext(), "加载出错");
                    }

                    public void handleInvitedList(ResponseModel<FreeTryInvitedListBean> responseModel) {
                        // Any codeStatus other than 1 is treated as a failure, and the server
                        // message is shown.
                        if (responseModel.getCodeStatus() != 1) {
                            if (pageNo > 1) {
                                pageNo--;
                            }
                            ToastUtils.showToast(getContext(), responseModel.getMessage() + "!");
                        } else {
                            if (responseModel.data.getTotalCount() > 0) {//有申请列表展示
                                // Page 1 replaces the shown entries, while later pages append to
                                // them.
                                if (pageNo == 1) {
                                    items.clear();
                                }
                                items.addAll(responseModel.data.getList());
                                multiAdapter.notifyDataSetChanged();
                                // A full page means more may follow. With a server pageSize of 10,
                                // 10 items keep hasMore true, while 7 items or a null list end
                                // paging with a toast.
                                if (responseModel.data.getList() != null && responseModel.data.getList().size() >= responseModel.data.getPageSize()) {
                                    hasMore = true;
                                } else {
                                    hasMore = false;
                                    ToastUtils.showToast(getContext(), "无更多数据");
                                }
                            } else {
                                // Only an empty first page switches modes. From here the
                                // RecyclerView shows ProbationAdapter, loaded from page 1, and the
                                // invited-list items are no longer displayed.
                                if (pageNo == 1) {//没数据的时候显示产品列表
                                    inviteMode = true;
                                    hasMore = true;
                                    probationAdapter = new ProbationAdapter();
                                    contentRv.setAdapter(probationAdapter);
                                    // Passing refresh as true restarts goods paging at page 1 and
                                    // replaces any earlier goods once the response arrives.
                                    loadGoods("2", true);
                                }

                            }
                        }
                    }
                });
        // Added to the fragment's subscription field from the base class, alongside the goods
        // requests.
        this.subscription.add(subscription);
    }

    /**
     * With refresh set to true, this always requests goods page 1. With refresh set to false, it
     * requests goodsPageNo only while hasMore is true, and otherwise returns without sending a
     * request.
     */
    private void loadGoods(String uservProType, boolean refresh) {
        if (refresh) {
            goodsPageNo = 1;
            hasMore = true;

        } else {
            if (!hasMore) {
                // The end-of-list toast appears only when the total reached at least 10. For
                // example, a total of 4 ends silently, while a total of 25 shows the toast.
                if (totalCount >= 10) {
                    ToastUtils.showToast(getContext(), "没有更多数据了");
                }
                return;
            }
        }
        loading = true;
        Subscription subscription = ServiceFactory.getCouponApi()
                .GetEmptyGoodsList("" + goodsPageNo, "10",uservProType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        loading = false;
                        handleGoods((ResponseModel<ElseTryGoodsBean>) o);
                    }

                    @Override
                    public void onCompleted() {
                        // The binding's unbind sets refreshLayout to null, so a response that
                        // arrives afterwards skips it.
                        if (refreshLayout != null) {
                            refreshLayout.setRefreshing(false);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        loading = false;
                        e.printStackTrace();
                        if (refreshLayout != null) {
                            refreshLayout.setRefreshing(false);
                        }
                        ToastUtils.showToast(getContext(), "加载出错了");
                    }

                    public void handleGoods(ResponseModel<ElseTryGoodsBean> responseModel) {
                        if (responseModel.getCodeStatus() == 1) {
                            // A refresh clears first so the list holds only page 1; later pages
                            // append. A null or empty list adds nothing.
                            if (refresh) {
                                goodsList.clear();
                                if (responseModel.data.getList() != null && responseModel.data.getList().size() != 0)
                                    goodsList.addAll(responseModel.data.getList());
                            } else {
                                if (responseModel.data.getList() != null && responseModel.data.getList().size() != 0)
                                    goodsList.addAll(responseModel.data.getList());
                            }
                            // The whole set is notified because the header row appears or
                            // disappears with the list's emptiness.
                            probationAdapter.notifyDataSetChanged();
                                  /*通过totalCount判断有没有值*/
                            if (responseModel.data.getList() == null || goodsList.size() >= responseModel.data.getTotalCount())
                                hasMore = false;
                            totalCount = responseModel.data.getTotalCount();
                            // Advanced even when the page was empty.
                            goodsPageNo++;
                        } else {
                            // On a failed status the page is not advanced and hasMore is
                            // unchanged, so the next bottom scroll retries the same page.
                            ToastUtils.showToast(getContext(), responseModel.getMessage());
                        }
                    }
                });
        this.subscription.add(subscription);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_invite_probation;
    }

    /**
     * The header row at position 0. qsqText gets its click handler in onBindViewHolder.
     */
    protected class ErrorViewHolder extends RecyclerView.ViewHolder {
        private TextView qsqText;
        private TextView messageText;

        public ErrorViewHolder(View itemView) {
            super(itemView);
            messageText = (TextView) itemView.findViewById(R.id.text_message);
            qsqText = (TextView) itemView.findViewById(R.id.text_qsq);
        }
    }

    /**
     * A goods row. Its text, image and click target are filled in by onBindViewHolder from
     * goodsList.
     */
    protected class ApplicantViewHolder extends RecyclerView.ViewHolder {
        private ImageView goodsImage;
        private TextView goodsName;
        private TextView newPrice;
        private TextView oldPrice;
        private TextView typeText;
        private TextView userNumText;

        public ApplicantViewHolder(View itemView) {
            super(itemView);
            goodsImage = (ImageView) itemView.findViewById(R.id.applicant_recycleritm_imag);
            goodsName = (TextView) itemView.findViewById(R.id.applicant_recycleritm_name);
            oldPrice = (TextView) itemView.findViewById(R.id.applicant_recycleritm_oldprice);
            newPrice = (TextView) itemView.findViewById(R.id.applicant_recycleritm_newprice);
            typeText = (TextView) itemView.findViewById(R.id.applicant_recycleritm_type);
            userNumText = (TextView) itemView.findViewById(R.id.applicant_recycleritm_usernumber);

        }
    }

    /**
     * Reads goodsList from the enclosing fragment directly, with the header at position 0 and
     * goods at positions 1 to size.
     */
    protected class ProbationAdapter extends RecyclerView.Adapter {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (errorViewType == viewType) {
                View itemView = View.inflate(parent.getContext(), R.layout.applying_frag_error_itm, null);
                return new ErrorViewHolder(itemView);
            } else {
                View itemView = View.inflate(parent.getContext(), R.layout.applicant_recycler_itm, null);
                return new ApplicantViewHolder(itemView);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // Subtracting 1 skips the header, so position 3 shows goodsList item 2.
            if (goodsList.size() > 0 && holder instanceof ApplicantViewHolder) {
                final ElseTryGoodsBean.ListBean goodsItem = goodsList.get(position - 1);
                ApplicantViewHolder holder1 = ((ApplicantViewHolder) holder);
                holder1.goodsName.setText("                             " + goodsItem.getGoodsName());
                holder1.typeText.setText("免费试用");
                holder1.newPrice.setText(goodsItem.getTryPrice() + "");
                holder1.oldPrice.setText(goodsItem.getGoodsPrice() + "");
                // The strike-through flag is ORed into the existing paint flags, so the other
                // flags are kept.
                holder1.oldPrice.getPaint().setFlags(holder1.oldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //加线

                // Loads the image through Glide with the hosting activity, falling back to a local
                // drawable if the load fails.
                Glide.with(getActivity())
                        .load(goodsItem.getGoodsImage())
                        .error(R.drawable.img_goodszanwei_z)
                        .into(holder1.goodsImage);
                holder1.userNumText.setText(goodsItem.getApplyNum() + "人申请");

                // A new listener is set on every bind, replacing the one left from the holder's
                // previous position.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty current user id sends the user to login. Otherwise the detail
                        // screen opens for this item's freeID.
                        if (TextUtils.isEmpty(App.getInstance().getCurrentUserId()))
                            LoginChecker.startOneLoginIfLoggedOut(getActivity());
                        else {
                            Intent intent = new Intent(getActivity(), ProbationJMPBActivity.class);
                            intent.putExtra("freeID", goodsItem.getFreeID());
                            intent.putExtra("ProbationDingwei", "0");
                            startActivity(intent);
                        }
                    }
                });
            }

            // Clicking the header's qsqText opens HotActivity with extra data 5, routed through
            // LoginChecker.startIfLoggedIn.
            if (holder instanceof ErrorViewHolder) {

                ((ErrorViewHolder) holder).qsqText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), HotActivity.class);
                        intent.putExtra("data", 5);
                        LoginChecker.startIfLoggedIn(getActivity(), intent);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // An empty goods list returns 0 rows, which hides the header too; otherwise the count
            // is the list size plus 1.
            if (goodsList.size() == 0) {
                return 0;
            } else {
                // one header row before the goods
                return goodsList.size() + 1;
            }
        }

        @Override
        public int getItemViewType(int position) {
            // The type depends only on position, so row 0 is always the header.
            if (position == 0) {
                return errorViewType;
            }
            return itemViewType;
        }
    }
}
