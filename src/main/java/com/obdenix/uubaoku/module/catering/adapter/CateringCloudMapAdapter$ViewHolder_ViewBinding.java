/*
 * Fills the view fields of a CateringCloudMapAdapter.ViewHolder from a row's view tree, and clears
 * them again. The constructor looks up ten child views by resource id under the given source view
 * and assigns each one to its matching holder field. unbind then sets the same ten fields to null
 * and forgets the holder. Each construction allows one unbind, and any later call throws.
 */
package com.obdenix.uubaoku.module.catering.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.view.SquareImageView;

public class CateringCloudMapAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It is kept only so that unbind can reach its fields, and unbind sets
   * it to null to mark the bindings as cleared.
   */
  private CateringCloudMapAdapter.ViewHolder target;

  @UiThread
  public CateringCloudMapAdapter$ViewHolder_ViewBinding(CateringCloudMapAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches the source tree for the id and casts the result to the given class. A
    // missing or wrongly typed view raises an error whose message uses the quoted field
    // description, so the layout must contain all ten ids.
    target.imgItemCateringCloudmap = Utils.findRequiredViewAsType(source, R.id.img_item_catering_cloudmap, "field 'imgItemCateringCloudmap'", SquareImageView.class);
    target.tvItemCateringCloudmapShopname = Utils.findRequiredViewAsType(source, R.id.tv_item_catering_cloudmap_shopname, "field 'tvItemCateringCloudmapShopname'", TextView.class);
    target.tvItemCateringCloudmapPintuan = Utils.findRequiredViewAsType(source, R.id.tv_item_catering_cloudmap_pintuan, "field 'tvItemCateringCloudmapPintuan'", ImageView.class);
    target.tvItemCateringCloudmapYouhuijuan = Utils.findRequiredViewAsType(source, R.id.tv_item_catering_cloudmap_youhuijuan, "field 'tvItemCateringCloudmapYouhuijuan'", ImageView.class);
    target.tvItemCateringCloudmapMaidan = Utils.findRequiredViewAsType(source, R.id.tv_item_catering_cloudmap_maidan, "field 'tvItemCateringCloudmapMaidan'", ImageView.class);
    target.tvItemCateringCloudmapZizhu = Utils.findRequiredViewAsType(source, R.id.tv_item_catering_cloudmap_zizhu, "field 'tvItemCateringCloudmapZizhu'", ImageView.class);
    target.tvItemCateringCloudmapSaoma = Utils.findRequiredViewAsType(source, R.id.tv_item_catering_cloudmap_saoma, "field 'tvItemCateringCloudmapSaoma'", ImageView.class);
    target.tvItemCateringCloudmapWaimai = Utils.findRequiredViewAsType(source, R.id.tv_item_catering_cloudmap_waimai, "field 'tvItemCateringCloudmapWaimai'", TextView.class);
    target.tvItemCateringCloudmapDistance = Utils.findRequiredViewAsType(source, R.id.tv_item_catering_cloudmap_distance, "field 'tvItemCateringCloudmapDistance'", TextView.class);
    target.tvItemCateringCloudmapGotoshop = Utils.findRequiredViewAsType(source, R.id.tv_item_catering_cloudmap_gotoshop, "field 'tvItemCateringCloudmapGotoshop'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CateringCloudMapAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind fails at the check above instead of
    // clearing a holder that was already released.
    this.target = null;

    target.imgItemCateringCloudmap = null;
    target.tvItemCateringCloudmapShopname = null;
    target.tvItemCateringCloudmapPintuan = null;
    target.tvItemCateringCloudmapYouhuijuan = null;
    target.tvItemCateringCloudmapMaidan = null;
    target.tvItemCateringCloudmapZizhu = null;
    target.tvItemCateringCloudmapSaoma = null;
    target.tvItemCateringCloudmapWaimai = null;
    target.tvItemCateringCloudmapDistance = null;
    target.tvItemCateringCloudmapGotoshop = null;
  }
}
