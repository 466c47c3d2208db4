/*
 * Connects a CateringHotAdapter.ViewHolder to the views inside one hot-goods row, and later
 * releases them. The constructor fills all six view fields from the row's view, and unbind clears
 * them again. Each binding object can be unbound only once.
 */
package com.obdenix.uubaoku.module.catering.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;

public class CateringHotAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind and null afterwards, which is how a second unbind call is detected.
   */
  private CateringHotAdapter.ViewHolder target;

  @UiThread
  public CateringHotAdapter$ViewHolder_ViewBinding(CateringHotAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class. A missing id
    // or a wrong type throws IllegalStateException, with the quoted field text in its message.
    target.imgCateringHotgood = Utils.findRequiredViewAsType(source, R.id.img_catering_hotgood, "field 'imgCateringHotgood'", ImageView.class);
    target.tvCateringHotgoodName = Utils.findRequiredViewAsType(source, R.id.tv_catering_hotgood_name, "field 'tvCateringHotgoodName'", TextView.class);
    target.tvCateringHotgoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_catering_hotgood_price, "field 'tvCateringHotgoodPrice'", TextView.class);
    target.tvCateringHotgoodAddcart = Utils.findRequiredViewAsType(source, R.id.tv_catering_hotgood_addcart, "field 'tvCateringHotgoodAddcart'", ImageView.class);
    target.rlCateringHotgoodAddcart = Utils.findRequiredViewAsType(source, R.id.rl_catering_hotgood_addcart, "field 'rlCateringHotgoodAddcart'", RelativeLayout.class);
    target.tvCateringHotgoodChoosespec = Utils.findRequiredViewAsType(source, R.id.tv_catering_hotgood_choosespec, "field 'tvCateringHotgoodChoosespec'", TextView.class);
  }

  /**
   * Subclasses that override this must call it, so these fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    CateringHotAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding no longer holds the holder and a
    // repeat call fails the check above.
    this.target = null;

    target.imgCateringHotgood = null;
    target.tvCateringHotgoodName = null;
    target.tvCateringHotgoodPrice = null;
    target.tvCateringHotgoodAddcart = null;
    target.rlCateringHotgoodAddcart = null;
    target.tvCateringHotgoodChoosespec = null;
  }
}
