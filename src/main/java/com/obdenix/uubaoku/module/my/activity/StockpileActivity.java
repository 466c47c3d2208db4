/*
 * Shows the user's stockpile-fund balances and a short list of fund records, and routes the
 * withdraw button through identity and bank-card checks. initData sets up the header, the list
 * adapter and the click handlers, registers with EventBus and fetches showker info once. onResume
 * fetches balances and records again each time the screen comes to the front. Records are always
 * requested from page 1, with a pageSize that grows by 10 on each "more" tap, so each response
 * replaces the list rather than adding to it. The network callbacks fill balance and showkerInfo
 * on the main thread, and the withdraw handler reads them later.
 */
package com.obdenix.uubaoku.module.my.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.ShopService;
import com.obdenix.uubaoku.api.UuApi;
import com.obdenix.uubaoku.holder.MultiHolder;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.capitalaccount.activity.BalanceTixianActivity;
import com.obdenix.uubaoku.module.capitalaccount.model.MyFinancingItem;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.my.item.FinanceDetailViewProvider;
import com.obdenix.uubaoku.module.my.model.GetFinanceDetailBean;
import com.obdenix.uubaoku.module.newmain.view.NoScrollRecycleView;
import com.obdenix.uubaoku.module.order.view.CustomOKORquxiaoDialog;
import com.obdenix.uubaoku.module.settingmanger.activity.FirmCertificationActivity;
import com.obdenix.uubaoku.module.settingmanger.activity.FirstBoundBankCardActivity;
import com.obdenix.uubaoku.module.settingmanger.activity.RealNameGerenActivity;
import com.obdenix.uubaoku.module.settingmanger.activity.TwoBoundBankCardActivity;
import com.obdenix.uubaoku.module.settingmanger.view.CustomDialogBangka;
import com.obdenix.uubaoku.module.xiukeshop.model.ShowkerFanshenBean;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的囤货金
 */

public class StockpileActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Total, available and frozen amounts, filled in by the balance response in
     * loadBalanceAndDetails.
     */
    @BindView(R.id.allBalance)
    TextView allBalance;
    @BindView(R.id.useBalance)
    TextView useBalance;
    @BindView(R.id.freezeBalance)
    TextView freezeBalance;
    @BindView(R.id.contentRv)
    NoScrollRecycleView contentRv;
    @BindView(R.id.butTunHuo)
    TextView butTunHuo;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_close)
    LinearLayout ll_close;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.ll_set)
    LinearLayout ll_set;
    /**
     * "More" link under the record list; after each records response its visibility comes from
     * comparing totalCount with pageSize.
     */
    @BindView(R.id.tet_more)
    TextView tet_more;
    @BindView(R.id.butTixian)
    TextView butTixian;

    /**
     * Backing list shared with adapter; each successful records response clears it, adds the
     * returned list and notifies the adapter.
     */
    List<Object> items;
    MultiTypeAdapter adapter;
    /**
     * Number of records requested. It starts at 3, goes 3, 13, 23 as "more" is tapped, and drops
     * back by 10 when such a request fails. The value is kept across onResume, so the list stays
     * expanded when the user returns.
     */
    long pageSize = 3;
    /**
     * Nothing here changes it, so every records request asks for page 1.
     */
    long pageNumber = 1;
    private final ShopService financingApi = ServiceFactory.getGoodsApi();
    private final UuApi financeApi = ServiceFactory.getShopApi();
    /**
     * Record total from the last successful loadBalanceAndDetails response; loadMoreDetails reads
     * it but never updates it.
     */
    private int totalCount = 0;
    /**
     * Available balance from the last successful balance response, handed as text to the
     * withdrawal screen.
     */
    private double balance;
    private final UuApi showkerApi = ServiceFactory.getShopApi();
    /**
     * Stays null until a loadShowkerInfo response with status 1 arrives; it is passed as an extra
     * to the certification screens.
     */
    private ShowkerFanshenBean showkerInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stockpile;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        // Registering lets onMessageEvent1 receive MultiHolder events on the main thread.
        EventBus.getDefault().register(this);
        bindHeader();

        initContent();

        // Showker info is fetched here once, not in onResume; after that only onMessageEvent1
        // fetches it again.
        loadShowkerInfo();

    }


    /**
     * Shows the right header action, labelled as fund details, which opens FundDetailActivity. The
     * close action finishes the screen and sets two static AppConfig flags.
     */
    public void bindHeader() {
        ll_set.setVisibility(View.VISIBLE);
        tv_title.setText("我的囤货金");
        tv_confirm.setText("资金明细");
        ll_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                // These assignments still run after finish(), which only schedules the close.
                AppConfig.lgoinGo = 6;
                AppConfig.refreshMoney = 1;

            }
        });
        ll_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(StockpileActivity.this, FundDetailActivity.class));
            }
        });
    }

    /**
     * Runs after initData on first show and again on every return, so balances and records refresh
     * after the withdrawal or certification screens close.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadBalanceAndDetails();
    }

    @Override
    public void onBackPressed() {
        // The system back path sets refreshMoney only, while the header close also sets lgoinGo.
        super.onBackPressed();
        AppConfig.refreshMoney = 1;
    }


    /**
     * Registers one view provider for record items, turns off nested scrolling so the list scrolls
     * with the page, and wires the three buttons.
     */
    private void initContent() {
        items = new ArrayList<>();
        adapter = new MultiTypeAdapter(items);
        adapter.register(GetFinanceDetailBean.ListBean.class, new FinanceDetailViewProvider());
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setAdapter(adapter);
        contentRv.setNestedScrollingEnabled(false);
        butTunHuo.setOnClickListener(this);
        tet_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hidden before the request so it cannot be tapped twice meanwhile. If the request
                // fails it is shown again.
                tet_more.setVisibility(View.GONE);
                // The request grows instead of moving to the next page. For example, with
                // totalCount 20, the first tap takes pageSize from 3 to 13 and "more" stays
                // visible; the next takes it to 23 and "more" is hidden.
                pageSize = pageSize + 10;
                loadMoreDetails();
            }
        });

        butTixian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in this order: IsAuthenticate must be 1; then a bankID of 0 means no
                // card and a bind-card dialog is shown; otherwise the withdrawal screen opens with
                // the current balance.
                if (App.getInstance().user.IsAuthenticate == 1) {
                    if (App.getInstance().user.bankID == 0) {
                        CustomDialogBangka dialog1 = new CustomDialogBangka(StockpileActivity.this, R.style.dialog, new CustomDialogBangka.OnConfirmListener() {
                            @Override
                            public void onConfirm(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    dialog.dismiss();
                                    // On confirm, a user with IsXiuke 0 goes straight to
                                    // TwoBoundBankCardActivity. Otherwise an empty CardImg picks
                                    // RealNameGerenActivity for XiukeType 1 and
                                    // FirmCertificationActivity for any other type. A non-empty
                                    // CardImg picks FirstBoundBankCardActivity for XiukeType 2 and
                                    // TwoBoundBankCardActivity otherwise.
                                    if (App.getInstance().user.IsXiuke == 0) {
                                        Intent intentzheng = new Intent(StockpileActivity.this, TwoBoundBankCardActivity.class);
                                        intentzheng.putExtra("add", 0);
                                        startActivity(intentzheng);
                                    } else {
                                        if (TextUtils.isEmpty(App.getInstance().user.CardImg)) {
                                            if (App.getInstance().user.XiukeType == 1) {
                                                Intent intent = new Intent(StockpileActivity.this, RealNameGerenActivity.class);
                                                // showkerInfo is still null here if loadShowkerInfo
                                                // has not yet succeeded.
                                                intent.putExtra("EXTRA_DATA", showkerInfo);
                                                startActivity(intent);

                                            } else {
                                                Intent intent = new Intent(StockpileActivity.this, FirmCertificationActivity.class);
                                                intent.putExtra("EXTRA_DATA", showkerInfo);
                                                startActivity(intent);

                                            }
                                        } else {
                                            if (App.getInstance().user.XiukeType == 2) {
                                                Intent intent = new Intent(StockpileActivity.this, FirstBoundBankCardActivity.class);
                                                startActivity(intent);
                                            } else {
                                                Intent intentzheng = new Intent(StockpileActivity.this, TwoBoundBankCardActivity.class);
                                                intentzheng.putExtra("add", 0);
                                                startActivity(intentzheng);

                                            }
                                        }
                                    }
                                } else {
                                    dialog.dismiss();
                                }
                            }
                        });
                        dialog1.show();
                    } else {
                        Intent intentzheng = new Intent(StockpileActivity.this, BalanceTixianActivity.class);
                        // The balance is sent as a string, e.g. 12.5 becomes "12.5"; this screen
                        // always sends Type "1".
                        intentzheng.putExtra("bance", balance + "");
                        intentzheng.putExtra("Type", "1");
                        startActivity(intentzheng);
                    }
                } else {
                    // Users whose IsAuthenticate is not 1 get a confirm dialog. On confirm, values
                    // 2 and 3 are forwarded as the TYPE extra, and any other value opens
                    // RealNameCertificationActivity without that extra.
                    CustomOKORquxiaoDialog dialog = new CustomOKORquxiaoDialog(StockpileActivity.this, R.style.dialog, 1, new CustomOKORquxiaoDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                dialog.cancel();
                                if (App.getInstance().user.IsAuthenticate == 2) {
                                    Intent intent = new Intent(StockpileActivity.this, RealNameCertificationActivity.class);
                                    intent.putExtra("TYPE", 2);
                                    startActivity(intent);
                                } else if (App.getInstance().user.IsAuthenticate == 3) {
                                    Intent intent = new Intent(StockpileActivity.this, RealNameCertificationActivity.class);
                                    intent.putExtra("TYPE", 3);
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(StockpileActivity.this, RealNameCertificationActivity.class);
                                    startActivity(intent);
                                }
                            } else {
                                dialog.cancel();
                            }
                        }
                    });
                    dialog.show();
                }
            }
        });
    }

    private void loadBalanceAndDetails() {

        // Sends two separate requests with no order between them: the balance request, then the
        // records request for page 1 at the current pageSize. Both run on the io scheduler and
        // deliver on the main thread, so the callbacks can touch views directly.
        financingApi.getMyFinancing(App.getInstance().getCurrentUserId(), "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        hideDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideDialog();
                    }

                    @Override
                    public void onNext(Object o) {
                        ResponseModel<MyFinancingItem> responseModel = (ResponseModel<MyFinancingItem>) o;
                        handleFinancing(responseModel);
                    }

                    public void handleFinancing(ResponseModel<MyFinancingItem> responseModel) {
                        // hideDialog is also called in onCompleted and onError, so whichever
                        // response arrives first may close the loading dialog opened by
                        // loadShowkerInfo.
                        hideDialog();
                        if (responseModel.getCodeStatus() == 1) {
                            balance = responseModel.data.getBalance();
                            // The total is available plus frozen, formatted to two decimals. With
                            // balance 12.5 and frozen 3 it reads "15.50", while the two parts show
                            // as plain double text, "12.5" and "3.0".
                            DecimalFormat df = new DecimalFormat("######0.00");
                            double frozeBalance = responseModel.data.getBalance() + responseModel.data.getFrozeBalance();
                            allBalance.setText(df.format(frozeBalance));
                            useBalance.setText(responseModel.data.getBalance() + "");
                            freezeBalance.setText(responseModel.data.getFrozeBalance() + "");
                            AppConfig.lgoinGo = 6;

                        } else {
                            ToastUtils.showToast(StockpileActivity.this, responseModel.getMessage());
                        }

                    }
                });


        // The last three arguments are fixed values. Completion and errors are ignored, so a
        // failed refresh leaves the earlier list and the "more" state as they were.
        financeApi.getFinanceDetail(App.getInstance().getCurrentUserId(), pageNumber, pageSize, null, null, 0)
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
                    public void onNext(Object o) {
                        ResponseModel<GetFinanceDetailBean> responseModel = (ResponseModel<GetFinanceDetailBean>) o;
                        handleDetails(responseModel);
                    }

                    public void handleDetails(ResponseModel<GetFinanceDetailBean> responseModel) {

                        if (responseModel.getCodeStatus() == 1) {
                            // Clearing first means the list is replaced, not appended to, because
                            // each response holds everything from page 1 up to pageSize.
                            items.clear();
                            totalCount = responseModel.data.getTotalCount();
                            // On this load "more" appears only when totalCount is above pageSize.
                            if (totalCount <= pageSize) {
                                tet_more.setVisibility(View.GONE);
                            } else {
                                tet_more.setVisibility(View.VISIBLE);
                            }
                            items.addAll(responseModel.data.getList());
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showToast(StockpileActivity.this, responseModel.getMessage());
                        }

                    }
                });

    }

    /**
     * Sends the same request as the records half of loadBalanceAndDetails, after the tap handler
     * has grown pageSize. Unlike it, a failure undoes the growth, shows "more" again and raises an
     * error toast.
     */
    private void loadMoreDetails() {
        financeApi.getFinanceDetail(App.getInstance().getCurrentUserId(), pageNumber, pageSize, null, null, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Undoing the +10 keeps pageSize in line with the list on screen, so the
                        // next tap asks for the same size again.
                        pageSize = pageSize - 10;
                        tet_more.setVisibility(View.VISIBLE);
                        ToastUtils.showToast(getApplicationContext(), "网络加载出错了！");
                    }

                    @Override
                    public void onNext(Object o) {
                        ResponseModel<GetFinanceDetailBean> responseModel = (ResponseModel<GetFinanceDetailBean>) o;
                        handleMoreDetails(responseModel);
                    }

                    public void handleMoreDetails(ResponseModel<GetFinanceDetailBean> responseModel) {

                        if (responseModel.getCodeStatus() == 1) {
                            items.clear();
                            items.addAll(responseModel.data.getList());

                            // Compares against totalCount from the last loadBalanceAndDetails
                            // response, since this response does not update it.
                            if (totalCount <= pageSize) {
                                tet_more.setVisibility(View.GONE);
                            } else {
                                tet_more.setVisibility(View.VISIBLE);
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showToast(StockpileActivity.this, responseModel.getMessage());
                        }

                    }
                });
    }

    /**
     * Opens the loading dialog and loads showker base info into showkerInfo. A response with a
     * status other than 1 shows its message and keeps the previous value.
     */
    private void loadShowkerInfo() {
        showDialog();
        showkerApi.getBaseXiukeInfo(App.getInstance().getCurrentUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        hideDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(getApplicationContext(), "网络加载出错了！");
                    }

                    @Override
                    public void onNext(Object o) {
                        ResponseModel<ShowkerFanshenBean> responseModel = (ResponseModel<ShowkerFanshenBean>) o;
                        handleShowker(responseModel);
                    }
                    public void handleShowker(ResponseModel<ShowkerFanshenBean> responseModel) {
                        hideDialog();
                        if (responseModel.getCodeStatus() == 1) {
                            showkerInfo = responseModel.data;
                        } else {
                            ToastUtils.showToast(getApplicationContext(), responseModel.getMessage());
                        }
                    }
                });


    }

    /**
     * Handles MultiHolder events from EventBus. Only code 8 starts the four reloads below; any
     * other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent1(MultiHolder multiHolder) {
        if (multiHolder.getCode() == 8) {
            GetBaseInfo();
            loadShowkerInfo();
            GetUserRealNameInfo();
            GetUserPayInfo();
        }
    }

    @Override
    public void onClick(View view) {
        // Only butTunHuo is given this listener in initContent; the other buttons use their own
        // anonymous listeners.
        switch (view.getId()) {
            case R.id.butTunHuo:  // 我想囤货
                startActivity(new Intent(this, WantStockpileActivity.class));
                break;
        }
    }
}
