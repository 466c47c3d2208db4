/*
 * Holds the home fragment's views as fields and embeds a header layout, included inside a nested
 * RelativeLayout, as a child binding. The constructor maps eleven slots through mapBindings,
 * clears the tags on the two layouts that carried them, links the header and calls invalidateAll,
 * which dirties both this binding and the header. onFieldChange sets bit 0 when the header reports
 * field 0, and hasPendingBindings checks both bindings. executeBindings clears the flags and
 * forwards the pass to the header.
 */
package com.obdenix.uubaoku.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.widget.ObservableWebView1;

public class FragmentHomeBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView imgCart;
    @NonNull
    public final ImageView imgCartBan;
    @NonNull
    public final ImageView imgDingzhu;
    @NonNull
    public final ImageView imgDingzhuBan;
    @NonNull
    public final ImageView imgLoading;
    @NonNull
    public final ImageView imgRefer;
    @Nullable
    public final HomeTopBarBinding includedHeader;
    @NonNull
    private final RelativeLayout headerContainer;
    @NonNull
    public final SmartRefreshLayout smartRefreshHome;
    @NonNull
    public final ObservableWebView1 webviewHome;

    static {
        sIncludes = new IncludedLayouts(11);
        // The include sits under slot 1, the header container, not under the root, and its binding
        // is placed in slot 2. The ids below take slots 3 to 10.
        sIncludes.setIncludes(1, new String[]{"include_home_header"}, new int[]{2}, new int[]{R.layout.include_home_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.smartrefreshlayout_home, 3);
        sViewsWithIds.put(R.id.webview_home, 4);
        sViewsWithIds.put(R.id.img_refer, 5);
        sViewsWithIds.put(R.id.img_dingzhu, 6);
        sViewsWithIds.put(R.id.img_dingzhu_ban, 7);
        sViewsWithIds.put(R.id.img_cart, 8);
        sViewsWithIds.put(R.id.img_cart_ban, 9);
        sViewsWithIds.put(R.id.img_loading, 10);
    }

    public FragmentHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // One observed local field: number 0 is the header binding.
        super(bindingComponent, view, 1);
        Object[] views = mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds);
        rootLayout = (ConstraintLayout) views[0];
        rootLayout.setTag(null);
        imgCart = (ImageView) views[8];
        imgCartBan = (ImageView) views[9];
        imgDingzhu = (ImageView) views[6];
        imgDingzhuBan = (ImageView) views[7];
        imgLoading = (ImageView) views[10];
        imgRefer = (ImageView) views[5];
        includedHeader = (HomeTopBarBinding) views[2];
        setContainedBinding(includedHeader);
        headerContainer = (RelativeLayout) views[1];
        // Like the root, the container that holds the include has no id in the table and is found
        // by tag during mapping, so that tag is cleared here.
        headerContainer.setTag(null);
        smartRefreshHome = (SmartRefreshLayout) views[3];
        webviewHome = (ObservableWebView1) views[4];
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        // Invalidating the header as well makes its views refresh in the same pass as this
        // binding.
        includedHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only local field 0, the header, is observed; other ids report no change.
                return onChangeHeader((HomeTopBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeHeader(HomeTopBarBinding header, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Sets bit 0 on top of the existing flags, e.g. 2 becomes 3, and true asks for
                    // a rebind.
                    this.mDirtyFlags = this.mDirtyFlags | 1L;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Runs the header's pending bindings immediately after this binding's own, inside the same
        // pass.
        executeBindingsOn(includedHeader);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
