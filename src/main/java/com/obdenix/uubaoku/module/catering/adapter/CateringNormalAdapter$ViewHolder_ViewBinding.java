/*
 * Connects each view field of the normal-goods row holder to the view with the matching id inside
 * the row, and later clears those fields again. The constructor must run first, on the UI thread,
 * storing the holder and filling all twelve fields. unbind then nulls the same twelve fields and
 * forgets the holder, so a second unbind throws.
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

public class CateringNormalAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is null once unbind has run, which is how a repeated unbind is
   * detected.
   */
  private CateringNormalAdapter.ViewHolder target;

  @UiThread
  public CateringNormalAdapter$ViewHolder_ViewBinding(CateringNormalAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the result to the given class. It throws if
    // the view is missing or has another type, and the message names the holder field from the
    // description string.
    target.imgCateringNormalGood = Utils.findRequiredViewAsType(source, R.id.img_catering_normal_good, "field 'imgCateringNormalGood'", ImageView.class);
    target.imgCateringNormalGoodStatus0 = Utils.findRequiredViewAsType(source, R.id.img_catering_normal_good_status_0, "field 'imgCateringNormalGoodStatus0'", ImageView.class);
    target.rlItemCateringGoodStatus0 = Utils.findRequiredViewAsType(source, R.id.rl_item_catering_good_status_0, "field 'rlItemCateringGoodStatus0'", RelativeLayout.class);
    target.tvCateringNormalName = Utils.findRequiredViewAsType(source, R.id.tv_catering_normal_name, "field 'tvCateringNormalName'", TextView.class);
    target.tvCateringNormalSpec1 = Utils.findRequiredViewAsType(source, R.id.tv_catering_normal_spec1, "field 'tvCateringNormalSpec1'", TextView.class);
    target.tvCateringNormalSpec2 = Utils.findRequiredViewAsType(source, R.id.tv_catering_normal_spec2, "field 'tvCateringNormalSpec2'", TextView.class);
    target.tvCateringNormalSpec3 = Utils.findRequiredViewAsType(source, R.id.tv_catering_normal_spec3, "field 'tvCateringNormalSpec3'", TextView.class);
    target.tvCateringNormalCountmonth = Utils.findRequiredViewAsType(source, R.id.tv_catering_normal_countmonth, "field 'tvCateringNormalCountmonth'", TextView.class);
    target.tvCateringNormalPrice = Utils.findRequiredViewAsType(source, R.id.tv_catering_normal_price, "field 'tvCateringNormalPrice'", TextView.class);
    // Although its name starts with tv, this field is looked up as an ImageView, which matches its
    // declared type in the holder.
    target.tvCateringNormalgoodAddcart = Utils.findRequiredViewAsType(source, R.id.tv_catering_normalgood_addcart, "field 'tvCateringNormalgoodAddcart'", ImageView.class);
    target.tvCateringNormalgoodChoosespec = Utils.findRequiredViewAsType(source, R.id.tv_catering_normalgood_choosespec, "field 'tvCateringNormalgoodChoosespec'", TextView.class);
    target.rlCateringNormalgoodAddcart = Utils.findRequiredViewAsType(source, R.id.rl_catering_normalgood_addcart, "field 'rlCateringNormalgoodAddcart'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is copied into a local before the field is cleared, so the nulling below still
    // has a reference to work on.
    CateringNormalAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are nulled, the holder no longer keeps the row views reachable through its
    // fields.
    target.imgCateringNormalGood = null;
    target.imgCateringNormalGoodStatus0 = null;
    target.rlItemCateringGoodStatus0 = null;
    target.tvCateringNormalName = null;
    target.tvCateringNormalSpec1 = null;
    target.tvCateringNormalSpec2 = null;
    target.tvCateringNormalSpec3 = null;
    target.tvCateringNormalCountmonth = null;
    target.tvCateringNormalPrice = null;
    target.tvCateringNormalgoodAddcart = null;
    target.tvCateringNormalgoodChoosespec = null;
    target.rlCateringNormalgoodAddcart = null;
  }
}
