/*
 * Shows the result screen after a payment, with a two-column grid of recommended goods below it.
 * When the "Type" extra is "1" it shows the stockpile-success texts and fetches this payment's
 * coupon info by the "PAYNO" extra; any other type shows recharge-success texts, and its two
 * buttons open web pages instead. The grid is filled page by page from guessYouLike, driven only
 * by the SmartRefreshLayout's load-more. page, pageSize and hasMore are shared across loadGoods
 * calls. initViews relies on the @BindView fields already being set and on the extras already
 * having been read.
 */
package com.obdenix.uubaoku.module.capitalaccount.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.AccountApi;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.listener.OnItemClickListener;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.base.activity.WebView_NewActivity;
import com.obdenix.uubaoku.module.capitalaccount.model.PaySuccessInfoBean;
import com.obdenix.uubaoku.module.goods.adapter.RecCainilikeGoodsAdapter;
import com.obdenix.uubaoku.module.goods.model.CainilikeGoodsBean;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.my.adapter.CouponAdapter;
import com.obdenix.uubaoku.module.my.model.UnusedBean;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 囤货购物成功跳转页面
 */

public class WantStockplieDiatilActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.tet_name_actionbar)
    TextView tet_name_actionbar;
    @BindView(R.id.rel_finish)
    RelativeLayout rel_finish;

    @BindView(R.id.smartrefesh)
    SmartRefreshLayout smartrefesh;

    @BindView(R.id.rec_nodata_all)
    RecyclerView rec_nodata_all;

    /**
     * Created in initViews and passed to the grid adapter. loadGoods clears or appends to it and
     * then calls notifyDataSetChanged, and item clicks look up goods in it by position.
     */
    List<CainilikeGoodsBean.ListBean> goodsList ;
    private RecCainilikeGoodsAdapter adapter;

    @BindView(R.id.tet_content_type)
    TextView tet_content_type;

    @BindView(R.id.tet_tun)
    TextView tet_tun;
    @BindView(R.id.tet_tun_content)
    TextView tet_tun_content;
    @BindView(R.id.lay_tun)
    LinearLayout lay_tun;

    @BindView(R.id.lay_quan)
    LinearLayout lay_quan;
    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;
    @BindView(R.id.tet_quan_num)
    TextView tet_quan_num;

    /**
     * Both defaults are overwritten in initData by the "PAYNO" and "Type" intent extras. payNo is
     * only used as the key for getPaySuccessInfo.
     */
    private String payNo = "";
    //1为囤货，否则为会员充值
    private String type = "1";

    protected ImageView backImage;
    protected TextView tvMoney;
    protected TextView tvChakan;
    protected TextView tvJixutun;

    /**
     * Taken from the "money" extra and shown in tvMoney exactly as given, without parsing.
     */
    private String money;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wantstockpliediatil;
    }

    /**
     * The extras must be read before initViews, because initViews branches on type and writes
     * money into tvMoney. loadGoods(true) then requests page 1.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this,true);

        money=getIntent().getStringExtra("money");
        type=getIntent().getStringExtra("Type");
        payNo=getIntent().getStringExtra("PAYNO");

        initViews();
        loadGoods(true);

    }

    /**
     * Dispatches by view id for the three views registered in initViews. For type "1", both
     * buttons close this screen, and tet_chakan calls clearOneActivity first. Otherwise tet_chakan
     * opens url_bedav and finishes, while tet_jixutun opens url_davtype and leaves this screen
     * open underneath.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_back_left_finish){
            finish();
        }else if (v.getId() == R.id.tet_chakan){
            //查看
            if (type.equals("1")){
                //囤货成功 查看
                clearOneActivity();
                finish();

            }else {
                //会员充值成功 我是大V蜂
                Intent intent = new Intent(App.getContext(), WebView_NewActivity.class);
                intent.putExtra("title", "我是大V蜂");
                intent.putExtra("url", AppConfig.url_bedav);
                startActivity(intent);
                finish();
            }
        }else if (v.getId() == R.id.tet_jixutun){
            //继续囤
            if (type.equals("1")){
                finish();
            }else {
                //分享大V蜂类型
                Intent intent = new Intent(App.getContext(), WebView_NewActivity.class);
                intent.putExtra("title", "分享大V蜂类型");
                intent.putExtra("url", AppConfig.url_davtype);
                startActivity(intent);
            }
        }
    }

    private void initViews(){
        // Must exist before the adapter is built from it a few lines below.
        goodsList=new ArrayList<>();

        backImage= (ImageView) findViewById(R.id.img_back_left_finish);
        backImage.setOnClickListener(this);

        tvMoney= (TextView) findViewById(R.id.tet_money);
        tvChakan= (TextView) findViewById(R.id.tet_chakan);
        tvChakan.setOnClickListener(this);
        tvJixutun= (TextView) findViewById(R.id.tet_jixutun);
        tvJixutun.setOnClickListener(this);

        tvMoney.setText(money);

        // Pull-to-refresh is off, so load-more is the only gesture that triggers paging.
        smartrefesh.setEnableRefresh(false);
        rec_nodata_all.setLayoutManager(new GridLayoutManager(this, 2));
        // Nested scrolling and focus are turned off, so the grid does not take scrolling or focus
        // from its parent.
        rec_nodata_all.setNestedScrollingEnabled(false);
        rec_nodata_all.setFocusable(false);
        adapter = new RecCainilikeGoodsAdapter(this, goodsList);
        rec_nodata_all.setAdapter(adapter);

        // Only the stockpile type requests pay-success info. The recharge branch just swaps texts
        // and leaves the coupon and stock panels as the layout defines them.
        if (type.equals("1")){
            tet_name_actionbar.setText("囤货成功");
            tet_tun.setText("囤货成功");
            tet_tun_content.setText("囤货");
            loadPaySuccessInfo();

        }else {
            tet_name_actionbar.setText("充值成功");
            tet_tun.setText("充值成功");
            tet_tun_content.setText("充值");
            tet_content_type.setText("推荐升级大V蜂可赚100元/人，推荐越多，获得奖励越多");
            tvJixutun.setText("  邀请升级  ");
            tvChakan.setText("我是大V蜂");
        }

        rel_finish.setOnClickListener((View v)->{
            finish();
        });

        // 上拉加载下一页
        smartrefesh.setOnLoadMoreListener((OnLoadMoreListener) refreshLayout -> {
            loadGoods(false);
        });
    }

    /**
     * Shared by the pay-success request and every goods page request.
     */
    private final AccountApi accountApi = ServiceFactory.getPayApi();
    /**
     * The dialog is hidden in onCompleted, in onError and at the start of handlePaySuccess, so
     * every outcome that reaches the subscriber closes it. The network call runs on the IO
     * scheduler and the handler runs on the main thread, where it touches views.
     */
    private void loadPaySuccessInfo(){
        showDialog();
        accountApi.getPaySuccessInfo(payNo)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object responseModel) {
                        handlePaySuccess((ResponseModel<PaySuccessInfoBean>)responseModel);
                    }

                    @Override
                    public void onCompleted() {
                        hideDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        hideDialog();
                    }

                    // A codeStatus other than 1 shows the server message and leaves the panels
                    // untouched. On success, the coupon panel appears only when couponNum > 0 and
                    // the coupon list is non-null and non-empty. Example: couponNum 2 with two
                    // coupons shows lay_quan and recycle_view and hides lay_tun. couponNum 0, or
                    // an empty list, shows lay_tun instead.
                    public void handlePaySuccess(ResponseModel<PaySuccessInfoBean> response) {
                        hideDialog();

                        if (response.getCodeStatus() != 1) {
                            ToastUtils.showToast(App.getContext(), response.getMessage());

                        } else {
                            if (response.data.getCouponNum()>0 && response.data.getCoupon()!=null &&response.data.getCoupon().size()>0){

                                lay_quan.setVisibility(View.VISIBLE);
                                lay_tun.setVisibility(View.GONE);
                                recycle_view.setVisibility(View.VISIBLE);

                                tet_quan_num.setText(response.data.getCouponNum()+"");

                                // Each coupon is rebuilt as an UnusedBean.ListBean so
                                // CouponAdapter can render it. couponType is fixed at 1, startDate
                                // goes into createTime, endDate into expireDate, and the
                                // explanation text is fixed.
                                List ll = new ArrayList<>();

                                for (int i = 0; i < response.data.getCoupon().size(); i++) {
                                    UnusedBean.ListBean listBean = new UnusedBean.ListBean();
                                    listBean.setCouponType(1);
                                    listBean.setFaceValue(response.data.getCoupon().get(i).getFaceValue());
                                    listBean.setCreateTime(response.data.getCoupon().get(i).getStartDate());
                                    listBean.setExpireDate(response.data.getCoupon().get(i).getEndDate());
                                    listBean.setCouponExplain("可叠加使用");

                                    ll.add(listBean);
                                }
                                LinearLayoutManager layoutManager = new LinearLayoutManager(WantStockplieDiatilActivity.this);
                                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                                recycle_view.setLayoutManager(layoutManager);
                                // The raw list ll is copied into a typed list for the
                                // CouponAdapter constructor. A new adapter and layout manager are
                                // set on each successful response.
                                List<UnusedBean.ListBean> couponBeanList = new ArrayList<>();
                                couponBeanList.addAll(ll);
                                CouponAdapter couponAdapter = new CouponAdapter(WantStockplieDiatilActivity.this, couponBeanList, 0);
                                recycle_view.setAdapter(couponAdapter);
                                couponAdapter.notifyDataSetChanged();

                            }else {
                                lay_quan.setVisibility(View.GONE);
                                lay_tun.setVisibility(View.VISIBLE);
                                recycle_view.setVisibility(View.GONE);

                            }
                        }
                    }
                });

    }

    /**
     * page is the next page to request, starting at 1. It advances only after a response with
     * codeStatus 1, so a failed page is requested again on the next load-more. Both numbers are
     * sent as strings.
     */
    long page = 1;
    long pageSize = 10;
    boolean hasMore = true;
    /**
     * refresh=true restarts at page 1. Otherwise, once hasMore is false, it only calls finishLoadMore and
     * finishLoadMoreWithNoMoreData on the layout and returns without a request.
     */
    private void loadGoods(boolean refresh) {
        if (refresh) {
            page = 1;
            hasMore = true;
        } else if (!hasMore) {
            smartrefesh.finishLoadMore();
            smartrefesh.finishLoadMoreWithNoMoreData();
            return;
        }

        // Requests the current user's recommendations for the current page and pageSize.
        Observable<ResponseModel<CainilikeGoodsBean>> observable = accountApi

                .guessYouLike(App.getInstance().getCurrentUserId(), "" + page, "" + pageSize);

        // With a null observable the call ends here, with no request sent and page unchanged.
        if (observable == null)
            return;

        observable
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object responseModel) {
                        handleGoodsResponse((ResponseModel<CainilikeGoodsBean>)responseModel);
                    }

                    // finishLoadMore runs on completion and again on error, so the load-more
                    // indicator stops whichever way the request ends.
                    @Override
                    public void onCompleted() {
                        smartrefesh.finishLoadMore();
                    }

                    @Override
                    public void onError(Throwable e) {
                        smartrefesh.finishLoadMore();
                        e.printStackTrace();
                    }

                    // On a refresh, the old items are cleared before the new page is added. On a
                    // load-more, the page is appended. A null or empty list adds nothing in either
                    // case. The click listener is set again after every successful page.
                    public void handleGoodsResponse(ResponseModel<CainilikeGoodsBean> response) {
                        if (response.getCodeStatus() == 1) {
                            if (refresh) {
                                goodsList.clear();
                                if (response.data.getList() != null && response.data.getList().size() != 0) {
                                    goodsList.addAll(response.data.getList());
                                }
                            } else {
                                if (response.data.getList() != null && response.data.getList().size() != 0) {
                                    goodsList.addAll(response.data.getList());
                                }
                            }
                            adapter.notifyDataSetChanged();
                            adapter.setItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    // The position indexes goodsList, so the clicked goods id
                                    // always comes from the list as it stands now.
                                    showUsualGoodsGuigePopuWindow(0, "" + goodsList.get(position).getGoodsId());

                                }
                            });
                            // Stops when the list is null or empty or the loaded count reaches totalCount.
                            // With totalCount 25, sizes reach 10, 20, 25, so it stops after page
                            // 3.
                            if (response.data.getList() == null) {
                                hasMore = false;
                            } else if (response.data.getList().size() == 0 || goodsList.size() >= response.data.getTotalCount()) {
                                hasMore = false;
                            }
                            // Advances even when hasMore just became false. No further request
                            // follows then, because the next load-more takes the early-return
                            // branch.
                            page++;
                        } else {
                            // A failed codeStatus only shows the message. Both page and hasMore
                            // keep their values.
                            ToastUtils.showToast(WantStockplieDiatilActivity.this.getApplication(),
                                    response.getMessage());
                        }
                    }
                });
    }

}
