/*
 * Binds the shop info layout: an included title bar at slot 1 and six views with ids, including a
 * circular shop icon, a linear layout, text rows and a toggle button. The constructor takes each
 * field from one mapBindings() call and finishes with invalidateAll(), which sets dirtyFlags to 2
 * and invalidates the title bar. Reads and writes of dirtyFlags happen under the instance lock. A
 * rebinding pass clears them and runs the title bar's pending bindings. A title bar change for
 * field 0 sets bit 1 again.
 */
package com.obdenix.uubaoku.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zcw.togglebutton.ToggleButton;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.newmain.view.CircleImageView;

public class ShopInfoBinding extends ViewDataBinding {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;


    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @Nullable
    public final CommonYellowTitleBarBinding titleBar;
    @NonNull
    public final CircleImageView shopIcon;
    @NonNull
    public final LinearLayout seeShopLayout;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView chatMessageText;
    @NonNull
    public final TextView clearChatText;
    @NonNull
    public final TextView shopNameText;
    @NonNull
    public final ToggleButton topToggle;
    /**
     * All bits are set until the invalidateAll() call at the end of the constructor replaces them with 2.
     */
    private long dirtyFlags = -1L;

    // Included title bar at binding index 1, then the views with ids mapped to their binding indices
    static {
        // 8 slots: the root at 0, the title bar at 1 and six ids at 2 to 7. Keep this equal to the
        // count passed to mapBindings().
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The title bar included under the root is placed in slot 1.
        sIncludes.setIncludes(0, new String[]{"common_yellow_title_bar"}, new int[]{1}, new int[]{R.layout.common_yellow_title_bar});

        sViewsWithIds = new SparseIntArray();
        // Indices 2 to 7 are read back by the constructor's casts, so each must stay paired with
        // the type cast there.
        sViewsWithIds.put(R.id.img_shopicon, 2);
        sViewsWithIds.put(R.id.lay_seeshop, 3);
        sViewsWithIds.put(R.id.tet_shopname, 4);
        sViewsWithIds.put(R.id.tet_chatmessagelist, 5);
        sViewsWithIds.put(R.id.togglebtn_totop, 6);
        sViewsWithIds.put(R.id.tet_clear_chatmessagelist, 7);
    }

    public ShopInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Tracks one local field, the title bar, as id 0.
        super(bindingComponent, root, 1);
        // Eight slots: the root, the title bar and the six ids.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);


        this.shopIcon = (CircleImageView) bindings[2];
        // invalidateAll() and hasPendingBindings() use titleBar without a null check, so slot 1
        // must be filled.
        this.titleBar = (CommonYellowTitleBarBinding) bindings[1];
        // Makes the title bar a contained binding of this one.
        setContainedBinding(this.titleBar);
        this.seeShopLayout = (LinearLayout) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag once the mapping is done.
        this.rootLayout.setTag(null);
        this.chatMessageText = (TextView) bindings[5];
        this.clearChatText = (TextView) bindings[7];
        this.shopNameText = (TextView) bindings[4];
        this.topToggle = (ToggleButton) bindings[6];
        // Puts this binding on the root view so the view can lead back to it.
        setRootTag(root);
        this.invalidateAll();


    }

    /**
     * Marks own flags with 2 and the title bar as dirty, then schedules the pass.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.titleBar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Non-zero own flags return true at once. Otherwise the title bar's state decides.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        if (this.titleBar.hasPendingBindings()) {
            return true;
        }

        return false;
    }



     @Override
     protected void executeBindings() {
         // Zeroes the flags under the lock. The local copy goes out of scope at the end of the
         // block.
         synchronized (this) {
             long dirtyFlags = this.dirtyFlags;
             this.dirtyFlags = 0L;
         }

         // Runs the title bar's pending bindings.
         executeBindingsOn(this.titleBar);
     }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes local id 0 to the title bar handler. Any other id returns false.
        switch (localFieldId) {
            case 0: {
                return this.onTitleBarChanged((CommonYellowTitleBarBinding) object, fieldId);
            }
        }

        return false;
    }

    private boolean onTitleBarChanged(CommonYellowTitleBarBinding titleBarBinding, int fieldId) {
        switch (fieldId) {
            case 0: {

                synchronized (this) {
                    // ORs bit 1 into the current flags, for example 2 becomes 3, and returns true
                    // to request a rebind.
                    this.dirtyFlags = dirtyFlags | 1L;
                    return true;
                }
            }
            default: {
                return false;
            }

        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

}
