/*
 * Maps a tabbed screen into fields: a root LinearLayout, an included title bar bound as
 * CommonYellowTitleBarBinding, a TabSwitchView, an ImageView and a ViewPager, each cast from the
 * five-slot array mapBindings returns. Dirty flags guarded by synchronized(this) are set by
 * invalidateAll and by title-bar changes. executeBindings clears them, and its only work is the
 * title bar's bindings.
 */
package com.obdenix.uubaoku.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obdenix.uubaoku.R;

public class MainTabBinding extends ViewDataBinding {
    
    @Nullable
    private static final IncludedLayouts sIncludes;
    
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // 0x1: included layout changed, 0x2: full rebind requested
    private long dirtyFlags = -1;
    
    @NonNull
    public final ImageView redPointImage;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final com.obdenix.uubaoku.module.chat.view.TabSwitchView tabSwitch;
    @Nullable
    public final CommonYellowTitleBarBinding titleBar;
    @NonNull
    public final ViewPager viewPager;

    static {
        // Five slots: root 0, title bar 1, tab switch 2, image 3 and pager 4.
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"common_yellow_title_bar"}, new int[] {1}, new int[] {R.layout.common_yellow_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.switchTab, 2);
        sViewsWithIds.put(R.id.img_noread_redpoint, 3);
        sViewsWithIds.put(R.id.viewPager, 4);
    }
    public MainTabBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.redPointImage = (ImageView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 2 must hold a TabSwitchView or this cast throws ClassCastException.
        this.tabSwitch = (com.obdenix.uubaoku.module.chat.view.TabSwitchView) bindings[2];
        this.titleBar = (CommonYellowTitleBarBinding) bindings[1];
        // Title-bar rebind requests are routed up to this binding from here on.
        setContainedBinding(this.titleBar);
        this.viewPager = (ViewPager) bindings[4];
        setRootTag(root);
        // Turns the starting -1 into 2 and schedules the first pass.
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 2;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }
    /**
     * Nonzero local flags answer true at once; otherwise the title bar decides.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChildChanged((CommonYellowTitleBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 sets 0x1 and returns true; any other id leaves the flags as they were and returns
     * false.
     */
    private boolean onChildChanged(CommonYellowTitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        dirtyFlags |= 0x1;
                }
                return true;
        }
        return false;
    }

    /**
     * The flags are copied and zeroed together under the lock, then the title bar's pending
     * bindings run.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.titleBar);

    }
    /**
     * Every variable id is accepted and ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
