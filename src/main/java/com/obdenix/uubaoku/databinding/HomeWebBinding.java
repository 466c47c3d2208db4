/*
 * Binds a layout with two included child layouts, plus a SmartRefreshLayout and a WebView found by
 * id. mapBindings fills seven slots: three layouts at 0 to 2, the child bindings at 3 and 4, and
 * the id'd views at 5 and 6. onFieldChange turns a change notice for local field 0 or 1 into a
 * dirty bit here. invalidateAll, hasPendingBindings and executeBindings all pass through to both
 * children, so parent and children rebind together.
 */
package com.obdenix.uubaoku.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obdenix.uubaoku.R;

public class HomeWebBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = new IncludedLayouts(7);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final HomeTopBarBinding includeHomeHeader;
    @Nullable
    public final IncludeCapacityRob1Binding includeCapacityRob1;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RelativeLayout rlTop;
    @NonNull
    public final RelativeLayout rlBody;
    @NonNull
    public final WebView webView;
    // bits 0 and 1 track the included bindings, bit 2 this layout
    private long mDirtyFlags;

    public HomeWebBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the number of local fields: 0 is the capacity include and 1 is the header include,
        // as onFieldChange dispatches them.
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1L;
        // sIncludes makes mapBindings build the child bindings for slots 3 and 4; sViewsWithIds
        // supplies slots 5 and 6.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.includeHomeHeader = (HomeTopBarBinding) bindings[3];
        setContainedBinding(this.includeHomeHeader);
        this.includeCapacityRob1 = (IncludeCapacityRob1Binding) bindings[4];
        setContainedBinding(this.includeCapacityRob1);
        this.rootLayout = (LinearLayout) bindings[2];
        this.rootLayout.setTag(null);
        this.refreshLayout = (SmartRefreshLayout) bindings[5];
        this.rlTop = (RelativeLayout) bindings[0];
        this.rlTop.setTag(null);
        this.rlBody = (RelativeLayout) bindings[1];
        this.rlBody.setTag(null);
        this.webView = (WebView) bindings[6];
        setRootTag(root);
        // Both child fields must already be assigned, since invalidateAll calls into each of them.
        invalidateAll();
    }

    static {
        // Inside the view in slot 1, include_home_header is bound into slot 3. The next line
        // places include_capacity_rob1, from the view in slot 2, into slot 4.
        sIncludes.setIncludes(1, new String[]{"include_home_header"}, new int[]{3}, new int[]{R.layout.include_home_header});
        sIncludes.setIncludes(2, new String[]{"include_capacity_rob1"}, new int[]{4}, new int[]{R.layout.include_capacity_rob1});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 5);
        sViewsWithIds.put(R.id.webView, 6);
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        // The children are invalidated too, so one call here schedules a rebind of all three
        // bindings.
        this.includeHomeHeader.invalidateAll();
        this.includeCapacityRob1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are consulted only when this binding's own flags are 0.
        if (this.includeHomeHeader.hasPendingBindings()) {
            return true;
        }
        if (this.includeCapacityRob1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onIncludeCapacityRob1Changed((IncludeCapacityRob1Binding) object, fieldId);
            case 1:
                return this.onIncludeHomeHeaderChanged((HomeTopBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onIncludeCapacityRob1Changed(IncludeCapacityRob1Binding IncludeCapacityRob1Binding, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Only field id 0 marks the bit. For example, a notice for local field 0 with
                    // field id 0 sets 0x1; any other field id returns false and is ignored.
                    this.mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onIncludeHomeHeaderChanged(HomeTopBarBinding HomeTopBarBinding, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Runs each child's pending bindings inside this pass, after this binding's own flags have
        // been cleared.
        executeBindingsOn(this.includeHomeHeader);
        executeBindingsOn(this.includeCapacityRob1);
    }
}
