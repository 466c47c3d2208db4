/*
 * Looks up each view that the detail page's top ViewHolder needs in the inflated row, stores it in
 * the matching holder field, and clears all of them again on unbind. Every lookup uses
 * findRequiredViewAsType, which fails with an exception naming the field when the id is missing
 * from the layout or the view has another type. The layout and the holder's field types must
 * therefore stay in step.
 */
package com.obdenix.uubaoku.module.group.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.goods.view.GoodsDeatailsViewPager;

public class Tjjx_topGoodsDetailItemViewProvider$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks that the bindings have been
   * cleared.
   */
  private Tjjx_topGoodsDetailItemViewProvider.ViewHolder target;

  /**
   * Must run on the UI thread after the row is inflated, since source is searched for each id.
   */
  @UiThread
  public Tjjx_topGoodsDetailItemViewProvider$ViewHolder_ViewBinding(
      Tjjx_topGoodsDetailItemViewProvider.ViewHolder target, View source) {
    this.target = target;

    target.lay_tuangoods_one = Utils.findRequiredViewAsType(source, R.id.lay_tuangoods_one, "field 'lay_tuangoods_one'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", GoodsDeatailsViewPager.class);
    target.tet_img_num = Utils.findRequiredViewAsType(source, R.id.tet_img_num, "field 'tet_img_num'", TextView.class);
    target.lay_xiukeshop = Utils.findRequiredViewAsType(source, R.id.lay_xiukeshop, "field 'lay_xiukeshop'", LinearLayout.class);
    target.tet_xiukeshopName = Utils.findRequiredViewAsType(source, R.id.tet_xiukeshopName, "field 'tet_xiukeshopName'", TextView.class);
    target.tet_xiukeshopAddress = Utils.findRequiredViewAsType(source, R.id.tet_xiukeshopAddress, "field 'tet_xiukeshopAddress'", TextView.class);
    target.tet_address_xiuke = Utils.findRequiredViewAsType(source, R.id.tet_address_xiuke, "field 'tet_address_xiuke'", TextView.class);
    target.tet_phone_xiuke = Utils.findRequiredViewAsType(source, R.id.tet_phone_xiuke, "field 'tet_phone_xiuke'", TextView.class);
    target.tet_price = Utils.findRequiredViewAsType(source, R.id.tet_price, "field 'tet_price'", TextView.class);
    target.tet_addyoudian = Utils.findRequiredViewAsType(source, R.id.tet_addyoudian, "field 'tet_addyoudian'", TextView.class);
    target.tet_member_price = Utils.findRequiredViewAsType(source, R.id.tet_member_price, "field 'tet_member_price'", TextView.class);
    target.tet_decomeyoudian_price = Utils.findRequiredViewAsType(source, R.id.tet_decomeyoudian_price, "field 'tet_decomeyoudian_price'", TextView.class);
    target.img_goods_share = Utils.findRequiredViewAsType(source, R.id.img_goods_share, "field 'img_goods_share'", ImageView.class);
    target.tet_tuan_num = Utils.findRequiredViewAsType(source, R.id.tet_tuan_num, "field 'tet_tuan_num'", TextView.class);
    target.tet_hascantuan_num = Utils.findRequiredViewAsType(source, R.id.tet_hascantuan_num, "field 'tet_hascantuan_num'", TextView.class);
    // Here and in the next two lines the id differs from the field name, so renaming either side
    // means changing this mapping too.
    target.detail_type = Utils.findRequiredViewAsType(source, R.id.tjjx_detaile_goods_type, "field 'detail_type'", TextView.class);
    target.goods_name = Utils.findRequiredViewAsType(source, R.id.tjjx_detaile_goods_name, "field 'goods_name'", TextView.class);
    target.goods_title = Utils.findRequiredViewAsType(source, R.id.tjjx_detaile_goods_title, "field 'goods_title'", TextView.class);
    target.rel_guizhe = Utils.findRequiredViewAsType(source, R.id.rel_guizhe, "field 'rel_guizhe'", RelativeLayout.class);
    target.rel_goods_guige = Utils.findRequiredViewAsType(source, R.id.rel_goods_guige, "field 'rel_goods_guige'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Tjjx_topGoodsDetailItemViewProvider.ViewHolder target = this.target;
    // A second unbind call throws instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the holder is marked unbound even before its fields are reset.
    this.target = null;

    // Nulling each field lets the holder outlive its views without keeping them in memory; any
    // later use of these fields in the holder must expect null.
    target.lay_tuangoods_one = null;
    target.banner = null;
    target.tet_img_num = null;
    target.lay_xiukeshop = null;
    target.tet_xiukeshopName = null;
    target.tet_xiukeshopAddress = null;
    target.tet_address_xiuke = null;
    target.tet_phone_xiuke = null;
    target.tet_price = null;
    target.tet_addyoudian = null;
    target.tet_member_price = null;
    target.tet_decomeyoudian_price = null;
    target.img_goods_share = null;
    target.tet_tuan_num = null;
    target.tet_hascantuan_num = null;
    target.detail_type = null;
    target.goods_name = null;
    target.goods_title = null;
    target.rel_guizhe = null;
    target.rel_goods_guige = null;
  }
}
