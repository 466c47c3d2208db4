/*
 * Binds a logistics screen and copies one LogisticsItem into three views: the goods image, the
 * shipping name and the shipping code. setLogisticsItem(), reached directly or through
 * setVariable() with id 1, stores the item, sets bit 0x2 and requests a rebind; executeBindings()
 * later reads the item once and writes the three views when 0x2 or 0x4 is set. An included title
 * bar is a contained child whose changes set 0x1 and whose bindings run at the end of every pass.
 * The lists and refresh container are only exposed as fields.
 */
package com.obdenix.uubaoku.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.image.ImageLoader;
import com.obdenix.uubaoku.module.newmain.item.LogisticsItem;

public class
LogisticsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts  sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final TextView serviceButton;
    @NonNull
    public final ImageView goodsImageView;
    @NonNull
    public final TextView shippingNameText;
    @NonNull
    public final TextView shippingCodeText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RecyclerView recommendRecyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView typeText;
    @Nullable
    public final CommonWhiteTitleBarBinding includeTitleBar;
    /**
     * Written only by setLogisticsItem() and read only in executeBindings(); null is allowed and
     * leaves both shipping texts empty.
     */
    @Nullable
    private LogisticsItem logisticsItem;

    // bit 0: title bar changed, bit 1: logisticsItem changed, bit 2: full rebind
    private long mDirtyFlags;

    static {
        // Ten slots: root at 0, bound views at 1 to 3, the title bar include at 4 and id-mapped
        // views at 5 to 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"common_white_title_bar"},
                new int[]{4},
                new int[]{R.layout.common_white_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 5);
        sViewsWithIds.put(R.id.tet_type, 6);
        sViewsWithIds.put(R.id.butService, 7);
        sViewsWithIds.put(R.id.recycler_view, 8);
        sViewsWithIds.put(R.id.recycler_view_recommend, 9);

    }

    public LogisticsBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // One observed local field, id 0, for the title bar include.
        super(bindingComponent, root, 1);
        // -1 sets bits 0 to 2 and every higher bit. The invalidateAll() call at the end of the constructor
        // replaces it with 0x4.
        mDirtyFlags = -1;
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.serviceButton = (TextView) bindings[7];
        // Slots 1 to 3 are not in the id table; mapBindings() fills them from the binding tags the
        // layout gives bound views, and setTag(null) clears those tags once the views are held.
        this.goodsImageView = (ImageView) bindings[1];
        this.goodsImageView.setTag(null);
        this.shippingNameText = (TextView) bindings[2];
        this.shippingNameText.setTag(null);
        this.shippingCodeText = (TextView) bindings[3];
        this.shippingCodeText.setTag(null);
        this.recyclerView = (RecyclerView) bindings[8];
        this.recommendRecyclerView = (RecyclerView) bindings[9];
        this.refreshLayout = (SmartRefreshLayout) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.typeText = (TextView) bindings[6];
        this.includeTitleBar = (CommonWhiteTitleBarBinding) bindings[4];
        setContainedBinding(this.includeTitleBar);
        setRootTag(root);
        this.invalidateAll();
    }

    /**
     * 0x4 is the full-rebind bit. Because executeBindings() tests 0x6, the item's views are rewritten on the
     * next pass even without a new item.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        includeTitleBar.invalidateAll();
        this.requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (includeTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Only id 1 is accepted; any other id leaves the item unchanged and returns false.
        if (1 == variableId) {
            this.setLogisticsItem((LogisticsItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    public void setLogisticsItem(@Nullable final LogisticsItem logisticsItem) {
        // Each call sets bit 0x2 even when the item is the same or null, so every call rewrites
        // the three views on the next pass.
        this.logisticsItem = logisticsItem;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(final int localFieldId, @Nullable final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return onIncludeChanged((CommonWhiteTitleBarBinding) object, fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 sets bit 0x1 and returns true; any other fieldId returns false and marks nothing.
     */
    private boolean onIncludeChanged(final CommonWhiteTitleBarBinding Binding, final int fieldId) {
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String logisticsItemShippingCode = null;
        String logisticsItemShippingName = null;
        // The field is read once into a local, so all three values in this pass come from the same
        // item.
        LogisticsItem logisticsItem = this.logisticsItem;
        String logisticsItemGoodsImage = null;
        // 0x6 covers bits 0x2 and 0x4. Example: after setLogisticsItem(), flags are 0x2 and 0x2 &
        // 0x6 is 2, so the views are written; after only a title bar change, flags are 0x1 and 0x1
        // & 0x6 is 0, so they are skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null item all three values stay null, so both texts are set to null and null
            // is passed as the image source.
            if (logisticsItem != null) {
                logisticsItemShippingCode = logisticsItem.getShippingCode();
                logisticsItemShippingName = logisticsItem.getShippingName();
                logisticsItemGoodsImage = logisticsItem.getGoodsImage();
            }
            ImageLoader.loadImage(this.goodsImageView, logisticsItemGoodsImage, (Drawable) null, (Drawable) null, 10, false, 0);

            this.shippingNameText.setText(logisticsItemShippingName);
            this.shippingCodeText.setText(logisticsItemShippingCode);
        }
        executeBindingsOn(this.includeTitleBar);
    }
}
