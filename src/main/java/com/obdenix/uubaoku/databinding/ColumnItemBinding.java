/*
 * Binds one ColumnListBean to a list row made of a root layout, an image and a name text. The
 * constructor finds the three views, marks everything dirty and asks for a rebind. setColumn
 * stores the bean, sets its dirty bit and asks again. executeBindings later takes and clears the
 * dirty bits under the lock and, if either bit was set, loads the bean's image URL into the image
 * and writes its name. The dirty bits are the only state shared between the setters and the
 * binding pass.
 */
package com.obdenix.uubaoku.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdenix.uubaoku.image.ImageLoader;
import com.obdenix.uubaoku.module.livestream.model.ColumnListBean;

public class ColumnItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView nameText;
    // Bit 0: column changed, bit 1: full rebind requested
    private long mDirtyFlags = -1;
    @Nullable
    private ColumnListBean column;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView imageView;
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public ColumnItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three tagged views are found: slot 0 is the root, 1 the image and 2 the name; clearing
        // their tags afterwards removes the markers the lookup relied on.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Replaces the flags with bit 1 alone rather than OR-ing it in, so the next pass rebinds from
     * whatever column is stored now.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 3 is handled; any other id returns false, so the caller learns this binding has
        // no such variable.
        if (3 == variableId) {
            this.setColumn((ColumnListBean) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setColumn(@Nullable ColumnListBean column) {
        this.column = column;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing in one locked step means a setColumn that arrives during the
            // pass sets its bit again and gets its own later pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ColumnListBean column = this.column;
        String columnName = null;
        String imgUrl = null;

        // Example: right after the constructor the flags are 2, and 2 & 3 = 2, so a null column
        // still binds, clearing the name text and passing a null URL to the loader.
        if ((dirtyFlags & 3L) != 0L) {
            if (column != null) {
                columnName = column.getColumnName();
                imgUrl = column.getImgUrl();
            }
        }

        if ((dirtyFlags & 3L) != 0L) {
            ImageLoader.loadImage(this.imageView, imgUrl, (Drawable) null, (Drawable) null, 0, false, 0);
            this.nameText.setText(columnName);
        }

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
