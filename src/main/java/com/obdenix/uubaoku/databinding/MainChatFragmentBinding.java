/*
 * Holds typed references to the views of a chat home layout. These are a user avatar, search and
 * add icons, four text entries (two paired with unread icons, two with unread texts), a refresh
 * layout, the chat list and an empty-list text. The constructor asks mapBindings for 15 slots and
 * casts each slot into its field. Slot 0 is the LinearLayout root and slots 1 to 14 are filled
 * from VIEWS_WITH_IDS. Nothing is bound to variables or observables, so dirtyFlags only records
 * that a rebind is outstanding: invalidateAll sets it and executeBindings clears it.
 */
package com.obdenix.uubaoku.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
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
import com.obdenix.uubaoku.module.newmain.view.CircleImageView;

public class MainChatFragmentBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    @NonNull
    public final RecyclerView chatList;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final ImageView addIcon;

    @NonNull
    public final ImageView searchIcon;

    @NonNull
    public final TextView askxiukeText;

    @NonNull
    public final ImageView unreadNotifitionIcon;

    @NonNull
    public final ImageView unreadPhonelistIcon;

    @NonNull
    public final TextView notifitionText;

    @NonNull
    public final TextView serviceText;

    @NonNull
    public final CircleImageView userIcon;

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final TextView unreadAskxiukeText;

    @NonNull
    public final TextView phonelistText;

    @NonNull
    public final TextView unreadServiceText;
    /**
     * Starts at -1, with all bits set; the constructor's invalidateAll lowers it to 1.
     */
    private long dirtyFlags = -1L;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    public MainChatFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, matching onFieldChange, which returns false for every id.
        super(bindingComponent, root, 0);
        // The count 15 must be larger than the highest slot in VIEWS_WITH_IDS, which is 14, or
        // reading bindings[14] would fail; slot 0 is the root.
        Object[] bindings = mapBindings(bindingComponent, root, 15, INCLUDES, VIEWS_WITH_IDS);
        this.searchIcon = (ImageView) bindings[2];
        this.addIcon = (ImageView) bindings[3];
        this.userIcon = (CircleImageView) bindings[1];
        this.unreadNotifitionIcon = (ImageView) bindings[6];
        this.unreadPhonelistIcon = (ImageView) bindings[8];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root has no entry in VIEWS_WITH_IDS; after it lands in slot 0, its tag is set to
        // null.
        this.rootLayout.setTag(null);
        this.chatList = (RecyclerView) bindings[13];
        this.refreshLayout = (SmartRefreshLayout) bindings[4];
        this.askxiukeText = (TextView) bindings[9];
        this.emptyText = (TextView) bindings[14];
        this.notifitionText = (TextView) bindings[5];
        this.phonelistText = (TextView) bindings[7];
        this.serviceText = (TextView) bindings[11];
        this.unreadAskxiukeText = (TextView) bindings[10];
        this.unreadServiceText = (TextView) bindings[12];
        setRootTag(root);
        // Leaves the flags at 1 and requests the first rebind.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that executeBindings uses to clear them, so it sees
        // either the value before a rebind or the value after it.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing under the lock makes hasPendingBindings report false once a rebind has run,
            // until invalidateAll is called again.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variableId and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        // Runs at class initialization, so the map is ready before the constructor passes it to
        // mapBindings, even though the block sits at the end of the class.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.img_chat_usericon, 1);
        VIEWS_WITH_IDS.put(R.id.img_cat_search, 2);
        VIEWS_WITH_IDS.put(R.id.img_chat_add_jia, 3);
        VIEWS_WITH_IDS.put(R.id.smartrefresh, 4);
        VIEWS_WITH_IDS.put(R.id.tet_notifition, 5);
        VIEWS_WITH_IDS.put(R.id.img_unread_notifition, 6);
        VIEWS_WITH_IDS.put(R.id.tet_phonelist, 7);
        VIEWS_WITH_IDS.put(R.id.img_unread_phonelist, 8);
        VIEWS_WITH_IDS.put(R.id.tet_askxiuke, 9);
        VIEWS_WITH_IDS.put(R.id.tet_unread_askxiuke, 10);
        VIEWS_WITH_IDS.put(R.id.tet_service, 11);
        VIEWS_WITH_IDS.put(R.id.tet_unread_service, 12);
        VIEWS_WITH_IDS.put(R.id.recyclerview_chatlist, 13);
        VIEWS_WITH_IDS.put(R.id.tet_chat_nomessage, 14);
    }
}
