/*
 * Shows the current user's order list in a pull-to-refresh screen. When the first order page comes
 * back empty, it replaces that list with a two-column grid of suggested goods under a header cell.
 * Becoming visible, a click on text_cxjz and a bus event with code 11 each restart order loading
 * at page 1. The refresh and load-more callbacks send work to loadOrders or loadGoods according to
 * isShowingGoods. Each loader keeps its own page counter, which moves on only after a non-empty
 * page has been applied, and each finishes the refresh or load-more animation it was started for.
 */
package com.obdenix.uubaoku.module.order.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.AccountApi;
import com.obdenix.uubaoku.api.ApiService;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.holder.MultiHolder;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.uu.UUGoods;
import com.obdenix.uubaoku.module.base.view.SquareImageView;
import com.obdenix.uubaoku.module.goods.model.CainilikeGoodsBean;
import com.obdenix.uubaoku.module.newmain.fragment.LazyLoadFragment;
import com.obdenix.uubaoku.module.order.activity.ShopOrderDetailsActvity;
import com.obdenix.uubaoku.module.order.item.OrderListItem;
import com.obdenix.uubaoku.module.xiukeshop.activity.ShopCodeListActivity;
import com.obdenix.uubaoku.navigation.Navigator;
import com.obdenix.uubaoku.util.CommonUtils;
import com.obdenix.uubaoku.util.NumberFormatter;
import com.obdenix.uubaoku.util.ToastUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表，无订单时显示猜你喜欢商品
 */

public class OrderNouseFragment extends LazyLoadFragment implements View.OnClickListener {

    /**
     * These views are looked up in initViews through the activity's view tree, so they stay null
     * until initData has run, and every loader and listener below depends on them.
     */
    protected RecyclerView orderRecycler;
    protected TextView filterText;
    protected RecyclerView goodsRecycler;
    protected SmartRefreshLayout refreshLayout;
    protected LinearLayout noDataLayout;

    private OrderAdapter orderAdapter;
    /**
     * Backing list read directly by OrderAdapter. Page 1 clears and refills it, and later pages
     * append to it, each followed by notifyDataSetChanged.
     */
    private List<OrderListItem.ListBean> orders;
    private GoodsAdapter goodsAdapter;
    /**
     * Backing list read directly by GoodsAdapter. Adapter position 0 is a header, so goods index i
     * is shown at adapter position i + 1.
     */
    private List<CainilikeGoodsBean.ListBean> goods;

    /**
     * View types returned by GoodsAdapter.getItemViewType and checked in onCreateViewHolder to
     * choose between the header layout and a goods cell.
     */
    private static int TYPE_HEADER = 0;
    private static int TYPE_ITEM = 1;
    /**
     * Set to true only when the first order page comes back empty. After that, refresh and
     * load-more go to the goods list. A non-empty first order page sets it back to false.
     */
    private boolean isShowingGoods = false;
    /**
     * Source of order pages. loadOrders asks it for 20 rows per page and passes the filter
     * argument "5".
     */
    private final ApiService orderService = ServiceFactory.getCartApi();
    /**
     * Next order page to request. It is set to 1 before every reload and raised by one only after
     * a non-empty page has been applied.
     */
    private int orderPage = 1;


    /**
     * Source of the suggested goods. loadGoods asks it for pages of "14", with the page number
     * also sent as a string.
     */
    private final AccountApi goodsService = ServiceFactory.getPayApi();
    /**
     * Next goods page to request. It is set to 1 when the goods list is first shown and on each
     * pull-to-refresh of that list.
     */
    private long goodsPage = 1;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ordernouse;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initViews();
    }

    /**
     * Loading is driven by onFragmentVisibleChange, so nothing runs here.
     */
    @Override
    public void onLazyLoad() {

    }

    @Override
    public void onClick(View v) {
        // Only text_cxjz is wired to this listener. A click reloads orders from page 1 with
        // loading false, so the response finishes the load-more animation rather than the refresh
        // one.
        switch (v.getId()) {
            case R.id.text_cxjz:
                orderPage = 1;
                loadOrders(false);
                break;
        }
    }

    private void initViews() {
        // Views are found on the activity and not on a fragment root, so these ids must already be
        // in the activity's view tree when initData is called.
        orderRecycler = (RecyclerView) getActivity().findViewById(R.id.ordernouse_rv);
        //猜你喜欢商品
        goodsRecycler = (RecyclerView) getActivity().findViewById(R.id.ordernouse_nodatarv);

        refreshLayout = (SmartRefreshLayout) getActivity().findViewById(R.id.ordernouse_smartrefreshlayout);
        filterText = (TextView) getActivity().findViewById(R.id.text_cxjz);
        filterText.setOnClickListener(this);
        noDataLayout = (LinearLayout) getActivity().findViewById(R.id.nodata_ll);

        // Pull-to-refresh restarts whichever list is on screen at page 1 and passes true, so the
        // response finishes the refresh animation.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (isShowingGoods) {
                    goodsPage = 1;
                    loadGoods(true);
                } else {
                    orderPage = 1;
                    loadOrders(true);
                }
            }
        });

        // Load-more keeps the current counter, which already points at the next page because each
        // loader raises it after a successful page.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (isShowingGoods) {
                    loadGoods(false);
                } else {
                    loadOrders(false);
                }
            }
        });

        goods = new ArrayList<>();
        orders = new ArrayList<>();
        goodsAdapter = new GoodsAdapter();
        orderAdapter = new OrderAdapter();


        // The header at adapter position 0 spans both columns and every goods cell takes one, so
        // positions 1 and 2 share the first row under the header.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return position == 0 ? 2 : 1;
            }
        });
        // The order list uses a plain vertical list, one order per row.
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getContext());
        goodsRecycler.setLayoutManager(layoutManager);
        goodsRecycler.setAdapter(goodsAdapter);
        orderRecycler.setLayoutManager(layoutManager2);
        orderRecycler.setAdapter(orderAdapter);
    }


    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        // Each time the fragment becomes visible, the order list restarts at page 1.
        // resetNoMoreData turns load-more back on after an earlier short page turned it off.
        if (isVisible) {
            orderPage = 1;
            refreshLayout.resetNoMoreData();
            loadOrders(true);
        }
    }

    /**
     * 其他页面已经请求了通知，开始刷新
     *
     * @param holder
     */
    @Override
    public void onEventComing(MultiHolder holder) {
        // Only bus events with code 11 cause a reload. Other codes are ignored.
        if (holder.getCode() == 11) {
            orderPage = 1;
            loadOrders(true);
        }
    }


    /**
     * Requests orderPage for the current user. The loading flag only chooses which animation to
     * finish: true finishes the refresh and false finishes the load-more. Page 1 replaces the
     * orders or switches to goods, and later pages append.
     */
    protected void loadOrders(final boolean loading) {
        // Paired with dismissLoading in onCompleted or onError.
        showLoading();
        orderService.getOrderList(App.getInstance().getCurrentUserId(), orderPage, 20, "5")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<OrderListItem>>() {
                    @Override
                    public void onCompleted() {
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        ToastUtils.showToast(App.getContext(), "网络加载出错了!");
                        // On a failed first page, the refresh layout is hidden and noDataLayout is
                        // shown. A failed later page keeps the loaded rows and leaves orderPage as
                        // it was, so the next load-more asks for the same page again.
                        if (loading) {
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                        if (orderPage == 1) {
                            refreshLayout.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onNext(ResponseModel<OrderListItem> model) {
                        if (loading) {
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMore();
                        }

                        // Status 1 carries data. Any other status except 101200 shows the server
                        // message as a toast, and 101200 shows nothing.
                        if (model.getCodeStatus() == 1) {
                            if (orderPage == 1) {
                                // An empty first page switches to the goods list, starting again at
                                // goods page 1.
                                if (model.data != null && model.data.getList() != null && model.data.getList().size() > 0) {
                                    isShowingGoods = false;
                                    goodsRecycler.setVisibility(View.GONE);
                                    orderRecycler.setVisibility(View.VISIBLE);
                                    noDataLayout.setVisibility(View.GONE);
                                    refreshLayout.setVisibility(View.VISIBLE);
                                    orders.clear();
                                    orders.addAll(model.data.getList());

                                    // On page 1, load-more is closed when every row is already
                                    // here or fewer than 10 came back. For example, 8 rows with a
                                    // total of 30 close it, because 8 is below 10.
                                    if (orders.size() >= model.data.getTotalCount() ||
                                            orders.size() < 0x0a) {
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                    if (loading) {
                                        refreshLayout.finishRefresh();
                                    }

                                    // Raised only here, after the page has been applied, so the
                                    // next load-more asks for page 2.
                                    orderPage += 1;
                                    orderAdapter.notifyDataSetChanged();
                                } else {
                                    isShowingGoods = true;
                                    orderRecycler.setVisibility(View.GONE);
                                    goodsRecycler.setVisibility(View.VISIBLE);
                                    // The refresh animation was already finished at the top of
                                    // onNext, so false is passed and the goods response finishes
                                    // the load-more animation instead.
                                    goodsPage = 1;
                                    loadGoods(false);
                                }
                            } else {

                                if (model.data != null && model.data.getList() != null && model.data.getList().size() > 0) {
                                    orders.addAll(model.data.getList());
                                    // Later pages continue only while rows are missing and this
                                    // page held at least 10. For example, with 20 loaded, a total
                                    // of 35 and 15 new rows, 35 is not below 35, so finishLoadMoreWithNoMoreData() is called.
                                    if (orders.size() < model.data.getTotalCount() &&
                                            model.data.getList().size() >= 0xa) {
                                        refreshLayout.finishLoadMore();
                                    } else {
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }

                                    orderPage += 1;
                                    orderAdapter.notifyDataSetChanged();
                                } else {
                                    // An empty later page closes load-more and leaves orderPage
                                    // unchanged.
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            }
                        } else if (model.getCodeStatus() != 101200) {
                            ToastUtils.showToast(getContext(), model.getMessage() + "！");
                        }
                    }
                });
    }

    /**
     * Follows the same pattern as loadOrders, where page 1 replaces and later pages append, but
     * shows no loading dialog. An empty first goods page hides the refresh layout and shows
     * noDataLayout.
     */
    protected void loadGoods(final boolean loading) {
        goodsService.guessYouLike(App.getInstance().getCurrentUserId(), "" + goodsPage, "14")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<CainilikeGoodsBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(getContext(), "网络加载出错了!");
                        if (loading) {
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                        // Only a failed first goods page swaps in noDataLayout. A later failure
                        // keeps the goods already shown and leaves goodsPage as it was.
                        if (goodsPage == 1) {
                            refreshLayout.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onNext(ResponseModel<CainilikeGoodsBean> model) {
                        if (loading) {
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                        if (model.getCodeStatus() == 1) {
                            if (goodsPage == 1) {
                                if (model.data != null && model.data.getList() != null && model.data.getList().size() > 0) {
                                    goods.clear();
                                    goods.addAll(model.data.getList());
                                    // The first goods page closes load-more when fewer than 10
                                    // items arrive. The total count is not checked here, so 12
                                    // items leave load-more open.
                                    if (goods.size() < 0x0a) {
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                    if (loading) {
                                        refreshLayout.finishRefresh();
                                    }
                                    goodsPage += 1;
                                    goodsAdapter.notifyDataSetChanged();
                                } else {
                                    refreshLayout.setVisibility(View.GONE);
                                    noDataLayout.setVisibility(View.VISIBLE);
                                }
                            } else {
                                if (model.data != null && model.data.getList() != null && model.data.getList().size() > 0) {
                                    goods.addAll(model.data.getList());
                                    // A later goods page is judged only by its own size: 14 rows
                                    // call finishLoadMore() and 6 rows call finishLoadMoreWithNoMoreData().
                                    if (model.data.getList().size() < 0x0a) {
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    } else {
                                        refreshLayout.finishLoadMore();
                                    }
                                    goodsPage += 1;
                                    goodsAdapter.notifyDataSetChanged();
                                } else {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            }
                        } else if (model.getCodeStatus() != 101200) {
                            ToastUtils.showToast(getContext(), model.getMessage() + "！");
                        }
                    }
                });
    }

    /**
     * Has one row per element of orders, all built from the same ordernouse_rvitm layout.
     */
    protected class OrderAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ordernouse_rvitm,
                    parent, false);
            return new OrderViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Only OrderViewHolder instances are created here, so the instanceof check passes for
            // every row that is bound.
            if (orders.size() > 0) {
                if (holder instanceof OrderViewHolder) {
                    final OrderListItem.ListBean order = orders.get(position);
                    ((OrderViewHolder) holder).orderIdText.setText(order.getOrderNO());
                    if (order.getOrderGoods() != null && order.getOrderGoods().size() > 0) {
                        // Only the first goods entry of an order fills the name, count, time,
                        // price and image. When an order has no goods entries, those views are not
                        // set here.
                        OrderListItem.ListBean.OrderGoodsBean orderGoods = order.getOrderGoods().get(0);

                        ((OrderViewHolder) holder).orderGoodsName.setText(orderGoods.getGoodsName());
                        ((OrderViewHolder) holder).orderNumberText.setText("" + orderGoods.getGoodsNum());
                        // Formats the entry's expire time as yyyy-MM-dd HH:mm:ss in the device's
                        // default time zone.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        ((OrderViewHolder) holder).orderTimeText.setText(sdf.format(orderGoods.getExpireTime().getTime()));
                        // Line total is the strike price times the count. For example, 12.5 × 3 =
                        // 37.5, shown after ￥ through NumberFormatter.
                        double money = orderGoods.getStrikePrice() * orderGoods.getGoodsNum();
                        ((OrderViewHolder) holder).orderPriceText.setText(
                                "￥" + NumberFormatter.format(money));
                        Glide.with(getContext())
                                .load(CommonUtils.to400ImageUrl(
                                        orderGoods.getImgUrl()))
                                .error(R.drawable.img_goodszanwei_z)
                                .into(((OrderViewHolder) holder).orderGoodsImage);

                    }

                    // A row click opens the order details screen, passing the order number as
                    // OrderID and "0" as OrderType.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getContext(), ShopOrderDetailsActvity.class);
                            intent.putExtra("OrderID", order.getOrderNO());
                            intent.putExtra("OrderType", "0");
                            startActivity(intent);
                        }
                    });
                    ((OrderViewHolder) holder).checkQrText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The checkQrText view opens ShopCodeListActivity with the order
                            // number as OrderID.
                            Intent shopCodeListIntent = new Intent(getContext(), ShopCodeListActivity.class);
                            shopCodeListIntent.putExtra("OrderID", order.getOrderNO());
                            startActivity(shopCodeListIntent);
                        }
                    });
                }
            }
        }

        @Override
        public int getItemCount() {
            return orders.size();
        }
    }

    /**
     * Caches the row's views once per inflated ordernouse_rvitm so binding does not look them up
     * again.
     */
    protected class OrderViewHolder extends RecyclerView.ViewHolder {


        protected TextView orderIdText;

        protected ImageView orderGoodsImage;

        protected TextView orderGoodsName;

        protected LinearLayout orderNameLayout;

        protected TextView orderTimeText;

        protected TextView orderNumberText;

        protected TextView orderPriceText;

        protected TextView checkQrText;

        public OrderViewHolder(View itemView) {
            super(itemView);

            orderIdText = (TextView) itemView.findViewById(R.id.ordernouse_rvitmorderid);
            orderGoodsImage = (ImageView) itemView.findViewById(R.id.ordernouse_rvitmgoodsimg);
            orderGoodsName = (TextView) itemView.findViewById(R.id.ordernouse_rvitmgoodsname);
            orderNameLayout = (LinearLayout) itemView.findViewById(R.id.ordernouse_rvitmllname);
            orderTimeText = (TextView) itemView.findViewById(R.id.ordernouse_rvitmtime);
            orderNumberText = (TextView) itemView.findViewById(R.id.ordernouse_rvitmgoodsnumber);
            orderPriceText = (TextView) itemView.findViewById(R.id.ordernouse_rvitmgoodsprice);
            checkQrText = (TextView) itemView.findViewById(R.id.ordernouse_rvitmtextckqm);
        }
    }

    /**
     * Always shows a header row at position 0 followed by one cell per goods entry. getItemCount
     * returns 1 for an empty list and goods.size() + 1 otherwise, so the header shows even when
     * there are no goods.
     */
    protected class GoodsAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (TYPE_HEADER == viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.orderlist_nodata_top, parent, false);
                return new NoDataViewHolder(view);
            }

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cainilike_goods,
                    parent, false);
            return new GoodsViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // With no goods, only the header row exists, and it needs no binding.
            if (goods.size() > 0) {
                if (holder instanceof GoodsViewHolder) {
                    // Subtracting 1 skips the header. Position 0 never gets here because its
                    // holder is a NoDataViewHolder.
                    final CainilikeGoodsBean.ListBean goodsBean = goods.get(position - 1);

                    ((GoodsViewHolder) holder).goodsName.setText(goodsBean.getGoodsName());
                    ((GoodsViewHolder) holder).goodsTitle.setText(goodsBean.getGoodsTitle());

                    // Splits the price's string form at the dot, so 19.9 shows "19" and ".9". A
                    // string with no dot shows in full, followed by ".0".
                    String bp = "" + goodsBean.getBuyPrice();
                    String[] np = bp.split("[.]");
                    if (np.length > 1) {
                        ((GoodsViewHolder) holder).priceInteger.setText(np[0]);
                        ((GoodsViewHolder) holder).priceDecimal.setText("." + np[1]);
                    } else {
                        ((GoodsViewHolder) holder).priceInteger.setText(bp);
                        ((GoodsViewHolder) holder).priceDecimal.setText(".0");
                    }
                    ((GoodsViewHolder) holder).marketPrice.setText("市场价 ￥" + NumberFormatter.format(goodsBean.getMarketPrice()));
                    ((GoodsViewHolder) holder).buyCount.setText(goodsBean.getGoodsSaleNum() + "人购买");


                    // The first image is loaded only when the list has one. Otherwise the view
                    // keeps whatever it showed before.
                    if (null != goodsBean.getImages() && goodsBean.getImages().size() > 0) {
                        Glide.with(getContext())
                                .load(goodsBean.getImages().get(0))
                                .error(R.drawable.img_goodszanwei_z)
                                .into(((GoodsViewHolder) holder).goodsImage);
                    }


                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Builds a UUGoods with only GoodsId set, which is all that is given
                            // to Navigator.openGoodsDetail.
                            UUGoods goods = new UUGoods();
                            goods.GoodsId = "" + goodsBean.getGoodsId();
                            Navigator.openGoodsDetail(goods);
                        }
                    });

                }
            }
        }

        @Override
        public int getItemCount() {
            if (goods.size() == 0) {
                return 1;
            }
            return goods.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // Position 0 is always the header and every other position is a goods cell, which
            // matches the span lookup in initViews.
            if (position == 0) {
                return TYPE_HEADER;
            }
            return TYPE_ITEM;
        }
    }

    /**
     * Caches the views of one item_cainilike_goods cell. onBindViewHolder fills the image, names,
     * split price, market price and buy count.
     */
    protected class GoodsViewHolder extends RecyclerView.ViewHolder {

        protected SquareImageView goodsImage;
        protected TextView goodsName;
        protected TextView goodsTitle;
        protected TextView priceInteger;
        protected TextView priceDecimal;
        private TextView marketPrice;
        protected LinearLayout priceLayout;
        protected TextView buyCount;
        protected ImageView addCartButton;

        public GoodsViewHolder(View itemView) {
            super(itemView);
            goodsImage = (SquareImageView) itemView.findViewById(R.id.goods_img);
            goodsName = (TextView) itemView.findViewById(R.id.goods_name);
            goodsTitle = (TextView) itemView.findViewById(R.id.goods_title);
            priceInteger = (TextView) itemView.findViewById(R.id.goods_price_z);
            priceDecimal = (TextView) itemView.findViewById(R.id.goods_price_x);
            marketPrice = (TextView) itemView.findViewById(R.id.tet_markprice);
            priceLayout = (LinearLayout) itemView.findViewById(R.id.lay_jiage);
            buyCount = (TextView) itemView.findViewById(R.id.buy_goods_num);
            addCartButton = (ImageView) itemView.findViewById(R.id.img_addtocart);
        }
    }

    /**
     * Wraps the orderlist_nodata_top header and holds no view references, since nothing is bound
     * into it.
     */
    protected class NoDataViewHolder extends RecyclerView.ViewHolder {

        public NoDataViewHolder(View itemView) {
            super(itemView);
        }
    }
}
