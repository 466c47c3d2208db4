/*
 * Connects PaySuccessTopItemViewProvider.ViewHolder to its inflated row. The constructor looks up
 * sixteen views by id, checks each one's type and stores it in the matching holder field, and
 * unbind later sets those same fields back to null. ButterKnife.bind, called from the ViewHolder
 * constructor, creates this object, so every field is filled before onBindViewHolder first reads
 * it.
 */
package com.obdenix.uubaoku.module.order.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;

public class PaySuccessTopItemViewProvider$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder from construction until unbind; a null value afterwards marks that the
   * bindings were already cleared.
   */
  private PaySuccessTopItemViewProvider.ViewHolder target;

  @UiThread
  public PaySuccessTopItemViewProvider$ViewHolder_ViewBinding(
      PaySuccessTopItemViewProvider.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field when the row has no view
    // with that id or the view is of another type, so removing or retyping a view in the layout
    // fails here at bind time rather than showing up later as a null.
    target.payType = Utils.findRequiredViewAsType(source, R.id.payType, "field 'payType'", TextView.class);
    target.payMoney = Utils.findRequiredViewAsType(source, R.id.payMoney, "field 'payMoney'", TextView.class);
    target.butLookOrder = Utils.findRequiredViewAsType(source, R.id.butLookOrder, "field 'butLookOrder'", TextView.class);
    target.butShare = Utils.findRequiredViewAsType(source, R.id.butShare, "field 'butShare'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tet_shoujianname = Utils.findRequiredViewAsType(source, R.id.tet_shoujianname, "field 'tet_shoujianname'", TextView.class);
    target.tet_adress = Utils.findRequiredViewAsType(source, R.id.tet_adress, "field 'tet_adress'", TextView.class);
    target.tet_money = Utils.findRequiredViewAsType(source, R.id.tet_money, "field 'tet_money'", TextView.class);
    // The field name does not follow the id here: linearLayoutBut comes from ll_dvf_goodsbut,
    // while linearLayoutGoodsBut, two lines below, comes from ll_goodsbut.
    target.linearLayoutBut = Utils.findRequiredViewAsType(source, R.id.ll_dvf_goodsbut, "field 'linearLayoutBut'", LinearLayout.class);
    target.linearLayoutDvfPrice = Utils.findRequiredViewAsType(source, R.id.ll_dvf_price, "field 'linearLayoutDvfPrice'", LinearLayout.class);
    target.linearLayoutGoodsBut = Utils.findRequiredViewAsType(source, R.id.ll_goodsbut, "field 'linearLayoutGoodsBut'", LinearLayout.class);
    target.textViewDvfPrice = Utils.findRequiredViewAsType(source, R.id.text_dvfprice, "field 'textViewDvfPrice'", TextView.class);
    target.textButjxxiadan = Utils.findRequiredViewAsType(source, R.id.butjxxiadan, "field 'textButjxxiadan'", TextView.class);
    target.tet_phone = Utils.findRequiredViewAsType(source, R.id.tet_phone, "field 'tet_phone'", TextView.class);
    target.tet_zaixiao = Utils.findRequiredViewAsType(source, R.id.tet_zaixiao, "field 'tet_zaixiao'", TextView.class);
    target.tet_wencontent = Utils.findRequiredViewAsType(source, R.id.tet_wencontent, "field 'tet_wencontent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaySuccessTopItemViewProvider.ViewHolder target = this.target;
    // Unbinding can happen only once: a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so after this the binding no longer
    // holds the holder either.
    this.target = null;

    target.payType = null;
    target.payMoney = null;
    target.butLookOrder = null;
    target.butShare = null;
    target.tv1 = null;
    target.tet_shoujianname = null;
    target.tet_adress = null;
    target.tet_money = null;
    target.linearLayoutBut = null;
    target.linearLayoutDvfPrice = null;
    target.linearLayoutGoodsBut = null;
    target.textViewDvfPrice = null;
    target.textButjxxiadan = null;
    target.tet_phone = null;
    target.tet_zaixiao = null;
    target.tet_wencontent = null;
  }
}
