/*
 * Gives typed access to a search screen: a RelativeLayout root with an included yellow title bar
 * and fifteen id-mapped views. Among them are a search row with type text, arrow and content text,
 * a SmartRefreshLayout around a RecyclerView, a no-data panel, a total-money text and a second
 * search layout with an EditText and Button. The constructor walks the tree once into seventeen
 * slots and ties the title bar to this binding. A lock-guarded long tracks work, 0x1 for a title
 * bar change and 0x2 for a full invalidation. executeBindings clears it and runs the title bar's
 * bindings, writing no values into these views.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchBinding extends ViewDataBinding  {

    @Nullable
    private static final IncludedLayouts includedLayouts;;

    static {
        // Seventeen slots: 0 the root, 1 the title bar include, 2 to 16 the id-mapped views.
        includedLayouts = new IncludedLayouts(17);
        includedLayouts.setIncludes(0, new String[] {"common_yellow_title_bar"}, new int[] {1}, new int[] {com.obdenix.uubaoku.R.layout.common_yellow_title_bar});
;
    }
    @Nullable
    private static final SparseIntArray viewsWithIds;;

    static {
        // Each slot number must match a cast in the constructor, for example the search field at
        // 15 and its button at 16.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.obdenix.uubaoku.R.id.rl_search_view, 2);
        viewsWithIds.put(com.obdenix.uubaoku.R.id.text_type, 3);
        viewsWithIds.put(com.obdenix.uubaoku.R.id.iv_arrow, 4);
        viewsWithIds.put(com.obdenix.uubaoku.R.id.text_search, 5);
        viewsWithIds.put(com.obdenix.uubaoku.R.id.tet_content, 6);
        viewsWithIds.put(com.obdenix.uubaoku.R.id.refreshLayout, 7);
        viewsWithIds.put(com.obdenix.uubaoku.R.id.recycler_view, 8);
        viewsWithIds.put(com.obdenix.uubaoku.R.id.lay_nodata_bee, 9);
        viewsWithIds.put(com.obdenix.uubaoku.R.id.tet_fazhan_bee, 10);
        viewsWithIds.put(com.obdenix.uubaoku.R.id.lay, 11);
        viewsWithIds.put(com.obdenix.uubaoku.R.id.tet_totle_money, 12);
        viewsWithIds.put(com.obdenix.uubaoku.R.id.lay_yaoqing_dav, 13);
        viewsWithIds.put(com.obdenix.uubaoku.R.id.ll_search_layout, 14);
        viewsWithIds.put(com.obdenix.uubaoku.R.id.edit_search, 15);
        viewsWithIds.put(com.obdenix.uubaoku.R.id.btn_search, 16);
;
    }

    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView developText;
    @NonNull
    public final EditText searchEdit;
    @NonNull
    public final Button searchButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView searchText;
    @NonNull
    public final RelativeLayout searchView;
    @NonNull
    public final LinearLayout noDataLayout;
    @NonNull
    public final LinearLayout layout;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final LinearLayout inviteLayout;
    @NonNull
    public final TextView totalMoneyText;
    @NonNull
    public final TextView typeText;
    @NonNull
    public final LinearLayout searchLayout;

    @Nullable
    public final CommonYellowTitleBarBinding titleBar;

    public SearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One local observable field id, used for the title bar.
        super(bindingComponent, root, 1);
        // Index 0 of the returned array is the root and index 1 the title bar binding; every other
        // index holds the view whose id maps to it above.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, includedLayouts, viewsWithIds);
        this.arrowImage = (ImageView) bindings[4];
        this.contentText = (TextView) bindings[6];
        this.developText = (TextView) bindings[10];
        this.searchEdit = (EditText) bindings[15];
        this.searchButton = (Button) bindings[16];
        this.recyclerView = (RecyclerView) bindings[8];
        this.refreshLayout = (SmartRefreshLayout) bindings[7];
        this.searchText = (TextView) bindings[5];
        this.searchView = (RelativeLayout) bindings[2];
        this.noDataLayout = (LinearLayout) bindings[9];
        this.layout = (LinearLayout) bindings[11];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root is matched by its binding tag, which is cleared after mapping; the other views
        // are matched by id.
        this.rootLayout.setTag(null);
        this.inviteLayout = (LinearLayout) bindings[13];
        this.totalMoneyText = (TextView) bindings[12];
        this.typeText = (TextView) bindings[3];
        this.searchLayout = (LinearLayout) bindings[14];
        this.titleBar = (CommonYellowTitleBarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * -1 lasts only until invalidateAll in the constructor sets 0x2.
     */
    private long dirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // The title bar is invalidated with the parent so both have pending work.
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
        // A pending title bar keeps the parent pending, because this binding's pass is what runs
        // it.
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
            case 0:
                return onChangeTitleBar((CommonYellowTitleBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleBar(CommonYellowTitleBarBinding TitleBar, int fieldId) {
        // Only field id 0 from the title bar sets 0x1; e.g. flags 0x2 become 0x3.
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
            // Reset under the lock so bits set during the pass survive for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(titleBar);

    }

}
