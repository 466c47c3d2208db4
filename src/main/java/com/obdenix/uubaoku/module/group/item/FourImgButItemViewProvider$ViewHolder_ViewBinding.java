/*
 * Binds the four LinearLayout fields of a FourImgButItemViewProvider.ViewHolder to views found by
 * id under a source view, and nulls them again on unbind. Each findRequiredViewAsType call fails
 * if its id is missing or the view is of another type. unbind works once, because target is nulled
 * first and a second call then throws.
 */
package com.obdenix.uubaoku.module.group.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;

public class FourImgButItemViewProvider$ViewHolder_ViewBinding implements Unbinder {
  private FourImgButItemViewProvider.ViewHolder target;

  @UiThread
  public FourImgButItemViewProvider$ViewHolder_ViewBinding(FourImgButItemViewProvider.ViewHolder target, View source) {
    this.target = target;

    target.bao = Utils.findRequiredViewAsType(source, R.id.lin_bao, "field 'bao'", LinearLayout.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.lin_money, "field 'money'", LinearLayout.class);
    target.gong = Utils.findRequiredViewAsType(source, R.id.lin_gong, "field 'gong'", LinearLayout.class);
    target.tao = Utils.findRequiredViewAsType(source, R.id.lin_tao, "field 'tao'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FourImgButItemViewProvider.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeated unbind hit the check above.
    this.target = null;

    target.bao = null;
    target.money = null;
    target.gong = null;
    target.tao = null;
  }
}
