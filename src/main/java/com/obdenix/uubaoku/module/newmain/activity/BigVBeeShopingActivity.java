/*
 * Shows a member's remaining balance and spending summary above a list of ordered goods, followed
 * by a two-column grid of goods to pick from. initData creates the two backing lists, attaches
 * both RecyclerViews to inner adapters, then sends two independent network requests. Each
 * request's callbacks run on the main thread, check the response status, and on success refill
 * their list and notify the matching adapter. The adapters read the activity's lists directly, so
 * the lists must exist before any layout pass. Tapping an order row or a goods cell opens the
 * goods detail screen with only the goods id filled in.
 */
package com.obdenix.uubaoku.module.newmain.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hll.android.utils.StringUtils;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.UuApiService;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.uu.UUGoods;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.base.view.SquareImageView;
import com.obdenix.uubaoku.module.newmain.model.BigVBeeGoodsBean;
import com.obdenix.uubaoku.module.newmain.model.BigVBeeXFDetailsBean;
import com.obdenix.uubaoku.navigation.Navigator;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BigVBeeShopingActivity extends BaseActivity implements View.OnClickListener {

    protected TextView titleText;           //标题
    protected LinearLayout closeLayout;     //关闭
    protected RecyclerView orderRecycler;   //订单列表
    protected TextView balanceText;         //余额描述
    protected LinearLayout balanceLayout;   //点击余额跳转布局
    protected TextView consumeText;         //消费描述
    protected LinearLayout consumeLayout;   //消费布局
    protected RecyclerView goodsRecycler;   //商品列表


    /**
     * Static, so the page number is shared by every instance of this activity in the process
     * rather than held per screen; loadGoods sends it as a string, so 1 becomes "1".
     */
    private static int pageNum = 1;
    private static int counter;

    /**
     * Obtained once when the activity object is constructed and used by both loaders.
     */
    private UuApiService service = ServiceFactory.getMainApi();

    /**
     * Both adapters are inner classes, so they read goodsList and orderGoodsList of the enclosing
     * activity directly.
     */
    private BigVBeeShopingActivity.OrderAdapter orderAdapter;
    private BigVBeeShopingActivity.GoodsAdapter goodsAdapter;
    /**
     * Backing list for the goods grid; replaced only when a goods response carries at least one
     * item.
     */
    private List<BigVBeeGoodsBean.ListBean> goodsList;
    /**
     * Backing list for the order rows; cleared and refilled on each successful order response.
     */
    private List<BigVBeeXFDetailsBean.OrderGoodsListBean> orderGoodsList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bigvbeeshoping;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        goodsList = new ArrayList<>();
        orderGoodsList = new ArrayList<>();//订单商品列表
        // Order matters here: the lists are created before initViews attaches the adapters that
        // read them, and both loaders start only after the views exist, because their callbacks
        // write into the text views and lists.
        initViews();
        loadOrderDetails();
        loadGoods();
    }

    @Override
    public void onClick(View view) {
        // Only the close layout and the balance layout register this listener, so any other id
        // falls through and does nothing.
        if (view.getId() == R.id.ll_close) {
            finish();
        } else if (view.getId() == R.id.bigvbeeshoping_linear_yue) {
            // Tapping the balance area opens BigVBeeGoodsActivity on top of this screen without
            // finishing it.
            startActivity(new Intent(BigVBeeShopingActivity.this, BigVBeeGoodsActivity.class));
        }
    }

    private void initViews() {
        titleText = (TextView)findViewById(R.id.tv_title);
        closeLayout = (LinearLayout)findViewById(R.id.ll_close);
        closeLayout.setOnClickListener(this);
        orderRecycler = (RecyclerView)findViewById(R.id.bigvbeeshoping_recycler);
        balanceText = (TextView)findViewById(R.id.bigvbeeshoping_text_yue);
        balanceLayout = (LinearLayout)findViewById(R.id.bigvbeeshoping_linear_yue);
        balanceLayout.setOnClickListener(this);
        consumeText = findViewById(R.id.bigvbeeshoping_text_xf);
        consumeLayout = findViewById(R.id.bigvbeeshoping_linear_xf);
        goodsRecycler = (RecyclerView)findViewById(R.id.bigvbeeshoping_rvgoods);
        titleText.setText("后选余额明细");
        // Goods are laid out two per row; orders use a single vertical column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        orderAdapter = new BigVBeeShopingActivity.OrderAdapter();
        goodsAdapter = new BigVBeeShopingActivity.GoodsAdapter();

        orderRecycler.setLayoutManager(linearLayoutManager);
        orderRecycler.setAdapter(orderAdapter);
        goodsRecycler.setLayoutManager(gridLayoutManager);
        goodsRecycler.setAdapter(goodsAdapter);
    }

    //加载订单明细数据
    private void loadOrderDetails() {
        showDialog();
        // The request runs on the io scheduler and results are delivered on the main thread, which
        // the callbacks need because they update views.
        service.getSvipOrderGoods(App.getInstance().getCurrentUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only shows a toast; the balance text and order rows
                        // keep whatever they showed before.
                        ToastUtils.showToast(BigVBeeShopingActivity.this, "网络加载出错了！");
                    }

                    @Override
                    public void onNext(Object o) {
                        // The raw Subscriber receives an Object, so this cast is unchecked; a
                        // payload of another type would throw ClassCastException here.
                        showOrderDetails((ResponseModel<BigVBeeXFDetailsBean>)o);
                    }

                    public void showOrderDetails(ResponseModel<BigVBeeXFDetailsBean> bigVBeeXFDetailsBeanResponseModel) {
                        // Status 1 is the success path; any other value shows the server's message
                        // followed by "!".
                        if (bigVBeeXFDetailsBeanResponseModel.getCodeStatus() == 1) {
                            BigVBeeXFDetailsBean details = bigVBeeXFDetailsBeanResponseModel.data;
                            // The balance is concatenated into a fixed sentence, so a balance of
                            // 50 reads "您还剩 ¥50后选余额…".
                            String balance = "您还剩 ¥" + details.getSvipBalance() + "后选余额，又有一大批新品上线快去选吧";
                            balanceText.setText(balance);
                            // Html.fromHtml renders the font tag, so only the currency sign, the
                            // amount and its unit appear in orange; a total of 120 shows "…共￥120元"
                            // with "￥120元" colored.
                            consumeText.setText(Html.fromHtml("已选大V蜂荐好产品共<font color=\"#FF6D03\">￥" + details.getOrderTotalAmount() + "元</font>"));
                            // Clearing before addAll makes each response replace the previous rows
                            // instead of appending to them.
                            orderGoodsList.clear();
                            orderGoodsList.addAll(details.getOrderGoodsList());//订单下的商品列表
                            orderAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showToast(BigVBeeShopingActivity.this, bigVBeeXFDetailsBeanResponseModel.getMessage() + "!");
                        }
                    }
                });
    }

    //加载商品
    private void loadGoods() {
        showDialog();
        // Sends pageNum as a string together with the fixed strings "10" and "1" and the current
        // user id.
        service.getSvipGoods(App.getInstance().getCurrentUserId(), pageNum + "", "10", "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The loading dialog is closed before the toast, so it does not stay on
                        // screen after a failure.
                        hideDialog();
                        ToastUtils.showToast(BigVBeeShopingActivity.this, "网络加载出错了！");
                    }

                    @Override
                    public void onNext(Object o) {
                        showGoods((ResponseModel<BigVBeeGoodsBean>)o);
                    }

                    public void showGoods(ResponseModel<BigVBeeGoodsBean> bigVBeeGoodsBeanResponseModel) {
                        hideDialog();
                        if (bigVBeeGoodsBeanResponseModel.getCodeStatus() == 1) {
                            // A null body, a null list or an empty list is ignored, so the grid
                            // keeps its previous goods; only a non-empty page replaces them.
                            if (bigVBeeGoodsBeanResponseModel.data != null && bigVBeeGoodsBeanResponseModel.data.getList() != null &&
                                    bigVBeeGoodsBeanResponseModel.data.getList().size() > 0) {
                                goodsList.clear();
                                goodsList.addAll(bigVBeeGoodsBeanResponseModel.data.getList());
                                goodsAdapter.notifyDataSetChanged();
                            }

                        } else {
                            ToastUtils.showToast(BigVBeeShopingActivity.this, bigVBeeGoodsBeanResponseModel.getMessage() + "!");
                        }
                    }
                });
    }

    /**
     * Holds the four views of one order row inflated from bigvbeeshoping_rvitm.
     */
    protected class OrderViewHolder extends RecyclerView.ViewHolder {

        protected ImageView image;
        protected TextView nameText;
        protected TextView timeText;
        protected TextView priceText;

        public OrderViewHolder(View itemView) {
            super(itemView);
            this.image = (ImageView)itemView.findViewById(R.id.bigbeeshoping_rvitm_img);
            this.nameText = (TextView)itemView.findViewById(R.id.bigbeeshoping_rvitm_name);
            this.timeText = (TextView)itemView.findViewById(R.id.bigbeeshoping_rvitm_time);
            this.priceText = (TextView)itemView.findViewById(R.id.bigbeeshoping_rvitm_price);
        }
    }

    protected class OrderAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with attachToRoot false because RecyclerView attaches the row itself;
            // passing parent still lets the row root's layout params apply.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bigvbeeshoping_rvitm, parent, false);
            RecyclerView.ViewHolder holder = new BigVBeeShopingActivity.OrderViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Positions are bound only below getItemCount, which is the list size, so this check
            // simply returns early when the list is empty.
            if (orderGoodsList.size() > 0) {
                if (holder instanceof BigVBeeShopingActivity.OrderViewHolder) {
                    // Declared final so the click listener below can capture it.
                    final BigVBeeXFDetailsBean.OrderGoodsListBean goodsBean = orderGoodsList.get(position);
                    BigVBeeShopingActivity.OrderViewHolder viewHolder = (BigVBeeShopingActivity.OrderViewHolder)holder;
                    viewHolder.nameText.setText(goodsBean.getGoodsName());
                    viewHolder.priceText.setText(goodsBean.getGoodsPrice() + "");
                    // A create time on 5 March formats as "03-05"; a new formatter is built on
                    // each bind.
                    SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
                    viewHolder.timeText.setText(sdf.format(goodsBean.getCreateTime().getTime()));
                    String imaurl = goodsBean.getGoodsImageSquare();
                    // 没有方图时使用原图
                    if (StringUtils.isEmpty(imaurl)) {
                        imaurl = goodsBean.getGoodsImage();
                    }
                    // Glide loads the chosen URL into the row image and shows img_goodszanwei_z
                    // when the load fails.
                    Glide.with(BigVBeeShopingActivity.this)
                            .load(imaurl)
                            .error(R.drawable.img_goodszanwei_z)
                            .into(viewHolder.image);

                    // The listener is set again on every bind and replaces the previous one, so a
                    // recycled row always opens the goods it currently shows.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Only GoodsId is set, as the bean's id converted to a string;
                            // openGoodsDetail receives nothing else.
                            UUGoods good=new UUGoods();
                            good.GoodsId=goodsBean.getGoodsId()+"";
                            Navigator.openGoodsDetail(good);
                        }
                    });
                }
            }
        }

        @Override
        public int getItemCount() {
            // The row count follows the list directly, so notifyDataSetChanged after a refill is
            // enough to redraw.
            return orderGoodsList.size();
        }
    }

    /**
     * View references for one grid cell inflated from fragment_my_recycleritem.
     */
    protected class GoodsViewHolder extends RecyclerView.ViewHolder {
        protected  TextView salesText;

        protected SquareImageView image;
        protected TextView typeText;
        protected TextView nameText;
        protected TextView title;
        protected TextView priceInt;
        protected TextView priceDecimal;
        protected TextView marketPriceText;
        protected LinearLayout layTop;

        public GoodsViewHolder(View view) {
            super(view);
            this.image = view.findViewById(R.id.myfragment_item_imag);
            this.typeText = view.findViewById(R.id.myfragment_item_type);
            this.nameText = view.findViewById(R.id.myfragment_item_name);
            this.title = view.findViewById(R.id.myfragment_item_title);
            this.priceInt = view.findViewById(R.id.myfragment_item_priced);
            this.priceDecimal = view.findViewById(R.id.myfragment_item_pricex);
            this.marketPriceText = view.findViewById(R.id.myfragment_item_yj);
            this.layTop = view.findViewById(R.id.lay_top);
            this.salesText = view.findViewById(R.id.myfragment_item_yxnumber);
        }
    }

    protected class GoodsAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_my_recycleritem, parent, false);
            RecyclerView.ViewHolder holder = new BigVBeeShopingActivity.GoodsViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (goodsList.size() > 0) {
                if (holder instanceof BigVBeeShopingActivity.GoodsViewHolder) {
                    final BigVBeeGoodsBean.ListBean bean = goodsList.get(position);
                    BigVBeeShopingActivity.GoodsViewHolder viewHolder = (BigVBeeShopingActivity.GoodsViewHolder)holder;
                    viewHolder.nameText.setText("             " + bean.getGoodsName());
                    viewHolder.title.setText(bean.getGoodsTitle());
                    // The market price gets a "￥" prefix and then a strike-through; OR-ing the
                    // flag again on every bind changes nothing once the bit is set.
                    viewHolder.marketPriceText.setText("￥" + bean.getMarketPrice());
                    // The strike-through flag is added to the paint's existing flags.
                    viewHolder.marketPriceText.getPaint().setFlags(viewHolder.marketPriceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                    // A buy count of 35 shows "月销35笔".
                    viewHolder.salesText.setText("月销" + bean.getBuyCount() + "笔");
                    // Set visible on every bind, so a recycled cell always shows its type label.
                    viewHolder.typeText.setVisibility(View.VISIBLE);

                    // The price text is split at dots into whole and fraction parts: "12.5" gives
                    // "12" and ".5", while text with no dot such as "12" gives "12" and ".00". The
                    // regex [.] matches a literal dot, whereas a bare "." would match every
                    // character.
                    String price = bean.getGoodsPrice() + "";
                    String[] prices = price.split("[.]");
                    if (prices.length > 1) {
                        viewHolder.priceInt.setText(prices[0]);
                        viewHolder.priceDecimal.setText("." + prices[1]);
                    } else {
                        viewHolder.priceInt.setText(price);
                        viewHolder.priceDecimal.setText(".00");
                    }

                    // URLs containing "/220/" have every occurrence replaced, so ".../220/a.jpg"
                    // becomes ".../400/a.jpg"; other URLs load unchanged.
                    String imgurl = bean.getGoodsImageSquare();
                    // 换用大尺寸图片
                    if (imgurl.contains("/220/"))
                        imgurl = imgurl.replace("/220/", "/400/");
                    Glide.with(BigVBeeShopingActivity.this)
                            .load(imgurl)
                            .error(R.drawable.img_goodszanwei_z)
                            .into(viewHolder.image);

                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Same navigation as the order rows: a UUGoods carrying only the id
                            // string.
                            UUGoods good = new UUGoods();
                            good.GoodsId = bean.getGoodsId() + "";
                            Navigator.openGoodsDetail(good);
                        }
                    });
                }
            }
        }

        @Override
        public int getItemCount() {
            return goodsList.size();
        }
    }

}
