/*
 * Shows two ways to verify identity plus a customer-service hint, and reports a tap on either one
 * to whichever listener is registered. initData fills in the hint and subscribes to clicks on both
 * containers. Each subscription goes into the inherited subscription container. The listener can
 * be set at any time, because each click reads it afresh.
 */
package com.obdenix.uubaoku.module.settingmanger.fragment;

import android.os.Bundle;
import android.text.Html;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment;

import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class VerifyWayFragment extends BaseFragment {
    @BindView(R.id.verifyOldMobileContainerLL)
    LinearLayout verifyOldMobileContainerLL;
    @BindView(R.id.verifyOthersContainerLL)
    LinearLayout verifyOthersContainerLL;
    @BindView(R.id.serviceTv)
    TextView serviceTv;
    VerifyWayListener listener;


    @Override
    protected void initData(Bundle savedInstanceState) {
        // String.format gets no arguments, so the text passes through unchanged as long as it
        // holds no percent sign. The font tag colors the enclosed span once Html.fromHtml parses
        // it.
        String serviceStr = String.format("如无法自助修改，请拨打人工客服<font color=\"#ec4a48\">400-0000-000</font>， 由客服协助您进行修改");
        serviceTv.setText(Html.fromHtml(serviceStr));
        // throttleFirst lets the first tap through and drops further taps for 200 ms. For example,
        // taps at 0, 150 and 250 ms produce calls at 0 and 250.
        Subscription ob=RxView.clicks(verifyOldMobileContainerLL)
                .throttleFirst(200L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {

            @Override
            public void call(Void aVoid) {
                // Taps that arrive before setListener has been called are dropped.
                if (listener != null) listener.onOldMobileVerify();
            }
        });
         subscription.add(ob);
        Subscription ob2=RxView.clicks(verifyOthersContainerLL)
                .throttleFirst(200L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {

            @Override
            public void call(Void aVoid) {
                if (listener != null) listener.onOthersVerify();
            }
        });
         subscription.add(ob2);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_verify_way;
    }

    public void setListener(VerifyWayListener listener) {
        this.listener = listener;
    }

    public interface VerifyWayListener {
        void onOldMobileVerify();

        void onOthersVerify();
    }


}
