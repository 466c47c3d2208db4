/*
 * Connects the eight view fields of a dish favour row's holder to the views with matching ids in
 * the inflated row, and disconnects them again. The holder's constructor calls ButterKnife.bind,
 * which creates this binding. The constructor looks up each id in source and casts the view to the
 * field's type. unbind works only once: it clears the stored holder before nulling its fields, so
 * a second call finds nothing and throws.
 */
package com.obdenix.uubaoku.module.catering.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;

public class CateringSubmitGoodFavourAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled in. It becomes null after unbind, and that null is how a
   * repeated unbind is detected.
   */
  private CateringSubmitGoodFavourAdapter.ViewHolder target;

  @UiThread
  public CateringSubmitGoodFavourAdapter$ViewHolder_ViewBinding(CateringSubmitGoodFavourAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view is not of the
    // given class. The quoted text names the field in that error.
    target.imgItemCateringSubmitGoodfavour = Utils.findRequiredViewAsType(source, R.id.img_item_catering_submit_goodfavour, "field 'imgItemCateringSubmitGoodfavour'", ImageView.class);
    // The "rb" fields are bound as plain TextView, so the adapter can only set text and colour on
    // them, not checked state.
    target.rbItemCateringSubmitGoodfavour = Utils.findRequiredViewAsType(source, R.id.rb_item_catering_submit_goodfavour, "field 'rbItemCateringSubmitGoodfavour'", TextView.class);
    target.llItemCateringSubmitGoodfavour = Utils.findRequiredViewAsType(source, R.id.ll_item_catering_submit_goodfavour, "field 'llItemCateringSubmitGoodfavour'", LinearLayout.class);
    target.imgItemCateringSubmitNogoodfavour = Utils.findRequiredViewAsType(source, R.id.img_item_catering_submit_nogoodfavour, "field 'imgItemCateringSubmitNogoodfavour'", ImageView.class);
    target.rbItemCateringSubmitGoodnofavour = Utils.findRequiredViewAsType(source, R.id.rb_item_catering_submit_goodnofavour, "field 'rbItemCateringSubmitGoodnofavour'", TextView.class);
    target.llItemCateringSubmitGoodnofavour = Utils.findRequiredViewAsType(source, R.id.ll_item_catering_submit_goodnofavour, "field 'llItemCateringSubmitGoodnofavour'", LinearLayout.class);
    target.rgItemCateringSubmitGoodisfavour = Utils.findRequiredViewAsType(source, R.id.rg_item_catering_submit_goodisfavour, "field 'rgItemCateringSubmitGoodisfavour'", RadioGroup.class);
    target.tvItemCateringSubmitcommentGoodname = Utils.findRequiredViewAsType(source, R.id.tv_item_catering_submitcomment_goodname, "field 'tvItemCateringSubmitcommentGoodname'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CateringSubmitGoodFavourAdapter.ViewHolder target = this.target;
    // A second unbind throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views once the row is
    // discarded.
    target.imgItemCateringSubmitGoodfavour = null;
    target.rbItemCateringSubmitGoodfavour = null;
    target.llItemCateringSubmitGoodfavour = null;
    target.imgItemCateringSubmitNogoodfavour = null;
    target.rbItemCateringSubmitGoodnofavour = null;
    target.llItemCateringSubmitGoodnofavour = null;
    target.rgItemCateringSubmitGoodisfavour = null;
    target.tvItemCateringSubmitcommentGoodname = null;
  }
}
