/*
 * Maps a search filter screen into fields: a root LinearLayout, an included title bar bound as
 * CommonYellowTitleBarBinding, an EditText and four TextViews, each cast from the seven-slot array
 * mapBindings returns. Dirty flags guarded by synchronized(this) are set by invalidateAll and by
 * title-bar changes, and they are checked together with the title bar's state. executeBindings
 * clears them and only runs the title bar's bindings.
 */
package com.obdenix.uubaoku.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdenix.uubaoku.R;

public class SearchFilterBinding extends ViewDataBinding {
    
    @Nullable
    private static final IncludedLayouts sIncludes;
    
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // 0x1: included layout changed, 0x2: full rebind requested
    private long dirtyFlags = -1;
    
    @NonNull
    public final EditText searchEdit;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView groupMemberText;
    @NonNull
    public final TextView imageSearchText;
    @NonNull
    public final TextView productSearchText;
    @NonNull
    public final TextView timeSearchText;
    @Nullable
    public final CommonYellowTitleBarBinding titleBar;

    static {
        // Seven slots: root 0, title bar 1, edit text 2, and text views 3 to 6.
        sIncludes = new IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[] {"common_yellow_title_bar"}, new int[] {1}, new int[] {R.layout.common_yellow_title_bar});
        sViewsWithIds = new SparseIntArray();
        // The constructor reads bindings[2] to bindings[6] by exactly these numbers, so slot 4 is
        // the time text and slot 5 the image text.
        sViewsWithIds.put(R.id.edit_search, 2);
        sViewsWithIds.put(R.id.tet_search_by_groupmember, 3);
        sViewsWithIds.put(R.id.tet_search_by_time, 4);
        sViewsWithIds.put(R.id.tet_search_by_img, 5);
        sViewsWithIds.put(R.id.tet_search_by_pgoods, 6);
    }
    public SearchFilterBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A field count of 1 reserves local field 0 for the title bar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.searchEdit = (EditText) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.groupMemberText = (TextView) bindings[3];
        this.imageSearchText = (TextView) bindings[5];
        this.productSearchText = (TextView) bindings[6];
        this.timeSearchText = (TextView) bindings[4];
        this.titleBar = (CommonYellowTitleBarBinding) bindings[1];
        // Registers this binding as the title bar's container.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Sets the flags from -1 to 2 and schedules the first pass.
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 2;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }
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
     * fieldId 0 ORs in 0x1 and returns true, so flags of 0 become 1; any other id returns false.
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
     * Copy and clear happen in one locked step, and only the title bar's pending bindings run
     * after.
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
     * Accepts every id and value without storing or scheduling anything.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
