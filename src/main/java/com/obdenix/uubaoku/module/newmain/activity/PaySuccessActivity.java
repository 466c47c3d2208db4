/*
 * Shows the screen that follows a paid order. It reads the order number, pay type and amount from
 * the launching intent, fetches the order detail, and fills one RecyclerView with a summary header
 * followed by pages of recommended group-buy goods. The order response may also open a lottery
 * prompt and a coupon prompt before the header is added. Both item view providers call back into
 * this activity, which debounces taps through one shared timestamp and routes them to order
 * detail, sharing or goods pages. Sharing fetches title, description, image and link from the
 * server, then offers a nine-cell channel grid in a full-screen popup.
 */
package com.obdenix.uubaoku.module.newmain.activity;

import android.app.ActionBar;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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

import butterknife.BindView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ApiService;
import com.obdenix.uubaoku.api.OrderApi;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.ShareChannels;
import com.obdenix.uubaoku.listener.ConfirmCallback;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.uu.Order;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.base.activity.WebViewActivity;
import com.obdenix.uubaoku.module.base.activity.WebView_NewActivity;
import com.obdenix.uubaoku.module.base.view.WarnPopup;
import com.obdenix.uubaoku.module.chat.activity.AddOrSelectFriendActivity;
import com.obdenix.uubaoku.module.chat.activity.QRCodeActivity;
import com.obdenix.uubaoku.module.group.activity.TjGoodsDetailActivity;
import com.obdenix.uubaoku.module.group.activity.TjGroupSpecActivity;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.newmain.model.CouponListBean;
import com.obdenix.uubaoku.module.newmain.model.OderSShareBean;
import com.obdenix.uubaoku.module.newmain.view.CouponPopup;
import com.obdenix.uubaoku.module.order.activity.NewOderDetailActivity;
import com.obdenix.uubaoku.module.order.item.PaySuccessTopItem;
import com.obdenix.uubaoku.module.order.item.PaySuccessTopItemViewProvider;
import com.obdenix.uubaoku.module.recommend.item.RecommendTeamBuyItem;
import com.obdenix.uubaoku.module.recommend.item.RecommendTeamBuyItemViewProvider;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.NumberFormatter;
import com.obdenix.uubaoku.util.ShareUtils;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

/**
 * Registered as the click listener of both item view providers in setupRecycler, so header button
 * taps arrive in onItemClick and goods taps arrive in itemClick or openGroup.
 */
public class PaySuccessActivity extends BaseActivity implements PaySuccessTopItemViewProvider.OnButClick, RecommendTeamBuyItemViewProvider.OnItemClick {

    @BindView(R.id.scrollLin)
    View scrollLin;

    @BindView(R.id.contentRv)
    RecyclerView contentRv;

    @BindView(R.id.ll_close)
    LinearLayout ll_close;

    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Backing list shared with the adapter; the order header is appended first and recommended
     * goods pages after it, so the header stays at position zero.
     */
    List<Object> items;
    MultiTypeAdapter adapter;

    /**
     * Pages start at 1 and are sent as strings together with the page size of 10; pageIndex is
     * advanced only by the scroll listener and stepped back when a next-page request fails.
     */
    long pageSize = 10;
    long pageIndex = 1;
    /**
     * Gate for the scroll listener: true only after a page came back full, and cleared before each
     * next-page request so repeated bottom scroll events start one request at a time.
     */
    boolean hasMore = false;

    private String orderNo;
    /**
     * The default "7" is overwritten in initData by the intent extra, and a successful order load
     * overwrites it again with the server's pay type.
     */
    private String payType = "7";
    //支付金额
    private String payMoney;
    /**
     * Current share popup; showSharePopup sets it and dismissSharePopup sets it back to null, so
     * each share opens a fresh window.
     */
    private PopupWindow sharePopup;

    /**
     * Both services are obtained from ServiceFactory when the activity object is constructed,
     * before any lifecycle callback runs.
     */
    private final OrderApi orderService = ServiceFactory.getUserApi();
    private final ApiService teamBuyService = ServiceFactory.getCartApi();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_success;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this,true);
        // The extra key is spelled "oderNO"; the order number is later reused for the order-detail
        // page and the share-link request.
        orderNo = getIntent().getStringExtra("oderNO");
        payType = getIntent().getStringExtra("payType");
        payMoney = getIntent().getStringExtra("payMoney");
        setupTitleBar();
        setupRecycler();
        loadOrder();
    }

    public void setupTitleBar(){
        tv_title.setText("支付成功");
        ll_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Fetches the order detail on the io scheduler and handles it on the main thread; the progress
     * dialog shown here is hidden in onCompleted or onError.
     */
    private void loadOrder(){
        showDialog();
        orderService.getOrderDetailWithPayStatus(orderNo, App.getInstance().getCurrentUserId(),"1").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        hideDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ThrowableExtension.printStackTrace(e);
                        hideDialog();
                        ToastUtils.showToast(App.getContext(),"加载出错了");
                    }

                    @Override
                    public void onNext(Object obj) {
                        ResponseModel<Order> list = (ResponseModel<Order>) obj;
                        // Any code status other than 1 counts as failure: only the server message
                        // is shown, the list stays empty and no recommendations are requested.
                        if(list.getCodeStatus() != 1){
                            ToastUtils.showToast(getApplicationContext(), list.getMessage());
                        }else {
                            //为1时显示抽奖弹窗
                            if(list.data.EnableChoujiang==1)
                            {
                                // The lottery page URL carries the order number as a query
                                // parameter.
                                String url="https://lottery.example/activity/index?orderno="+list.data.OrderNO;
                                showLotteryDialog(url);
                            }
                            // Both prompts can open from one response when the lottery flag is 1
                            // and the coupon or ball count is positive.
                            if(list.data.CouponNum>0 || list.data.BallNum>0)
                            {
                                showCouponDialog(list.data.CouponNum,list.data.BallNum,list.data.CouponList);
                            }
                            payType = list.data.PayType + "";
                            if (TextUtils.isEmpty(payType))
                                payType = "7";
                            // The intent amount is kept when goods amount plus profit is zero;
                            // otherwise the sum is formatted, for example 90 plus 10 passes 100 to
                            // NumberFormatter.format.
                            if(list.data.GoodsAmount + list.data.GoodsProfit != 0)
                                payMoney = NumberFormatter.format(list.data.GoodsAmount + list.data.GoodsProfit);
                            // The header item is added before the first recommendation page is
                            // requested, so it renders above the goods.
                            items.add(new PaySuccessTopItem(payType, payMoney, list.data.Consignee, list.data.ShipAddress, list.data.ConsigneeMobile,list.data.SvipRemainAmount,list.data.getOrderType()));
                            adapter.notifyDataSetChanged();
                            // Recommendations load only after a successful order response, so a
                            // failed order load leaves the screen without goods.
                            loadFirstPage(list.data.Consignee, list.data.ShipAddress);
                        }
                    }
                });
    }

    //显示转盘
    private void showLotteryDialog(String url)
    {
        // Restyles the WarnPopup's buttons and background; the confirm callback only dismisses,
        // while the cancel callback dismisses, opens the lottery URL in WebViewActivity and
        // finishes this screen.
        final WarnPopup  chouJiangPopup = new WarnPopup(this, "去抽奖", "恭喜你获得抽奖机会！");
        chouJiangPopup.cancelView.setText("确认离开");
        chouJiangPopup.confirmView.setText("去抽奖");
        chouJiangPopup.confirmView.setTextColor(Color.parseColor("#ffffff"));
        chouJiangPopup.confirmView.setBackgroundResource(R.drawable.shape_yellow_5);
        chouJiangPopup.windowLayout.setBackgroundColor(Color.parseColor("#46000000"));
        chouJiangPopup.dividerView.setVisibility(View.VISIBLE);
        chouJiangPopup.setListener(new ConfirmCallback() {
            @Override
            public void onConfirm() {
                chouJiangPopup.dismiss();

            }

            @Override
            public void onCancel() {
                chouJiangPopup.dismiss();
                //跳转至转盘
                Intent intent = new Intent(PaySuccessActivity.this,WebViewActivity.class);
                intent.putExtra("url",url);
                intent.putExtra("EXTRA_ACTION", 0);
                intent.putExtra("title","我要抽奖");
                startActivity(intent);
                finish();

            }
        });

    }

    private void showCouponDialog(int couponNum, int ballNum, List<CouponListBean> couponList)
    {
        // The counts reach CouponPopup as strings; the confirm callback only dismisses, and the
        // cancel callback closes this activity and starts FishWebActivity with gameName "0".
        final CouponPopup couponPopup=new CouponPopup(this,couponNum+"",ballNum+"",couponList);
        couponPopup.setFocusable(false);
        couponPopup.setCouponListener(new ConfirmCallback() {
            @Override
            public void onConfirm() {
                couponPopup.dismiss();

            }

            @Override
            public void onCancel() {
                couponPopup.dismiss();
                finish();
                Intent intent = new Intent(PaySuccessActivity.this,FishWebActivity.class);
                intent.putExtra("gameName","0");
                startActivity(intent);

            }
        });
    }

    /**
     * MultiTypeAdapter picks a view provider by item class: PaySuccessTopItem rows use the header
     * provider and RecommendTeamBuyItem.ListBean rows use the goods provider, and both report
     * clicks to this activity.
     */
    private void setupRecycler(){
        items = new ArrayList<>();
        adapter = new MultiTypeAdapter(items);
        PaySuccessTopItemViewProvider headerViewProvider = new PaySuccessTopItemViewProvider();
        headerViewProvider.setOnButClick(this);
        adapter.register(PaySuccessTopItem.class,headerViewProvider);
        RecommendTeamBuyItemViewProvider goodsViewProvider = new RecommendTeamBuyItemViewProvider();
        goodsViewProvider.setOnItemClick(this);
        adapter.register(RecommendTeamBuyItem.ListBean.class,goodsViewProvider);

        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setAdapter(adapter);
        contentRv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        contentRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Visible extent plus scroll offset reaching the total range means the list is
                // scrolled to its end; for example extent 800 plus offset 1200 against range 2000
                // triggers a load.
                if(recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange()){
                    //recyclerview滑动到底部
                    if(hasMore){
                        // hasMore is cleared before the request, so further scroll events at the
                        // bottom do nothing until the response decides whether another page
                        // exists.
                        hasMore = false;
                        pageIndex ++;
                        loadNextPage();
                    }
                }
            }
        });
    }

    /**
     * Requests the current page, which is 1 on this first call, and appends it; an error shows
     * nothing and leaves hasMore false, so no further pages are requested.
     */
    private void loadFirstPage(String Consignee, String ShipAddress){
        teamBuyService.getRecommendTeamBuy(pageIndex + "", pageSize + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object obj) {
                        ResponseModel<RecommendTeamBuyItem> list = (ResponseModel<RecommendTeamBuyItem>) obj;
                        if(list.getCodeStatus() != 1){
                            ToastUtils.showToast(getApplicationContext(), list.getMessage());
                        }else {
                            if (list.data.getList() != null)
                                items.addAll(list.data.getList());
                            adapter.notifyDataSetChanged();
                            // A null list or one shorter than the server's reported page size ends
                            // paging; for example 7 items against a page size of 10 sets hasMore
                            // false, while 10 of 10 allows another request.
                            if (list.data.getList() == null || list.data.getList().size() < list.data.getPageSize())
                                hasMore = false;
                            else
                                hasMore = true;
                        }
                    }
                });
    }

    /**
     * Uses pageIndex as already advanced by the scroll listener; on an error or a non-1 status it
     * steps pageIndex back and sets hasMore true, so a failed page 2 returns pageIndex to 1 and
     * the next bottom scroll asks for page 2 again.
     */
    private void loadNextPage(){
        teamBuyService.getRecommendTeamBuy(pageIndex + "", pageSize + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        pageIndex --;
                        hasMore = true;
                    }

                    @Override
                    public void onNext(Object obj) {
                        ResponseModel<RecommendTeamBuyItem> list = (ResponseModel<RecommendTeamBuyItem>) obj;
                        if(list.getCodeStatus() != 1){
                            ToastUtils.showToast(getApplicationContext(), list.getMessage());
                            pageIndex --;
                            hasMore = true;
                        }else {
                            if (list.data.getList() != null)
                                items.addAll(list.data.getList());
                            adapter.notifyDataSetChanged();
                            if (list.data.getList() == null || list.data.getList().size() < list.data.getPageSize())
                                hasMore = false;
                            else
                                hasMore = true;
                        }
                    }
                });
    }

    @Override
    public void onItemClick(String type) {
        // Taps within 700 ms of the last accepted tap are dropped; the timestamp is shared with
        // itemClick and openGroup, so a tap accepted at 1000 blocks all three handlers until 1700.
        if (System.currentTimeMillis() - lastClickTime[0] < 700) {
            return;
        }
        lastClickTime[0] = System.currentTimeMillis();
        if(type.equals("0")){
            Intent intent = new Intent(this, NewOderDetailActivity.class);
            intent.putExtra("EXTRA_ID",orderNo);
            startActivity(intent);
        }else if(type.equals("1")){
            //分享
            loadShareInfo();
        } else if (type.equals("2")) {
            startActivity(new Intent(this, BigVBeeGoodsActivity.class));
            finish();
        } else if (type.equals("3")) {
            //分享大V蜂类型
            Intent intent = new Intent(this,WebView_NewActivity.class);
            intent.putExtra("title","分享大V蜂类型");
            intent.putExtra("url",AppConfig.url_davtype);
            startActivity(intent);
            finish();
        }
    }

    /**
     * One-element array holding the last accepted tap time in milliseconds; it starts at 0, so the
     * first tap passes, and as a field initializer it is set at construction even though it is
     * declared below onItemClick.
     */
    final long[] lastClickTime = {0};

    @Override
    public void itemClick(String promotionId, String goodsId, String TeamBuyId, String GoodsImage, String TeamBuyNum, double TeamBuyPrice) {
        if (System.currentTimeMillis() - lastClickTime[0] < 700) {
            return;
        }
        lastClickTime[0] = System.currentTimeMillis();
        Intent intent = new Intent(PaySuccessActivity.this,TjGoodsDetailActivity.class);
        intent.putExtra("promotionId",promotionId);
        intent.putExtra("goodsId",goodsId);
        intent.putExtra("teamType","2");
        intent.putExtra("goodname",TeamBuyId);
        intent.putExtra("ImageUrl",GoodsImage);
        intent.putExtra("TeamBuyPrice",TeamBuyPrice + "");
        intent.putExtra("TeamBuyNum",TeamBuyNum);
        startActivity(intent);
    }

    @Override
    public void openGroup(String promotionId, String goodsId, String TeamBuyId, String GoodsImage, String TeamBuyNum, double TeamBuyPrice) {
        if (System.currentTimeMillis() - lastClickTime[0] < 700) {
            return;
        }
        lastClickTime[0] = System.currentTimeMillis();
        Intent intent = new Intent(PaySuccessActivity.this,TjGroupSpecActivity.class);
        intent.putExtra("teamId","");
        intent.putExtra("promotionId",promotionId);
        intent.putExtra("goodsId",goodsId);
        intent.putExtra("teamType","2");
        intent.putExtra("goodname",TeamBuyId);
        intent.putExtra("ImageUrl",GoodsImage);
        intent.putExtra("TeamBuyPrice",TeamBuyPrice + "");
        intent.putExtra("TeamBuyNum",TeamBuyNum);
        intent.putExtra("jointype","1");
        startActivity(intent);
    }

    /**
     * The share fields start empty and are filled by loadShareInfo; the popup's click handlers
     * read them only when a channel is tapped.
     */
    private String shareTitle = "", shareDesc = "", shareImageUrl = "", shareLink = "";

    /**
     * Requests share data for this order and the current user; a failure prints the error, shows a
     * toast and opens no popup.
     */
    private void loadShareInfo(){
        teamBuyService.getOrderShareUrl(orderNo, App.getInstance().getCurrentUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ThrowableExtension.printStackTrace(e);
                        ToastUtils.showToast(App.getContext(),"加载出错了");
                    }

                    @Override
                    public void onNext(Object obj) {
                        ResponseModel<OderSShareBean> list = (ResponseModel<OderSShareBean>) obj;
                        if(list.getCodeStatus() != 1){
                            ToastUtils.showToast(getApplicationContext(), list.getMessage());
                        }else {
                            // The popup is shown before the share fields are assigned; the grid
                            // handlers still see the new values, because they read the fields only
                            // on a later tap.
                            showSharePopup();
                            shareTitle = list.data.getTitle();
                            shareDesc = list.data.getDesc();
                            shareImageUrl = list.data.getImgUrl();
                            shareLink = list.data.getLink();
                        }
                    }
                });
    }

    /**
     * Inflates a full-screen popup shown at the centre over scrollLin and fills its grid from the
     * ShareChannels arrays; any exception while building it is caught and printed.
     */
    public void showSharePopup() {
        try{
            /** 弹出分享框 */
            // 加载popupWindow的布局文件
            final View contentView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(
                    R.layout.pop_share1, null);
            sharePopup = new PopupWindow(contentView, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
            sharePopup.setFocusable(true);
            sharePopup.setAnimationStyle(R.style.mypopwindow_anim_style);
            sharePopup.showAtLocation((View) findViewById(R.id.scrollLin), Gravity.CENTER,
                    0, 0);
            final GridView gridView = (GridView) contentView.findViewById(R.id.gv1);
            BaseAdapter adapter = new BaseAdapter() {
                @Override
                public int getCount() {
                    // The grid always has nine cells, so ShareChannels.shareIconIds, shareLabels
                    // and shareSdkNames are indexed 0 to 8 and must hold at least nine entries.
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
                public View getView(int position, View contentView, ViewGroup parent) {
                    // Recycled cells are reused and only rebound with the icon and label for their
                    // position.
                    if (contentView == null) {
                        contentView = View.inflate(PaySuccessActivity.this, R.layout.item_share_select1, null);
                    }
                    ImageView iconView = (ImageView) contentView.findViewById(R.id.iv_share_image1);
                    iconView.setImageResource(ShareChannels.shareIconIds[position]);
                    TextView nameView = (TextView) contentView.findViewById(R.id.tv_share_name1);
                    nameView.setText(ShareChannels.shareLabels[position]);
                    // The grid's item click listener is set again each time a cell is bound; the
                    // most recent one handles taps, and its own position argument indexes
                    // shareSdkNames.
                    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            switch (ShareChannels.shareSdkNames[position]) {
                                // Opens the friend picker with request code 1, which
                                // onActivityResult answers with a toast when the result is
                                // RESULT_OK.
                                case "APP好友":
                                    //分享给好友
                                    Intent friends = new Intent(App.getContext(), AddOrSelectFriendActivity.class);
                                    friends.putExtra("type",2);
                                    startActivityForResult(friends,1);
                                    break;
                                // Only the share link reaches QRCodeActivity; content and title
                                // are sent empty.
                                case "面对面分享"://二维码
                                    Intent intent1 = new Intent(PaySuccessActivity.this, QRCodeActivity.class);
                                    intent1.putExtra("EXTRA_CONTENT", "");
                                    intent1.putExtra("EXTRA_URL", shareLink);
                                    intent1.putExtra("EXTRA_TITLE", "");
                                    startActivity(intent1);
                                    break;
                                case "复制链接":
                                    copyToClipboard(shareLink);
                                    break;
                                default:
                                    // Every other channel name is handed to ShareUtils with the
                                    // fetched description, title, image and link.
                                    ShareUtils.shareWebpageToPlatform(App.getContext(), ShareChannels.shareSdkNames[position], shareDesc, shareTitle, shareImageUrl, shareLink);
                                    break;
                            }
                            // The popup closes after any channel choice.
                            dismissSharePopup();
                        }
                    });
                    return contentView;
                }
            };
            gridView.setAdapter(adapter);

            if (sharePopup.isShowing()) {

            }
            // Tapping the popup's own background, outside the grid cells, closes it.
            contentView.setOnClickListener(new View.OnClickListener() {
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
        }catch (Exception e){
            ThrowableExtension.printStackTrace(e);
        }

    }

    /**
     * Sets the field to null after dismissing, so the next share builds a new PopupWindow; does
     * nothing when no popup is showing.
     */
    private void dismissSharePopup() {
        if (sharePopup != null && sharePopup.isShowing()){
            sharePopup.dismiss();
            sharePopup = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode){
            case 1:
                if(resultCode==RESULT_OK){
                    ToastUtils.showToast(App.getContext(),"已发送给好友");
                }
                break;
        }
    }
}
