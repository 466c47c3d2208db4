/*
 * Runs the daily red-packet sign-in screen. It shows today's reward split into a whole part and a
 * decimal part, a paged list of goods, and a withdrawal popup that is fetched again every 20
 * seconds. initData binds the views, wires pull-to-refresh, loads the first page and starts the
 * repeating task. onResume checks login and reloads the reward. Each request runs on an Rx io
 * thread and is handled on the main thread. Paging state (pageIndex, hasMore, totalCount) and
 * goodsList, which the adapter also holds, are shared by the refresh, load-more and response
 * callbacks.
 */
package com.obdenix.uubaoku.module.capitalaccount.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.UuApiService;
import com.obdenix.uubaoku.holder.MultiHolder;
import com.obdenix.uubaoku.listener.OnItemClickListener;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.BaseBean;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.capitalaccount.model.QiandaoRedpickShareBean;
import com.obdenix.uubaoku.module.capitalaccount.model.TixainTanBean;
import com.obdenix.uubaoku.module.group.activity.BqGroupSpecActivity;
import com.obdenix.uubaoku.module.group.activity.TjGoodsDetailActivity;
import com.obdenix.uubaoku.module.group.activity.TjGroupSpecActivity;
import com.obdenix.uubaoku.module.newmain.adapter.TeamBuyAdapter2;
import com.obdenix.uubaoku.module.newmain.model.HuafeiGoodsBean;
import com.obdenix.uubaoku.module.newmain.view.CustomDialogGuizhe;
import com.obdenix.uubaoku.module.newmain.view.CustomDialogJibu;
import com.obdenix.uubaoku.module.newmain.view.CustomPup_NewUserGift;
import com.obdenix.uubaoku.navigation.LoginChecker;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.CommonUtils;
import com.obdenix.uubaoku.util.SpUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Acts as the click listener for the rule text, sign-in button, red-packet row and close area that
 * initViews registers. onClick tells them apart by view id.
 */
public class RedPickQiandaoActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Holds the day of month last saved under "IsNewUserOROldUserDay_key". The sign-in dialog
     * loads it from SpUtil, isNewDay may overwrite it with today, and then it is saved back. For
     * example, saved 14 and today 15 means isNewDay returns true, currentDay becomes 15, and 15 is
     * written.
     */
    private int currentDay = 0;
    protected LinearLayout closeLayout;
    protected LinearLayout redpickLayout;
    protected TextView titleText;

    protected CircleImageView avatarImage;
    protected TextView timeText;
    protected TextView moneyText;
    protected RelativeLayout tantanLayout;

    protected TextView ruleText;
    protected TextView signText;
    protected TextView moneyIntText;
    protected TextView moneyDecimalText;
    protected RecyclerView huafeiList;
    protected NestedScrollView scrollView;
    private TeamBuyAdapter2 adapter;

    private final UuApiService apiService = ServiceFactory.getMainApi();
    public static void start(Context context) {
        Intent starter = new Intent(context, RedPickQiandaoActivity.class);
        context.startActivity(starter);
    }

    /**
     * This field is filled by RedPickQiandaoActivity_ViewBinding rather than by initViews.
     */
    @BindView(R.id.smartrefesh)
    SmartRefreshLayout smartrefesh;
    /**
     * pageIndex is the next page to request: it is reset to 1 on refresh and goes up by one after
     * each page with status 1. hasMore turns false once the loaded items reach the server's total,
     * and totalCount keeps the last total reported.
     */
    long pageIndex = 1;
    boolean hasMore = true;
    private int totalCount = 1;

    /**
     * This is the same list instance passed to the adapter in initViews. The response handler
     * changes it in place and then notifies the adapter.
     */
    List<HuafeiGoodsBean.ListBean> goodsList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_redpick_qiandao;
    }
    /**
     * initViews must run before loadRedpickList, because the list callback adds to goodsList and
     * notifies the adapter, and both are created in initViews. handler.post runs the periodic task
     * once on the next loop pass, and the task then keeps rescheduling itself.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        initViews();
        setRefreshListeners();
        loadRedpickList(true);
        handler.post(periodicRefreshTask);
    }
    /**
     * With no current user id, it starts the login flow and closes this screen without loading
     * anything. Otherwise the reward is reloaded each time the screen comes back, for example
     * after returning from the share screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (App.getInstance().getCurrentUserId() == null) {
            LoginChecker.startOneLoginIfLoggedOut(this);
            finish();
            return;
        }
        loadTodayReward();
    }

    /**
     * Pull-to-refresh reloads both the reward and page 1. Load-more asks only for the next page,
     * or just stops the indicator when hasMore is false.
     */
    public void setRefreshListeners() {
        smartrefesh.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
                loadTodayReward();
                loadRedpickList(true);
            }
        });
        smartrefesh.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
                loadRedpickList(false);
            }
        });
    }
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tet_guizhe_redpick_qiandao) {
            new CustomDialogGuizhe(this, R.style.dialog, R.drawable.img_guizhe_qiandaoredpick,
                    new CustomDialogGuizhe.GuizheListener() {
                        @Override
                        public void onResult(Dialog dialog, boolean isOK) {
                            dialog.cancel();
                        }
                    }).show();
        } else if (v.getId() == R.id.tet_qiandao_ok) {
            signIn();
        } else if (v.getId() == R.id.lay_redpick) {
            startActivity(new Intent(RedPickQiandaoActivity.this, RePackDetailActivity.class));
        } else if (v.getId() == R.id.ll_close) {
            // MultiHolder(19) goes out as a normal event. MultiHolder(11) is posted sticky, so a
            // subscriber that registers after this screen finishes still receives it.
            org.greenrobot.eventbus.EventBus.getDefault().post(new MultiHolder(19));
            org.greenrobot.eventbus.EventBus.getDefault().postSticky(new MultiHolder(11));
            finish();
        }
    }

    /**
     * Sends the user id, the Android id and "1". Any response delivered to onNext opens the
     * dialog, whatever its status. Confirming opens the share screen. Declining closes the dialog,
     * and for a user with IsNewUser == 1 on a day of month different from the saved one, it calls
     * isShowing() on a new CustomPup_NewUserGift and saves the day, so this happens at most once
     * for each saved day value.
     */
    private void signIn() {
        apiService.redPacketSignIn(App.getInstance().getCurrentUserId(), CommonUtils.getAndroidId(this), "1")
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        ToastUtils.showToast(App.getContext(), "加载出错了");
                    }

                    @Override
                    public void onNext(Object o) {
                        handleSignIn((ResponseModel<BaseBean>) o);
                    }

                    public void handleSignIn(ResponseModel<BaseBean> data) {
                        new CustomDialogJibu(RedPickQiandaoActivity.this, R.style.dialog,
                                R.drawable.img_redpick_tishishare, 1, new CustomDialogJibu.JibuListener() {
                            @Override
                            public void onResult(Dialog dialog, boolean isOK) {
                                if (isOK) {
                                    Intent intent = new Intent(RedPickQiandaoActivity.this,
                                            RedPickQiandaoShareActivity.class);
                                    startActivity(intent);
                                    dialog.cancel();
                                } else {
                                    dialog.cancel();

                                    currentDay = SpUtil.getInt2(RedPickQiandaoActivity.this, "IsNewUserOROldUserDay_key");

                                    if (App.getInstance().user.IsNewUser == 1 && isNewDay()) {
                                        new CustomPup_NewUserGift(RedPickQiandaoActivity.this).isShowing();
                                        SpUtil.putInt2(RedPickQiandaoActivity.this, "IsNewUserOROldUserDay_key", currentDay);
                                    }
                                }
                            }
                        }).show();
                    }
                });
    }

    // True when the stored day of month differs from today; remembers today in currentDay.
    private boolean isNewDay() {
        // Only the day of month is compared, so the 5th of one month counts as the same day as the
        // 5th of the next month.
        int dayOfMonth = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        if (currentDay != dayOfMonth) {
            currentDay = dayOfMonth;
            return true;
        }
        return false;
    }

    /**
     * Finds each view and registers this activity for the four clickable ones. Nested scrolling is
     * turned off on the list so it scrolls as part of the outer NestedScrollView instead of on its
     * own.
     */
    private void initViews() {
        titleText = (TextView) findViewById(R.id.tv_title);
        titleText.setText("签到领现金");
        closeLayout = (LinearLayout) findViewById(R.id.ll_close);
        closeLayout.setOnClickListener(this);
        redpickLayout = (LinearLayout) findViewById(R.id.lay_redpick);
        redpickLayout.setOnClickListener(this);
        avatarImage = findViewById(R.id.img_userImgTantan);
        timeText = findViewById(R.id.tet_time);
        moneyText = findViewById(R.id.tet_money);
        tantanLayout = findViewById(R.id.rel_tantan);
        ruleText = findViewById(R.id.tet_guizhe_redpick_qiandao);
        ruleText.setOnClickListener(this);
        signText = findViewById(R.id.tet_qiandao_ok);
        signText.setOnClickListener(this);
        moneyIntText = findViewById(R.id.tet_money_z);
        moneyDecimalText = findViewById(R.id.tet_money_x);
        huafeiList = findViewById(R.id.rec_huafei);
        scrollView = findViewById(R.id.scroll);
        huafeiList.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        huafeiList.setLayoutManager(linearLayoutManager);
        goodsList = new ArrayList<HuafeiGoodsBean.ListBean>();
        adapter = new TeamBuyAdapter2(this, goodsList);
        huafeiList.setAdapter(adapter);

        // Buy-button taps: team-buy types 1 and 2 open TjGroupSpecActivity with a promotionId.
        // FREE_TYPE is 1 only when both coupon flags equal 1, and 0 otherwise. Type 3 opens
        // BqGroupSpecActivity with no promotionId. Any other type does nothing. Numbers go out as
        // strings through + "", except FREE_TYPE, which stays an int.
        adapter.setButtonClickListener(new TeamBuyAdapter2.OnButtonClickListener() {
            @Override
            public void onButtonClick(View view, int position) {
                if (goodsList.get(position).getTeamBuyType() == 1 || goodsList.get(position).getTeamBuyType() == 2) {
                    int freeType = 0;
                    if (goodsList.get(position).getIsEnableUseCoupon() == 1 && goodsList.get(position).getIsHaveCoupon() == 1) {
                        freeType = 1;
                    }
                    Intent intent = new Intent(RedPickQiandaoActivity.this, TjGroupSpecActivity.class);
                    intent.putExtra("promotionId", goodsList.get(position).getPromotionId() + "");
                    intent.putExtra("goodsId", goodsList.get(position).getGoodsId() + "");
                    intent.putExtra("teamType", goodsList.get(position).getTeamBuyType() + "");
                    intent.putExtra("goodname", goodsList.get(position).getGoodsName());
                    intent.putExtra("ImageUrl", goodsList.get(position).getImgUrl());
                    intent.putExtra("TeamBuyPrice", goodsList.get(position).getTeamBuyPrice() + "");
                    intent.putExtra("TeamBuyNum", goodsList.get(position).getTeamBuyNum() + "");
                    intent.putExtra("jointype", "1");
                    intent.putExtra("FREE_TYPE", freeType);
                    startActivity(intent);
                } else if (goodsList.get(position).getTeamBuyType() == 3) {
                    Intent intent = new Intent(RedPickQiandaoActivity.this, BqGroupSpecActivity.class);
                    intent.putExtra("goodsId", goodsList.get(position).getGoodsId() + "");
                    intent.putExtra("teamType", goodsList.get(position).getTeamBuyType() + "");
                    intent.putExtra("goodname", goodsList.get(position).getGoodsName());
                    intent.putExtra("ImageUrl", goodsList.get(position).getImgUrl());
                    intent.putExtra("TeamBuyPrice", goodsList.get(position).getTeamBuyPrice() + "");
                    intent.putExtra("TeamBuyNum", goodsList.get(position).getTeamBuyNum() + "");
                    startActivity(intent);
                }
            }
        });

        // Row taps open the goods detail only for types 1 and 2. Type 3 rows and other types
        // ignore the tap.
        adapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (goodsList.get(position).getTeamBuyType() == 1 || goodsList.get(position).getTeamBuyType() == 2) {
                    Intent intent = new Intent(RedPickQiandaoActivity.this, TjGoodsDetailActivity.class);
                    intent.putExtra("promotionId", goodsList.get(position).getPromotionId() + "");
                    intent.putExtra("goodsId", goodsList.get(position).getGoodsId() + "");
                    intent.putExtra("teamType", goodsList.get(position).getTeamBuyType() + "");
                    intent.putExtra("goodname", goodsList.get(position).getGoodsName());
                    intent.putExtra("ImageUrl", goodsList.get(position).getImgUrl());
                    intent.putExtra("TeamBuyPrice", goodsList.get(position).getTeamBuyPrice() + "");
                    intent.putExtra("TeamBuyNum", goodsList.get(position).getTeamBuyNum() + "");
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * A refresh resets to page 1 and allows more pages before it requests. A load-more with
     * hasMore false makes no request. Here refresh is false, so every path in that branch ends in
     * finishLoadMore, which stops the indicator.
     */
    private void loadRedpickList(final boolean refresh) {
        if (refresh) {
            pageIndex = 1;
            hasMore = true;
        } else if (!hasMore) {
            // No more pages: stop the loading indicator
            if (totalCount >= 10) {
                if (refresh) {
                    smartrefesh.finishRefresh();
                } else {
                    smartrefesh.finishLoadMore();
                }
            } else {
                smartrefesh.finishLoadMore();
            }
            return;
        }
        // Asks for page pageIndex with a page size of "10". onCompleted and onError both close the
        // indicator that matches the kind of request, so the spinner stops on success and on
        // failure.
        apiService.getHuafeiGoodsList(pageIndex + "", "10")
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onCompleted() {
                        if (refresh) {
                            smartrefesh.finishRefresh();
                        } else {
                            smartrefesh.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (refresh) {
                            smartrefesh.finishRefresh();
                        } else {
                            smartrefesh.finishLoadMore();
                        }
                        e.printStackTrace();
                        ToastUtils.showToast(App.getContext(), "加载出错了");
                    }

                    @Override
                    public void onNext(Object o) {
                        handleRedpickList((ResponseModel<HuafeiGoodsBean>) o);
                    }

                    // Status 1: a refresh clears the list before adding the page, and a load-more
                    // only appends. An empty or null page adds nothing, but pageIndex still goes
                    // up. With a total of 23, sizes run 10, 20, 23, so hasMore turns false after
                    // the third page and pageIndex ends at 4. A null list also stops paging. Any
                    // other status shows the server message and leaves the paging state as it was.
                    public void handleRedpickList(ResponseModel<HuafeiGoodsBean> data) {
                        if (data.getCodeStatus() == 1) {
                            if (refresh) {
                                goodsList.clear();
                                if (data.data.getList() != null && data.data.getList().size() != 0) {
                                    goodsList.addAll(data.data.getList());
                                }
                            } else {
                                if (data.data.getList() != null && data.data.getList().size() != 0) {
                                    goodsList.addAll(data.data.getList());
                                }
                            }
                            adapter.notifyDataSetChanged();
                            if (data.data.getList() == null || goodsList.size() >= data.data.getTotalCount()) {
                                hasMore = false;
                            }
                            totalCount = data.data.getTotalCount();
                            pageIndex += 1;
                        } else {
                            ToastUtils.showToast(getApplicationContext(), data.getMessage());
                        }
                    }
                });
    }

    /**
     * The handler is static, so every instance of this screen shares it. The task reschedules
     * itself before fetching, so an exception thrown by showWithdrawPopup is caught and printed
     * without breaking the 20-second cycle. Only onDestroy stops it.
     */
    private static Handler handler = new Handler();
    final Runnable periodicRefreshTask = new Runnable() {
        @Override
        public void run() {
            try {
                handler.postDelayed(this, refreshIntervalMs);
                showWithdrawPopup();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * 1000 * 20 = 20,000 ms, so the popup is fetched every 20 seconds.
     */
    private static int refreshIntervalMs = 1000 * 20;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The handler is static and shared, so only this screen's periodicRefreshTask is removed.
        handler.removeCallbacks(periodicRefreshTask);
    }

    private void showWithdrawPopup() {
        apiService.getWithdrawTips("12")
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        ToastUtils.showToast(App.getContext(), "加载出错了");
                    }

                    @Override
                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                    public void onNext(Object o) {
                        handleWithdrawTips((ResponseModel<TixainTanBean>) o);
                    }

                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                    public void handleWithdrawTips(ResponseModel<TixainTanBean> data) {
                        if (data.getCodeStatus() == 1) {
                            tantanLayout.setVisibility(View.VISIBLE);
                            if (!isDestroyed()) {
                                Glide.with(RedPickQiandaoActivity.this).load(data.data.getFaceImg()).into(avatarImage);
                            }
                            timeText.setText(data.data.getSecondsAgo() + "秒前提现");
                            moneyText.setText(data.data.getWithDrawAmount() + "元红包收益");
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    tantanLayout.setVisibility(View.GONE);
                                }

                            }, 3000);

                        } else {
                            ToastUtils.showToast(getApplicationContext(), data.getMessage());
                        }
                    }

                });
    }

    /**
     * Fetches today's reward for the current user and fills the whole and decimal text views. It
     * is called from onResume and from pull-to-refresh.
     */
    private void loadTodayReward() {
        apiService.getRedPacketShareUrl(App.getInstance().getCurrentUserId())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        ToastUtils.showToast(App.getContext(), "加载出错了");
                    }

                    @Override
                    public void onNext(Object o) {
                        handleTodayReward((ResponseModel<QiandaoRedpickShareBean>) o);
                    }

                    public void handleTodayReward(ResponseModel<QiandaoRedpickShareBean> data) {
                        if (data.getCodeStatus() == 1) {
                            // "[.]" splits on a literal dot: "3.25" gives "3" and ".25". A value
                            // without a dot shows ".0" as its decimal part.
                            String[] rewardParts = data.data.getTodayReward().split("[.]");
                            moneyIntText.setText(rewardParts[0]);
                            moneyDecimalText.setText("." + (rewardParts.length > 1 ? rewardParts[1] : "0"));
                        } else {
                            // When the server message is exactly this not-signed-in text, the
                            // reward shows as 0 and .0 with no toast. Any other failure message is
                            // shown as a toast.
                            if (data.getMessage().equals("用户今日未签到")) {
                                moneyIntText.setText("0");
                                moneyDecimalText.setText(".0");
                            } else {
                                ToastUtils.showToast(RedPickQiandaoActivity.this, data.getMessage());
                            }
                        }
                    }

                });
    }

}
