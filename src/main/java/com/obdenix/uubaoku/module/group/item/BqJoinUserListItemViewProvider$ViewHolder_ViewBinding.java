/*
 * Looks up the avatar image and the leader tag of one member entry in its inflated layout and
 * stores them in that entry's holder; unbind clears both fields and throws if called twice.
 */
package com.obdenix.uubaoku.module.group.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.newmain.view.CircleImageView;

public class BqJoinUserListItemViewProvider$ViewHolder_ViewBinding implements Unbinder {
    private BqJoinUserListItemViewProvider.ViewHolder target;

    @UiThread
    public BqJoinUserListItemViewProvider$ViewHolder_ViewBinding(BqJoinUserListItemViewProvider.ViewHolder target,
            View source) {
        this.target = target;

        // The quoted field name appears in the exception raised when the id is missing or the view
        // has another class.
        target.user_img = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'user_img'", CircleImageView.class);
        target.tvHead = Utils.findRequiredViewAsType(source, R.id.tvHead, "field 'tvHead'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BqJoinUserListItemViewProvider.ViewHolder target = this.target;
        // target is cleared on the first unbind, so any later call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.user_img = null;
        target.tvHead = null;
    }
}
