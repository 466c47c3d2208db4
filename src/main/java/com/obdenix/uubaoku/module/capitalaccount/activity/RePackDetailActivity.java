/*
 * Shows a user's red-packet screen with two tabs, cash (tabType 2) and youdian (tabType 1), each
 * backed by its own paged RecyclerView, list and adapter. initData creates the views and adapters,
 * binds the click handlers and the SmartRefreshLayout gestures, then fetches the header amounts
 * with loadRedpackInfo and the first cash page. Pull-to-refresh and load-more check tabType to
 * choose loadRedpackList or loadMoneyRedpackList. These two share pageIndex and hasMore, clear
 * their list on refresh, append on load-more and advance the page only if the same tab is still
 * showing. Tab buttons and filter choices rewind to page 1, and onResume refetches the header
 * amounts when the static AppConfig.refreshMoney flag is 2.
 */
package com.obdenix.uubaoku.module.capitalaccount.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.listener.OnItemClickListener;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.capitalaccount.adapter.MoneyRedpackListAdapter;
import com.obdenix.uubaoku.module.capitalaccount.adapter.RedPackListAdapter;
import com.obdenix.uubaoku.module.capitalaccount.model.MoneyRedpackBean;
import com.obdenix.uubaoku.module.capitalaccount.model.MyRedPickBean;
import com.obdenix.uubaoku.module.capitalaccount.model.RedPackListBean;
import com.obdenix.uubaoku.module.capitalaccount.view.CashDetailFilterPopup;
import com.obdenix.uubaoku.module.capitalaccount.view.RedPacketFilterPopup;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.newmain.item.ActionItem;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RePackDetailActivity extends BaseActivity
{
    @BindView(R.id.img_wenhao)
    ImageView img_wenhao;
    @BindView(R.id.ll_close)
    LinearLayout ll_close;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.lay_xianjin)
    LinearLayout lay_xianjin;
    @BindView(R.id.img_xianjin)
    ImageView img_xianjin;
    @BindView(R.id.lay_youdian)
    LinearLayout lay_youdian;
    @BindView(R.id.img_youdian)
    ImageView img_youdian;
    @BindView(R.id.img_xj_or_yd_tixian)
    ImageView img_xj_or_yd_tixian;
    @BindView(R.id.lay_no_data_xianjin)
    LinearLayout mLayNoData;
    @BindView(R.id.lay_tixian)
    LinearLayout lay_tixian;

    @BindView(R.id.rec_redpack_going_xianjin)
    RecyclerView mRecRedpackGoing;//进行中的列表

    @BindView(R.id.rec_redpack_qiandao)
    RecyclerView mRecRedpackQiandao;//签到中的列表

    /**
     * Adapter for the youdian tab. setupViews builds it over goingList, so that list must stay the
     * same instance and change only in place with clear or addAll, followed by
     * notifyDataSetChanged.
     */
    private RedPackListAdapter goingAdapter;
    private List<RedPackListBean.ListBean> goingList;

    /**
     * Backing list of the cash tab adapter, under the same rule as goingList: the instance is
     * never replaced, only cleared and appended to.
     */
    private List<MoneyRedpackBean.ListBean> qiandaoList;
    private MoneyRedpackListAdapter qiandaoAdapter;

    @BindView(R.id.smartrefesh)
    SmartRefreshLayout smartrefesh;

    @BindView(R.id.tet_saixuan)
    TextView tet_saixuan;
    /**
     * Filter popup of the youdian tab. The filter button builds a new one each time it opens it
     * and sets this to null when it closes it, so every use checks for null first.
     */
    private CashDetailFilterPopup redpackFilterPopup;
    /**
     * Filter popup of the cash tab, with the same life cycle: rebuilt on each open and nulled when
     * the filter button closes it.
     */
    private RedPacketFilterPopup moneyPopup;
    @BindView(R.id.tet_go_ling_xianjin)
    TextView tet_go_ling_xianjin;

    @BindView(R.id.tet_xianjin)
    TextView tet_xianjin;
    @BindView(R.id.tet_youdian)
    TextView tet_youdian;

    @BindView(R.id.tet_xj_or_yd_tixian)
    TextView tet_xj_or_yd_tixian;//底部提现按钮的文字

    @BindView(R.id.tet_money_or_youdiannum)
    TextView tet_money_or_youdiannum;
    @BindView(R.id.rel_share_zanwei)
    RelativeLayout rel_share_zanwei;
    @BindView(R.id.rel_type)
    RelativeLayout rel_type;

    /**
     * Read at the moment of each gesture, click or response, so it decides which list loads, which
     * amount the header shows and which screen the buttons open.
     */
    private int tabType = 2;//2表示现金，1表示优点

    /**
     * Sent as a string to getMyRedPacketList and handed to CashDetailFilterPopup as the current
     * choice. Popup positions 0 to 3 map to 3, 0, 1 and 2, so picking position 2 sends "1".
     */
    private int redpackStatusFilter = 3;//筛选条件
    /**
     * Sent to getCashRedPacket and handed to RedPacketFilterPopup as the current choice. Picking
     * position n sets it to the digit n as a string.
     */
    private String moneyStatusFilter = "0";

    /**
     * Shared by both tabs. A refresh resets it to 1 and every successful response of the tab
     * showing increments it. Tab switches always load with isRefresh true, so the other tab's page
     * count never carries over.
     */
    private long pageIndex = 1;
    /**
     * Every refresh sets this back to true. A load-more while it is false ends the gesture and
     * sends no request.
     */
    private boolean hasMore = true;

    /**
     * Both amounts are filled together by a successful loadRedpackInfo, so a tab switch can show
     * its amount without a new request. They stay empty until then.
     */
    private String cashRewardAmount = "";//现金红包的
    private String youdianRewardAmount = "";//优点红包的

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_redpackdetail;
    }


    @Override
    protected void onResume()
    {
        super.onResume();
        // AppConfig.refreshMoney is static state shared with other screens. Only the value 2
        // triggers a refetch on resume, and only the header amounts are reloaded, not the lists.
        if(AppConfig.refreshMoney==2)
        {
            loadRedpackInfo();

        }
    }
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        // Runs only on a back press. Closing through ll_close calls finish() and leaves the flag
        // as it was.
        AppConfig.refreshMoney=1;
        //点击返回的时候，更改页面的刷新状态到1
    }

    @Override
    protected void initData(Bundle savedInstanceState)
    {

        ActivityUtil.setStatusBarDarkFont(RePackDetailActivity.this, true);
        // setupViews runs first because it creates the lists and adapters that the click, refresh
        // and response callbacks use.
        setupViews();
        bindClickListeners();
        setupRefresh();
        loadRedpackInfo();//红包首页的数据
        // Loads page 1 of the cash tab to match the initial tabType of 2. The youdian list is
        // fetched only once its tab is chosen.
        loadMoneyRedpackList(true);//现金红包的数据
    }

    private void setupViews() {
        tv_title.setText("我的红包");
        ll_close.setOnClickListener(v -> finish());
        //进行中红包
        goingList = new ArrayList<>();
        mRecRedpackGoing.setLayoutManager(new LinearLayoutManager(this));
        goingAdapter = new RedPackListAdapter(this, goingList);
        mRecRedpackGoing.setAdapter(goingAdapter);
        // The adapter gets the tab type once, at setup, with the initial value 2.
        goingAdapter.setDisplayMode(tabType);
        goingAdapter.setRedPackClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(RePackDetailActivity.this, RedPackedActivity.class);
                // The position from the adapter indexes goingList directly, and the packet id
                // becomes a string by joining it to an empty string.
                intent.putExtra("redpackId", "" + goingList.get(position).getPacketId());
                startActivity(intent);
            }
        });
        // A second click channel of the same adapter opens a share screen, chosen by the tab
        // showing at click time.
        goingAdapter.setCountdownListener(new OnItemClickListener()
        {
            @Override
            public void onItemClick(View view, int position)
            {
                if(tabType == 1)
                {
                    //优点红包的分享
                    Intent intent = new Intent(RePackDetailActivity.this, RedpackShareActivity.class);
                    intent.putExtra("redpackId", "" + goingList.get(position).getPacketId());
                    startActivity(intent);
                }
                else
                {
                    //现金红包的分享
                    Intent intent = new Intent(RePackDetailActivity.this, RedPackXianjinShareActivity.class);
                    intent.putExtra("redpackId", "" + goingList.get(position).getPacketId());
                    startActivity(intent);
                }
            }
        });

        //签到中的
        qiandaoList = new ArrayList<>();
        // The cash tab list starts visible with the initial tab, and the youdian list is swapped
        // in by the tab buttons.
        mRecRedpackQiandao.setLayoutManager(new LinearLayoutManager(this));
        qiandaoAdapter = new MoneyRedpackListAdapter(this, qiandaoList);
        mRecRedpackQiandao.setAdapter(qiandaoAdapter);
    }

    private void setupRefresh() {
        //下拉刷新
        smartrefesh.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (tabType == 1) {
                    loadRedpackList(true);
                } else {
                    loadMoneyRedpackList(true);
                }

            }
        });
        //上拉加载更多
        smartrefesh.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                if (tabType == 1) {
                    loadRedpackList(false);
                } else {
                    loadMoneyRedpackList(false);
                }
            }
        });
    }

     private void loadRedpackInfo()
     {
        // Fetches both reward amounts for the current user on the io scheduler and handles the
        // result on the main thread. A failure logs and shows a toast, leaving the cached amounts
        // unchanged.
        ServiceFactory.getPayApi().getCashRedPacketIndex(App.getInstance().getCurrentUserId())
         .subscribeOn(Schedulers.io())
         .observeOn(AndroidSchedulers.mainThread())
         .subscribe(new Subscriber() {
             @Override
             public void onCompleted() {

             }

             @Override
             public void onError(Throwable e) {
                 ThrowableExtension.printStackTrace(e);
                 ToastUtils.showToast(App.getContext(), "加载出错了");
             }


             @Override
             public void onNext(Object o) {
                 // The raw Subscriber receives Object, so this cast depends on
                 // getCashRedPacketIndex emitting ResponseModel<MyRedPickBean>.
                 handleRedpackInfo((ResponseModel<MyRedPickBean>) o);
             }

             public void handleRedpackInfo(ResponseModel<MyRedPickBean> model)
             {
                 // A codeStatus of 1 means success. Both amounts are cached, and the amount of the
                 // current tab is written to the header; any other code shows the server message.
                 if(model.getCodeStatus()==1) {
                     //成功
                     cashRewardAmount=model.data.getRewardCashAmount();
                     youdianRewardAmount=model.data.getRewardYouDianAmount();
                     tet_money_or_youdiannum.setText(tabType==1 ? youdianRewardAmount : cashRewardAmount);//显示当前标签的值


                 }else {
                     ToastUtils.showToast(getApplicationContext(),model.getMessage());
                 }


             }
         });
     }

    private void bindClickListeners() {

        RxHelper.debounceClick(img_wenhao, new BackgroundTask() {
            @Override
            public void doInBackground() {
                // Any open filter popup is dismissed before the help screen starts. The tab,
                // withdraw and help handlers all repeat this check for both popups.
                if (redpackFilterPopup != null && redpackFilterPopup.isShowing()) {
                    redpackFilterPopup.dismiss();
                }
                if(moneyPopup != null && moneyPopup.isShowing()) {
                    moneyPopup.dismiss();
                }
                Intent intent = new Intent(RePackDetailActivity.this, RedPackProblemActivity.class);
                startActivity(intent);
            }
        });

        //现金
        RxHelper.debounceClick(lay_xianjin, new BackgroundTask() {
            @Override
            public void doInBackground() {
                if (redpackFilterPopup != null && redpackFilterPopup.isShowing()) {
                    redpackFilterPopup.dismiss();
                }
                if(moneyPopup != null && moneyPopup.isShowing()) {
                    moneyPopup.dismiss();
                }
                // A switch to cash shows the cash list and hides the youdian one. It styles the
                // cash label as selected and the youdian label as plain, sets the bottom button to
                // the cash action and shows the cached cash amount.
                tabType = 2 ;
                mRecRedpackQiandao.setVisibility(View.VISIBLE);
                mRecRedpackGoing.setVisibility(View.GONE);
                tet_xianjin.setTextColor(Color.parseColor("#FFA019"));
                tet_xianjin.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                img_xianjin.setVisibility(View.VISIBLE);
                img_xianjin.setImageResource(R.drawable.img_jiantou_yellow_down);
                tet_xj_or_yd_tixian.setText("提现");
                img_xj_or_yd_tixian.setImageResource(R.drawable.img_xianjin_tixian);
                // Shows the amount cached by loadRedpackInfo, which stays empty until that request
                // succeeds.
                tet_money_or_youdiannum.setText(cashRewardAmount);
                tet_youdian.setTextColor(Color.parseColor("#999999"));
                tet_youdian.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                img_youdian.setVisibility(View.GONE);

                // Reloads from page 1, which also resets the pageIndex and hasMore shared with the
                // youdian tab, so the other tab's position never carries over.
                loadMoneyRedpackList(true);

            }
        });

        //优点
        RxHelper.debounceClick(lay_youdian, new BackgroundTask() {
            @Override
            public void doInBackground() {
                if (redpackFilterPopup != null && redpackFilterPopup.isShowing()) {
                    redpackFilterPopup.dismiss();
                }
                if(moneyPopup != null && moneyPopup.isShowing()) {
                    moneyPopup.dismiss();
                }
                // Mirror of the cash switch: it shows the youdian list, swaps the label styles,
                // changes the bottom button to the youdian action and shows the cached youdian
                // amount.
                tabType = 1 ;
                mRecRedpackQiandao.setVisibility(View.GONE);
                mRecRedpackGoing.setVisibility(View.VISIBLE);
                tet_youdian.setTextColor(Color.parseColor("#FFA019"));
                tet_youdian.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                img_youdian.setVisibility(View.VISIBLE);
                img_youdian.setImageResource(R.drawable.img_jiantou_yellow_down);
                tet_xj_or_yd_tixian.setText("转卖");
                img_xj_or_yd_tixian.setImageResource(R.drawable.img_youdian_tixian);
                tet_money_or_youdiannum.setText(youdianRewardAmount);
                tet_xianjin.setTextColor(Color.parseColor("#999999"));
                tet_xianjin.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                img_xianjin.setVisibility(View.GONE);
                // The youdian list is fetched again from page 1 on every switch to this tab.
                loadRedpackList(true);
            }
        });


        //提现
        RxHelper.debounceClick(lay_tixian, new BackgroundTask() {
            @Override
            public void doInBackground() {
                if (redpackFilterPopup != null && redpackFilterPopup.isShowing()) {
                    redpackFilterPopup.dismiss();
                }
                if(moneyPopup != null && moneyPopup.isShowing()) {
                    moneyPopup.dismiss();
                }
                    //判断是现金还是优点的提现
                 if (tabType==1)
                    {
                        //优点的转卖
                        ToastUtils.showToast(App.getContext(), "后续功能待更新，敬请期待！");
                    }else { //现金的提现

                     // Only the cash tab opens the withdrawal screen; on the youdian tab the
                     // button only shows a toast.
                     Intent intent = new Intent(RePackDetailActivity.this, RedPickTixianActivity.class);
                     startActivity(intent);
                 }



            }
        });

        //筛选
        RxHelper.debounceClick(tet_saixuan, new BackgroundTask() {
            @Override
            public void doInBackground() {
                // The filter button toggles. If the popup of the current tab is showing, it is
                // dismissed and dropped; otherwise a new popup is built with the current filter
                // preselected.
                if(tabType==1){
                    if (redpackFilterPopup != null && redpackFilterPopup.isShowing()) {
                        redpackFilterPopup.dismiss();
                        redpackFilterPopup = null;
                    } else {

                        DisplayMetrics dm = new DisplayMetrics();
                        getWindowManager().getDefaultDisplay().getMetrics(dm);
                        Rect frame = new Rect();
                        getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);

                        // Popup height is the screen height minus the heights of rel_share_zanwei,
                        // rel_type and the filter button, and minus the top of the visible window
                        // frame. For example, 1920 - 120 - 150 - 90 - 60 gives 1500 px.
                        redpackFilterPopup = new CashDetailFilterPopup(RePackDetailActivity.this, redpackStatusFilter + "", dm.widthPixels, dm.heightPixels - rel_share_zanwei.getHeight() - rel_type.getHeight() - tet_saixuan.getHeight() - frame.top);
                        //设置筛选点击事件
                        redpackFilterPopup.setListener(new RedPackFilterSelectListener());
                        // The popup is anchored to the filter button that opened it.
                        redpackFilterPopup.toggle(tet_saixuan);
                    }
                }else {
                    //现金的筛选
                    if (moneyPopup != null && moneyPopup.isShowing()) {
                        moneyPopup.dismiss();
                        moneyPopup = null;
                    }else {
                        DisplayMetrics dm = new DisplayMetrics();
                        getWindowManager().getDefaultDisplay().getMetrics(dm);

                        Rect frame = new Rect();
                        getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);

                        // Sized the same way as the youdian popup, but built with the cash filter
                        // string as its current choice.
                        moneyPopup = new RedPacketFilterPopup(RePackDetailActivity.this, moneyStatusFilter, dm.widthPixels, dm.heightPixels - rel_share_zanwei.getHeight() - rel_type.getHeight() - tet_saixuan.getHeight() - frame.top);
                        //设置筛选点击事件
                        moneyPopup.setListener(new MoneyFilterSelectListener());
                        moneyPopup.toggle(tet_saixuan);
                    }

                }

            }
        });


        //点击前往领取打赏红包
        RxHelper.debounceClick(tet_go_ling_xianjin, new BackgroundTask() {
            @Override
            public void doInBackground() {
                // The claim link opens a different screen for each tab.
                if(tabType==1){
                    //优点的
                    Intent intent = new Intent(RePackDetailActivity.this, RedPackActivity.class);
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(RePackDetailActivity.this, RedPickQiandaoActivity.class);
                    startActivity(intent);
                }


            }

        });
    }

    //打赏红包
    private void loadRedpackList(final boolean isRefresh) {
        // A refresh starts only the refresh animation and rewinds paging to page 1. A load-more
        // with hasMore false ends the gesture, marks no more data and returns without a request.
        if (isRefresh) {
            smartrefesh.autoRefreshAnimationOnly();
            pageIndex = 1;
            hasMore = true;
        }else {
            if(!hasMore) {
                smartrefesh.finishLoadMore();
                smartrefesh.finishLoadMoreWithNoMoreData();
                return;
            }
        }
        // Sends the status filter, the tab type, the page and a fixed page size of 10, all as
        // strings.
        Observable<ResponseModel<RedPackListBean>> observable = ServiceFactory.getPayApi().getMyRedPacketList(App.getInstance().getCurrentUserId(),
                redpackStatusFilter + "", tabType + "", pageIndex + "", "10");
        if (observable == null) return;
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
                // The handler below already finishes the gesture on success. Finishing it here
                // also covers a stream that completes without emitting.
                if (isRefresh) {
                    smartrefesh.finishRefresh();
                } else {
                    smartrefesh.finishLoadMore();
                }
            }

            @Override
            public void onError(Throwable e) {
                // On error the list, pageIndex and no-more state stay unchanged, so the next
                // load-more asks for the same page again.
                if (isRefresh) {
                    smartrefesh.finishRefresh();
                } else {
                    smartrefesh.finishLoadMore();
                }
                ThrowableExtension.printStackTrace(e);
            }

            @Override
            public void onNext(Object o) {
                // The raw Subscriber needs this cast to the list response type.
                handleRedpackList((ResponseModel<RedPackListBean>) o);
            }

            public void handleRedpackList(ResponseModel<RedPackListBean> model) {
                if (isRefresh) {
                    smartrefesh.finishRefresh();
                } else {
                    smartrefesh.finishLoadMore();
                }
                if (isRefresh) {
                    // A refresh replaces the list even when the page is empty, which is what lets
                    // the empty view appear. A load-more appends only non-empty pages.
                    goingList.clear();
                    if (model.data.getList() != null && model.data.getList().size() != 0){
                        goingList.addAll(model.data.getList());
                    }
                }else{
                    if (model.data.getList() != null && model.data.getList().size() != 0)
                        goingList.addAll(model.data.getList());
                }

                goingAdapter.notifyDataSetChanged();

                // mLayNoData is shared by both tabs, so visibility changes only while the youdian
                // tab is showing. A late reply after a tab switch still fills goingList but leaves
                // the views alone.
                if(tabType==1){
                    if (goingList.size() == 0 || goingList == null){
                        mRecRedpackGoing.setVisibility(View.GONE);
                        mLayNoData.setVisibility(View.VISIBLE);
                    }else {
                        mRecRedpackGoing.setVisibility(View.VISIBLE);
                        mLayNoData.setVisibility(View.GONE);
                    }
                }

                //没有更多了
                if(model.data.getList() == null || model.data.getList().size() == 0 || goingList.size() >= model.data.getTotalCount()) {
                    // No more data is declared when the page is null or empty, or when the loaded
                    // count reaches totalCount. For example, 20 items loaded with a totalCount of
                    // 20 after page 2 stops further pages.
                    smartrefesh.finishLoadMoreWithNoMoreData();
                }
                // Incremented after a successful response while the youdian tab is still showing,
                // including a refresh, so the next load-more asks for page 2.
                if(tabType==1) pageIndex ++;
            }
        });
    }

    //现金钱包
    private void loadMoneyRedpackList(final boolean isRefresh) {
        // Same paging rules as loadRedpackList, applied to the cash list.
        if (isRefresh) {
            pageIndex = 1;
            hasMore = true;
            smartrefesh.autoRefreshAnimationOnly();
        }else {
            if(!hasMore) {
                smartrefesh.finishLoadMore();
                smartrefesh.finishLoadMoreWithNoMoreData();
                return;
            }
        }
        // The cash request takes no tab argument. It sends the status filter string, the page and
        // a size of 10.
        Observable<ResponseModel<MoneyRedpackBean>> observable = ServiceFactory.getPayApi().getCashRedPacket(App.getInstance().getCurrentUserId(),moneyStatusFilter, pageIndex+"", "10");
        if (observable == null) return;
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

                if (isRefresh) {
                    smartrefesh.finishRefresh();
                } else {
                    smartrefesh.finishLoadMore();
                }
            }

            @Override
            public void onError(Throwable e) {

                // On error the cash list and pageIndex stay as they were, so a retry asks for the
                // same page.
                ThrowableExtension.printStackTrace(e);
                if (isRefresh) {
                    smartrefesh.finishRefresh();
                } else {
                    smartrefesh.finishLoadMore();
                }
            }

            @Override
            public void onNext(Object o) {
                handleMoneyRedpackList((ResponseModel<MoneyRedpackBean>) o);
            }

            public void handleMoneyRedpackList(ResponseModel<MoneyRedpackBean> model) {
                if (isRefresh) {
                    smartrefesh.finishRefresh();
                } else {
                    smartrefesh.finishLoadMore();
                }
                if (isRefresh) {
                    // A refresh always clears the list so that an empty first page shows the empty
                    // view. A load-more appends only non-empty pages.
                    qiandaoList.clear();
                    if (model.data.getList() != null && model.data.getList().size() != 0){
                        qiandaoList.addAll(model.data.getList());
                    }
                }else{
                    if (model.data.getList() != null && model.data.getList().size() != 0)
                        qiandaoList.addAll(model.data.getList());
                }
                qiandaoAdapter.notifyDataSetChanged();

                // The empty view is toggled only while the cash tab is showing, for the same
                // shared-view reason as the youdian list.
                if(tabType==2){
                    if (qiandaoList == null || qiandaoList.size() == 0){
                        mRecRedpackQiandao.setVisibility(View.GONE);
                        mLayNoData.setVisibility(View.VISIBLE);
                    }else {
                        mRecRedpackQiandao.setVisibility(View.VISIBLE);
                        mLayNoData.setVisibility(View.GONE);
                    }
                }


                //没有更多了
                if(model.data.getList() == null || model.data.getList().size() == 0 || qiandaoList.size() >= model.data.getTotalCount()) {
                    // For example, with a totalCount of 25, a third page of 5 items brings
                    // qiandaoList to 25 and marks no more data.
                    smartrefesh.finishLoadMoreWithNoMoreData();
                }
                // Advances after a successful response while the cash tab is still showing, so the
                // next load-more asks for the following page.
                if(tabType==2) pageIndex ++ ;
            }
        });
    }




    //打赏红包
    class RedPackFilterSelectListener implements CashDetailFilterPopup.FilterListener
    {
        @Override
        public void onFilterSelected(ActionItem item, int position)
        {
            // Dismisses the popup and empties the list right away so old entries don't show under
            // the new filter. loadRedpackList then resets paging again and fetches page 1.
            redpackFilterPopup.dismiss();
            pageIndex = 1;
            goingList.clear();
            goingAdapter.notifyDataSetChanged();
            smartrefesh.autoRefreshAnimationOnly();
            // Positions 0 to 3 set the status to 3, 0, 1 and 2. Positions 4 and 5 reload with the
            // current status, and any other position only leaves the list cleared.
            switch (position)
            {
                case 0:
                    redpackStatusFilter = 3;
                    loadRedpackList(true);
                    break;
                case 1:
                    redpackStatusFilter = 0;
                    loadRedpackList(true);
                    break;
                case 2:
                    redpackStatusFilter = 1;
                    loadRedpackList(true);
                    break;
                case 3:
                    redpackStatusFilter = 2;
                    loadRedpackList(true);
                    break;
                case 4:

                    loadRedpackList(true);
                    break;
                case 5:

                    loadRedpackList(true);
                    break;
                default:
                    break;
            }
        }
    }

    //现金钱包
    class MoneyFilterSelectListener implements RedPacketFilterPopup.FilterListener {

        @Override
        public void onFilterSelected(ActionItem item, int position) {
            // Same sequence for the cash tab. No animation call is needed here because
            // loadMoneyRedpackList starts one on refresh.
            moneyPopup.dismiss();
            pageIndex = 1;
            qiandaoList.clear();
            qiandaoAdapter.notifyDataSetChanged();
            // Each position n from 0 to 5 sets the filter to the string of n and reloads page 1.
            // For example, position 3 sends "3".
            switch (position) {
                case 0:
                    moneyStatusFilter = "0";
                    loadMoneyRedpackList(true);
                    break;
                case 1:
                    moneyStatusFilter = "1";
                    loadMoneyRedpackList(true);
                    break;
                case 2:
                    moneyStatusFilter = "2";
                    loadMoneyRedpackList(true);
                    break;
                case 3:
                    moneyStatusFilter = "3";
                    loadMoneyRedpackList(true);
                    break;
                case 4:
                    moneyStatusFilter = "4";
                    loadMoneyRedpackList(true);
                    break;
                case 5:
                    moneyStatusFilter = "5";
                    loadMoneyRedpackList(true);
                    break;

                default:
                    break;
            }

        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses any popup still showing when the screen is destroyed. Either reference may be
        // null if its popup was never opened or was closed by the filter button.
        if (redpackFilterPopup!= null && redpackFilterPopup.isShowing()) {
            redpackFilterPopup.dismiss();
        }
        if (moneyPopup!= null && moneyPopup.isShowing()) {
            moneyPopup.dismiss();
        }
    }

}
