/*
 * Binds the views of ReturnOrderStep2FragmentWaiting from its layout by id and clears them in
 * unbind. The constructor runs the base binding first, then looks up each field. unbind nulls the
 * same fields, then calls the base unbind.
 */
package com.obdenix.uubaoku.module.order.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment_ViewBinding;

public class ReturnOrderStep2FragmentWaiting_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private ReturnOrderStep2FragmentWaiting target;

  @UiThread
  public ReturnOrderStep2FragmentWaiting_ViewBinding(ReturnOrderStep2FragmentWaiting target,
      View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another class, so a
    // wrong layout fails at bind time.
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submitBtn, "field 'submitBtn'", Button.class);
    target.imgIv = Utils.findRequiredViewAsType(source, R.id.imgIv, "field 'imgIv'", ImageView.class);
    target.goodsNameTv = Utils.findRequiredViewAsType(source, R.id.goodsNameTv, "field 'goodsNameTv'", TextView.class);
    target.specNameTv = Utils.findRequiredViewAsType(source, R.id.specNameTv, "field 'specNameTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.priceTv, "field 'priceTv'", TextView.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.amountTv, "field 'amountTv'", TextView.class);
    target.orderNoTv = Utils.findRequiredViewAsType(source, R.id.orderNoTv, "field 'orderNoTv'", TextView.class);
    target.shippingFeeTv = Utils.findRequiredViewAsType(source, R.id.shippingFeeTv, "field 'shippingFeeTv'", TextView.class);
    target.orderAmountTv = Utils.findRequiredViewAsType(source, R.id.orderAmountTv, "field 'orderAmountTv'", TextView.class);
    target.payTimeTv = Utils.findRequiredViewAsType(source, R.id.payTimeTv, "field 'payTimeTv'", TextView.class);
    target.descriptionTv = Utils.findRequiredViewAsType(source, R.id.descriptionTv, "field 'descriptionTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ReturnOrderStep2FragmentWaiting target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.submitBtn = null;
    target.imgIv = null;
    target.goodsNameTv = null;
    target.specNameTv = null;
    target.priceTv = null;
    target.amountTv = null;
    target.orderNoTv = null;
    target.shippingFeeTv = null;
    target.orderAmountTv = null;
    target.payTimeTv = null;
    target.descriptionTv = null;

    // The base bindings are cleared after this class's own fields.
    super.unbind();
  }
}
