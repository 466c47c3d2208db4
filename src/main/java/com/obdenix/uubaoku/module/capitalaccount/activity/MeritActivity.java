/*
 * Shows the user's merit totals, fetched from the goods API, and sends the page's buttons to other
 * screens or to fragments of the main screen. initData reads the "ShowDialog" extra, wires the
 * listeners, looks up the plain TextViews and then starts the single network load, which fills the
 * three totals on the main thread. All three exits (the back arrow, the rel_finish area and the
 * system back key) set AppConfig.refreshMoney to 1. When the extra was 1, each exit asks through a
 * dialog before leaving instead of finishing at once.
 */
package com.obdenix.uubaoku.module.capitalaccount.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.ShopService;
import com.obdenix.uubaoku.holder.MultiHolder;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.capitalaccount.model.MyFinancingItem;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.my.activity.FrozeMeritDetailActivity;
import com.obdenix.uubaoku.module.newmain.activity.YorFActivity;
import com.obdenix.uubaoku.module.newmain.view.CustomDialog_NewOrOldUser;
import com.obdenix.uubaoku.module.order.activity.OnlineRetailersOrderActivity;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 *赚优点页面
 */
public class MeritActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rel_finish)
    RelativeLayout rel_finish;
    @BindView(R.id.img_back_left_finish)
    ImageView img_back_left_finish;
    @BindView(R.id.tet_youdian_mingxi)
    TextView tet_youdian_mingxi;
    @BindView(R.id.text_detail)
    TextView mTextDetail;
    @BindView(R.id.btn_yaoqing)
    View btnYaoqing;
    @BindView(R.id.btn_qiandao)
    View btnQiandao;
    @BindView(R.id.btn_pay)
    View btnPay;
    @BindView(R.id.btn_ji)
    View btnJi;
    @BindView(R.id.linFrozeMerit)
    LinearLayout linFrozeMerit;

    private TextView tvMeritZero, tvMeritOne;
    private TextView tvMyMerit , tvUsableMerit , tvFreezeMerit;

    private String meritRateText = "100优点=1元";

    private String[] tabTitles = new String[]{"甄优秀购物", "评价", "发展会员", "帮忙砍价", "分享商品", "发展蜂忙士"};


    private final ShopService apiService = ServiceFactory.getGoodsApi();

    /**
     * Read once from the intent. A value of 1 turns on the exit dialog; a missing extra gives 0,
     * which finishes the page directly.
     */
    private int showDialogFlag;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merit;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this,true);
        showDialogFlag = getIntent().getIntExtra("ShowDialog", 0);
        bindListeners();
        initViews();
        loadMyMerit();
    }

    public void bindListeners() {
        // These are the same exit steps as rel_finish and onBackPressed, so a change to one of the
        // three exits has to be made in all of them.
        img_back_left_finish.setOnClickListener((view) -> {
            AppConfig.refreshMoney = 1;
            if (showDialogFlag == 1) {
                CustomDialog_NewOrOldUser dialog = new CustomDialog_NewOrOldUser(this, R.style.dialog, R.drawable.pop_zhuanqian, 1, (dialog1, isConfirm) -> {
                    if (isConfirm) {
                        // On confirm, the page clears back to fragment 1 of the main screen. The
                        // event is posted sticky, so a subscriber that registers after this
                        // activity is gone still receives MultiHolder(11).
                        clearActivityAndOpenFragment(1);
                        EventBus.getDefault().postSticky(new MultiHolder(11));
                        dialog1.cancel();
                    } else {
                        //关闭
                        finish();
                        dialog1.cancel();
                    }
                });
                dialog.show();
            } else {
                finish();
            }
        });

        rel_finish.setOnClickListener((view) -> {
            AppConfig.refreshMoney = 1;
            if (showDialogFlag == 1) {
                CustomDialog_NewOrOldUser dialog = new CustomDialog_NewOrOldUser(this, R.style.dialog, R.drawable.pop_zhuanqian, 1, (dialog1, isConfirm) -> {
                    if (isConfirm) {
                        clearActivityAndOpenFragment(1);
                        EventBus.getDefault().postSticky(new MultiHolder(11));
                        dialog1.cancel();
                    } else {
                        //关闭
                        finish();
                        dialog1.cancel();
                    }
                });
                dialog.show();
            } else {
                finish();
            }
        });
        // The detail label forwards its tap to tet_youdian_mingxi, so both views open
        // MeritDetailActivity through one listener.
        mTextDetail.setOnClickListener(v -> tet_youdian_mingxi.performClick());
        tet_youdian_mingxi.setOnClickListener(view -> this.startActivity(new Intent(this, MeritDetailActivity.class)));

        // The sign-in button takes the same path as confirming the exit dialog: it opens fragment
        // 1 and posts the sticky MultiHolder(11) event.
        btnQiandao.setOnClickListener(v -> {
            clearActivityAndOpenFragment(1);
            EventBus.getDefault().postSticky(new MultiHolder(11));
        });
        btnYaoqing.setOnClickListener(v -> startActivity(new Intent(this, YorFActivity.class).putExtra("IorS", true)));
        // The pay button opens fragment 0 without posting any event.
        btnPay.setOnClickListener(v -> {
                clearActivityAndOpenFragment(0);
        });
        btnJi.setOnClickListener(v -> {
                // The order screen is opened with the "order" extra set to 5.
                startActivity(new Intent(this, OnlineRetailersOrderActivity.class).putExtra("order", 5));
        });

    }

    @Override
    public void onBackPressed() {
        AppConfig.refreshMoney = 1;
        if (showDialogFlag == 1) {
            // This is the same confirm and close handling as the two click listeners above,
            // written as an anonymous class instead of a lambda.
            CustomDialog_NewOrOldUser dialog = new CustomDialog_NewOrOldUser(this, R.style.dialog, R.drawable.pop_zhuanqian, 1, new CustomDialog_NewOrOldUser.NewOrOldUserListener() {
                @Override
                public void onResult(Dialog customDialog, boolean isConfirm) {
                    if (isConfirm) {
                        clearActivityAndOpenFragment(1);
                        EventBus.getDefault().postSticky(new MultiHolder(11));
                        customDialog.cancel();
                    } else {
                        //关闭
                        finish();
                        customDialog.cancel();
                    }
                }
            });
            dialog.show();
        } else {
            finish();
        }
    }
    private void initViews() {
        // These views have no @BindView annotation, so they are looked up here by id. If an id is
        // missing, findViewById leaves the field null instead of throwing.
        tvMeritZero = (TextView) findViewById(R.id.tv_0);
        tvMeritOne = (TextView) findViewById(R.id.tv_1);

        tvMyMerit = (TextView) findViewById(R.id.tv_my_merit);
        tvUsableMerit = (TextView) findViewById(R.id.tv_usable_merit);
        tvFreezeMerit = (TextView) findViewById(R.id.tv_freeze_merit);

        // The frozen-merit row goes through onClick below rather than a lambda, and its id is the
        // only one handled there.
        linFrozeMerit.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch(view.getId()){

            case R.id.linFrozeMerit:
                startActivity(new Intent(this, FrozeMeritDetailActivity.class));
                break;
            default:break;
        }
    }

    private void loadMyMerit() {
        // The request runs on an IO thread and its result is delivered on the main thread, which
        // the TextView updates in onNext require. The Subscription is kept in rxSubscriptions
        // alongside the activity's other subscriptions.
        Subscription subscription = apiService.getMyFinancing(App.getInstance().getCurrentUserId(), "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<MyFinancingItem>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or parse error only shows a toast, and the totals keep
                        // whatever text the layout gave them.
                        ToastUtils.showToast(App.getContext(), "加载出错");
                    }

                    @Override
                    public void onNext(ResponseModel<MyFinancingItem> model) {
                        // A status of 1 means success. Any other value shows the server's message
                        // and leaves the totals untouched.
                        if (model.getCodeStatus() != 1) {
                            ToastUtils.showToast(App.getContext(), model.getMessage());
                        } else {
                            // The total is the sum of the usable and frozen amounts. Each number
                            // is turned into a string and cut at the first dot, so 120.5 + 30 =
                            // 150.5 shows as "150", while a value without a dot is shown whole.
                            tvMyMerit.setText(("" + (model.data.getKuBi() + model.data.getFrozeKuBi())).split("[.]")[0]);
                            tvUsableMerit.setText(("" + model.data.getKuBi()).split("[.]")[0]);
                            tvFreezeMerit.setText(("" + model.data.getFrozeKuBi()).split("[.]")[0]);
                        }
                    }
                });
        rxSubscriptions.add(subscription);
    }
}
