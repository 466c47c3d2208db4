/*
 * Gives typed access to a list screen with an included white title bar, a SmartRefreshLayout, a
 * main and a recommended RecyclerView, and a bottom bar with a clear button, a selection row with
 * an image and a deleted text. Ten slots come from one tree walk. It also keeps one optional item
 * of type GuanzuAndZujiBean.ListBean, set through setVariable with id 3 or through setItem. Dirty
 * bits live in one lock-guarded long, 0x1 for a title bar change and 0x4 for a full invalidation.
 * executeBindings clears them and runs the title bar's bindings.
 */
package com.obdenix.uubaoku.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obdenix.uubaoku.module.group.model.GuanzuAndZujiBean;

public class SelectedClearBinding extends ViewDataBinding  {

    @Nullable
    private static final IncludedLayouts includedLayouts;;

    static {
        // Ten slots: 0 root, 1 title bar include, 2 to 9 the id-mapped views.
        includedLayouts = new IncludedLayouts(10);
        includedLayouts.setIncludes(0, new String[]{"common_white_title_bar"}, new int[]{1}, new int[]{com.obdenix.uubaoku.R.layout.common_white_title_bar});
        ;
    }

    @Nullable
    private static final SparseIntArray viewsWithIds;;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.obdenix.uubaoku.R.id.refreshLayout, 2);
        viewsWithIds.put(com.obdenix.uubaoku.R.id.recycler_view, 3);
        viewsWithIds.put(com.obdenix.uubaoku.R.id.recycler_view_recommend, 4);
        viewsWithIds.put(com.obdenix.uubaoku.R.id.clearBtn, 5);
        viewsWithIds.put(com.obdenix.uubaoku.R.id.lay_bottom, 6);
        viewsWithIds.put(com.obdenix.uubaoku.R.id.lay_seleted, 7);
        viewsWithIds.put(com.obdenix.uubaoku.R.id.img_seleted, 8);
        viewsWithIds.put(com.obdenix.uubaoku.R.id.tet_deleted, 9);
        ;
    }

    /**
     * Held only as a reference; executeBindings below does not read it.
     */
    @Nullable
    private GuanzuAndZujiBean.ListBean item;;
    @NonNull
    public final Button clearButton;
    @Nullable
    public final CommonWhiteTitleBarBinding titleBar;
    @NonNull
    public final ImageView selectedImage;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final TextView deletedText;
    @NonNull
    public final LinearLayout selectedLayout;
    @NonNull
    public final RecyclerView recommendRecyclerView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RelativeLayout rootLayout;

    public SelectedClearBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One local observable field id, mapped to the title bar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, includedLayouts, viewsWithIds);
        this.clearButton = (Button) bindings[5];
        this.selectedImage = (ImageView) bindings[8];
        this.bottomLayout = (LinearLayout) bindings[6];
        this.selectedLayout = (LinearLayout) bindings[7];
        this.recyclerView = (RecyclerView) bindings[3];
        this.recommendRecyclerView = (RecyclerView) bindings[4];
        this.refreshLayout = (SmartRefreshLayout) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.deletedText = (TextView) bindings[9];
        this.titleBar = (CommonWhiteTitleBarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bits used: 0x1 title bar, 0x4 full invalidation; -1 lasts until the constructor's
     * invalidateAll.
     */
    private long dirtyFlags = -1;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 3 is handled: the object is cast to ListBean, so another type throws
        // ClassCastException, while null is stored as null. Every other id returns false.
        if (3 == variableId) {
            setItem((GuanzuAndZujiBean.ListBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable GuanzuAndZujiBean.ListBean Item) {
        // Stores the reference without setting a dirty bit or requesting a rebind.
        this.item = Item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((CommonWhiteTitleBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleBar(CommonWhiteTitleBarBinding TitleBar, int fieldId) {
        // Field id 0 from the title bar ORs in 0x1; e.g. 0x4 becomes 0x5, and returning true lets
        // the base class schedule a pass.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The title bar's pending bindings run here; this class writes nothing into its own views.
        executeBindingsOn(titleBar);
    }

}
