/*
 * Finds the single avatar view, other_group_img, for a JoinUserItemViewProvider.ViewHolder under
 * the given root and stores it in the holder. unbind clears it, and a second unbind throws
 * IllegalStateException.
 */
package com.obdenix.uubaoku.module.group.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class JoinUserItemViewProvider$ViewHolder_ViewBinding implements Unbinder {
  private JoinUserItemViewProvider.ViewHolder target;

  @UiThread
  public JoinUserItemViewProvider$ViewHolder_ViewBinding(JoinUserItemViewProvider.ViewHolder target,
      View source) {
    this.target = target;

    // Throws when the holder is created if the inflated layout lacks other_group_img.
    target.user_img = Utils.findRequiredViewAsType(source, R.id.other_group_img, "field 'user_img'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinUserItemViewProvider.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.user_img = null;
  }
}
