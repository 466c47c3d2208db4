/*
 * Gives typed access to a LinearLayout screen with an included white title bar, a MagicIndicator
 * tab strip and a ViewPager. The constructor reads four slots from one tree walk and ties the
 * title bar to this binding. One lock-guarded long tracks work, 0x1 when the title bar reports a
 * whole-object change and 0x2 after invalidateAll. executeBindings clears it and runs the title
 * bar's bindings.
 */
package com.obdenix.uubaoku.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.obdenix.uubaoku.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TabPagerBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;;

    static {
        // Four slots: 0 root, 1 title bar, 2 tab indicator, 3 view pager; the include hangs off
        // the root.
        includedLayouts = new IncludedLayouts(4);
        includedLayouts.setIncludes(0, new String[] {"common_white_title_bar"}, new int[] {1}, new int[] {R.layout.common_white_title_bar});
;
    }
    @Nullable
    private static final SparseIntArray viewsWithIds;;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tab, 2);
        viewsWithIds.put(R.id.view_pager, 3);
;
    }

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final MagicIndicator tabIndicator;

    @Nullable
    public final CommonWhiteTitleBarBinding titleBar;
    @NonNull
    public final ViewPager viewPager;

    public TabPagerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One local field id, handled as the title bar in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tabIndicator = (MagicIndicator) bindings[2];
        this.titleBar = (CommonWhiteTitleBarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        // Fields can be assigned in any order because each reads its own fixed slot of the array.
        this.viewPager = (ViewPager) bindings[3];
        setRootTag(root);
        // Leaves the binding dirty so the first frame runs a pass for parent and title bar.
        invalidateAll();
    }
    private long dirtyFlags = -1;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The title bar's pending work counts as this binding's, because executeBindings here is
        // what runs it.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing.
        return true;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((CommonWhiteTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(CommonWhiteTitleBarBinding TitleBar, int fieldId) {
        // Only field id 0 sets 0x1; other ids return false and no rebind is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }


}
