/*
 * Connects and disconnects the two view fields of a joined-user holder: the avatar image and the
 * leader label. Binding looks up each view by id with a type check. unbind() clears them and may
 * run only once.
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

public class GroupShareUserItemViewProvider$ViewHolder_ViewBinding implements Unbinder {
  private GroupShareUserItemViewProvider.ViewHolder target;

  @UiThread
  public GroupShareUserItemViewProvider$ViewHolder_ViewBinding(GroupShareUserItemViewProvider.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row lacks this id or the view found is not a CircleImageView.
    target.userImg = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'userImg'", CircleImageView.class);
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tvHead, "field 'tvHead'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupShareUserItemViewProvider.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference first makes any repeated unbind() fail at the check above.
    this.target = null;

    target.userImg = null;
    target.tvHead = null;
  }
}
