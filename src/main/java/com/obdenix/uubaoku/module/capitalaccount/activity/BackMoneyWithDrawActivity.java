/*
 * Shows a rebate withdrawal screen. The amount and record id arrive as intent extras; the amount
 * is only displayed, and a submit tap sends the record id to the withdraw endpoint. Each time the
 * screen resumes, it asks the server whether an Alipay account is bound. The answer sets the
 * aliPayBound flag and switches between showing the account and showing the bind link. Submit
 * checks that flag, so it stays blocked until a status query has reported a bound account. A
 * successful withdrawal closes the screen.
 */
package com.obdenix.uubaoku.module.capitalaccount.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.databinding.WithdrawBinding2;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.BaseBean;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.capitalaccount.model.BoundAliPayAccountBean;
import com.obdenix.uubaoku.observable.BasicSubscriber;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.observable.RxTransformers;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

public class BackMoneyWithDrawActivity extends BaseActivity {

    /**
     * Bound in initData. Every view access below goes through it, so no view code may run before
     * initData.
     */
    WithdrawBinding2 binding;
    //提取的金额
    private String withdrawAmount;
    /**
     * Record id from the "id" extra. It is what withdraw() sends, not the displayed amount.
     */
    private String recordId;
    /**
     * Starts false, so submit only shows the bind prompt until queryBindStatus succeeds with a
     * bound account. It is overwritten by each status reply that carries data.
     */
    private boolean aliPayBound=false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_backmoney_withdraw;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        binding = DataBindingUtil.bind(findViewById(R.id.lay));

        // getStringExtra returns null when an extra is missing, so both fields may be null here.
        withdrawAmount=getIntent().getStringExtra("data");
        recordId=getIntent().getStringExtra("id");

        bindViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Querying on every resume, not just in initData, means coming back from the bind screen
        // re-reads the status. A new binding therefore takes effect without reopening this screen.
        queryBindStatus();
    }
    private void bindViews() {
        binding.capacityRob2.llClose.setOnClickListener(c ->
                finish()
        );
        binding.capacityRob2.tvTitle.setText("我的返利提现");

        binding.priceText.setText(withdrawAmount);

        // Opens the bind screen. Its outcome is picked up by the query in onResume, not through an
        // activity result.
        RxHelper.debounceClick(binding.alinumBindText, new BackgroundTask() {
            @Override
            public void doInBackground() {
                Intent intent=new Intent(BackMoneyWithDrawActivity.this,BindAliBaoActivity.class);
                startActivity(intent);
            }
        });

        RxHelper.debounceClick(binding.submitText, new BackgroundTask() {
            @Override
            public void doInBackground() {
                // Withdraws only when the last status reply said an account is bound.
                if(aliPayBound){
                    withdraw();
                }else{
                    ToastUtils.showToast(App.getContext(), "请先绑定支付宝账号");
                }
            }
        });

        RxHelper.debounceClick(binding.withdrawText, new BackgroundTask() {
            @Override
            public void doInBackground() {
                Intent intent=new Intent(BackMoneyWithDrawActivity.this,BackMoneyWithDrawHistoryListActivity.class);
                startActivity(intent);
            }
        });

    }


    //获取是否绑定了支付宝  可以进行返利提现
    private void queryBindStatus() {
        // The argument is the current time in milliseconds as a string, so it differs on every
        // call.
        ServiceFactory.getCommonApi().getBoundAliPayAccount(System.currentTimeMillis() + "")
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new BasicSubscriber<ResponseModel<BoundAliPayAccountBean>>(this,true){

                    @Override
                    protected void onSuccess(ResponseModel<BoundAliPayAccountBean> responseModel) {
                        handleBindStatus(responseModel);
                    }

                    protected void handleBindStatus(ResponseModel<BoundAliPayAccountBean> responseModel) {
                        if(responseModel.getCodeStatus()==1){
                            // A successful reply with no data leaves aliPayBound and both views as
                            // they were.
                            if(responseModel.data!=null){
                                aliPayBound=responseModel.data.isBound();
                                if(aliPayBound){
                                    binding.alinumText.setVisibility(View.VISIBLE);
                                    binding.alinumBindText.setVisibility(View.GONE);
                                    // The account is wrapped in parentheses, e.g. an account "abc"
                                    // shows as "(abc)".
                                    binding.alinumText.setText("("+responseModel.data.getAlipayAccount()+")");
                                }else {
                                    binding.alinumText.setVisibility(View.GONE);
                                    binding.alinumBindText.setVisibility(View.VISIBLE);
                                }

                            }
                        }else{
                            ToastUtils.showToast(App.getContext(), responseModel.getMessage());
                        }

                    }

                });
    }


    private void withdraw() {
        // Only the record id is sent; the amount shown on screen is not part of the request.
        ServiceFactory.getCommonApi().withdraw(recordId)
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new BasicSubscriber<ResponseModel<BaseBean>>(this,true){

                    @Override
                    protected void onSuccess(ResponseModel<BaseBean> responseModel) {
                        handleWithdraw(responseModel);
                    }

                    protected void handleWithdraw(ResponseModel<BaseBean> responseModel) {
                            if(responseModel.getCodeStatus()==1){
                                ToastUtils.showToast(App.getContext(), "提现成功");
                                // On success the screen closes and the user is returned to the
                                // previous one.
                                BackMoneyWithDrawActivity.this.finish();
                            }else {
                                ToastUtils.showToast(App.getContext(), responseModel.getMessage());
                            }
                    }

                });



    }



}
