/*
 * Binds a step-chart screen holding a scroll view, a face image, a step container with a line
 * chart, step-count and time texts, an avatar, a favorites section with a list and a follow
 * button, plus one included layout. The constructor maps the tree into thirteen slots and keeps
 * the views as final fields; nothing in this layout is bound to data. Dirty bits are kept under
 * the object's lock, 0x1 for an include change and 0x2 as the bit invalidateAll() sets, and
 * executeBindings() only clears them and then runs the include's pending bindings.
 */
package com.obdenix.uubaoku.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.obdenix.uubaoku.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class StepChartBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts  sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final Button btnFollower;
    @NonNull
    public final LineChart chart;
    @NonNull
    public final CircleImageView avatar;
    @NonNull
    public final ImageView  faceImage;
    @NonNull
    public final LinearLayout addFavoriteLayout;
    @NonNull
    public final LinearLayout favoriteLayout;
    @NonNull
    public final RelativeLayout stepContainer;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView favoriteList;
    @NonNull
    public final NestedScrollView scrollView;
    @Nullable
    public final IncludeCapacityRob1Binding    includeCapacityRob;
    @NonNull
    public final TextView stepCountText;
    @NonNull
    public final TextView timeText;

    private long mDirtyFlags;

    static {
        // The 13 here, the 13 passed to mapBindings() and the highest index, 12, must agree. An id index of
        // 13 or more would fall outside the array.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[]{"include_capacity_rob1"},
                new int[]{1},
                new int[]{R.layout.include_capacity_rob1});

        // Ids fill slots 2 to 12 in order; slot 0 is the root and slot 1 the include, set by
        // setIncludes() above.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll, 2);
        sViewsWithIds.put(R.id.iv_face, 3);
        sViewsWithIds.put(R.id.rl_step_container, 4);
        sViewsWithIds.put(R.id.chart, 5);
        sViewsWithIds.put(R.id.tv_step_count, 6);
        sViewsWithIds.put(R.id.tv_time, 7);
        sViewsWithIds.put(R.id.iv_avatar, 8);
        sViewsWithIds.put(R.id.ll_favorite, 9);
        sViewsWithIds.put(R.id.rv_favorite, 10);
        sViewsWithIds.put(R.id.ll_add_favorite, 11);
        sViewsWithIds.put(R.id.btn_follower, 12);


    }

    public StepChartBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 1 is the count of observed local fields; the include is the only one.
        super(bindingComponent, root, 1);
        // Every bit stays set until invalidateAll() below assigns 2.
        mDirtyFlags = -1;
        // Returns the thirteen-slot array; the casts below pick views out by slot number.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.btnFollower = (Button) bindings[12];

        this.chart = (LineChart) bindings[5];
        this.avatar = (CircleImageView) bindings[8];
        this.faceImage = (ImageView) bindings[3];
        this.addFavoriteLayout = (LinearLayout) bindings[11];
        this.favoriteLayout = (LinearLayout) bindings[9];
        this.stepContainer = (RelativeLayout) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag before setRootTag(root) marks the root as belonging to this
        // binding.
        this.rootLayout.setTag((Object) null);
        this.favoriteList = (RecyclerView) bindings[10];
        this.scrollView = (NestedScrollView) bindings[2];
        // Slot 1 holds the include's binding, not a plain view. It is also localFieldId 0 in
        // onFieldChange(int, Object, int).
        includeCapacityRob = (IncludeCapacityRob1Binding) bindings[1];
        setContainedBinding(includeCapacityRob);
        this.stepCountText = (TextView) bindings[6];
        this.timeText = (TextView) bindings[7];

        setRootTag(root);
        this.invalidateAll();


    }

    /**
     * Assigns 2, dropping any pending 0x1, then resets the include and schedules a pass; the
     * include is reset after the own flags are set.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        includeCapacityRob.invalidateAll();
        this.requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        // True if any own bit is set; otherwise the answer is whatever the include reports.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (includeCapacityRob.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The layout defines no variable, so nothing is stored and true is returned for every id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the include; other ids return false and schedule nothing.
        switch (localFieldId) {
            case 0:
                return onIncludeChanged((IncludeCapacityRob1Binding) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 counts: it ORs in 0x1 and returns true so the base class schedules a rebind.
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
        // Copies and zeroes the flags in one locked step so a bit set after the clear is kept for
        // the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Work is limited to the include's pending bindings.
        executeBindingsOn(this.includeCapacityRob);
    }

}
