/*
 * Shows the signed-in user's bound bank card and offers add, change and unbind actions. Each
 * onResume looks up the two card views by id, then fetches the user's bank info. When that returns
 * code status 1, it replaces App.getInstance().user, stores it through SessionManager and calls
 * refreshBankCard, which switches the screen between its no-card and card states. Unbinding goes
 * through showPayPwdDialog, whose password callback hands the encrypted password to
 * unbindBankCard. A successful unbind posts a MultiHolder event and closes the screen.
 */
package com.obdenix.uubaoku.module.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.callback.PayListener;
import com.base.widget.PayPopup;
import com.bumptech.glide.Glide;
import com.hll.android.utils.StringUtils;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.UuApi;
import com.obdenix.uubaoku.holder.MultiHolder;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.misc.SessionManager;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.User;
import com.obdenix.uubaoku.model.uu.Enum.CodeType;
import com.obdenix.uubaoku.model.uu.UUUser;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.settingmanger.activity.FirstBoundBankCardActivity;
import com.obdenix.uubaoku.module.settingmanger.activity.PayPassYzActivity;
import com.obdenix.uubaoku.module.settingmanger.activity.TwoBoundBankCardActivity;
import com.obdenix.uubaoku.observable.BasicSubscriber;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.observable.RxTransformers;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class YinhangkaActivity extends BaseActivity {
    @BindView(R.id.img_yinhangka)
    ImageView img_yinhangka;
    @BindView(R.id.ll_close)
    LinearLayout ll_close;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tet_add)
    TextView tet_add;
    @BindView(R.id.tet_update)
    TextView tet_update;
    @BindView(R.id.tet_delete)
    TextView tet_delete;
    /**
     * These two views are looked up with findViewById in bindViews rather than bound by
     * annotation, so they stay null until the first onResume; refreshBankCard reads both.
     */
    protected TextView cardNumberText;
    protected RelativeLayout cardLayout;
    User user;
    private final UuApi apiService = ServiceFactory.getShopApi();
    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yinhangka;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // bindViews must run before loadUserInfo so the response handler finds cardNumberText and
        // cardLayout already assigned. The click handlers are also re-attached on every resume.
        bindViews();
        GetBaseInfo();
        GetUserPayInfo();
        // Only this call leads to refreshBankCard, so the card area is redrawn when the response
        // arrives, not during onResume itself.
        loadUserInfo();
    }

    private void initView() {
        ll_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tv_title.setText("我的银行卡");
    }
    private void loadUserInfo() {
        ServiceFactory.getShopApi().getUserBankInfo(System.currentTimeMillis() + "")
                .compose(RxTransformers.<ResponseModel<UUUser>>ioMainTransformer())
                .subscribe(new BasicSubscriber<ResponseModel<UUUser>>(this) {
                    @Override
                    protected void onSuccess(ResponseModel<UUUser> data) {
                        handleUserInfo(data);
                    }
                    protected void handleUserInfo(ResponseModel<UUUser> data) {
                        // Any other code status leaves the cached user and the screen as they
                        // were, with no message.
                        if (data.getCodeStatus() == 1) {
                            // The converted User replaces the shared instance that every click
                            // handler in this class reads for its decisions.
                            App.getInstance().user = data.data.convert(2);
                            SessionManager.getInstance(getApplicationContext()).saveUser(App.getInstance().user);
                            refreshBankCard();
                        }
                    }
                });
    }
    /**
     * A bankID of 0 counts as no card bound, so only the add button is shown. Any other value
     * shows the change and unbind buttons, the masked number and the bank's background image.
     */
    private void refreshBankCard() {
        user = App.getInstance().user;
        if (App.getInstance().user.bankID == 0) {
            tet_update.setVisibility(View.GONE);
            tet_delete.setVisibility(View.GONE);
            tet_add.setVisibility(View.VISIBLE);
            cardNumberText.setVisibility(View.GONE);
            cardLayout.setVisibility(View.GONE);
            cardLayout.setBackgroundResource(R.drawable.img_yinhangka_add);
            cardLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(YinhangkaActivity.this, FirstBoundBankCardActivity.class);
                    startActivity(intent);
                }
            });
        } else {
            tet_update.setVisibility(View.VISIBLE);
            tet_delete.setVisibility(View.VISIBLE);
            tet_add.setVisibility(View.GONE);
            cardLayout.setVisibility(View.VISIBLE);
            cardNumberText.setVisibility(View.VISIBLE);
            // The mask keeps only the last three characters of bankCard; for example, a card
            // ending in 4321 is shown as this mask followed by 321.
            String bankString="****  ****   ****   ****";
            String bankID= App.getInstance().user.bankCard;
            String bankcord=bankID.substring(App.getInstance().user.bankCard.length()-3,App.getInstance().user.bankCard.length());
            cardNumberText.setText(bankString+bankcord);
            Glide.with(this).load(App.getInstance().user.BankBgimage).into(img_yinhangka);

        }
    }

    private void bindViews() {
        cardNumberText = ((TextView) findViewById(R.id.tet_yinhangka_kahao));
        cardLayout = ((RelativeLayout) findViewById(R.id.rel_yinhangka));
        // Which add screen opens depends on the user record. IsXiuke 0 opens
        // TwoBoundBankCardActivity with extra "add" set to 0. Otherwise, XiukeType 2 opens
        // FirstBoundBankCardActivity, and any other XiukeType opens TwoBoundBankCardActivity with
        // the same extra.
        tet_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (App.getInstance().user.IsXiuke == 0) {
                    Intent intent = new Intent(YinhangkaActivity.this, TwoBoundBankCardActivity.class);
                    intent.putExtra("add", 0);
                    startActivity(intent);
                }else {
                    if (App.getInstance().user.XiukeType == 2) {
                        Intent intent = new Intent(YinhangkaActivity.this, FirstBoundBankCardActivity.class);
                        startActivity(intent);
                    }else {
                        Intent intent = new Intent(YinhangkaActivity.this, TwoBoundBankCardActivity.class);
                        intent.putExtra("add", 0);
                        startActivity(intent);
                    }
                }
            }
        });
        // Changing the card first opens PayPassYzActivity, while unbinding first opens the
        // pay-password popup.
        RxHelper.debounceClick(tet_update, new BackgroundTask() {
            @Override
            public void doInBackground() {
                Intent intent = new Intent(YinhangkaActivity.this,PayPassYzActivity.class);
                startActivity(intent);
            }
        });
        RxHelper.debounceClick(tet_delete, new BackgroundTask() {
            @Override
            public void doInBackground() {
                showPayPwdDialog();
            }
        });
    }
    /**
     * 弹出支付密码框
     */
    protected void showPayPwdDialog() {
        // The popup is built with the user's isSetPayPwd flag and reshown; each password entered
        // in it is passed through StringUtils.encrypt before it is used.
        PayPopup.getInstance(getBaseContext(), getWindow().getDecorView().getRootView(), App.getInstance().user.isSetPayPwd)
                .setListener(new PayListener() {
                    @Override
                    public void onPasswordChanged(String payPwd) {
                        unbindBankCard(StringUtils.encrypt(payPwd));
                    }

                    @Override
                    public void onCancel() {
                        // 重置支付密码
                        Intent intent = new Intent(getBaseContext(), PayPwdSettingActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onSubmit(String payPwd, String smsCode) {
                        // The password-plus-SMS path goes to save, and onGetCode requests a code
                        // for the user's mobile with CodeType.SetPayPwd.
                        save(StringUtils.encrypt(payPwd), smsCode);
                    }

                    @Override
                    public void onGetCode() {
                        sendCode(App.getInstance().user.mobile, CodeType.SetPayPwd.value());
                    }
                }).reshow();
    }
    /**
     * The request runs on the io scheduler and the result is handled on the Android main thread,
     * so the toasts and finish calls happen on the UI thread.
     */
    private void unbindBankCard(String payPwd) {
        apiService.unbindBankCard(payPwd)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<ResponseModel<String>>() {
                    @Override
                    public void onNext(ResponseModel<String> model) {
                        handleUnbindResult(model);
                    }

                    @Override
                    public void onCompleted() {
                        // Under RxJava's contract, onCompleted follows only a normal finish and
                        // never onError; a failed request instead ends in onError, which shows a
                        // generic toast and closes the screen.
                        hideDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(App.getContext(), "加载出错了！");
                        finish();
                    }

                    public void handleUnbindResult(ResponseModel<String> data) {
                        if (data.getCodeStatus() == 1) {
                            ToastUtils.showToast(YinhangkaActivity.this, "解绑成功");
                            // The event is posted on the default EventBus before finish, so any
                            // subscriber registered at that moment receives it.
                            EventBus.getDefault().post(new MultiHolder(8));
                            finish();
                        } else {
                            // Any other status keeps the screen open and shows the server's
                            // message with a full-width exclamation mark appended.
                            ToastUtils.showToast(YinhangkaActivity.this, data.getMessage() + "！");
                        }
                    }
                });
    }
}
