/*
 * Wires the views of a GoodsDetailProTopOrprovider.ViewHolder to their layout ids and later
 * releases them. The constructor runs once per holder, from ButterKnife.bind in the holder's
 * constructor, and fills every annotated field from the inflated item view. unbind undoes that
 * work. The two methods share the target reference, which is non-null only between binding and the
 * first unbind.
 */
package com.obdenix.uubaoku.module.goods.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.goods.view.GoodsDeatailsViewPager;

public class GoodsDetailProTopOrprovider$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null so that a second unbind can be detected.
   */
  private GoodsDetailProTopOrprovider.ViewHolder target;

  @UiThread
  public GoodsDetailProTopOrprovider$ViewHolder_ViewBinding(
      GoodsDetailProTopOrprovider.ViewHolder target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and checks it against the given class.
    // ButterKnife throws if the id is absent or the type differs, and the quoted text names the
    // field in that message. The lookups are independent of each other, so their order does not
    // matter.
    target.lay_detail_one = Utils.findRequiredViewAsType(source, R.id.lay_detail_one, "field 'lay_detail_one'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", GoodsDeatailsViewPager.class);
    target.tet_img_num = Utils.findRequiredViewAsType(source, R.id.tet_img_num, "field 'tet_img_num'", TextView.class);
    target.tet_miaotype = Utils.findRequiredViewAsType(source, R.id.tet_miaotype, "field 'tet_miaotype'", TextView.class);
    // Field names need not match ids: goods_name and goods_title come from the tjjx_detaile ids.
    target.goods_name = Utils.findRequiredViewAsType(source, R.id.tjjx_detaile_goods_name, "field 'goods_name'", TextView.class);
    target.goods_title = Utils.findRequiredViewAsType(source, R.id.tjjx_detaile_goods_title, "field 'goods_title'", TextView.class);
    target.tet_tuan_price = Utils.findRequiredViewAsType(source, R.id.tet_tuan_price, "field 'tet_tuan_price'", TextView.class);
    target.tet_price = Utils.findRequiredViewAsType(source, R.id.tet_price, "field 'tet_price'", TextView.class);
    target.tet_addyoudian = Utils.findRequiredViewAsType(source, R.id.tet_addyoudian, "field 'tet_addyoudian'", TextView.class);
    target.tet_tpe = Utils.findRequiredViewAsType(source, R.id.tet_tpe, "field 'tet_tpe'", TextView.class);
    target.countdown_time_baoqiang = Utils.findRequiredViewAsType(source, R.id.countdown_time_baoqiang, "field 'countdown_time_baoqiang'", CountdownView.class);
    target.lay_xiukeshop = Utils.findRequiredViewAsType(source, R.id.lay_xiukeshop, "field 'lay_xiukeshop'", LinearLayout.class);
    target.tet_xiukeshopName = Utils.findRequiredViewAsType(source, R.id.tet_xiukeshopName, "field 'tet_xiukeshopName'", TextView.class);
    target.tet_xiukeshopAddress = Utils.findRequiredViewAsType(source, R.id.tet_xiukeshopAddress, "field 'tet_xiukeshopAddress'", TextView.class);
    target.tet_address_xiuke = Utils.findRequiredViewAsType(source, R.id.tet_address_xiuke, "field 'tet_address_xiuke'", TextView.class);
    target.tet_phone_xiuke = Utils.findRequiredViewAsType(source, R.id.tet_phone_xiuke, "field 'tet_phone_xiuke'", TextView.class);
    target.rel_goods_guige = Utils.findRequiredViewAsType(source, R.id.rel_goods_guige, "field 'rel_goods_guige'", RelativeLayout.class);
    target.img_goods_share = Utils.findRequiredViewAsType(source, R.id.img_goods_share, "field 'img_goods_share'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailProTopOrprovider.ViewHolder target = this.target;
    // Unbinding twice fails fast rather than quietly nulling the fields of a holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the views, so the holder no longer
    // reaches the item's view tree through them.
    target.lay_detail_one = null;
    target.banner = null;
    target.tet_img_num = null;
    target.tet_miaotype = null;
    target.goods_name = null;
    target.goods_title = null;
    target.tet_tuan_price = null;
    target.tet_price = null;
    target.tet_addyoudian = null;
    target.tet_tpe = null;
    target.countdown_time_baoqiang = null;
    target.lay_xiukeshop = null;
    target.tet_xiukeshopName = null;
    target.tet_xiukeshopAddress = null;
    target.tet_address_xiuke = null;
    target.tet_phone_xiuke = null;
    target.rel_goods_guige = null;
    target.img_goods_share = null;
  }
}
