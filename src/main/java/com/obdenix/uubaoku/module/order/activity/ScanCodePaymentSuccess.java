/*
 * Shows the screen after a scan-code payment: a two-column RecyclerView whose first row is a
 * payment summary header built from Intent extras, and whose other rows are a paged list of
 * recommended goods fetched by accountApi.guessYouLike. initData reads the extras, initView wires
 * the views and grid, and loadGoodsList requests page 1; each load-more swipe calls loadGoodsList
 * again, and pageIndex advances only after a successful response. Tapping a goods item's buy area
 * calls loadShareContent, which stores the share content in fields and opens a share popup.
 * Choosing the in-app friend channel starts a picker with request code 11, and onActivityResult
 * then sends the stored link as chat messages. goodsList is shared by the loader and the adapter,
 * and the header sits at position 0, so goods positions are offset by one.
 */
package com.obdenix.uubaoku.module.order.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hll.android.utils.StringUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.AccountApi;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.ShareChannels;
import com.obdenix.uubaoku.api.SpreadShareApi;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.GroupChat;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.User;
import com.obdenix.uubaoku.model.uu.UUGoods;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.base.view.SquareImageView;
import com.obdenix.uubaoku.module.capitalaccount.activity.RedPickQiandaoActivity;
import com.obdenix.uubaoku.module.chat.activity.AddOrSelectFriendActivity;
import com.obdenix.uubaoku.module.chat.activity.QRCodeActivity;
import com.obdenix.uubaoku.module.goods.model.CainilikeGoodsBean;
import com.obdenix.uubaoku.module.newmain.model.PutongShareBean;
import com.obdenix.uubaoku.module.xiukeshop.activity.ShowBusinessServeActivity;
import com.obdenix.uubaoku.navigation.Navigator;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.CommonUtils;
import com.obdenix.uubaoku.util.NumberFormatter;
import com.obdenix.uubaoku.util.ShareUtils;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * Activity that also acts as the click listener for the two title-bar containers registered in
 * initView.
 */
public class ScanCodePaymentSuccess extends BaseActivity implements View.OnClickListener {


    /**
     * Title-bar and list views, bound by id in initView; they are null until then.
     */
    protected TextView tvTitle;
    protected LinearLayout llClose;
    protected TextView tvConfirm;
    protected LinearLayout llSet;
    protected RecyclerView recyclerView;
    protected SmartRefreshLayout smartRefreshLayout;
    private String emptyText = "";
    /**
     * Next page to request. It starts at 1 and is incremented in onNext after each successful
     * response, including empty ones; a response for page 1 clears goodsList first.
     */
    long pageIndex = 1;
    /**
     * Sent as the requested page size and also used as the end-of-data threshold: a page with
     * fewer items than this ends loading.
     */
    long pageSize = 10;
    boolean hasMore = true;
    /**
     * Row types for the adapter: viewTypeTop is used only at position 0, and every other position
     * is viewTypeItem.
     */
    private static int viewTypeTop = 0, viewTypeItem = 1;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_close:

                break;
            // llSet is made visible in initView, and tapping it closes this screen.
            case R.id.ll_set:
                finish();
                break;
        }
    }

    /**
     * Backing data for adapter rows 1 to n: adapter position p shows goodsList.get(p - 1).
     */
    List<CainilikeGoodsBean.ListBean> goodsList = new ArrayList<>();

    private String payType;//支付方式
    /**
     * Read from the extra "type" with a default of 0, so a missing extra selects the first
     * pay-type label in the header.
     */
    private int payTypeCode; //支付方式编码
    /**
     * When not null, this must be a decimal string, because the header passes it to
     * Double.parseDouble, which throws NumberFormatException on anything else.
     */
    private String hongbaoMoney;
    private String shijiMoney;
    private String shopName;

    /**
     * The extras are read before the adapter exists, so they are in place when the header row
     * binds. initView must run before loadGoodsList, because the load callbacks use adapter and
     * smartRefreshLayout.
     */
    @Override
    protected void initData(Bundle bundle) {
        // Dark status-bar text is set here and undone in onDestroy.
        ActivityUtil.setStatusBarDarkFont(this, true);
        payType = getIntent().getStringExtra("payType");
        payTypeCode = getIntent().getIntExtra("type", 0);
        shopName = getIntent().getStringExtra("ShopName");
        shijiMoney = getIntent().getStringExtra("Shijimoney");
        hongbaoMoney = getIntent().getStringExtra("HongbaoMoney");
        initView();
        loadGoodsList();
    }

    private void initView() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        llClose = (LinearLayout) findViewById(R.id.ll_close);
        llClose.setOnClickListener(this);
        tvConfirm = (TextView) findViewById(R.id.tv_confirm);
        llSet = (LinearLayout) findViewById(R.id.ll_set);
        llSet.setOnClickListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.scancodepay_recycler);
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.scancodepay_smartrefresh);
        llClose.setVisibility(View.GONE);
        llSet.setVisibility(View.VISIBLE);
        tvTitle.setText("支付结果");
        tvConfirm.setText("完成");
        // Two columns. The lookup below makes the header take a full row while goods items fill
        // one column each.
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Position 0 takes both spans. For example, positions 1 and 2 then share the
                // second row, and 3 and 4 share the third.
                return position == 0 ? 2 : 1;
            }
        });
        // The adapter has to exist before the first load, because onNext calls
        // adapter.notifyDataSetChanged.
        adapter = new ScanCodePaymentSuccessAdapter();
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Only load-more is enabled. With pull-to-refresh off, pageIndex is never reset and page 1
        // is requested only once on success.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Each load-more request uses the current pageIndex, which the previous success
                // has already advanced.
                loadGoodsList();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Restores the status bar changed in initData.
        ActivityUtil.resetStatusBar(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scancodepay_suc;
    }

    /**
     * Both API clients are created when the activity is constructed, before initData runs.
     */
    private final AccountApi accountApi = ServiceFactory.getPayApi();
    private final SpreadShareApi spreadShareApi = ServiceFactory.getMessageApi();
    private int sortType = 0;
    private ScanCodePaymentSuccessAdapter adapter;


    /**
     * Adapter with one header row followed by one row per entry in goodsList.
     */
    protected class ScanCodePaymentSuccessAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The header layout is inflated only for type viewTypeTop; every other type gets a
            // goods card.
            if (viewType == viewTypeTop) {
                View inflate = View.inflate(parent.getContext(), R.layout.scancode_recycler_top, null);
                TopViewHolder viewHolder = new TopViewHolder(inflate);
                return viewHolder;
            } else {
                View inflate = View.inflate(parent.getContext(), R.layout.scancodepay_recycler_itm, null);
                GoodsViewHolder viewHolder = new GoodsViewHolder(inflate);
                return viewHolder;
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            if (holder instanceof TopViewHolder) {
                // payType "Xiuker" selects a service-package variant that has a hint text and an
                // action button. Any other value, including null, selects the standard payment
                // summary. isEmpty is checked first, so equals is never called on null.
                if (!StringUtils.isEmpty(payType) && payType.equals("Xiuker")) {
                    ((TopViewHolder) holder).typeLayout.setVisibility(View.GONE);
                    ((TopViewHolder) holder).hongbaoPriceText.setVisibility(View.VISIBLE);
                    ((TopViewHolder) holder).payMoneyLayout.setVisibility(View.GONE);
                    ((TopViewHolder) holder).hongbaoPriceText.setText(Html.fromHtml("可在<font color=\"#101010\">我的-我是秀商-订购服务</font>查看礼包详情"));
                    ((TopViewHolder) holder).actionButton.setText("查看订购详情");
                    ((TopViewHolder) holder).actionButton.setVisibility(View.VISIBLE);
                    ((TopViewHolder) holder).qiandaoImage.setVisibility(View.GONE);
                    ((TopViewHolder) holder).actionButton.setOnClickListener(new View.OnClickListener() {
                        // Opens ShowBusinessServeActivity and closes this result screen, so Back
                        // does not return here.
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(ScanCodePaymentSuccess.this, ShowBusinessServeActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    });
                } else {
                    //当前支付类型
                    ((TopViewHolder) holder).typeLayout.setVisibility(View.VISIBLE);
                    ((TopViewHolder) holder).hongbaoPriceText.setVisibility(View.GONE);
                    ((TopViewHolder) holder).payMoneyLayout.setVisibility(View.VISIBLE);
                    // Maps codes 0 to 14 to their labels. A code outside that range sets no text,
                    // so the view keeps its layout or previously bound text.
                    if (payTypeCode == 0) {
                        ((TopViewHolder) holder).payTypeText.setText("红包支付");
                    } else if (payTypeCode == 1) {
                        ((TopViewHolder) holder).payTypeText.setText("在线支付");
                    } else if (payTypeCode == 2) {
                        ((TopViewHolder) holder).payTypeText.setText("红包+在线支付");
                    } else if (payTypeCode == 3) {
                        ((TopViewHolder) holder).payTypeText.setText("红包+囤货金+在线支付");
                    } else if (payTypeCode == 4) {
                        ((TopViewHolder) holder).payTypeText.setText("囤货金支付");
                    } else if (payTypeCode == 5) {
                        ((TopViewHolder) holder).payTypeText.setText("囤货金+在线支付");
                    } else if (payTypeCode == 6) {
                        ((TopViewHolder) holder).payTypeText.setText("红包+囤货金支付");
                    } else if (payTypeCode == 7) {
                        ((TopViewHolder) holder).payTypeText.setText("优点支付");
                    } else if (payTypeCode == 8) {
                        ((TopViewHolder) holder).payTypeText.setText("红包+优点支付");
                    } else if (payTypeCode == 9) {
                        ((TopViewHolder) holder).payTypeText.setText("囤货金+优点支付");
                    } else if (payTypeCode == 10) {
                        ((TopViewHolder) holder).payTypeText.setText("囤货金+红包+优点支付");
                    } else if (payTypeCode == 11) {
                        ((TopViewHolder) holder).payTypeText.setText("优点+在线支付");
                    } else if (payTypeCode == 12) {
                        ((TopViewHolder) holder).payTypeText.setText("红包+优点+在线支付");
                    } else if (payTypeCode == 13) {
                        ((TopViewHolder) holder).payTypeText.setText("囤货金+优点+在线支付");
                    } else if (payTypeCode == 14) {
                        ((TopViewHolder) holder).payTypeText.setText("囤货金+红包+优点+在线支付");
                    }

                    // The shop name is set only when the extra was present.
                    if (shopName != null) {
                        ((TopViewHolder) holder).shopNameText.setText(shopName);
                    }
                    ((TopViewHolder) holder).payMoneyText.setText(shijiMoney);
                    // The red-packet balance line is shown only for a non-zero amount. For
                    // example, "0.00" parses to 0 and is hidden, while "12.5" is shown with the
                    // value passed through NumberFormatter.format.
                    if (hongbaoMoney != null) {
                        if (Double.parseDouble(hongbaoMoney) == 0) {
                            ((TopViewHolder) holder).hongbaoPriceText.setVisibility(View.GONE);
                        } else {
                            ((TopViewHolder) holder).hongbaoPriceText.setVisibility(View.VISIBLE);
                        }
                        ((TopViewHolder) holder).hongbaoPriceText.setText("当前红包可用余额" + NumberFormatter.format(Double.parseDouble(hongbaoMoney)) + "元！");
                    } else {
                        ((TopViewHolder) holder).hongbaoPriceText.setVisibility(View.GONE);
                    }
                    ((TopViewHolder) holder).actionButton.setVisibility(View.GONE);
                    ((TopViewHolder) holder).qiandaoImage.setVisibility(View.VISIBLE);
                    ((TopViewHolder) holder).qiandaoImage.setOnClickListener(new View.OnClickListener() {
                        // The sign-in image opens RedPickQiandaoActivity and finishes this screen.
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(ScanCodePaymentSuccess.this, RedPickQiandaoActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    });
                }
            } else if (holder instanceof GoodsViewHolder && goodsList.size() > 0) {
                // Subtracting one skips the header. For example, position 1 reads goodsList index
                // 0. The size check above keeps this branch from running against an empty list.
                final CainilikeGoodsBean.ListBean goodsBean = goodsList.get(position - 1);
                // Loads only the first image, converted by CommonUtils.to400ImageUrl. getImages()
                // must contain at least one entry, or get(0) throws.
                Glide.with(ScanCodePaymentSuccess.this).load(CommonUtils.to400ImageUrl(goodsBean.getImages().get(0))).into(((GoodsViewHolder) holder).imageView);
                ((GoodsViewHolder) holder).nameText.setText(goodsBean.getGoodsName());
                ((GoodsViewHolder) holder).titleText.setText(goodsBean.getGoodsTitle());
                //划掉文字
                ((GoodsViewHolder) holder).marketPriceText.getPaint().setFlags(((GoodsViewHolder) holder).marketPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                ((GoodsViewHolder) holder).marketPriceText.setText("市场价\uffe5" + goodsBean.getMarketPrice());
                // The price is turned into a string and split on a literal dot; the regex [.]
                // escapes it. For example, "19.9" gives "19" and ".9", and a value with no dot
                // shows ".00" as its decimal part.
                String memberPrice = goodsBean.getMemberPrice() + "";
                String[] split = memberPrice.split("[.]");
                if (split.length > 1) {
                    ((GoodsViewHolder) holder).priceIntText.setText(split[0]);
                    ((GoodsViewHolder) holder).priceDecimalText.setText("." + split[1]);
                } else {
                    ((GoodsViewHolder) holder).priceIntText.setText(split[0]);
                    ((GoodsViewHolder) holder).priceDecimalText.setText(".00");
                }
                ((GoodsViewHolder) holder).buyLayout.setOnClickListener(new View.OnClickListener() {
                    // The buy area does not buy anything here. It starts the share flow for this
                    // goods id.
                    @Override
                    public void onClick(View v) {
                        loadShareContent(goodsBean.getGoodsId() + "");
                    }
                });
                ((GoodsViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                    // Tapping anywhere else on the card opens the goods detail, passing a UUGoods
                    // that carries only GoodsId.
                    @Override
                    public void onClick(View v) {
                        UUGoods uuGoods = new UUGoods();
                        uuGoods.GoodsId = goodsBean.getGoodsId() + "";
                        Navigator.openGoodsDetail(uuGoods);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // One extra row for the header, so an empty goodsList still shows the summary.
            return goodsList.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // Only position 0 is the header, which matches the span lookup in initView.
            return position == 0 ? viewTypeTop : viewTypeItem;
        }
    }

    /**
     * Holds the header views. onBindViewHolder shows or hides groups of them depending on payType.
     */
    protected class TopViewHolder extends RecyclerView.ViewHolder {


        private TextView hongbaoPriceText;

        private TextView actionButton;


        private TextView payTypeText;

        private TextView shopNameText;

        private LinearLayout typeLayout;

        private TextView payMoneyText;

        private LinearLayout payMoneyLayout;
        private ImageView qiandaoImage;

        /**
         * Binds every header view by id once, when the holder is created.
         */
        public TopViewHolder(View itemView) {
            super(itemView);
            hongbaoPriceText = (TextView) itemView.findViewById(R.id.scancodepay_top_hbprice);
            actionButton = (TextView) itemView.findViewById(R.id.scancodepay_top_button);
            payTypeText = (TextView) itemView.findViewById(R.id.tet_fukuan_type);
            shopNameText = (TextView) itemView.findViewById(R.id.tet_shopName);
            typeLayout = (LinearLayout) itemView.findViewById(R.id.lay_type);
            payMoneyText = (TextView) itemView.findViewById(R.id.tet_fukuan_money);
            payMoneyLayout = (LinearLayout) itemView.findViewById(R.id.lay_pay_money);
            qiandaoImage = (ImageView) itemView.findViewById(R.id.img_qiandao_money);
        }
    }

    /**
     * Holds the views of one goods card in the grid.
     */
    protected class GoodsViewHolder extends RecyclerView.ViewHolder {

        private SquareImageView imageView;
        private TextView nameText;
        private TextView titleText;
        private TextView priceIntText;
        private TextView priceDecimalText;
        private LinearLayout priceLayout;
        private TextView marketPriceText;
        private LinearLayout buyLayout;

        /**
         * Binds the card's views by id once, when the holder is created.
         */
        public GoodsViewHolder(View itemView) {
            super(itemView);
            imageView = (SquareImageView) itemView.findViewById(R.id.scancodepay_itm_img);
            nameText = (TextView) itemView.findViewById(R.id.scancodepay_itm_name);
            titleText = (TextView) itemView.findViewById(R.id.scancodepay_itm_title);
            priceIntText = (TextView) itemView.findViewById(R.id.scancodepay_itm_priced);
            priceDecimalText = (TextView) itemView.findViewById(R.id.scancodepay_itm_pricex);
            priceLayout = (LinearLayout) itemView.findViewById(R.id.lay_jiage);
            marketPriceText = (TextView) itemView.findViewById(R.id.scancodepay_itm_scprice);
            buyLayout = (LinearLayout) itemView.findViewById(R.id.scancodepay_itm_jyd);
        }
    }

    /**
     * Requests page pageIndex of size pageSize for the current user and merges the result into
     * goodsList.
     */
    private void loadGoodsList() {
        Observable<ResponseModel<CainilikeGoodsBean>> call = accountApi.guessYouLike(App.getInstance().getCurrentUserId(), pageIndex + "", pageSize + "");
        // If the API returns no Observable, nothing is requested and no state changes.
        if (call == null) {
            return;
        }
        // The network work runs on the io scheduler and the callbacks run on the main thread, so
        // they can touch views and the adapter.
        call.subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<CainilikeGoodsBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the load-more spinner stops and pageIndex stays the same, so
                        // the next swipe retries the same page.
                        ToastUtils.showToast(ScanCodePaymentSuccess.this, "网络加载出错了！");
                        smartRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onNext(ResponseModel<CainilikeGoodsBean> model) {
                        // A code status of 1 means success. Any other value goes to the else
                        // branch, which toasts the server message.
                        if (model.getCodeStatus() == 1) {
                            // The first page replaces the list contents instead of appending to
                            // them.
                            if (pageIndex == 1) {
                                goodsList.clear();
                                // An empty or null first page leaves goodsList empty, so only the
                                // header row is shown.
                                if (model.data.getList() == null || model.data.getList().size() == 0) {
                                } else {
                                    // A full page means more may follow. A short page, such as 7
                                    // items when pageSize is 10, also turns load-more off.
                                    if (model.data.getList().size() == pageSize) {
                                        goodsList.addAll(model.data.getList());
                                    } else {
                                        goodsList.addAll(model.data.getList());
                                        smartRefreshLayout.setEnableLoadMore(false);//完全加载完了
                                    }
                                }
                            } else {
                                // For later pages, an empty result marks the end of the data so
                                // the footer stops offering more.
                                if (model.data.getList() == null || model.data.getList().size() == 0) {
                                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    // A full page keeps load-more open. A short page is appended
                                    // and then closes loading with no more data.
                                    if (model.data.getList().size() == pageSize) {
                                        goodsList.addAll(model.data.getList());
                                        smartRefreshLayout.finishLoadMore();
                                    } else {
                                        goodsList.addAll(model.data.getList());
                                        smartRefreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                }

                            }
                            // Advanced after every successful response, so after page 1 succeeds
                            // the next swipe requests page 2.
                            pageIndex++;
                            // A full refresh, which also rebinds the header row.
                            adapter.notifyDataSetChanged();
                        } else {
                            // On a server-side failure the message is shown and pageIndex is not
                            // advanced.
                            ToastUtils.showToast(getApplicationContext(), model.getMessage());
                            smartRefreshLayout.finishLoadMore();
                        }


                    }
                });
    }

    /**
     * Fetches share info for one goods item. On success it stores the content and opens the share
     * popup; on failure it only prints the stack trace and shows nothing.
     */
    private void loadShareContent(final String goodsId) {
        spreadShareApi.getShareProductInfo(goodsId, App.getInstance().getCurrentUserId())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<PutongShareBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseModel<PutongShareBean> model) {
                        if (model.getCodeStatus() == 1) {
                            // The content is kept in fields because onActivityResult runs after
                            // the friend picker returns and reads these fields, not the popup's
                            // parameters.
                            ScanCodePaymentSuccess.this.shareTitle = model.data.getTitle();
                            ScanCodePaymentSuccess.this.shareDesc = model.data.getDesc();
                            ScanCodePaymentSuccess.this.shareLink = model.data.getLink();
                            ScanCodePaymentSuccess.this.shareImgUrl = model.data.getImgUrl();
                            ScanCodePaymentSuccess.this.shareGoodsId = goodsId;
                            showSharePopup(shareTitle, shareLink, shareDesc, shareImgUrl);
                        }
                    }
                });
    }

    /**
     * The most recently fetched share content, overwritten by each successful loadShareContent
     * call.
     */
    private String shareTitle;
    private String shareDesc;
    private String shareImgUrl;
    private String shareLink;
    private String shareGoodsId;

    /**
     * The popup currently open, or null once dismissSharePopup has closed it.
     */
    private PopupWindow sharePopup;

    /**
     * Handles the result of the friend picker started from the popup's in-app friend channel. The
     * request code 11 must match the one passed to startActivityForResult there.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 11 && resultCode == RESULT_OK) {
            // This relies on the picker returning a non-null Intent along with RESULT_OK.
            ArrayList<User> shareFriends = (ArrayList<User>) data.getSerializableExtra("data_share_friends");
            ArrayList<GroupChat> shareGroups = (ArrayList<GroupChat>) data.getSerializableExtra("data_share_groups");

            // Each chosen friend gets a single-chat text message whose body is shareLink. The
            // attributes carry the card fields and the goods id saved by loadShareContent.
            if (shareFriends != null && shareFriends.size() > 0) {
                for (int i = 0; i < shareFriends.size(); i++) {
                    EMMessage message = EMMessage.createTxtSendMessage(shareLink, shareFriends.get(i).userId);
                    message.setChatType(EMMessage.ChatType.Chat);
                    // Sender details are read from App's current user, which must be non-null
                    // here.
                    message.setAttribute("fromNickname", App.getInstance().user.userName);
                    message.setAttribute("fromAvatar", App.getInstance().user.userIcon);
                    message.setAttribute("link", true);
                    message.setAttribute("content", shareDesc);
                    message.setAttribute("title", shareTitle);
                    message.setAttribute("img", shareImgUrl);
                    message.setAttribute("url", shareLink);
                    message.setAttribute("type", "0");
                    message.setAttribute("goodid", shareGoodsId);
                    EMClient.getInstance().chatManager().sendMessage(message);
                }
            }

            // Each group gets the same card as a group-chat message, addressed by its numeric
            // groupChatId converted to a string.
            if (shareGroups != null && shareGroups.size() > 0) {
                for (int i = 0; i < shareGroups.size(); i++) {
                    EMMessage message = EMMessage.createTxtSendMessage(shareLink, shareGroups.get(i).groupChatId + "");
                    message.setChatType(EMMessage.ChatType.GroupChat);
                    message.setAttribute("fromNickname", App.getInstance().user.userName);
                    message.setAttribute("fromAvatar", App.getInstance().user.userIcon);
                    message.setAttribute("link", true);
                    message.setAttribute("title", shareTitle);
                    message.setAttribute("content", shareDesc);
                    message.setAttribute("url", shareLink);
                    message.setAttribute("img", shareImgUrl);
                    message.setAttribute("type", "0");
                    message.setAttribute("goodid", shareGoodsId);
                    EMClient.getInstance().chatManager().sendMessage(message);
                }
            }
            // This toast is shown for any RESULT_OK from the picker, even when both lists are
            // empty.
            ToastUtils.showToast(App.getContext(), "已发送给好友");
        }
    }

    /**
     * Builds a focusable full-screen popup holding a grid of share channels and shows it centered
     * over the window of the title view. Any exception thrown while building it is caught and only
     * printed.
     */
    public void showSharePopup(final String title, final String link, final String desc, final String imgUrl) {
        try {
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.pop_share1, null);
            // Both dimensions are MATCH_PARENT, so the popup's root covers the screen. A tap on
            // that root dismisses it through the listener set below.
            sharePopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            sharePopup.setFocusable(true);//设置获取焦点
            sharePopup.setAnimationStyle(R.style.mypopwindow_anim_style);//使用自定义动画
            sharePopup.showAtLocation((View) findViewById(R.id.tv_title), Gravity.CENTER | Gravity.CENTER, 0, 0);

            final GridView gridView = (GridView) view.findViewById(R.id.gv1);
            gridView.setAdapter(new BaseAdapter() {


                @Override
                public int getCount() {

                    // The grid always has nine cells. ShareChannels.shareIconIds, shareLabels and
                    // shareSdkNames must each hold at least nine entries, indexed by position.
                    return 9;
                }

                @Override
                public Object getItem(int position) {
                    return null;
                }

                @Override
                public long getItemId(int position) {
                    return 0;
                }

                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    // A recycled cell is reused; only a new one is inflated.
                    if (convertView == null) {
                        convertView = View.inflate(ScanCodePaymentSuccess.this, R.layout.item_share_select1, null);
                    }

                    ImageView imageView = (ImageView) convertView.findViewById(R.id.iv_share_image1);
                    // Icon, label and channel name all use the same position, so the three
                    // ShareChannels arrays must stay in the same order.
                    imageView.setImageResource(ShareChannels.shareIconIds[position]);

                    TextView textView = (TextView) convertView.findViewById(R.id.tv_share_name1);
                    textView.setText(ShareChannels.shareLabels[position]);

                    // The click listener is set on the whole grid. Each getView call installs an
                    // equivalent one, which maps the clicked position through shareSdkNames.
                    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Three channel names are handled here: the in-app friend picker, link
                            // copy and a face-to-face QR screen. Every other name is passed to
                            // ShareUtils.shareWebpageToPlatform along with the title, description,
                            // image and link.
                            switch (ShareChannels.shareSdkNames[position]) {

                                case "APP好友":
                                    Intent intent = new Intent(App.getContext(), AddOrSelectFriendActivity.class);
                                    intent.putExtra("type", 2);
                                    // Type 2 is passed to the picker, and request code 11 routes
                                    // its result to onActivityResult.
                                    startActivityForResult(intent, 11);
                                    break;
                                case "复制链接":
                                    copyToClipboard(link);
                                    break;
                                case "面对面分享":
                                    // The QR screen receives the description as its content extra
                                    // and the title as its title extra.
                                    Intent intent1 = new Intent(ScanCodePaymentSuccess.this, QRCodeActivity.class);
                                    intent1.putExtra("EXTRA_CONTENT", desc);
                                    intent1.putExtra("EXTRA_TITLE", title);
                                    startActivity(intent1);

                                    break;
                                default:
                                    ShareUtils.shareWebpageToPlatform(App.getContext(), ShareChannels.shareSdkNames[position], title,
                                            desc, imgUrl, link);
                                    break;
                            }
                            // The popup closes after any channel is chosen. The friend picker's
                            // result still arrives later through onActivityResult.
                            dismissSharePopup();
                        }
                    });

                    return convertView;
                }
            });

            if (!sharePopup.isShowing()) {

            }


            // Tapping the popup's root view, outside the grid cells, closes it.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissSharePopup();
                }
            });
            sharePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {

                }
            });

        } catch (Exception e) {
            // Failures while building or showing the popup are only printed, so the user just sees
            // no popup.
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when no popup exists or it is already hidden. Clearing the reference makes a
     * second call a no-op.
     */
    private void dismissSharePopup() {
        if (sharePopup != null && sharePopup.isShowing()) {
            sharePopup.dismiss();
            sharePopup = null;
        }
    }
}
