/*
 * Shows a dialog of four payment rows and reports the tapped row to a PayWayListener as a code
 * from 1 to 4. The caller passes the red-pack balance and the amount due. After ButterKnife binds
 * the views in onCreate, updateBalanceHints compares those figures, and the app user's balance,
 * with the amount, then greys out and disables any row that cannot cover it. Choosing a row leaves
 * the dialog open; only the close icon dismisses it.
 */
package com.obdenix.uubaoku.module.chat.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.misc.App;

public class ChoosePayWaysDialog extends Dialog {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_redpack_account)
    FrameLayout ivRedpackAccount;
    @BindView(R.id.rl_redpack_account)
    RelativeLayout rlRedpackAccount;
    @BindView(R.id.iv_stockpail_account)
    FrameLayout ivStockpailAccount;
    @BindView(R.id.rl_stockpail_account)
    RelativeLayout rlStockpailAccount;
    @BindView(R.id.iv_alipay_account)
    FrameLayout ivAlipayAccount;
    @BindView(R.id.rl_alipay_account)
    RelativeLayout rlAlipayAccount;
    @BindView(R.id.iv_wechat_account)
    FrameLayout ivWechatAccount;
    @BindView(R.id.rl_wechat_account)
    RelativeLayout rlWechatAccount;
    @BindView(R.id.ll_choose)
    LinearLayout llChoose;
    @BindView(R.id.tv_redpack)
    TextView tvRedpack;
    @BindView(R.id.tv_redpack_surplus)
    TextView tvRedpackSurplus;
    @BindView(R.id.iv_redpack)
    ImageView ivRedpack;
    @BindView(R.id.tv_blance)
    TextView tvBlance;
    @BindView(R.id.tv_blance_surplus)
    TextView tvBlanceSurplus;
    @BindView(R.id.iv_balance)
    ImageView ivBlance;
    private Context context;
    private double redpackBalance;
    private float payAmount;

    /**
     * Must be set through setPayWayListener before any payment row is tapped, because
     * onViewClicked calls it without a null check.
     */
    PayWayListener payWayListener;

    /**
     * Leaves redpackBalance and payAmount at zero, so the red-pack row is never disabled (0 < 0 is
     * false), and the balance row is disabled only if the user balance is negative.
     */
    public ChoosePayWaysDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public ChoosePayWaysDialog(@NonNull Context context, int themeResId,double redpackBalance,float payAmount) {
        super(context, themeResId);
        this.context = context;
        this.redpackBalance = redpackBalance;
        this.payAmount = payAmount;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_pay_way);
        ButterKnife.bind(this);
        // Runs after ButterKnife.bind because binding attaches click listeners, and
        // setOnClickListener makes a view clickable again; calling it earlier would let binding
        // undo the setClickable(false) below.
        updateBalanceHints();
    }

    private void updateBalanceHints() {
        llChoose.setBackgroundColor(Color.WHITE);
        // Example: redpackBalance 5.0 and payAmount 10 disable the red-pack row and show the hint
        // ending in "剩余5.0元", since a double is concatenated with its decimal point.
        if(redpackBalance < payAmount){
            rlRedpackAccount.setClickable(false);
            tvRedpack.setTextColor(Color.parseColor("#888888"));
            tvRedpackSurplus.setVisibility(View.VISIBLE);
            tvRedpackSurplus.setText("当前余额不足，剩余" + redpackBalance + "元");
            ivRedpack.setVisibility(View.GONE);
        }
        // The stockpail row is checked against the logged-in user's balance in the App singleton,
        // read when the dialog is created, not against a constructor argument.
        if(App.getInstance().user.balance<payAmount){
            rlStockpailAccount.setClickable(false);
            tvBlance.setTextColor(Color.parseColor("#888888"));
            tvBlanceSurplus.setVisibility(View.VISIBLE);
            tvBlanceSurplus.setText("当前余额不足，剩余" + App.getInstance().user.balance + "元");
            ivBlance.setVisibility(View.GONE);
        }
    }


    @OnClick({R.id.iv_close, R.id.rl_redpack_account, R.id.rl_stockpail_account, R.id.rl_alipay_account, R.id.rl_wechat_account})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.rl_redpack_account:
                // Codes: 1 rl_redpack_account, 2 rl_stockpail_account, 3 rl_alipay_account, 4
                // rl_wechat_account; the listener must map these numbers itself.
                payWayListener.onPayWaySelected(1);
                break;
            case R.id.rl_stockpail_account:
                payWayListener.onPayWaySelected(2);
                break;
            case R.id.rl_alipay_account:
                payWayListener.onPayWaySelected(3);
                break;
            case R.id.rl_wechat_account:
                payWayListener.onPayWaySelected(4);
                break;
        }
    }

    public void setPayWayListener(PayWayListener listener) {
        this.payWayListener = listener;
    }

    public interface PayWayListener {
        void onPayWaySelected(int payWay);
    }
}
