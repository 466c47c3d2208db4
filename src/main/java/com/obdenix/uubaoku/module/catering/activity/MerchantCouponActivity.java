/*
 * Lists merchant coupons in a usable section and a disabled section, lets the user keep one
 * selected, and returns the whole list with its selection flags on confirm. start() packs the
 * coupons and a catering type into a nested bundle, initData() unpacks them, and setupViews()
 * builds the rows, wires the click handlers and fills the summary. The coupons field is the shared
 * state: the click listener replaces it, and the summary and the confirm handler read it.
 */
package com.obdenix.uubaoku.module.catering.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.holder.CouponListHolder;
import com.obdenix.uubaoku.module.catering.model.Coupon;
import com.obdenix.uubaoku.module.newmain.item.AvailableCouponProvider;
import com.obdenix.uubaoku.module.newmain.item.AvailableCouponTitleProvider;
import com.obdenix.uubaoku.module.newmain.item.AvailableTitle;
import com.obdenix.uubaoku.module.newmain.item.UnAvailableTitle;
import com.obdenix.uubaoku.module.newmain.item.UnavailableCouponTitleProvider;
import com.obdenix.uubaoku.navigation.CouponUtils;
import com.obdenix.uubaoku.util.ActivityUtil;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;
import org.greenrobot.eventbus.EventBus;

public class MerchantCouponActivity extends com.obdenix.uubaoku.module.base.activity.BaseActivity {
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

    private MultiTypeAdapter adapter;
    /**
     * Row list the adapter draws from: titles and coupons appended here appear after
     * notifyDataSetChanged(), in the order they were added.
     */
    private List<Object> items;
    private ArrayList<Coupon> coupons;
    /**
     * Filled once from coupons to build the two sections; later selection changes do not touch
     * these lists.
     */
    private ArrayList<Coupon> availableCoupons = new ArrayList<>();
    private ArrayList<Coupon> unavailableCoupons = new ArrayList<>();
    /**
     * Picks how the confirm button hands back the list; the value 4 selects the event route.
     */
    private int cateringType;

    /**
     * Both values go inside a nested bundle under the key bundle, and initData() reads them back
     * by the same keys, so a renamed key must change in both places.
     */
    public static void start(Context context, ArrayList<Coupon> coupons, int cateringType) {
        Intent intent = new Intent(context, MerchantCouponActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", coupons);
        bundle.putInt("catering_type", cateringType);
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        // Requires launch through start(): without the nested bundle extra, getBundleExtra returns
        // null and this line throws.
        coupons = (ArrayList<Coupon>) getIntent().getBundleExtra("bundle").getSerializable("data");
        cateringType = getIntent().getBundleExtra("bundle").getInt("catering_type");

        setupViews();
    }

    private void setupViews() {

        mTvTitle.setText("商家代金券");

        mLlClose.setOnClickListener(v -> finish());


        mContentRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        items = new ArrayList<>();
        adapter = new MultiTypeAdapter(items);
        adapter.register(AvailableTitle.class, new AvailableCouponTitleProvider());
        AvailableCouponProvider availableCouponProvider = new AvailableCouponProvider(coupons);
        adapter.register(Coupon.class, availableCouponProvider);

        adapter.register(UnAvailableTitle.class, new UnavailableCouponTitleProvider());
        adapter.register(Coupon.class, availableCouponProvider);

        mContentRv.setAdapter(adapter);

        // Keeps a single choice by id: after taking the provider's list, each coupon with the
        // clicked coupon's id copies its selected state and every other coupon is cleared.
        // Example: with A selected, selecting B leaves only B selected. All rows are then redrawn
        // and the summary recomputed.
        availableCouponProvider.setOnItemClickListener((v, position, result, coupon) -> {
            coupons = result;
            for (Coupon coupon1 : coupons) {
                if (coupon1.getCouponId() == coupon.getCouponId()) {
                    coupon1.setIsSelected(coupon.isIsSelected());
                } else {
                    coupon1.setIsSelected(false);
                }
            }
            adapter.notifyDataSetChanged();
            updateCheckedSummary();
        });

        // Rows are only built when a list arrived; a list with no usable and no disabled coupons
        // leaves the screen empty.
        if (coupons != null && coupons != null) {
            availableCoupons.addAll(CouponUtils.getUsableCoupons(coupons));
            unavailableCoupons.addAll(CouponUtils.getDisabledCoupons(coupons));

            // A title row is only added for a non-empty section. Example: 3 usable and 2 disabled
            // coupons give 7 rows: title(3), three coupons, title(2), two coupons.
            if (availableCoupons.size() > 0 && unavailableCoupons.size() > 0) {
                items.add(new AvailableTitle(availableCoupons.size()));
                items.addAll(availableCoupons);
                items.add(new UnAvailableTitle(unavailableCoupons.size()));
                items.addAll(unavailableCoupons);
                adapter.notifyDataSetChanged();
            } else if (availableCoupons.size() > 0 && unavailableCoupons.isEmpty()) {
                items.add(new AvailableTitle(availableCoupons.size()));
                items.addAll(availableCoupons);
                adapter.notifyDataSetChanged();
            } else if (unavailableCoupons.size() > 0 && availableCoupons.isEmpty()) {
                items.add(new UnAvailableTitle(unavailableCoupons.size()));
                items.addAll(unavailableCoupons);
                adapter.notifyDataSetChanged();
            }
        }

        // Either route ends with finish(); the event here carries flag 1, while the platform
        // coupon screen posts 0.
        mBtnConfirm.setOnClickListener(v -> {
            // catering type 4 gets the selection through an event, the others as activity result
            if (cateringType == 4) {
                EventBus.getDefault().post(new CouponListHolder(coupons, 1));
            } else {
                Intent intent = new Intent();
                intent.putExtra("data", coupons);
                setResult(RESULT_OK, intent);
            }
            finish();
        });

        updateCheckedSummary();
    }

    /**
     * Counts coupons that are selected and not disabled and sums their face values, so a disabled
     * coupon marked selected adds nothing. Example: selected coupons worth 5 and 10 give 2张¥15代金券.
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
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_coupon;
    }
}
