/*
 * Shows goods tied to a coupon as a two-column grid below a full-width header, fetched ten per
 * page with the current user id. loadGoods takes a type string: "3" for the first load from
 * initData, "1" for pull-to-refresh and "2" for load-more, both from the SmartRefreshLayout
 * listeners. Its subscriber updates the shared goodsList, pageIndex and hasMore, ends the matching
 * refresh indicator, and swaps the grid for the empty layout when nothing comes back. GoodsAdapter
 * draws goodsList behind a header row, tapping a card or its cart icon opens the goods detail
 * screen, and the cart area opens NewCarActivity.
 */
package com.obdenix.uubaoku.module.newmain.activity;

import com.bumptech.glide.Glide;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.UuApiService;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.uu.UUGoods;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.base.view.SquareImageView;
import com.obdenix.uubaoku.module.newmain.model.DiscountGoodsBean;
import com.obdenix.uubaoku.module.order.activity.NewCarActivity;
import com.obdenix.uubaoku.navigation.Navigator;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 优惠券商品页面
 */

public class DiscountCouponGoodsActivity extends BaseActivity implements View.OnClickListener {

    protected ImageView closeButton;
    protected TextView cartCountView;
    protected RelativeLayout cartLayout;
    protected RecyclerView goodsRecycler;
    protected SmartRefreshLayout refreshLayout;
    protected RelativeLayout emptyLayout;
    /**
     * View type ids returned by getItemViewType and tested in onCreateViewHolder: 0 for the header
     * at position 0, 1 for every goods card.
     */
    protected static int topViewType = 0;
    protected static int normalViewType = 1;
    /**
     * Created when the activity object is constructed, before onCreate runs.
     */
    private final UuApiService apiService = ServiceFactory.getMainApi();

    private GoodsAdapter goodsAdapter;
    long pageIndex = 1;
    /**
     * Reset to true on refresh and set false when a load-more page holds fewer than ten goods.
     */
    boolean hasMore = true;//列表是否有更多
    /**
     * Filled by DiscountCouponGoodsActivity_ViewBinding from R.id.lay_close, so it must be bound
     * before initViews sets its listener.
     */
    @BindView(R.id.lay_close)
    LinearLayout lay_close;
    /**
     * Goods rows shown by GoodsAdapter; entry n of this list appears at adapter position n + 1.
     */
    private List<DiscountGoodsBean.ListBean> goodsList = new ArrayList<>();
    /**
     * Size of the most recent page, used to decide whether the list is empty or whether a
     * load-more page was full.
     */
    private int goodsCount = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_discountgoods_layout;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initViews();
        loadGoods("3");
    }

    @Override
    public void onClick(View v) {
        // Both the close icon and lay_close end the screen; the cart layout opens the cart screen
        // without finishing this one.
        if (v.getId() == R.id.discountruele_goods_colse) {
            finish();
        } else if (v.getId() == R.id.discountgoods_relative_cart) {
            Intent intent = new Intent(DiscountCouponGoodsActivity.this, NewCarActivity.class);
            startActivity(intent);
        }
    }

    private void initViews() {
        lay_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        closeButton = (ImageView) findViewById(R.id.discountruele_goods_colse);
        closeButton.setOnClickListener(this);
        cartCountView = (TextView) findViewById(R.id.discountgoods_cartnumber);
        cartLayout = (RelativeLayout) findViewById(R.id.discountgoods_relative_cart);
        cartLayout.setOnClickListener(this);
        goodsRecycler = (RecyclerView) findViewById(R.id.discountgoods_recycler);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.discountgoods_smartrefresh);
        emptyLayout = (RelativeLayout) findViewById(R.id.discountgoods_nodate);

        GridLayoutManager layoutManager = new GridLayoutManager(DiscountCouponGoodsActivity.this, 2);
        // Position 0 is the header, so it spans both columns; every other position takes one
        // column, giving two goods per row.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == 0) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        goodsAdapter = new GoodsAdapter();
        goodsRecycler.setLayoutManager(layoutManager);
        goodsRecycler.setAdapter(goodsAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadGoods("1");
            }
        });
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadGoods("2");
            }
        });
    }

    // type: "1" pull to refresh, "2" load more, "3" first load
    private void loadGoods(final String type) {
        // Only a pull-to-refresh restarts at page 1; the first load relies on pageIndex already
        // being 1, and load-more uses whatever page the last success left.
        if ("1".equals(type)) {
            pageIndex = 1;
            hasMore = true;
        }
        // Page number and page size go over as strings, with the user id from the App singleton;
        // the load-more branch compares against this page size of 10.
        Observable<ResponseModel<DiscountGoodsBean>> observable = apiService.getCouponGoods(pageIndex + "", 10 + "", App.getInstance().getCurrentUserId());
        // With no observable the call ends before any state changes.
        if (observable == null) {
            return;
        }
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only pull-to-refresh calls finishRefresh(). Load-more and the first load both
                        // call finishLoadMore().
                        if ("1".equals(type)) {
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                        // On a failed first load the grid is replaced by the empty layout;
                        // failures of refresh or load-more keep the rows already shown.
                        if ("3".equals(type)) {
                            goodsRecycler.setVisibility(View.GONE);
                            emptyLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onNext(ResponseModel responseModel) {
                        // Hands the raw ResponseModel to the typed overload, which reads data as a
                        // DiscountGoodsBean.
                        onResponse(responseModel);
                    }

                    public void onResponse(ResponseModel<DiscountGoodsBean> response) {
                        if (response.getCodeStatus() == 1) {
                            // First load: a non-null list advances pageIndex even when it is
                            // empty, and an empty page shows the empty layout in place of the
                            // grid.
                            if ("3".equals(type)) {
                                if (response.data.getList() != null) {
                                    pageIndex++;
                                    goodsCount = response.data.getList().size();
                                    if (goodsCount > 0) {
                                        goodsList.addAll(response.data.getList());
                                        goodsAdapter.notifyDataSetChanged();
                                    } else {
                                        goodsRecycler.setVisibility(View.GONE);
                                        emptyLayout.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else if ("1".equals(type)) {
                                // Refresh: the indicator is ended first, and the old rows are
                                // cleared before the result is checked, so a null or empty page
                                // leaves the grid empty and shows the empty layout. pageIndex was
                                // reset to 1, so a page of goods moves it to 2.
                                refreshLayout.finishRefresh();
                                goodsList.clear();
                                if (response.data.getList() != null) {
                                    goodsCount = response.data.getList().size();
                                    pageIndex++;
                                    if (goodsCount > 0) {
                                        goodsRecycler.setVisibility(View.VISIBLE);
                                        emptyLayout.setVisibility(View.GONE);
                                        goodsList.addAll(response.data.getList());
                                        goodsAdapter.notifyDataSetChanged();
                                    } else {
                                        // Notifying before hiding the grid drops the cleared rows
                                        // from the adapter, so they do not reappear when the grid
                                        // is shown again.
                                        goodsAdapter.notifyDataSetChanged();
                                        goodsRecycler.setVisibility(View.GONE);
                                        emptyLayout.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    goodsAdapter.notifyDataSetChanged();
                                    goodsRecycler.setVisibility(View.GONE);
                                    emptyLayout.setVisibility(View.VISIBLE);
                                }
                            } else if ("2".equals(type)) {
                                // Load-more: a full page of 10 means more may follow, so pageIndex
                                // advances and the footer ends normally; a shorter page is
                                // appended and marks the end. For 23 goods the first load brings
                                // 10, one load-more brings 10, and the next brings 3, which
                                // switches the footer to its no-more-data state.
                                if (response.data.getList() != null) {
                                    goodsCount = response.data.getList().size();
                                    if (goodsCount > 0) {
                                        if (goodsCount == 10) {
                                            pageIndex++;
                                            goodsList.addAll(response.data.getList());
                                            refreshLayout.finishLoadMore();
                                            goodsAdapter.notifyDataSetChanged();
                                        } else {
                                            hasMore = false;
                                            goodsList.addAll(response.data.getList());
                                            refreshLayout.finishLoadMoreWithNoMoreData();
                                            goodsAdapter.notifyDataSetChanged();
                                        }
                                    } else {
                                        // An empty page marks the end without touching the list,
                                        // as when the total is an exact multiple of 10.
                                        hasMore = false;
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                }
                            }
                        } else {
                            // A status other than 1 ends the indicator of the refresh or load-more
                            // that started the request and then shows the server message; the
                            // first load has no case here.
                            switch (type) {
                                case "1":
                                    refreshLayout.finishRefresh();
                                    break;
                                case "2":
                                    refreshLayout.finishLoadMore();
                                    break;
                            }
                            ToastUtils.showToast(DiscountCouponGoodsActivity.this, response.getMessage());
                        }
                    }

                });
    }


    /**
     * Position 0 always uses the header layout and getItemCount is goodsList.size() + 1, so
     * goodsList entry n is the goods card at position n + 1.
     */
    protected class GoodsAdapter extends RecyclerView.Adapter {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Header rows inflate the fixed top layout, which has no bound views; all other rows
            // inflate the goods card layout.
            if (viewType == topViewType) {
                View view = View.inflate(DiscountCouponGoodsActivity.this, R.layout.discount_goods_itmtop, null);
                DiscountCouponGoodsActivity.TopViewHolder holder = new DiscountCouponGoodsActivity.TopViewHolder(view);
                return holder;
            }
            View view = View.inflate(DiscountCouponGoodsActivity.this, R.layout.discount_goods_itm, null);
            DiscountCouponGoodsActivity.GoodsViewHolder holder = new DiscountCouponGoodsActivity.GoodsViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Only goods cards are bound, and position - 1 maps a card back to its list entry past
            // the header row.
            if (holder instanceof DiscountCouponGoodsActivity.GoodsViewHolder) {
                if (goodsList.size() > 0) {
                    final DiscountGoodsBean.ListBean bean = goodsList.get(position - 1);
                    // Glide loads the goods image into the square view and falls back to the
                    // placeholder drawable if the load fails.
                    com.bumptech.glide.Glide.with(DiscountCouponGoodsActivity.this).load(bean.getGoodsImage()).error(R.drawable.img_goodszanwei_z).into(((DiscountCouponGoodsActivity.GoodsViewHolder) holder).goodsImage);
                    ((DiscountCouponGoodsActivity.GoodsViewHolder) holder).goodsName.setText(bean.getGoodsName());
                    ((DiscountCouponGoodsActivity.GoodsViewHolder) holder).goodsPrice.setText(bean.getPrice() + "");
                    ((DiscountCouponGoodsActivity.GoodsViewHolder) holder).buyNumView.setText(bean.getSaleNum() + "人付款");
                    ((DiscountCouponGoodsActivity.GoodsViewHolder) holder).addToCartButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The cart icon and the whole card both open the goods detail screen
                            // for this goods id; only GoodsId is set on the UUGoods passed along.
                            UUGoods uuGoods = new UUGoods();
                            uuGoods.GoodsId = bean.getGoodsId() + "";
                            Navigator.openGoodsDetail(uuGoods);
                        }
                    });

                    // Listeners are set again on every bind, so a recycled card always points at
                    // the goods it now shows.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UUGoods uuGoods = new UUGoods();
                            uuGoods.GoodsId = bean.getGoodsId() + "";
                            Navigator.openGoodsDetail(uuGoods);
                        }
                    });
                }
            }

        }

        @Override
        public int getItemCount() {
            // One extra item for the header, so the header shows even when goodsList is empty and
            // the empty layout is what signals no goods.
            return goodsList.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return topViewType;
            }
            return normalViewType;
        }

    }

    /**
     * Holds the views of one goods card, looked up once when the card is inflated so binding does
     * not search the view tree again.
     */
    protected class GoodsViewHolder extends RecyclerView.ViewHolder {
        protected SquareImageView goodsImage;
        protected TextView goodsName;
        protected TextView goodsPrice;
        protected LinearLayout priceLayout;
        protected TextView buyNumView;
        protected ImageView addToCartButton;

        public GoodsViewHolder(View itemView) {
            super(itemView);
            goodsImage = (SquareImageView) itemView.findViewById(R.id.discountgoods_goods_img);
            goodsName = (TextView) itemView.findViewById(R.id.discountgoods_goods_name);
            goodsPrice = (TextView) itemView.findViewById(R.id.discountgoods_goods_price);
            priceLayout = (LinearLayout) itemView.findViewById(R.id.discountgoods_lay_jiage);
            buyNumView = (TextView) itemView.findViewById(R.id.buy_goods_num);
            addToCartButton = (ImageView) itemView.findViewById(R.id.discountgoods_img_addtocart);
        }
    }

    /**
     * The header layout has no fields to bind, so this holder only wraps the inflated view.
     */
    protected class TopViewHolder extends RecyclerView.ViewHolder {

        public TopViewHolder(View itemView) {
            super(itemView);

        }
    }

}
