/*
 * Binds an order-center screen: five cards, each with a label and a count text, a container, a tab
 * strip, a pager and one included layout, all exposed as final fields once the constructor has
 * mapped the tree into twenty slots. No variable is bound and the binding writes no view of this
 * layout. Dirty bits live under the object's lock, 0x1 for a change in the include and 0x2 as the
 * bit invalidateAll() sets, and every executeBindings() pass clears them and runs the include's
 * pending bindings.
 */
package com.obdenix.uubaoku.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdenix.uubaoku.R;

public class OrderCenterBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * The field initializer runs after super(...) returns. The -1 holds until invalidateAll() at the end of
     * the constructor assigns 2.
     */
    private long mDirtyFlags = -1L;
    static {
        // The 20 must equal the count passed to mapBindings() and must exceed the highest index, 19.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, new String[]{"include_capacity_rob1"},
                new int[]{1},
                new int[]{R.layout.include_capacity_rob1});
        // Slots 2 to 19 come from this table; slot 0 is the root and slot 1 the include. Each
        // number must match the cast given to that slot in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_order_container, 2);
        sViewsWithIds.put(R.id.card_pd, 3);
        sViewsWithIds.put(R.id.text_pd, 4);
        sViewsWithIds.put(R.id.text_pd_num, 5);
        sViewsWithIds.put(R.id.card_dd, 6);
        sViewsWithIds.put(R.id.text_dd, 7);
        sViewsWithIds.put(R.id.text_dd_num, 8);
        sViewsWithIds.put(R.id.card_wm, 9);
        sViewsWithIds.put(R.id.text_wm, 10);
        sViewsWithIds.put(R.id.text_wm_num, 11);
        sViewsWithIds.put(R.id.card_scan, 12);
        sViewsWithIds.put(R.id.text_scan, 13);
        sViewsWithIds.put(R.id.text_scan_num, 14);
        sViewsWithIds.put(R.id.card_yy, 15);
        sViewsWithIds.put(R.id.text_yy, 16);
        sViewsWithIds.put(R.id.text_yy_num, 17);
        sViewsWithIds.put(R.id.tab, 18);
        sViewsWithIds.put(R.id.view_pager, 19);
    }

    /**
     * The cards, their label texts and count texts sit in groups of three consecutive slots, for
     * example card_pd at 3, text_pd at 4 and text_pd_num at 5.
     */
    @NonNull
    public final CardView ddCard;
    @NonNull
    public final CardView pdCard;
    @NonNull
    public final CardView scanCard;
    @NonNull
    public final CardView wmCard;
    @NonNull
    public final CardView yyCard;
    @NonNull
    public final LinearLayout orderContainer;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView ddText;
    @NonNull
    public final TextView ddNumText;
    @NonNull
    public final TextView pdText;
    @NonNull
    public final TextView pdNumText;
    @NonNull
    public final TextView scanText;
    @NonNull
    public final TextView scanNumText;
    @NonNull
    public final TextView wmText;
    @NonNull
    public final TextView wmNumText;
    @NonNull
    public final TextView yyText;
    @NonNull
    public final TextView yyNumText;
    @Nullable
    public final IncludeCapacityRob1Binding includeCapacityRob;
    @NonNull
    public final ViewPager      viewPager;

    public OrderCenterBinding(@NonNull DataBindingComponent bindingComponent,
                                 @NonNull View     root) {
        // 1 declares one observed local field, the include, handled as localFieldId 0 in
        // onFieldChange(int, Object, int).
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.ddCard = (CardView) bindings[6];
        this.pdCard = (CardView) bindings[3];
        this.scanCard = (CardView) bindings[12];
        this.wmCard = (CardView) bindings[9];
        this.yyCard = (CardView) bindings[15];
        this.orderContainer = (LinearLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tabLayout = (TabLayout) bindings[18];
        this.ddText = (TextView) bindings[7];
        this.ddNumText = (TextView) bindings[8];
        this.pdText = (TextView) bindings[4];
        this.pdNumText = (TextView) bindings[5];
        this.scanText = (TextView) bindings[13];
        this.scanNumText = (TextView) bindings[14];
        this.wmText = (TextView) bindings[10];
        this.wmNumText = (TextView) bindings[11];
        this.yyText = (TextView) bindings[16];
        this.yyNumText = (TextView) bindings[17];
        this.includeCapacityRob = (IncludeCapacityRob1Binding) bindings[1];
        setContainedBinding(this.includeCapacityRob);
        this.viewPager = (ViewPager) bindings[19];
        setRootTag(root);
        // Must stay after the include is assigned, since invalidateAll() calls
        // includeCapacityRob.invalidateAll().
        invalidateAll();
    }
    /**
     * Resets the own flags and the include, then schedules a pass; assigning 2 drops a pending 0x1
     * bit.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        includeCapacityRob.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are checked first under the lock; only when they are zero is the include asked,
        // outside the lock.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeCapacityRob.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * No variable exists in this layout; the arguments are not read and the result is true for
     * every id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only localFieldId 0 is routed; any other id returns false, so no rebind follows.
        switch (localFieldId) {
            case 0:
                return onIncludeChanged((IncludeCapacityRob1Binding) object, fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 ORs in 0x1 and returns true so a rebind is scheduled; other fieldIds return false
     * and leave the flags alone.
     */
    private boolean onIncludeChanged(IncludeCapacityRob1Binding Binding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swap under the lock: bits set after this point wait for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings; this layout has no view of its own to update.
        executeBindingsOn(this.includeCapacityRob);
    }
}
