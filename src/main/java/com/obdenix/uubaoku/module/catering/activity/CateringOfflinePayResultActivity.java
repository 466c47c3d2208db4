/*
 * Shows the result of an offline catering payment, with a list of promoted goods below it. The
 * order number from the "orderNo" intent extra drives one request, and its reply fills the amount,
 * discount, payment-method and shop rows. A second, independent request fills the RecyclerView
 * through BandListAdapter. The three goods lists are created once and then cleared or appended to
 * in place, followed by notifyDataSetChanged. The adapter's load-more callback calls
 * loadMoreGoods, which appends one page at a time and advances pageNum only after a successful
 * page.
 */
package com.obdenix.uubaoku.module.catering.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.ShopService;
import com.obdenix.uubaoku.api.UuApiService;
import com.obdenix.uubaoku.listener.OnItemClickListener;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.group.adapter.BandListAdapter;
import com.obdenix.uubaoku.module.group.model.JRBP_teBean;
import com.obdenix.uubaoku.module.group.model.TejiaBean;
import com.obdenix.uubaoku.module.group.model.TejiaListBeans;
import com.obdenix.uubaoku.module.order.model.MaidanPaySuccess;
import com.obdenix.uubaoku.navigation.LoginChecker;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.DoubleMath;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 餐饮线下付款成功页面
 */
public class CateringOfflinePayResultActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_close)
    LinearLayout llClose;
    @BindView(R.id.text_cancel)
    TextView textCancel;
    @BindView(R.id.ll_cancel)
    LinearLayout llCancel;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.iv_right1)
    ImageView ivRight1;
    @BindView(R.id.ll_share1)
    LinearLayout llShare1;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.ll_set)
    LinearLayout llSet;
    @BindView(R.id.rel_share_zanwei)
    RelativeLayout relShareZanwei;
    @BindView(R.id.lay_include2)
    LinearLayout layInclude2;
    @BindView(R.id.img_catering_verifpayresult_result)
    ImageView imgCateringVerifpayresultResult;
    @BindView(R.id.tv_catering_verifpayresult_result)
    TextView tvCateringVerifpayresultResult;
    @BindView(R.id.tv_catering_offlinepay_result_totalmoney)
    TextView tvCateringOfflinepayResultTotalmoney;
    @BindView(R.id.ll_catering_verifpayresult_result)
    LinearLayout llCateringVerifpayresultResult;
    @BindView(R.id.tv_catering_payresult_tag1)
    TextView tvCateringPayresultTag1;
    @BindView(R.id.tv_catering_payresult_tagresult1)
    TextView tvCateringPayresultTagresult1;
    @BindView(R.id.tv_catering_payresult_tag2)
    TextView tvCateringPayresultTag2;
    @BindView(R.id.tv_catering_payresult_tagresult2)
    TextView tvCateringPayresultTagresult2;
    @BindView(R.id.tv_catering_payresult_tag3)
    TextView tvCateringPayresultTag3;
    @BindView(R.id.tv_catering_payresult_tagresult3)
    TextView tvCateringPayresultTagresult3;
    @BindView(R.id.tv_catering_payresult_tag4)
    TextView tvCateringPayresultTag4;
    @BindView(R.id.tv_catering_payresult_tagresult4)
    TextView tvCateringPayresultTagresult4;
    @BindView(R.id.tv_catering_payresult_tag5)
    TextView tvCateringPayresultTag5;
    @BindView(R.id.tv_catering_payresult_tagresult5)
    TextView tvCateringPayresultTagresult5;
    @BindView(R.id.tv_catering_payresult_tag6)
    TextView tvCateringPayresultTag6;
    @BindView(R.id.tv_catering_payresult_tagresult6)
    TextView tvCateringPayresultTagresult6;
    @BindView(R.id.ll_catering_verifpayresult_content)
    LinearLayout llCateringVerifpayresultContent;
    @BindView(R.id.rv_catering_offlinepayresult)
    RecyclerView rvCateringOfflinepayresult;
    @BindView(R.id.srl_catering_offlinepayresult)
    SmartRefreshLayout srlCateringOfflinepayresult;
    /**
     * Set to the activity itself in initData(Bundle), before initViews builds the layout manager
     * with it; toasts and the adapter constructor also read it.
     */
    private Context context;
    private UuApiService payApi = ServiceFactory.getMainApi();
    private BandListAdapter adapter;
    private List<TejiaBean.OtherGoodsListBean> otherGoodsList;
    private List<TejiaListBeans> teJiaList;
    /**
     * Compared with teJiaList's size after each successful first-page load; when the two are
     * equal, the refresh layout is told there is no more data to load.
     */
    private int totalCount;
    private final ShopService goodsApi = ServiceFactory.getGoodsApi();
    private String orderNo;
    private List<TejiaBean.JrbpListBean.ListBean> jrbpGoodsList;
    /**
     * Field initializers run top to bottom, so these two must stay above pageNum and pageSize,
     * which copy their values.
     */
    long initialPageSize = 2;
    long defaultPageSize = 10;
    /**
     * Passed unchanged to the BandListAdapter constructor each time a new adapter is built.
     */
    private int viewType = 1;
    //当前页面
    private long pageNum = initialPageSize;
    /**
     * pageNum starts at 2 and pageSize at 10, so the first successful load-more asks for page 2
     * with size 10 and the next one asks for page 3.
     */
    private long pageSize = defaultPageSize;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_catering_offline_pay_result;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this,true);
        context = this;
        jrbpGoodsList = new ArrayList<>();
        teJiaList = new ArrayList<>();
        otherGoodsList = new ArrayList<>();
        tvTitle.setText("支付成功");
        orderNo = getIntent().getStringExtra("orderNo");
        initViews();
        initData();
    }

    private void initData() {
        // Both requests start together and are not chained, so whichever finishes first may hide
        // the progress dialog that loadPayResult opened.
        loadPayResult();
        loadTejiaGoods();
    }

    private void loadPayResult() {
        showDialog();
        // The work runs on the io scheduler and the reply is delivered on the main thread, so the
        // handler can touch views directly. The raw Subscriber receives each item as Object, which
        // is why onNext casts it.
        payApi.maidanPaySuccess(App.user.userId,orderNo).observeOn(AndroidSchedulers.mainThread()).subscribeOn(rx.schedulers.Schedulers.io()).subscribe(new rx.Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A failed request closes the dialog and shows a message. The amount fields keep
                // their layout defaults.
                hideDialog();
                ToastUtils.showToast(context, "加载出错！");
            }

            @Override
            public void onNext(Object o) {
                handlePaySuccess((ResponseModel<MaidanPaySuccess>) o);
            }

            public void handlePaySuccess(ResponseModel<MaidanPaySuccess> responseModel) {
                hideDialog();
                // A code status of 1 is the only case that fills the rows. Any other status shows
                // the server's message and leaves the rows as laid out.
                if (responseModel.getCodeStatus() == 1) {
                    tvCateringOfflinepayResultTotalmoney.setText("￥"+responseModel.data.getConsumeAmount());
                    tvCateringPayresultTagresult1.setText(responseModel.data.getConsumeAmount()+"元");
                    String text=responseModel.data.getTotalDiscountMoney()+"元(买单折扣￥"+responseModel.data.getDiscountMoney()+"+优点"+responseModel.data.getYouDian()+")";
                    SpannableString discount=new SpannableString(text);
                    // Only the total discount up to its first "元" is colored. For example, a total
                    // of 12.5, a discount of 10 and youDian 2.5 give "12.5元(买单折扣￥10+优点2.5)".
                    // indexOf returns 4, so the span covers characters 0 to 5, which is "12.5元".
                    int discountlen= text.indexOf("元");
                    discount.setSpan(new ForegroundColorSpan(Color.parseColor("#FFA019")),0,discountlen+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvCateringPayresultTagresult2.setText(discount);
                    tvCateringPayresultTagresult3.setText(responseModel.data.getNoDiscountMoney()+"元");
                    // Row four shows the consumed amount minus the total discount; for example,
                    // 100 and 12.5 give 87.5元.
                    tvCateringPayresultTagresult4.setText(String.valueOf(DoubleMath.subtract2(responseModel.data.getConsumeAmount(),responseModel.data.getTotalDiscountMoney()))+"元");
                    tvCateringPayresultTagresult5.setText(responseModel.data.getPayName());
                    tvCateringPayresultTagresult6.setText(responseModel.data.getShopName());
                } else {
                    ToastUtils.showToast(context,responseModel.getMessage());
                }
            }
        });
    }



    private void initViews() {
        // throttleFirst passes the first tap and drops further taps for one second, so a quick
        // double tap calls finish only once.
        com.jakewharton.rxbinding.view.RxView.clicks(llClose).throttleFirst(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finish();
            }
        });
        rvCateringOfflinepayresult.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvCateringOfflinepayresult.setNestedScrollingEnabled(false);
        // Pull-to-refresh is turned off, so after the first load the list only grows through the
        // adapter's load-more callback.
        srlCateringOfflinepayresult.setEnableRefresh(false);

    }

    public void loadTejiaGoods() {
        // This request shows no dialog of its own. Both onCompleted and onError hide the shared
        // dialog and end the refresh state, so the layout does not stay busy after either outcome.
        goodsApi.getTejiaIndex("10","10","10").subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber() {
            @Override
            public void onCompleted() {
                hideDialog();
                srlCateringOfflinepayresult.finishRefresh();
            }

            @Override
            public void onError(Throwable e) {
                hideDialog();
                srlCateringOfflinepayresult.finishRefresh();
            }

            @Override
            public void onNext(Object o) {
                handleTejiaResponse((ResponseModel<TejiaBean>) o);
            }
        });
    }
    /**
     * On success, the jrbp and other-goods lists are cleared and refilled only when the reply
     * carries them, while the special-price list is always replaced. A new adapter is then built
     * over these same list objects and given fresh load-more and click listeners.
     */
    private void handleTejiaResponse(ResponseModel<TejiaBean> responseModel) {
        hideDialog();
        if (responseModel.getCodeStatus() != 1) {
            ToastUtils.showToast(getApplicationContext(), responseModel.getMessage());
        } else {
            if (jrbpGoodsList != null) {
                jrbpGoodsList.clear();
            }
            if (otherGoodsList != null) {
                otherGoodsList.clear();
            }
            if (responseModel.data.getJrbpList().getList()!= null) {
                jrbpGoodsList.addAll(responseModel.data.getJrbpList().getList());
            }
            if (responseModel.data.getOtherGoodsList()!= null) {
                otherGoodsList.addAll(responseModel.data.getOtherGoodsList());
            }
            teJiaList.clear();
            teJiaList.addAll(responseModel.data.getTeJiaList().getList());
            // A new adapter replaces any earlier one each time this handler succeeds.
            adapter = new BandListAdapter(context, viewType, jrbpGoodsList,otherGoodsList,teJiaList);
            rvCateringOfflinepayresult.setAdapter(adapter);
            if (totalCount == teJiaList.size()) {
                srlCateringOfflinepayresult.finishLoadMore();
                srlCateringOfflinepayresult.finishLoadMoreWithNoMoreData();
            }
            adapter.notifyDataSetChanged();
            adapter.setLoadMoreListener(new BandListAdapter.LoadMoreListener() {
                @Override
                public void onLoadMore() {
                    loadMoreGoods();
                }
            });
            adapter.setItemClickListener(new OnItemClickListener() {

                @Override
                public void onItemClick(View view, int position) {
                    // When the current user id is null, the user is sent to log in instead of the
                    // goods popup opening.
                    if (App.getInstance().getCurrentUserId() == null) {
                        LoginChecker.requireLogin(CateringOfflinePayResultActivity.this);
                    } else {
                        // The clicked position indexes otherGoodsList. The goods id is passed as a
                        // string, with 0 as the first argument.
                        showUsualGoodsGuigePopuWindow(0, otherGoodsList.get(position).getGoodsId() + "");
                    }
                }
            });
        }
    }
    private void loadMoreGoods() {
        // Sends the current pageNum and pageSize as strings. An error only shows a toast and
        // leaves pageNum unchanged, so the next load-more asks for the same page again.
        goodsApi.getTejiaJrbp(pageNum+"", pageSize+"").subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showToast(App.getContext(), "加载出错！");
            }

            @Override
            public void onNext(Object o) {
                handleJrbpResponse((ResponseModel<JRBP_teBean>) o);
            }

        });
    }

    /**
     * Each JRBP_teBean item is copied field by field into a new TejiaBean.JrbpListBean.ListBean,
     * so it can be appended to jrbpGoodsList, which the adapter was built with.
     */
    private void handleJrbpResponse(ResponseModel<JRBP_teBean> responseModel) {
        if (responseModel.getCodeStatus() != 1) {
            ToastUtils.showToast(getApplicationContext(), responseModel.getMessage());
        } else {
            for (int i = 0; i < responseModel.data.getList().size(); i++) {
                TejiaBean.JrbpListBean.ListBean item = new TejiaBean.JrbpListBean.ListBean();
                item.setGoodsId(responseModel.data.getList().get(i).getGoodsId());
                item.setGoodsName(responseModel.data.getList().get(i).getGoodsName());
                item.setGoodsTitle(responseModel.data.getList().get(i).getGoodsTitle());
                item.setGoodsImage(responseModel.data.getList().get(i).getGoodsImage());
                item.setLinkUrl(responseModel.data.getList().get(i).getLinkUrl());
                item.setMarketPrice(responseModel.data.getList().get(i).getMarketPrice());
                item.setTeamNum(responseModel.data.getList().get(i).getTeamNum());
                item.setTeamPrice(responseModel.data.getList().get(i).getTeamPrice());
                item.setRemainNum(responseModel.data.getList().get(i).getRemainNum());
                item.setTeamBuyId(responseModel.data.getList().get(i).getTeamBuyId());
                item.setPromotionId(responseModel.data.getList().get(i).getPromotionId());
                item.setOrderNo(responseModel.data.getList().get(i).getOrderNo());
                jrbpGoodsList.add(item);
            }
            adapter.notifyDataSetChanged();

            // pageNum is incremented only here, after a page with code status 1, so a rejected
            // page is requested again on the next load-more.
            pageNum++;
        }
    }

}
