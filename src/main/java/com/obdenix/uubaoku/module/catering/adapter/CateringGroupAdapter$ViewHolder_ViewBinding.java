/*
 * Attaches the eight views of a CateringGroupAdapter row to the holder's fields and detaches them
 * on unbind. The constructor looks each one up by resource id in the inflated row, the image as a
 * SquareRoundImageView and the rest as TextView. unbind drops the target reference and nulls every
 * field, so the holder no longer keeps the row's views reachable.
 */
package com.obdenix.uubaoku.module.catering.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.catering.view.SquareRoundImageView;

public class CateringGroupAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CateringGroupAdapter.ViewHolder target;

  @UiThread
  public CateringGroupAdapter$ViewHolder_ViewBinding(CateringGroupAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The image under this id must be a SquareRoundImageView in the layout; any other view type
    // makes the lookup throw with the field name in the message.
    target.imgItemCateringGroup = Utils.findRequiredViewAsType(source, R.id.img_item_catering_group, "field 'imgItemCateringGroup'", SquareRoundImageView.class);
    target.tvItemCateringGroupName = Utils.findRequiredViewAsType(source, R.id.tv_item_catering_group_name, "field 'tvItemCateringGroupName'", TextView.class);
    target.tvItemCateringRule = Utils.findRequiredViewAsType(source, R.id.tv_item_catering_rule, "field 'tvItemCateringRule'", TextView.class);
    target.tvItemCateringGroupPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_catering_group_price, "field 'tvItemCateringGroupPrice'", TextView.class);
    target.tvItemCateringGroupPeoplenum = Utils.findRequiredViewAsType(source, R.id.tv_item_catering_group_peoplenum, "field 'tvItemCateringGroupPeoplenum'", TextView.class);
    target.tvItemCateringGroupJoin = Utils.findRequiredViewAsType(source, R.id.tv_item_catering_group_join, "field 'tvItemCateringGroupJoin'", TextView.class);
    target.tvItemCateringGroupOldprice = Utils.findRequiredViewAsType(source, R.id.tv_item_catering_group_oldprice, "field 'tvItemCateringGroupOldprice'", TextView.class);
    target.tvItemCateringGroupSalenum = Utils.findRequiredViewAsType(source, R.id.tv_item_catering_group_salenum, "field 'tvItemCateringGroupSalenum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CateringGroupAdapter.ViewHolder target = this.target;
    // Clearing target before the fields makes a repeated unbind fail at the null check instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgItemCateringGroup = null;
    target.tvItemCateringGroupName = null;
    target.tvItemCateringRule = null;
    target.tvItemCateringGroupPrice = null;
    target.tvItemCateringGroupPeoplenum = null;
    target.tvItemCateringGroupJoin = null;
    target.tvItemCateringGroupOldprice = null;
    target.tvItemCateringGroupSalenum = null;
  }
}
