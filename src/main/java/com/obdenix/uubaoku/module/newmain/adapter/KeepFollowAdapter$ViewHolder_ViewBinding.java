/*
 * Attaches the status icon, avatar and name views of a KeepFollowAdapter row to its holder. Each
 * is a required lookup, so a missing id throws, and all three are nulled on unbind.
 */
package com.obdenix.uubaoku.module.newmain.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class KeepFollowAdapter$ViewHolder_ViewBinding implements Unbinder {
  private KeepFollowAdapter.ViewHolder target;

  @UiThread
  public KeepFollowAdapter$ViewHolder_ViewBinding(KeepFollowAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mIvStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'mIvStatus'", ImageView.class);
    target.mCivAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'mCivAvatar'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KeepFollowAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, since target is cleared on the first call before the fields are
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvStatus = null;
    target.mCivAvatar = null;
    target.mTvName = null;
  }
}
