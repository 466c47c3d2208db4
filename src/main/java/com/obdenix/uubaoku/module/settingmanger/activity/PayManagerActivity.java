/*
 * Shows the payment settings screen, with labels for whether a bank card is bound and whether a
 * pay password is set, and sends taps on to the password, bank card or identity certification
 * screens. The labels come from the shared App user. They are drawn at setup and redrawn when an
 * event bus message with code 18 arrives. Each onResume fetches the current user's info from the
 * shop API into showkerInfo, and the bank card tap hands that value to the certification screens.
 */
package com.obdenix.uubaoku.module.settingmanger.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.databinding.PayPasswordBinding;
import com.obdenix.uubaoku.holder.MultiHolder;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.User;
import com.obdenix.uubaoku.module.base.activity.BaseAppCompatActivity;
import com.obdenix.uubaoku.module.my.activity.PayPwdSettingActivity;
import com.obdenix.uubaoku.module.my.activity.RealNameCertificationActivity;
import com.obdenix.uubaoku.module.my.activity.YinhangkaActivity;
import com.obdenix.uubaoku.module.xiukeshop.model.ShowkerFanshenBean;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.util.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

/**
 * 支付管理
 */
public class PayManagerActivity extends BaseAppCompatActivity<PayPasswordBinding> {
    @Override
    protected void initData(Bundle savedInstanceState) {
        binding.capacityRob.tvTitle.setText("支付");
        binding.capacityRob.llClose.setOnClickListener(v -> finish());
        // Labels are drawn here from the cached user, and onResume does not redraw them, so later
        // changes reach them only through onMessageEvent1.
        refreshBindStatus();
        initOCRBankCard();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_paymanager;
    }
    /**
     * Holds the data from the last successful loadPayInfo response and stays null until one
     * arrives, so a tap before then passes a null EXTRA_DATA extra.
     */
    private ShowkerFanshenBean showkerInfo;
    @Override
    protected void onResume() {
        super.onResume();
        GetBaseInfo();
        GetUserBankInfo();
        GetUserPayInfo();
        // Refetches showkerInfo each time the screen comes back to the front, for example after a
        // certification screen opened from here finishes.
        loadPayInfo();
    }
    /* 事件码为18时刷新绑定状态 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent1(MultiHolder t){
        int code = t.getCode();
        if(code==18){
            refreshBindStatus();
        }
    }
    /**
     * 刷新数据
     */
    private void refreshBindStatus() {
        User user = App.getInstance().user;
        if (user == null) {
            return;
        }
        // Example: bankID 0 gives "未绑定", and any other value gives "已绑定".
        if (App.getInstance().user.bankID == 0) {
            binding.tetCardText.setText("未绑定");
        } else {
            binding.tetCardText.setText("已绑定");
        }

        // "未设置" appears only when payPwd is empty and isSetPayPwd is not 1. For example, an empty
        // payPwd with isSetPayPwd 1 still shows "修改".
        if(TextUtils.isEmpty(user.payPwd) && user.isSetPayPwd != 1){
            binding.tetPayPswText.setText("未设置");
        }else{
            binding.tetPayPswText.setText("修改");
        }

    }

    @Override
    protected void initViews() {
        RxHelper.debounceClick(binding.payPswLayout, new BackgroundTask() {
            @Override
            public void doInBackground() {
                // Users whose IsAuthenticate is not 1 get a toast and are not sent to password
                // setup.
                if(App.getInstance().user.IsAuthenticate != 1){
                    ToastUtils.showToast(App.getContext(),"请先进行实名认证");
                    return;
                }
                openActivity(PayPwdSettingActivity.class);
            }
        });

        RxHelper.debounceClick(binding.yhCardLayout, new BackgroundTask() {
            @Override
            public void doInBackground() {
                // Users who are not yet authenticated go to certification instead of the card
                // list. Xiuke users go to the personal screen (XiukeType 1) or the firm screen,
                // with showkerInfo attached, and everyone else goes to
                // RealNameCertificationActivity.
                if(App.getInstance().user.IsAuthenticate != 1){
                    if(App.getInstance().user.IsXiuke == 1){
                        if(App.getInstance().user.XiukeType == 1){
                            // 个人秀客
                            Intent intent = new Intent(PayManagerActivity.this, RealNameGerenActivity.class);
                            intent.putExtra("EXTRA_DATA",showkerInfo);
                            startActivity(intent);
                        }else{
                            // 企业秀客
                            Intent intent = new Intent(PayManagerActivity.this, FirmCertificationActivity.class);
                            intent.putExtra("EXTRA_DATA",showkerInfo);
                            startActivity(intent);
                        }
                    }else{
                        openActivity(RealNameCertificationActivity.class);
                    }
                    return;
                }
                // An authenticated Xiuke user with no CardImg is also sent back to certification.
                // For example, IsXiuke 1, XiukeType 2 and an empty CardImg open
                // FirmCertificationActivity.
                if(App.getInstance().user.IsXiuke == 1 && TextUtils.isEmpty(App.getInstance().user.CardImg)){
                    if(App.getInstance().user.XiukeType == 1){
                        // 个人秀客
                        Intent intent = new Intent(PayManagerActivity.this, RealNameGerenActivity.class);
                        intent.putExtra("EXTRA_DATA",showkerInfo);
                        startActivity(intent);
                    }else{
                        // 企业秀客
                        Intent intent = new Intent(PayManagerActivity.this, FirmCertificationActivity.class);
                        intent.putExtra("EXTRA_DATA",showkerInfo);
                        startActivity(intent);
                    }
                    return;
                }
                // Reached only when the user is authenticated and either is not a Xiuke user or
                // has a CardImg.
                openActivity(YinhangkaActivity.class);
            }


        });

    }

    /**
     * 获取秀客信息
     */
    private void loadPayInfo() {
        showDialog();
        // The request runs on the io scheduler and its callbacks run on the main thread, so the
        // dialog, the toasts and the write to showkerInfo all happen on the UI thread.
        ServiceFactory.getShopApi().getBaseXiukeInfo(App.getInstance().getCurrentUserId())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<ShowkerFanshenBean>>() {
                    @Override
                    public void onCompleted() {
                        hideDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideDialog();
                        ToastUtils.showToast(getApplicationContext(),"网络加载出错了！");
                    }

                    @Override
                    public void onNext(ResponseModel<ShowkerFanshenBean> responseModel) {
                        handleResponse(responseModel);
                    }

                    public void handleResponse(ResponseModel<ShowkerFanshenBean> responseModel) {
                        hideDialog();
                        // Only code status 1 replaces showkerInfo. Any other status keeps the
                        // previous value and shows the server's message.
                        if (responseModel.getCodeStatus() == 1) {
                            ShowkerFanshenBean showkerFanshenBean = responseModel.data;
                            showkerInfo = showkerFanshenBean;
                        } else {
                            ToastUtils.showToast(getApplicationContext(), responseModel.getMessage());
                        }
                    }
                });
    }
}
