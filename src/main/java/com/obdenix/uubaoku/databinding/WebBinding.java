/*
 * Gives typed access to a web screen: a LinearLayout root with an included white title bar, a
 * ProgressBar, a no-data panel, a text view, a WebView and a finish image. Seven slots come from
 * one tree walk, and the title bar is tied to this binding and kept in a private field. With no
 * local observable fields, only invalidateAll, also called from the constructor, sets the dirty
 * flag. executeBindings clears it and runs the title bar's bindings.
 */
package com.obdenix.uubaoku.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class WebBinding extends ViewDataBinding  {

    @Nullable
    private static final IncludedLayouts includedLayouts;;

    static {
        // Seven slots: 0 root, 1 title bar, 2 to 6 the id-mapped views.
        includedLayouts = new IncludedLayouts(7);
        includedLayouts.setIncludes(0, new String[] {"common_white_title_bar"}, new int[] {1}, new int[] {com.obdenix.uubaoku.R.layout.common_white_title_bar});
;
    }
    @Nullable
    private static final SparseIntArray viewsWithIds;;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.obdenix.uubaoku.R.id.progressBar, 2);
        viewsWithIds.put(com.obdenix.uubaoku.R.id.lay_nodata, 3);
        viewsWithIds.put(com.obdenix.uubaoku.R.id.tet_start_wechat, 4);
        viewsWithIds.put(com.obdenix.uubaoku.R.id.webView, 5);
        viewsWithIds.put(com.obdenix.uubaoku.R.id.img_finish, 6);
;
    }

    @NonNull
    public final ImageView finishImage;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout noDataLayout;

    @Nullable
    private final CommonWhiteTitleBarBinding titleBar;
    @NonNull
    public final WebView webView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView wechatText;

    public WebBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local observable fields, so title bar changes set no bit here; its work is still
        // seen through hasPendingBindings and run by executeBindings.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds);
        this.finishImage = (ImageView) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.noDataLayout = (LinearLayout) bindings[3];
        this.titleBar = (CommonWhiteTitleBarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        this.progressBar = (ProgressBar) bindings[2];
        this.wechatText = (TextView) bindings[4];
        this.webView = (WebView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }
    private long dirtyFlags = -1;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit, a full invalidation.
            dirtyFlags = 0x1L;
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
        // Reports pending while the title bar has work, even though no local bit tracks it.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field ids were reserved, so there is nothing to dispatch.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The only binding work here is the title bar's.
        executeBindingsOn(titleBar);
    }

}
