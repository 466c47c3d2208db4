/*
 * Binds the views of a goods detail layout into fields of Pro_GoodsDetailActivity, and releases
 * them again. The constructor lets the base binding set up its own views first, then looks up each
 * id in source and stores the cast view in the matching field. unbind clears the same fields and
 * then hands off to super. A field added to or removed from one list must also be added to or
 * removed from the other.
 */
package com.obdenix.uubaoku.module.goods.activity;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class Pro_GoodsDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held only between construction and unbind; null marks the bindings as already cleared.
   */
  private Pro_GoodsDetailActivity target;

  @UiThread
  public Pro_GoodsDetailActivity_ViewBinding(Pro_GoodsDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class. The quoted description names the field in that error, so a layout change fails
    // here rather than later with a null view.
    target.lay_detail_top = Utils.findRequiredViewAsType(source, R.id.lay_detail_top, "field 'lay_detail_top'", LinearLayout.class);
    target.rel_fcs = Utils.findRequiredViewAsType(source, R.id.rel_fcs, "field 'rel_fcs'", RelativeLayout.class);
    target.rel_finish = Utils.findRequiredViewAsType(source, R.id.rel_finish, "field 'rel_finish'", RelativeLayout.class);
    target.rel_car = Utils.findRequiredViewAsType(source, R.id.rel_car, "field 'rel_car'", RelativeLayout.class);
    target.rel_fenxiang = Utils.findRequiredViewAsType(source, R.id.rel_fenxiang, "field 'rel_fenxiang'", RelativeLayout.class);
    target.rel_share_zanwei = Utils.findRequiredViewAsType(source, R.id.rel_share_zanwei, "field 'rel_share_zanwei'", RelativeLayout.class);
    target.img_back_finish = Utils.findRequiredViewAsType(source, R.id.img_back_finish, "field 'img_back_finish'", ImageView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.view_baobei = Utils.findRequiredViewAsType(source, R.id.view_baobei, "field 'view_baobei'", TextView.class);
    target.view_pingjia = Utils.findRequiredViewAsType(source, R.id.view_pingjia, "field 'view_pingjia'", TextView.class);
    target.view_xiangqing = Utils.findRequiredViewAsType(source, R.id.view_xiangqing, "field 'view_xiangqing'", TextView.class);
    target.img_cart = Utils.findRequiredViewAsType(source, R.id.img_cart, "field 'img_cart'", ImageView.class);
    target.img_share_top_black = Utils.findRequiredViewAsType(source, R.id.img_share_top_black, "field 'img_share_top_black'", ImageView.class);
    target.lin_homeback = Utils.findRequiredViewAsType(source, R.id.lin_homeback, "field 'lin_homeback'", LinearLayout.class);
    // This field name differs from its id: customer_service is bound from lin_customer_service,
    // and follow on the next line from lin_follow.
    target.customer_service = Utils.findRequiredViewAsType(source, R.id.lin_customer_service, "field 'customer_service'", LinearLayout.class);
    target.follow = Utils.findRequiredViewAsType(source, R.id.lin_follow, "field 'follow'", LinearLayout.class);
    target.imgFollow = Utils.findRequiredViewAsType(source, R.id.imgFollow, "field 'imgFollow'", ImageView.class);
    target.rel_cart = Utils.findRequiredViewAsType(source, R.id.rel_cart, "field 'rel_cart'", RelativeLayout.class);
    target.tet_cart_num = Utils.findRequiredViewAsType(source, R.id.tet_cart_num, "field 'tet_cart_num'", TextView.class);
    target.tet_more_hd = Utils.findRequiredViewAsType(source, R.id.tet_more_hd, "field 'tet_more_hd'", TextView.class);
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.contentRv, "field 'contentRv'", RecyclerView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    Pro_GoodsDetailActivity target = this.target;
    // A second unbind fails loudly instead of clearing fields that may already belong to a new
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the views, so none of them can be
    // used after unbind.
    target.lay_detail_top = null;
    target.rel_fcs = null;
    target.rel_finish = null;
    target.rel_car = null;
    target.rel_fenxiang = null;
    target.rel_share_zanwei = null;
    target.img_back_finish = null;
    target.radioGroup = null;
    target.view_baobei = null;
    target.view_pingjia = null;
    target.view_xiangqing = null;
    target.img_cart = null;
    target.img_share_top_black = null;
    target.lin_homeback = null;
    target.customer_service = null;
    target.follow = null;
    target.imgFollow = null;
    target.rel_cart = null;
    target.tet_cart_num = null;
    target.tet_more_hd = null;
    target.contentRv = null;
    target.scroll = null;

    // super runs last, the reverse of the constructor, so the base fields are cleared after this
    // class's own fields.
    super.unbind();
  }
}
