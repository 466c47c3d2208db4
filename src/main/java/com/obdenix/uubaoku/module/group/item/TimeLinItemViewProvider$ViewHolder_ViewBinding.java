/*
 * Binds the countdown view of a time-row holder. The constructor finds it in the row by id and
 * stores it in the holder, and unbind sets it back to null.
 */
package com.obdenix.uubaoku.module.group.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.obdenix.uubaoku.R;

public class TimeLinItemViewProvider$ViewHolder_ViewBinding implements Unbinder {
  private TimeLinItemViewProvider.ViewHolder target;

  @UiThread
  public TimeLinItemViewProvider$ViewHolder_ViewBinding(TimeLinItemViewProvider.ViewHolder target,
      View source) {
    this.target = target;

    target.countdownTime = Utils.findRequiredViewAsType(source, R.id.countdownTime, "field 'countdownTime'", CountdownView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeLinItemViewProvider.ViewHolder target = this.target;
    // Unbinding twice throws, because the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countdownTime = null;
  }
}
