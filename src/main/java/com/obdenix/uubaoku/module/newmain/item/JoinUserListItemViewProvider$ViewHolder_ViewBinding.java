/*
 * Looks up the user_img and tvHead views in a JoinUserListItemViewProvider row and assigns them to
 * its ViewHolder, then clears both on unbind. findRequiredViewAsType fails if either id is missing
 * or has the wrong type.
 */
package com.obdenix.uubaoku.module.newmain.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.newmain.view.CircleImageView;

public class JoinUserListItemViewProvider$ViewHolder_ViewBinding implements Unbinder {
  private JoinUserListItemViewProvider.ViewHolder target;

  @UiThread
  public JoinUserListItemViewProvider$ViewHolder_ViewBinding(
      JoinUserListItemViewProvider.ViewHolder target, View source) {
    this.target = target;

    // This view must be a CircleImageView, not just any ImageView.
    target.user_img = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'user_img'", CircleImageView.class);
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tvHead, "field 'tvHead'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinUserListItemViewProvider.ViewHolder target = this.target;
    // Unbinding twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.user_img = null;
    target.tvHead = null;
  }
}
