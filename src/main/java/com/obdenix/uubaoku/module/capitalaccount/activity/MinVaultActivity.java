/*
 * Shows the signed-in user's account dashboard. Each time the screen resumes it requests the
 * user's financing summary and fills the total, available and frozen balances, counts, points and
 * several fund amounts. Setup in initData wires the click handlers once and fetches a
 * ShowkerFanshenBean into fanshenBean, which the withdrawal flow later passes to the real-name
 * screens. The withdrawal row branches on the cached user's IsAuthenticate, bankID, IsXiuke,
 * CardImg and XiukeType. The balance and fanliAmount fields hold the last loaded values and stay
 * 0.0 until the first successful response, so screens opened before then receive zeros.
 */
package com.obdenix.uubaoku.module.capitalaccount.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.ShopService;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.base.activity.WebView_NewActivity;
import com.obdenix.uubaoku.module.capitalaccount.model.MyFinancingItem;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.my.activity.DiscountCouponActivity;
import com.obdenix.uubaoku.module.my.activity.FundDetailActivity;
import com.obdenix.uubaoku.module.my.activity.RealNameCertificationActivity;
import com.obdenix.uubaoku.module.my.activity.StockpileActivity;
import com.obdenix.uubaoku.module.my.activity.WantStockpileActivity;
import com.obdenix.uubaoku.module.order.view.CustomOKORquxiaoDialog;
import com.obdenix.uubaoku.module.settingmanger.activity.FirmCertificationActivity;
import com.obdenix.uubaoku.module.settingmanger.activity.FirstBoundBankCardActivity;
import com.obdenix.uubaoku.module.settingmanger.activity.RealNameGerenActivity;
import com.obdenix.uubaoku.module.settingmanger.activity.TwoBoundBankCardActivity;
import com.obdenix.uubaoku.module.settingmanger.view.CustomDialogBangka;
import com.obdenix.uubaoku.module.xiukeshop.model.ShowkerFanshenBean;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.NumberFormatter;
import com.obdenix.uubaoku.util.SpanUtils2;
import com.obdenix.uubaoku.util.ToastUtils;

/**
 * Serves as the click listener for every row except rel_fudou, rel_fanli and rel_jkjf, which get
 * their own handlers in initViews.
 */
public class MinVaultActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tunhuoPrice_z)
    TextView tunhuoPrice_z;
    @BindView(R.id.availablePrice)
    TextView availablePrice;
    @BindView(R.id.unavailablePrice)
    TextView unavailablePrice;
    @BindView(R.id.youdianNum)
    TextView youdianNum;
    @BindView(R.id.youhuiNum)
    TextView youhuiNum;
    @BindView(R.id.linTunHuo)
    LinearLayout linTunHuo;
    @BindView(R.id.linTiXian)
    LinearLayout linTiXian;
    @BindView(R.id.linTunHuoManey)
    RelativeLayout linTunHuoManey;
    @BindView(R.id.linYouDian)
    RelativeLayout linYouDian;
    @BindView(R.id.linYouHui)
    RelativeLayout linYouHui;
    @BindView(R.id.linzhenjin)
    RelativeLayout linzhenjin;
    @BindView(R.id.linfanli)
    RelativeLayout linfanli;
    @BindView(R.id.tet_zhenjin)
    TextView tet_zhenjin;
    @BindView(R.id.rel_tuiguangjin)
    RelativeLayout rel_tuiguangjin;
    @BindView(R.id.tet_tuiguangjin)
    TextView tet_tuiguangjin;
    @BindView(R.id.tet_fanli)
    TextView tet_fanli;
    @BindView(R.id.youhuiNum_redpack)
    TextView youhuiNum_redpack;
    @BindView(R.id.rel_redpack)
    RelativeLayout rel_redpack;

    @BindView(R.id.tunhuojin_money)
    TextView tunhuojin_money;
    protected TextView titleView;
    protected ImageView backButton;

    /**
     * Set only in loadFinancingInfo from data.getBalance(), and read only when building the
     * withdrawal intent; before the first successful load it is 0.0.
     */
    private double balance;//详情中可用余额

    @BindView(R.id.text_detail)
    TextView mTextDetail;

    @BindView(R.id.rel_fudou)
    RelativeLayout rel_fudou;
    @BindView(R.id.rel_fanli)
    RelativeLayout rel_fanli;//返利
    @BindView(R.id.rel_jkjf)
    RelativeLayout rel_jkjf;

    @BindView(R.id.fudouNum)
    TextView fudouNum;

    /**
     * Holds the last successful response from loadShowkerInfo and is null until one arrives; the
     * withdrawal dialog passes it as EXTRA_DATA to the real-name screens.
     */
    private ShowkerFanshenBean fanshenBean;

    @BindView(R.id.fanlimoney)
    TextView fanlimoney;

    /**
     * Copied from getFanLiAmount() on each financing load; the rel_fanli handler formats it into
     * the "fanxian" extra, so it sends 0.0 if tapped before the first load finishes.
     */
    private double fanliAmount;
    @BindView(R.id.jkjf_Num)
    TextView jkjf_Num;


    /**
     * Made once per activity and used only by loadFinancingInfo; loadShowkerInfo calls
     * ServiceFactory.getShopApi() directly instead.
     */
    private final ShopService service = ServiceFactory.getGoodsApi();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_min_vault;
    }

    @Override
    protected void initData(Bundle bundle) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        initViews();
        initOCRBankCard();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadFinancingInfo();
    }

    /**
     * Binds click handling for the rows and the back button, sets the title, and starts the
     * showker request.
     */
    private void initViews() {
        linTunHuo.setOnClickListener(this);
        linTiXian.setOnClickListener(this);
        linTunHuoManey.setOnClickListener(this);
        linYouDian.setOnClickListener(this);
        linYouHui.setOnClickListener(this);
        tv1.setOnClickListener(this);
        linzhenjin.setOnClickListener(this);
        linfanli.setOnClickListener(this);
        rel_tuiguangjin.setOnClickListener(this);
        rel_redpack.setOnClickListener(this);

        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText("小金库");
        backButton = (ImageView) findViewById(R.id.btn_back);
        backButton.setOnClickListener(this);
        mTextDetail.setOnClickListener(this);

        // Started before the debounced handlers are registered, but the request is asynchronous,
        // so fanshenBean may still be null while the user can already tap rows.
        loadShowkerInfo();

        // These three rows are registered through RxHelper.debounceClick with a BackgroundTask,
        // not through onClick, which is why their ids have no case in the switch.
        RxHelper.debounceClick(rel_fudou, new BackgroundTask() {
            @Override
            public void doInBackground() {
                Intent intent = new Intent(MinVaultActivity.this, WebView_NewActivity.class);
                intent.putExtra("title", "福豆");
                intent.putExtra("url", AppConfig.url_fudou);
                startActivity(intent);
            }
        });
        //返利点击
        RxHelper.debounceClick(rel_fanli, new BackgroundTask() {
            @Override
            public void doInBackground() {
                Intent intent = new Intent(MinVaultActivity.this, RebateActivity.class);
                // Sends the amount as formatted text rather than a double, using the same
                // NumberFormatter as the on-screen fanlimoney value.
                intent.putExtra("fanxian", NumberFormatter.format(fanliAmount));
                startActivity(intent);
            }
        });
        //金开积分点击
        RxHelper.debounceClick(rel_jkjf, new BackgroundTask() {
            @Override
            public void doInBackground() {
                Intent intent = new Intent(MinVaultActivity.this, WebView_NewActivity.class);
                intent.putExtra("title", "金开积分");
                // The current user id is appended straight onto AppConfig.url_jkjf, so that base
                // URL must already end where an id can follow.
                intent.putExtra("url", AppConfig.url_jkjf + App.getInstance().getCurrentUserId());
                startActivity(intent);
            }
        });
    }

    /**
     * 秀客信息
     */
    private void loadShowkerInfo() {
        // Shows the progress dialog before the request; onNext and onCompleted both hide it.
        showDialog();
        ServiceFactory.getShopApi().getBaseXiukeInfo(App.getInstance().getCurrentUserId())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onCompleted() {
                        hideDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(App.getContext(), "网络加载出错了！");
                    }

                    @Override
                    public void onNext(Object response) {
                        // The Subscriber is raw, so each item arrives as Object and is cast to
                        // ResponseModel<ShowkerFanshenBean>.
                        ResponseModel<ShowkerFanshenBean> responseModel = (ResponseModel<ShowkerFanshenBean>) response;
                        hideDialog();
                        // A codeStatus of 1 counts as success; any other value only shows the
                        // server message, and the previous fanshenBean stays unchanged.
                        if (responseModel.getCodeStatus() == 1) {
                            fanshenBean = responseModel.data;
                        } else {
                            ToastUtils.showToast(App.getContext(), responseModel.getMessage());
                        }

                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linTunHuo:
                startActivity(new Intent(this, WantStockpileActivity.class));
                break;
            case R.id.linTiXian://提现
                // Only IsAuthenticate == 1 counts as verified; the else branch below separates 2,
                // 3 and all other values.
                boolean authenticated = App.getInstance().user.IsAuthenticate == 1;
                if (authenticated) {
                    // A bankID of 0 is treated as no bound card, so the bind-card dialog is shown
                    // instead of the withdrawal screen.
                    if (App.getInstance().user.bankID == 0) {
                        // 判断没有绑定银行卡，还是秀客无卡
                        new CustomDialogBangka(this, R.style.dialog,
                                (dialog, confirm) -> {
                                    // On confirm, the next screen depends on the user. A user with
                                    // IsXiuke 0 goes to card binding with add=0. Otherwise, an
                                    // empty or null CardImg sends XiukeType 1 to
                                    // RealNameGerenActivity and every other type to
                                    // FirmCertificationActivity. With a card image, XiukeType 2
                                    // goes to FirstBoundBankCardActivity and every other type to
                                    // TwoBoundBankCardActivity. Cancel only dismisses the dialog.
                                    if (confirm) {
                                        dialog.dismiss();// 没有卡，出现秀客或者普会员邦卡弹窗提示，
                                        if (App.getInstance().user.IsXiuke == 0) {
                                            //普通会员
                                            Intent intent1 = new Intent(this, TwoBoundBankCardActivity.class);
                                            intent1.putExtra("add", 0);
                                            startActivity(intent1);
                                        } else {
                                            // TextUtils.isEmpty treats both null and "" as
                                            // missing, so either sends the user to identity
                                            // certification before card binding.
                                            if (TextUtils.isEmpty(App.getInstance().user.CardImg)) {
                                                if (App.getInstance().user.XiukeType == 1) {
                                                    Intent intent1 = new Intent(this, RealNameGerenActivity.class);
                                                    intent1.putExtra("EXTRA_DATA", fanshenBean);
                                                    startActivity(intent1);
                                                } else {
                                                    Intent intent1 = new Intent(this, FirmCertificationActivity.class);
                                                    intent1.putExtra("EXTRA_DATA", fanshenBean);
                                                    startActivity(intent1);
                                                }
                                            } else {
                                                if (App.getInstance().user.XiukeType == 2) {//企业秀客
                                                    Intent intent1 = new Intent(this, FirstBoundBankCardActivity.class);
                                                    startActivity(intent1);
                                                } else {//个人秀客
                                                    Intent intent1 = new Intent(this, TwoBoundBankCardActivity.class);
                                                    intent1.putExtra("add", 0);
                                                    startActivity(intent1);
                                                }
                                            }

                                            // Leaving the lambda here has no further effect,
                                            // because the Xiuke branch is the last statement
                                            // reached on the confirm path.
                                            return;
                                        }
                                    } else {
                                        dialog.dismiss();
                                    }
                                }).show();
                    } else {
                        // A bound card with verified identity goes straight to withdrawal.
                        Intent intent1 = new Intent(this, BalanceTixianActivity.class);
                        // balance + "" turns the double into text, so 80.0 is sent as "80.0" and
                        // an unloaded balance as "0.0"; Type is always "1" from this screen.
                        intent1.putExtra("bance", balance + "");
                        intent1.putExtra("Type", "1");
                        startActivity(intent1);
                        return;
                    }
                } else {
                    // An unverified user gets a confirm dialog, and its result maps IsAuthenticate
                    // to the same RealNameCertificationActivity routing that tv1 uses.
                    new CustomOKORquxiaoDialog(this, R.style.dialog,
                            1,
                            (dialog, confirm) -> {
                                if (confirm) {
                                    dialog.cancel();
                                    // States 2 and 3 are passed as the TYPE extra. Any other value
                                    // opens the screen with no TYPE, so the target screen must
                                    // handle a missing extra.
                                    if (App.getInstance().user.IsAuthenticate == 2) {
                                        Intent intent = new Intent(this, RealNameCertificationActivity.class);
                                        intent.putExtra("TYPE", 2);
                                        startActivity(intent);
                                    } else if (App.getInstance().user.IsAuthenticate == 3) {
                                        Intent intent = new Intent(this, RealNameCertificationActivity.class);
                                        intent.putExtra("TYPE", 3);
                                        startActivity(intent);
                                    } else {
                                        startActivity(new Intent(this, RealNameCertificationActivity.class));
                                    }
                                } else {
                                    dialog.cancel();
                                }
                            }).show();
                }


                break;
            case R.id.linTunHuoManey://囤货金
                startActivity(new Intent(this, StockpileActivity.class));
                break;
            case R.id.linYouDian://优点
                startActivity(new Intent(this, com.obdenix.uubaoku.module.capitalaccount.activity.MeritActivity.class));
                break;
            case R.id.linYouHui://优惠券
                startActivity(new Intent(this, DiscountCouponActivity.class));
                break;

            case R.id.linzhenjin://采蜜金
                startActivity(new Intent(this, GatherBeeMoneyActivity.class));
                break;


            case R.id.linfanli://福利金
                startActivity(new Intent(this, WelfareMoneyActivity.class));
                break;

            case R.id.rel_redpack://红包
                startActivity(new Intent(this, RePackDetailActivity.class));
                break;

            case R.id.rel_tuiguangjin://推广金
                startActivity(new Intent(this, SpreadMoneyActivity.class));
                break;


            case R.id.text_detail://金额详情
                startActivity(new Intent(this, FundDetailActivity.class));
                break;

            case R.id.tv1:
                // Mirrors the unverified branch of the withdrawal flow without a dialog; a user
                // already at state 1 only gets a toast.
                if (App.getInstance().user.IsAuthenticate == 1) {
                    ToastUtils.showToast(App.getContext(), "客官，您已经实名认证过了！");
                } else if (App.getInstance().user.IsAuthenticate == 2) {
                    Intent intent1 = new Intent(this, RealNameCertificationActivity.class);
                    intent1.putExtra("TYPE", 2);
                    startActivity(intent1);
                } else if (App.getInstance().user.IsAuthenticate == 3) {
                    Intent intent1 = new Intent(this, RealNameCertificationActivity.class);
                    intent1.putExtra("TYPE", 3);
                    startActivity(intent1);
                } else {
                    startActivity(new Intent(this, RealNameCertificationActivity.class));
                }
                break;
            case R.id.btn_back:
                finish();
                break;
        }
    }


    /**
     * Fetches the financing summary and writes every amount on the screen. It also updates balance
     * and fanliAmount, which the withdrawal and rebate handlers read later.
     */
    private void loadFinancingInfo() {
        // The second argument is always an empty string from this screen.
        service.getMyFinancing(App.getInstance().getCurrentUserId(), "")
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onCompleted() {
                        hideDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideDialog();
                        ToastUtils.showToast(App.getContext(), "加载出错");
                    }

                    @Override
                    public void onNext(Object response) {
                        // Same raw Subscriber cast as in loadShowkerInfo, here to
                        // ResponseModel<MyFinancingItem>.
                        ResponseModel<MyFinancingItem> myFinancingItemResponseModel = (ResponseModel<MyFinancingItem>) response;
                        hideDialog();
                        // On a non-1 status it returns before touching any field, so balance,
                        // fanliAmount and all labels keep their previous values.
                        if (myFinancingItemResponseModel.getCodeStatus() != 1) {
                            ToastUtils.showToast(getApplicationContext(), myFinancingItemResponseModel.getMessage());
                            return;
                        }
                        // The total is available plus frozen; for example, balance 80 and frozen
                        // 20 give 100, shown in both tunhuojin_money and tunhuoPrice_z.
                        double money = myFinancingItemResponseModel.data.getBalance() + myFinancingItemResponseModel.data.getFrozeBalance();
                        tunhuojin_money.setText(NumberFormatter.format(money));

                        tunhuoPrice_z.setText(NumberFormatter.format(money));
                        availablePrice.setText(NumberFormatter.format(myFinancingItemResponseModel.data.getBalance()));
                        // Stored unformatted so the withdrawal intent gets the raw double rather
                        // than the display string.
                        balance = myFinancingItemResponseModel.data.getBalance();
                        unavailablePrice.setText(NumberFormatter.format(myFinancingItemResponseModel.data.getFrozeBalance()));
                        youdianNum.setText(myFinancingItemResponseModel.data.getKuBi() + "");
                        youhuiNum.setText(myFinancingItemResponseModel.data.getCouponCount() + "");
                        //采蜜金
                        String cInfo = NumberFormatter.format(myFinancingItemResponseModel.data.getCaiMiAmount());
                        // The span runs from the decimal point to the end of the text, so a
                        // formatted 123.45 gives start 3 and end 6, and ".45" is drawn at 0.8 of
                        // the normal size. The same pattern is repeated for the other amount
                        // fields below.
                        tet_zhenjin.setText(SpanUtils2.relativeSizeSpan(cInfo, cInfo.indexOf("."), cInfo.length(), 0.8F));
                        //福利金
                        String fInfo = NumberFormatter.format(myFinancingItemResponseModel.data.getFuliAmount());
                        tet_fanli.setText(SpanUtils2.relativeSizeSpan(fInfo, fInfo.indexOf("."), fInfo.length(), 0.8F));
                        //推广金
                        String tInfo = NumberFormatter.format(myFinancingItemResponseModel.data.getSpreadAmount());
                        tet_tuiguangjin.setText(SpanUtils2.relativeSizeSpan(tInfo, tInfo.indexOf("."), tInfo.length(), 0.8F));

                        String dInfo = NumberFormatter.format(myFinancingItemResponseModel.data.getRedPacketAmount());
                        youhuiNum_redpack.setText(SpanUtils2.relativeSizeSpan(dInfo, dInfo.indexOf("."), dInfo.length(), 0.8F));

                        fudouNum.setText(myFinancingItemResponseModel.data.getFudouNum() + "");

                        // Saved before formatting because the rel_fanli handler formats it again
                        // when it builds its intent.
                        fanliAmount = myFinancingItemResponseModel.data.getFanLiAmount();

                        String fInfo1 = NumberFormatter.format(fanliAmount);
                        fanlimoney.setText(SpanUtils2.relativeSizeSpan(fInfo1, fInfo1.indexOf("."), fInfo1.length(), 0.8F));

                        // Count-style values such as KuBi, coupon count, fudou and JKIntegral are
                        // shown by string concatenation without NumberFormatter, so they get no
                        // decimal-point span.
                        jkjf_Num.setText(myFinancingItemResponseModel.data.getJKIntegral() + "");
                    }
                });

    }

}
