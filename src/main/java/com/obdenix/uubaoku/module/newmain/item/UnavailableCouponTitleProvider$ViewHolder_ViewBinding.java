/*
 * Looks up the header holder's single text view by the tv_desc id when ButterKnife.bind runs, and
 * sets it back to null on unbind. A second unbind throws.
 */
package com.obdenix.uubaoku.module.newmain.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;

public class UnavailableCouponTitleProvider$ViewHolder_ViewBinding implements Unbinder {
  private UnavailableCouponTitleProvider.ViewHolder target;

  @UiThread
  public UnavailableCouponTitleProvider$ViewHolder_ViewBinding(UnavailableCouponTitleProvider.ViewHolder target,
      View source) {
    this.target = target;

    // A layout without tv_desc, or with tv_desc as a view that is not a TextView, fails here when
    // the holder is built.
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnavailableCouponTitleProvider.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDesc = null;
  }
}
