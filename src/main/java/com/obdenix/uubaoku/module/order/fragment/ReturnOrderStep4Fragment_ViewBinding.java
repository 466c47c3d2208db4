/*
 * Binds the views of ReturnOrderStep4Fragment to their fields by id and clears them again. The
 * constructor runs the parent binding first, then looks up each required view in the inflated
 * source view. unbind nulls the same fields and finishes with the parent's unbind, so the
 * fragment's view fields are valid only between these two calls.
 */
package com.obdenix.uubaoku.module.order.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment_ViewBinding;
import com.obdenix.uubaoku.module.base.view.InnerGridView;

public class ReturnOrderStep4Fragment_ViewBinding extends BaseFragment_ViewBinding {
  private ReturnOrderStep4Fragment target;

  @UiThread
  public ReturnOrderStep4Fragment_ViewBinding(ReturnOrderStep4Fragment target, View source) {
    super(target, source);
    this.target = target;

    // findRequiredViewAsType fails if no view has this id or the view is of another type. The
    // quoted field name is used to describe that failure.
    target.msgTv = Utils.findRequiredViewAsType(source, R.id.msgTv, "field 'msgTv'", TextView.class);
    target.returnBalanceTv = Utils.findRequiredViewAsType(source, R.id.returnBalanceTv, "field 'returnBalanceTv'", TextView.class);
    target.returnIntegralTv = Utils.findRequiredViewAsType(source, R.id.returnIntegralTv, "field 'returnIntegralTv'", TextView.class);
    target.imgIv = Utils.findRequiredViewAsType(source, R.id.imgIv, "field 'imgIv'", ImageView.class);
    target.goodsNameTv = Utils.findRequiredViewAsType(source, R.id.goodsNameTv, "field 'goodsNameTv'", TextView.class);
    target.specNameTv = Utils.findRequiredViewAsType(source, R.id.specNameTv, "field 'specNameTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.priceTv, "field 'priceTv'", TextView.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.amountTv, "field 'amountTv'", TextView.class);
    target.refundTypeTv = Utils.findRequiredViewAsType(source, R.id.refundTypeTv, "field 'refundTypeTv'", TextView.class);
    target.refundMoneyTv = Utils.findRequiredViewAsType(source, R.id.refundMoneyTv, "field 'refundMoneyTv'", TextView.class);
    target.refundReasonTv = Utils.findRequiredViewAsType(source, R.id.refundReasonTv, "field 'refundReasonTv'", TextView.class);
    target.refundCodeTv = Utils.findRequiredViewAsType(source, R.id.refundCodeTv, "field 'refundCodeTv'", TextView.class);
    target.goodsListGv = Utils.findRequiredViewAsType(source, R.id.goodsListGv, "field 'goodsListGv'", InnerGridView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    ReturnOrderStep4Fragment target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msgTv = null;
    target.returnBalanceTv = null;
    target.returnIntegralTv = null;
    target.imgIv = null;
    target.goodsNameTv = null;
    target.specNameTv = null;
    target.priceTv = null;
    target.amountTv = null;
    target.refundTypeTv = null;
    target.refundMoneyTv = null;
    target.refundReasonTv = null;
    target.refundCodeTv = null;
    target.goodsListGv = null;
    target.scrollView = null;

    // The parent unbind runs last, after this class's own fields are cleared, in reverse of the
    // constructor, where the parent ran first.
    super.unbind();
  }
}
