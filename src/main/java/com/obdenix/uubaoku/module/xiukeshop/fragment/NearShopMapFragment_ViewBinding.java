/*
 * Connects NearShopMapFragment to the views it uses: the constructor finds each view in the source
 * tree by resource id, checks its type and stores it in a field of the fragment. unbind later sets
 * all of those fields back to null. The superclass binds and releases the fields that
 * BaseFragment_ViewBinding handles: it runs first in the constructor and last in unbind. The
 * binding is usable for one cycle only: a second unbind call throws instead of clearing again.
 */
package com.obdenix.uubaoku.module.xiukeshop.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment_ViewBinding;
import com.obdenix.uubaoku.module.base.view.SquareImageView;
import com.obdenix.uubaoku.module.catering.view.MaxHeightRecyclerView;

public class NearShopMapFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Kept so that unbind knows which fragment to clear. Null means the bindings are already
   * released.
   */
  private NearShopMapFragment target;

  @UiThread
  public NearShopMapFragment_ViewBinding(NearShopMapFragment target, View source) {
    // Runs first, so the base class fields are set before any field below is assigned.
    super(target, source);
    this.target = target;

    // Each lookup throws straight away if the id is missing from source or the view is not of the
    // class given. The quoted field name goes into that error message, so a wrong layout fails
    // here instead of later with a null field.
    target.mvCateringCloudmap = Utils.findRequiredViewAsType(source, R.id.mv_catering_cloudmap, "field 'mvCateringCloudmap'", MapView.class);
    target.tvCateringCloudmap = Utils.findRequiredViewAsType(source, R.id.tv_catering_cloudmap, "field 'tvCateringCloudmap'", TextView.class);
    target.cvCateringCloudmap = Utils.findRequiredViewAsType(source, R.id.cv_catering_cloudmap, "field 'cvCateringCloudmap'", RelativeLayout.class);
    target.tvCateringCloudmapCheckshop = Utils.findRequiredViewAsType(source, R.id.tv_catering_cloudmap_checkshop, "field 'tvCateringCloudmapCheckshop'", TextView.class);
    target.rvCateringCloudmap = Utils.findRequiredViewAsType(source, R.id.rv_catering_cloudmap, "field 'rvCateringCloudmap'", MaxHeightRecyclerView.class);
    target.imgCateringCloudmap = Utils.findRequiredViewAsType(source, R.id.img_catering_cloudmap, "field 'imgCateringCloudmap'", SquareImageView.class);
    target.tvCateringCloudmapShopname = Utils.findRequiredViewAsType(source, R.id.tv_catering_cloudmap_shopname, "field 'tvCateringCloudmapShopname'", TextView.class);
    // This field and the next four are checked as ImageView. The class argument, not the field's
    // prefix, decides which cast is checked.
    target.tvCateringCloudmapPintuan = Utils.findRequiredViewAsType(source, R.id.tv_catering_cloudmap_pintuan, "field 'tvCateringCloudmapPintuan'", ImageView.class);
    target.tvCateringCloudmapYouhuijuan = Utils.findRequiredViewAsType(source, R.id.tv_catering_cloudmap_youhuijuan, "field 'tvCateringCloudmapYouhuijuan'", ImageView.class);
    target.tvCateringCloudmapMaidan = Utils.findRequiredViewAsType(source, R.id.tv_catering_cloudmap_maidan, "field 'tvCateringCloudmapMaidan'", ImageView.class);
    target.tvCateringCloudmapZizhu = Utils.findRequiredViewAsType(source, R.id.tv_catering_cloudmap_zizhu, "field 'tvCateringCloudmapZizhu'", ImageView.class);
    target.tvCateringCloudmapSaoma = Utils.findRequiredViewAsType(source, R.id.tv_catering_cloudmap_saoma, "field 'tvCateringCloudmapSaoma'", ImageView.class);
    target.tvCateringCloudmapWaimai = Utils.findRequiredViewAsType(source, R.id.tv_catering_cloudmap_waimai, "field 'tvCateringCloudmapWaimai'", TextView.class);
    target.tvItemCateringCloudmapDistance = Utils.findRequiredViewAsType(source, R.id.tv_item_catering_cloudmap_distance, "field 'tvItemCateringCloudmapDistance'", TextView.class);
    target.tvCateirngCloudmapTime = Utils.findRequiredViewAsType(source, R.id.tv_cateirng_cloudmap_time, "field 'tvCateirngCloudmapTime'", TextView.class);
    target.tvCateringCloudmapCheckway = Utils.findRequiredViewAsType(source, R.id.tv_catering_cloudmap_checkway, "field 'tvCateringCloudmapCheckway'", TextView.class);
    target.llCateringCloudmapShopinfo = Utils.findRequiredViewAsType(source, R.id.ll_catering_cloudmap_shopinfo, "field 'llCateringCloudmapShopinfo'", LinearLayout.class);
    target.llCateringCloudmapWay = Utils.findRequiredViewAsType(source, R.id.ll_catering_cloudmap_way, "field 'llCateringCloudmapWay'", LinearLayout.class);
    // Resource ids are case-sensitive, and this one begins with a capital letter, so the layout
    // must declare it the same way.
    target.tvCateringCloudmapSearch = Utils.findRequiredViewAsType(source, R.id.tv_Catering_cloudmap_search, "field 'tvCateringCloudmapSearch'", TextView.class);
    target.tvCateringCloudmapGotoshop = Utils.findRequiredViewAsType(source, R.id.tv_catering_cloudmap_gotoshop, "field 'tvCateringCloudmapGotoshop'", TextView.class);
    target.llCateringCloudmapRv = Utils.findRequiredViewAsType(source, R.id.ll_catering_cloudmap_rv, "field 'llCateringCloudmapRv'", LinearLayout.class);
    target.ivCateringCloudmapLocation = Utils.findRequiredViewAsType(source, R.id.iv_catering_cloudmap_location, "field 'ivCateringCloudmapLocation'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local so the field can be cleared before the views are released.
    NearShopMapFragment target = this.target;
    // A second call finds the field already null and fails here, so the bindings are released at
    // most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views, including the map view, be garbage-collected even
    // while the fragment object itself is still alive.
    target.mvCateringCloudmap = null;
    target.tvCateringCloudmap = null;
    target.cvCateringCloudmap = null;
    target.tvCateringCloudmapCheckshop = null;
    target.rvCateringCloudmap = null;
    target.imgCateringCloudmap = null;
    target.tvCateringCloudmapShopname = null;
    target.tvCateringCloudmapPintuan = null;
    target.tvCateringCloudmapYouhuijuan = null;
    target.tvCateringCloudmapMaidan = null;
    target.tvCateringCloudmapZizhu = null;
    target.tvCateringCloudmapSaoma = null;
    target.tvCateringCloudmapWaimai = null;
    target.tvItemCateringCloudmapDistance = null;
    target.tvCateirngCloudmapTime = null;
    target.tvCateringCloudmapCheckway = null;
    target.llCateringCloudmapShopinfo = null;
    target.llCateringCloudmapWay = null;
    target.tvCateringCloudmapSearch = null;
    target.tvCateringCloudmapGotoshop = null;
    target.llCateringCloudmapRv = null;
    target.ivCateringCloudmapLocation = null;

    // Called last, mirroring the constructor, so the base class clears its own fields after this
    // subclass has cleared its own.
    super.unbind();
  }
}
