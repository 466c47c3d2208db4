/*
 * Connects the seventeen view fields of MyXyListItemViewProvider.ViewHolder to the views of one
 * inflated row and releases them again. The constructor resolves each id under source and assigns
 * the view directly to the package-private holder field. unbind clears the stored target first and
 * then nulls every field. The class name is the holder's binary name plus _ViewBinding, which is
 * the name ButterKnife.bind looks up.
 */
package com.obdenix.uubaoku.module.group.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.view.SquareImageView;

public class MyXyListItemViewProvider$ViewHolder_ViewBinding implements Unbinder {
  private MyXyListItemViewProvider.ViewHolder target;

  @UiThread
  public MyXyListItemViewProvider$ViewHolder_ViewBinding(MyXyListItemViewProvider.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup checks both presence and type. A missing id, or a view that is not the class
    // given last, throws IllegalStateException naming the quoted field.
    target.order_num = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'order_num'", TextView.class);
    target.order_start = Utils.findRequiredViewAsType(source, R.id.order_start, "field 'order_start'", TextView.class);
    target.img_order_start = Utils.findRequiredViewAsType(source, R.id.img_order_start, "field 'img_order_start'", ImageView.class);
    target.goods_img = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goods_img'", SquareImageView.class);
    target.goods_name = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goods_name'", TextView.class);
    target.order_ct_num = Utils.findRequiredViewAsType(source, R.id.order_ct_num, "field 'order_ct_num'", TextView.class);
    target.order_cha_num = Utils.findRequiredViewAsType(source, R.id.order_cha_num, "field 'order_cha_num'", TextView.class);
    target.order_time = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'order_time'", TextView.class);
    target.look_num = Utils.findRequiredViewAsType(source, R.id.look_num, "field 'look_num'", TextView.class);
    target.but_join_group = Utils.findRequiredViewAsType(source, R.id.but_join_group, "field 'but_join_group'", TextView.class);
    target.order_stage_num = Utils.findRequiredViewAsType(source, R.id.order_stage_num, "field 'order_stage_num'", TextView.class);
    target.order_lucky_num = Utils.findRequiredViewAsType(source, R.id.order_lucky_num, "field 'order_lucky_num'", TextView.class);
    // These four LinearLayout rows are the ones the provider shows or hides by TeamBuyStatus. Each
    // must exist in the layout like every other id here.
    target.lin_time = Utils.findRequiredViewAsType(source, R.id.lin_time, "field 'lin_time'", LinearLayout.class);
    target.lin_people_num = Utils.findRequiredViewAsType(source, R.id.lin_people_num, "field 'lin_people_num'", LinearLayout.class);
    target.lin_cha_num = Utils.findRequiredViewAsType(source, R.id.lin_cha_num, "field 'lin_cha_num'", LinearLayout.class);
    target.lin_lucky_num = Utils.findRequiredViewAsType(source, R.id.lin_lucky_num, "field 'lin_lucky_num'", LinearLayout.class);
    target.tuan_lucky_detail = Utils.findRequiredViewAsType(source, R.id.tuan_lucky_detail, "field 'tuan_lucky_detail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local before clearing the field lets the rest of the method null the
    // holder's views while this.target is already null, so a repeated unbind fails at the check
    // instead of running again.
    MyXyListItemViewProvider.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.order_num = null;
    target.order_start = null;
    target.img_order_start = null;
    target.goods_img = null;
    target.goods_name = null;
    target.order_ct_num = null;
    target.order_cha_num = null;
    target.order_time = null;
    target.look_num = null;
    target.but_join_group = null;
    target.order_stage_num = null;
    target.order_lucky_num = null;
    target.lin_time = null;
    target.lin_people_num = null;
    target.lin_cha_num = null;
    target.lin_lucky_num = null;
    target.tuan_lucky_detail = null;
  }
}
