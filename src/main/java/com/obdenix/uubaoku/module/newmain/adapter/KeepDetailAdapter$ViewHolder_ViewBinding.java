/*
 * Binds the five views of a KeepDetailAdapter row onto its holder: avatar, name, step count,
 * follow button and parent layout. It nulls all of them on unbind.
 */
package com.obdenix.uubaoku.module.newmain.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class KeepDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private KeepDetailAdapter.ViewHolder target;

  @UiThread
  public KeepDetailAdapter$ViewHolder_ViewBinding(KeepDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so a layout that lacks one of these ids makes the constructor throw
    // with the field name in the message.
    target.mCivAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'mCivAvatar'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvStep = Utils.findRequiredViewAsType(source, R.id.tv_step, "field 'mTvStep'", TextView.class);
    target.mTvFocus = Utils.findRequiredViewAsType(source, R.id.tv_focus, "field 'mTvFocus'", TextView.class);
    target.mLlParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'mLlParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KeepDetailAdapter.ViewHolder target = this.target;
    // Guards against a repeat unbind. Target is nulled first, which releases the holder before its
    // fields are cleared, so a second call always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCivAvatar = null;
    target.mTvName = null;
    target.mTvStep = null;
    target.mTvFocus = null;
    target.mLlParent = null;
  }
}
