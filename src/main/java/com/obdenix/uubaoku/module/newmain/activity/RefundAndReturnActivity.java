/*
 * Lets the user choose how to handle a refund for one item, carrying skuId and shipFee from the
 * incoming intent. initData reads both extras, then sets up the title bar and the click handlers.
 * The "refund and return" row opens ReturnReasonActivity and passes both values on under the same
 * keys.
 */
package com.obdenix.uubaoku.module.newmain.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.order.activity.ReturnReasonActivity;

/*
*  选择退款方式
*/
public class RefundAndReturnActivity extends BaseActivity {
    @BindView(R.id.lin_refundandreturn)
    LinearLayout lin_refundandreturn;
    @BindView(R.id.lin_return)
    LinearLayout lin_return;

    /**
     * Both are set in initData and read by the click handler at click time, so they are null if
     * the caller left out the extras.
     */
    public  String skuId;
    public  String shipFee;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refundandreturn;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        this.skuId = getIntent().getStringExtra("skuId");
        this.shipFee = getIntent().getStringExtra("shipFee");

        /** 标题栏 **/
        initTitleBar();

        /** 按钮点击事件 **/
        initListeners();
    }

    public void initTitleBar() {
        showActionBar(true);
        setTitle("退款方式");
        // The back icon in the action bar just closes this screen.
        setLeftIcon(R.drawable.ic_show_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initListeners() {
        /** 退款并退货 **/
        lin_refundandreturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same extra keys it read, so the next screen can look up "skuId" and
                // "shipFee" by those names.
                Intent it = new Intent(RefundAndReturnActivity.this,ReturnReasonActivity.class);
                it.putExtra("skuId",skuId);
                it.putExtra("shipFee",shipFee);
                startActivity(it);
            }
        });

        lin_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }



}
