/*
 * Shows platform coupons through PlatformCouponAdapter, which gets the list and a reduction cap,
 * and tracks how many coupons are selected and their total. On confirm the selection goes back by
 * event or activity result when the total stays within the cap; above the cap a warning popup
 * appears, from which the user can still submit the selection or return to it.
 * updateCheckedSummary() is the one place that recomputes the count and total, and both the
 * confirm check and the popup text read those cached values.
 */
package com.obdenix.uubaoku.module.catering.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.holder.CouponListHolder;
import com.obdenix.uubaoku.listener.ConfirmCallback;
import com.obdenix.uubaoku.module.base.view.WarnPopup;
import com.obdenix.uubaoku.module.catering.adapter.PlatformCouponAdapter;
import com.obdenix.uubaoku.module.catering.model.Coupon;
import com.obdenix.uubaoku.util.ActivityUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class PlatformCouponActivity extends com.obdenix.uubaoku.module.base.activity.BaseActivity {
     @BindView(R.id.tv_title)
     TextView mTvTitle;
     @BindView(R.id.ll_close)
     LinearLayout mLlClose;
     @BindView(R.id.text_cancel)
     TextView mTextCancel;
     @BindView(R.id.ll_cancel)
     LinearLayout mLlCancel;
     @BindView(R.id.tv_name)
     TextView mTvName;
     @BindView(R.id.iv_right)
     ImageView mIvRight;
     @BindView(R.id.ll_share)
     LinearLayout mLlShare;
     @BindView(R.id.iv_right1)
     ImageView mIvRight1;
     @BindView(R.id.ll_share1)
     LinearLayout mLlShare1;
     @BindView(R.id.tv_confirm)
     TextView mTvConfirm;
     @BindView(R.id.ll_set)
     LinearLayout mLlSet;
     @BindView(R.id.rel_share_zanwei)
     RelativeLayout mRelShareZanwei;
     @BindView(R.id.lay_include2)
     LinearLayout mLayInclude2;
     @BindView(R.id.ll_catering_takeout_toolbar)
     LinearLayout mLlCateringTakeoutToolbar;
     @BindView(R.id.contentRv)
     RecyclerView mContentRv;
     @BindView(R.id.smartrefesh)
     SmartRefreshLayout mSmartrefesh;
     @BindView(R.id.tv_checked_coupon)
     TextView mTvCheckedCoupon;
     @BindView(R.id.btn_confirm)
     Button mBtnConfirm;

    private ArrayList<Coupon> coupons;
    private PlatformCouponAdapter adapter;
    private int cateringType;
    /**
     * Cap on the combined face value; a selection above it opens the warning popup instead of
     * returning at once.
     */
    private double maxReduce;
    /**
     * Cached results of the last updateCheckedSummary() call; they lag behind if coupons changes
     * without that call.
     */
    private int selectedCount = 0;
    private int selectedTotal = 0;

    /**
     * Same nested-bundle layout as the merchant screen plus max_reduce; initData() reads back all
     * three keys by these names.
     */
    public static void start(Context context, ArrayList<Coupon> coupons, int cateringType, double maxReduce) {
        Intent intent = new Intent(context, PlatformCouponActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", coupons);
        bundle.putInt("catering_type", cateringType);
        bundle.putDouble("max_reduce", maxReduce);
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        // Must be launched through start(); a missing bundle extra makes getBundleExtra return
        // null and these reads throw.
        coupons = (ArrayList<Coupon>) getIntent().getBundleExtra("bundle").getSerializable("data");
        maxReduce = getIntent().getBundleExtra("bundle").getDouble("max_reduce");
        cateringType = getIntent().getBundleExtra("bundle").getInt("catering_type");
        setupViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void setupViews() {
        mTvTitle.setText("平台代金券");

        mLlClose.setOnClickListener(v -> finish());

        // Can run before the adapter is created because it reads only coupons and the summary text
        // view.
        updateCheckedSummary();

        mContentRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new PlatformCouponAdapter(this, coupons, maxReduce);
        mContentRv.setAdapter(adapter);

        // The adapter reports its updated list; replacing coupons and recomputing keeps the cached
        // count and total in step with what the confirm button checks.
        adapter.setSelectionListener((v, pos, result) -> {
            coupons = result;
            updateCheckedSummary();
        });

        mBtnConfirm.setOnClickListener(v -> {
            // The cap is inclusive. Example: with maxReduce 20, a total of 20 is returned at once,
            // while coupons worth 15 and 10 total 25 and open the popup.
            if (maxReduce >= selectedTotal) {
                // catering type 4 gets the selection through an event, the others as activity result
                if (cateringType == 4) {
                    EventBus.getDefault().post(new CouponListHolder(coupons, 0));
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("data", coupons);
                    setResult(RESULT_OK, intent);
                }
                finish();
            } else {
                showOverLimitDialog();
            }
        });
    }
    /**
     * Works in locals that shadow the fields and copies them back at the end, so the text and the
     * cached values come from the same pass.
     */
    private void updateCheckedSummary() {
        int selectedCount = 0;
        int selectedTotal = 0;
        for (Coupon coupon : coupons) {
            if (!coupon.isIsDisable() && coupon.isIsSelected()) {
                selectedCount++;
                selectedTotal += coupon.getFaceValue();
            }
        }
        mTvCheckedCoupon.setText(selectedCount + "张¥" + selectedTotal + "代金券");
        this.selectedTotal = selectedTotal;
        this.selectedCount = selectedCount;
    }
    private void showOverLimitDialog() {
        WarnPopup popup = new WarnPopup(this, "温馨提示", "");
        popup.confirmView.setText("重新选择");
        popup.confirmView.setBackgroundResource(R.drawable.shape_gray_bian5);
        popup.confirmView.setTextColor(Color.parseColor("#333333"));
        popup.cancelView.setText("我要使用");
        popup.cancelView.setTextColor(Color.parseColor("#ffffff"));
        popup.cancelView.setBackgroundResource(R.drawable.shape_yellow_5);
        popup.windowLayout.setBackgroundColor(Color.parseColor("#46000000"));
        popup.dividerView.setVisibility(View.VISIBLE);
        // Highlights the cap, count, total and excess; since maxReduce is a double, the example
        // above shows 20.0 as the cap and 25 - 20.0 = 5.0 as the excess.
        popup.messageView.setText(Html.fromHtml("当前有<font color='#FFA019'>" + maxReduce + "</font>" + "元可用优惠券支付,您已选择<font color='#FFA019'>"
                + selectedCount + "</font>" + "张,共计<font color='#FFA019'>" + selectedTotal + "</font>" + "元,用于该支付，现已超过<font color='#FFA019'>"
                + (selectedTotal - maxReduce) + "</font>" + "元,是否继续使用(优惠券不找零)"));
        popup.setListener(new ConfirmCallback() {
            @Override
            public void onConfirm() {
                // Submits the over-cap selection exactly as the confirm button would, with flag 0,
                // then closes both the screen and the popup.
                if (cateringType == 4) {
                    EventBus.getDefault().post(new CouponListHolder(coupons, 0));
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("data", coupons);
                    setResult(RESULT_OK, intent);
                }
                finish();
                popup.dismiss();
            }

            @Override
            public void onCancel() {
                // Only closes the popup, leaving the selection on screen to change.
                popup.dismiss();
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_platform_coupon;
    }


}
