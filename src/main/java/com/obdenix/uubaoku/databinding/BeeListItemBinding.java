/*
 * Gives typed access to the views of a fourteen-slot row layout and binds no data. The views are
 * resolved once in the constructor, callers fill the public fields themselves, and each rebind
 * pass only clears the dirty flags. The constructor, invalidateAll() and executeBindings() share
 * mDirtyFlags under the object's lock, and hasPendingBindings() reads it there.
 */
package com.obdenix.uubaoku.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdenix.uubaoku.R;

public class BeeListItemBinding extends ViewDataBinding {

    /**
     * Null because the layout has no included layouts, so mapBindings() builds no child bindings.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Every slot from 1 to 13 is mapped here. None of these views has its tag cleared, and executeBindings()
     * writes none of them.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final ImageView avatarImage;

    public final TextView beeNumText;

    public final LinearLayout beeNumLayout;

    public final TextView beeTypeText;

    public final TextView beeType1Text;

    public final TextView beeType2Text;

    public final ImageView levelIconImage;

    public final TextView levelNameText;

    public final LinearLayout levelLayout;

    public final TextView myBeeItemText;

    private final RelativeLayout rootLayout;

    public final TextView timeText;

    public final TextView typeText;

    public final TextView userNameText;
    /**
     * Starts at -1 so every bit is set until invalidateAll replaces it with 1.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.iv_avatar, 1);
        sViewsWithIds.put(R.id.tet_userName, 2);
        sViewsWithIds.put(R.id.ll_level, 3);
        sViewsWithIds.put(R.id.tet_beetype2, 4);
        sViewsWithIds.put(R.id.img_dengji, 5);
        sViewsWithIds.put(R.id.tet_dengjiName, 6);
        sViewsWithIds.put(R.id.tet_beetype, 7);
        sViewsWithIds.put(R.id.tet_beetype1, 8);
        sViewsWithIds.put(R.id.tet_time, 9);
        sViewsWithIds.put(R.id.mybee_itmtx, 10);
        sViewsWithIds.put(R.id.lay_beenum, 11);
        sViewsWithIds.put(R.id.tet_beenum, 12);
        sViewsWithIds.put(R.id.tet_type, 13);
    }

    public BeeListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings() walks the view tree once and fills an array indexed by slot. Slot 0 is the
        // root and slots 1 to 13 come from the id table, so each cast below depends on the view
        // type at that id.
        Object[] bindings = mapBindings(bindingComponent, root, 14, includes, sViewsWithIds);
        levelIconImage = (ImageView) bindings[5];
        avatarImage = (ImageView) bindings[1];
        beeNumLayout = (LinearLayout) bindings[11];
        levelLayout = (LinearLayout) bindings[3];
        rootLayout = (RelativeLayout) bindings[0];
        // Drops the marker tag the binding layout put on the root; setRootTag() then attaches this
        // binding to the root view.
        rootLayout.setTag(null);
        myBeeItemText = (TextView) bindings[10];
        beeNumText = (TextView) bindings[12];
        beeTypeText = (TextView) bindings[7];
        beeType1Text = (TextView) bindings[8];
        beeType2Text = (TextView) bindings[4];
        levelNameText = (TextView) bindings[6];
        timeText = (TextView) bindings[9];
        typeText = (TextView) bindings[13];
        userNameText = (TextView) bindings[2];
        setRootTag(root);
        // Replaces the initial -1 with 1 and schedules a pass, so the binding starts out pending.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings(), and again after each
            // invalidateAll() until the next pass.
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        // The layout declares no variables, so every id returns true and the object is dropped.
        return true;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing under one lock means an invalidateAll() on another thread either
            // lands before the snapshot or leaves its bit set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


}
