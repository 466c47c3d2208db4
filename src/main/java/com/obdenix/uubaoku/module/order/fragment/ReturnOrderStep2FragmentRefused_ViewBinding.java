/*
 * Binds the views of ReturnOrderStep2FragmentRefused from its inflated layout and clears them
 * again. The constructor runs the base binding, then looks up each annotated field's view by id.
 * unbind nulls those same fields before handing over to the base unbind. The fragment is held in
 * target between the two calls.
 */
package com.obdenix.uubaoku.module.order.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment_ViewBinding;
import com.obdenix.uubaoku.module.base.view.InnerGridView;

public class ReturnOrderStep2FragmentRefused_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private ReturnOrderStep2FragmentRefused target;

  @UiThread
  public ReturnOrderStep2FragmentRefused_ViewBinding(ReturnOrderStep2FragmentRefused target,
      View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class. A layout missing any of these views therefore fails here, not later on a null
    // field.
    target.msgTv = Utils.findRequiredViewAsType(source, R.id.msgTv, "field 'msgTv'", TextView.class);
    target.reasonTv = Utils.findRequiredViewAsType(source, R.id.reasonTv, "field 'reasonTv'", TextView.class);
    target.moneyEdt = Utils.findRequiredViewAsType(source, R.id.moneyEdt, "field 'moneyEdt'", EditText.class);
    target.descriptionTv = Utils.findRequiredViewAsType(source, R.id.descriptionTv, "field 'descriptionTv'", EditText.class);
    target.imageListGv = Utils.findRequiredViewAsType(source, R.id.imageListGv, "field 'imageListGv'", InnerGridView.class);
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submitBtn, "field 'submitBtn'", Button.class);
    target.imgIv = Utils.findRequiredViewAsType(source, R.id.imgIv, "field 'imgIv'", ImageView.class);
    target.goodsNameTv = Utils.findRequiredViewAsType(source, R.id.goodsNameTv, "field 'goodsNameTv'", TextView.class);
    target.specNameTv = Utils.findRequiredViewAsType(source, R.id.specNameTv, "field 'specNameTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.priceTv, "field 'priceTv'", TextView.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.amountTv, "field 'amountTv'", TextView.class);
    target.refundTypeTv = Utils.findRequiredViewAsType(source, R.id.refundTypeTv, "field 'refundTypeTv'", TextView.class);
    target.refundMoneyTv = Utils.findRequiredViewAsType(source, R.id.refundMoneyTv, "field 'refundMoneyTv'", TextView.class);
    target.refundReasonTv = Utils.findRequiredViewAsType(source, R.id.refundReasonTv, "field 'refundReasonTv'", TextView.class);
    target.refundCodeTv = Utils.findRequiredViewAsType(source, R.id.refundCodeTv, "field 'refundCodeTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.statusTv, "field 'statusTv'", TextView.class);
    target.mustTv = Utils.findRequiredViewAsType(source, R.id.mustTv, "field 'mustTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ReturnOrderStep2FragmentRefused target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the fragment from holding views of a layout it no longer shows.
    target.msgTv = null;
    target.reasonTv = null;
    target.moneyEdt = null;
    target.descriptionTv = null;
    target.imageListGv = null;
    target.submitBtn = null;
    target.imgIv = null;
    target.goodsNameTv = null;
    target.specNameTv = null;
    target.priceTv = null;
    target.amountTv = null;
    target.refundTypeTv = null;
    target.refundMoneyTv = null;
    target.refundReasonTv = null;
    target.refundCodeTv = null;
    target.statusTv = null;
    target.mustTv = null;

    // The base class's bindings are cleared last, after this class's own fields.
    super.unbind();
  }
}
