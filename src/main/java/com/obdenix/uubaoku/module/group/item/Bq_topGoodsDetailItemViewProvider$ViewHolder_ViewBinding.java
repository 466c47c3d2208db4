/*
 * Wires the views of the top goods-detail row's holder to its fields, and clears them again on
 * unbind. ButterKnife.bind in the holder's constructor creates this binder. The binder looks up
 * each view in the inflated row by resource id and assigns it to the matching field. unbind nulls
 * the same fields, so the holder no longer points at the row's views. The fields set here and
 * cleared in unbind must stay in step with the @BindView declarations in the holder.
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

public class Bq_topGoodsDetailItemViewProvider$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder between construction and unbind; a null value marks the binding as already
   * cleared.
   */
  private Bq_topGoodsDetailItemViewProvider.ViewHolder target;

  /**
   * Each lookup goes through Utils.findRequiredViewAsType, which throws IllegalStateException
   * naming the field when the id is missing from the layout or the view has another type. A layout
   * that lacks one of these ids therefore fails at bind time, rather than later through a null
   * field.
   */
  @UiThread
  public Bq_topGoodsDetailItemViewProvider$ViewHolder_ViewBinding(
      Bq_topGoodsDetailItemViewProvider.ViewHolder target, View source) {
    this.target = target;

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
    // The goods_name and goods_title fields read from ids with a different prefix than their field
    // names, so renaming either side means changing both the annotation and this lookup.
    target.goods_name = Utils.findRequiredViewAsType(source, R.id.bq_detaile_goods_name, "field 'goods_name'", TextView.class);
    target.goods_title = Utils.findRequiredViewAsType(source, R.id.bq_detaile_goods_title, "field 'goods_title'", TextView.class);
    target.rel_guizhe = Utils.findRequiredViewAsType(source, R.id.rel_guizhe, "field 'rel_guizhe'", RelativeLayout.class);
    // rel_zhineng is looked up as an ImageView, while rel_guizhe and rel_goods_guige are
    // RelativeLayouts; the class given here must match the view in the layout, or the lookup
    // throws.
    target.rel_zhineng = Utils.findRequiredViewAsType(source, R.id.rel_zhineng, "field 'rel_zhineng'", ImageView.class);
    target.rel_goods_guige = Utils.findRequiredViewAsType(source, R.id.rel_goods_guige, "field 'rel_goods_guige'", RelativeLayout.class);
    target.lay_bao_top = Utils.findRequiredViewAsType(source, R.id.lay_bao_top, "field 'lay_bao_top'", LinearLayout.class);
  }

  /**
   * Works only once: the target is taken and nulled first, so a second call finds null and throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    Bq_topGoodsDetailItemViewProvider.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.goods_name = null;
    target.goods_title = null;
    target.rel_guizhe = null;
    target.rel_zhineng = null;
    target.rel_goods_guige = null;
    target.lay_bao_top = null;
  }
}
