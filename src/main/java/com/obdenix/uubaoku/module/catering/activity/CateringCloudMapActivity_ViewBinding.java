/*
 * Binds the cloud-map activity's views into its fields, and clears them again. The constructor
 * first lets the base binding run, then looks up each field's view by resource id in the given
 * root view and casts it to the stated class. unbind reverses this: it drops the activity
 * reference, nulls every field it set, then calls the base unbind. The two calls form a strict
 * pair, and a second unbind throws because the stored activity is already null.
 */
package com.obdenix.uubaoku.module.catering.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;
import com.obdenix.uubaoku.module.base.view.SquareImageView;
import com.obdenix.uubaoku.module.catering.view.MaxHeightRecyclerView;

/**
 * Extends the base activity binding, so views the base class declares are bound and cleared by
 * super, while this class handles only the fields the cloud-map activity adds.
 */
public class CateringCloudMapActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind uses its null state to detect a repeated call.
   */
  private CateringCloudMapActivity target;
  
  /**
   * Must be called on the main thread, because it walks the view hierarchy of the root view it is
   * given.
   */
  @UiThread
  public CateringCloudMapActivity_ViewBinding(CateringCloudMapActivity target, View source)
  {
    // Runs before any lookups here, so base fields are set first; unbind mirrors this by calling
    // super last.
    super(target, source);
    this.target = target;
    // Butter Knife's findRequiredViewAsType throws if the id is not in the root view or the view
    // is not of the requested class, with the quoted field text in the message. A layout edit that
    // removes or retypes one of these views therefore fails at bind time rather than later with a
    // null field.
    target.mvCateringCloudmap = Utils.findRequiredViewAsType(source, R.id.mv_catering_cloudmap, "field 'mvCateringCloudmap'", MapView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llClose = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'llClose'", LinearLayout.class);
    target.textCancel = Utils.findRequiredViewAsType(source, R.id.text_cancel, "field 'textCancel'", TextView.class);
    target.llCancel = Utils.findRequiredViewAsType(source, R.id.ll_cancel, "field 'llCancel'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    target.ivRight1 = Utils.findRequiredViewAsType(source, R.id.iv_right1, "field 'ivRight1'", ImageView.class);
    target.llShare1 = Utils.findRequiredViewAsType(source, R.id.ll_share1, "field 'llShare1'", LinearLayout.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.llSet = Utils.findRequiredViewAsType(source, R.id.ll_set, "field 'llSet'", LinearLayout.class);
    target.relShareZanwei = Utils.findRequiredViewAsType(source, R.id.rel_share_zanwei, "field 'relShareZanwei'", RelativeLayout.class);
    target.layInclude2 = Utils.findRequiredViewAsType(source, R.id.lay_include2, "field 'layInclude2'", LinearLayout.class);
    target.tvCateringCloudmap = Utils.findRequiredViewAsType(source, R.id.tv_catering_cloudmap, "field 'tvCateringCloudmap'", TextView.class);
    target.cvCateringCloudmap = Utils.findRequiredViewAsType(source, R.id.cv_catering_cloudmap, "field 'cvCateringCloudmap'", RelativeLayout.class);
    target.tvCateringCloudmapCheckshop = Utils.findRequiredViewAsType(source, R.id.tv_catering_cloudmap_checkshop, "field 'tvCateringCloudmapCheckshop'", TextView.class);
    // Requires the layout to declare this exact custom class or a subclass of it, not a plain
    // RecyclerView, or the lookup throws.
    target.rvCateringCloudmap = Utils.findRequiredViewAsType(source, R.id.rv_catering_cloudmap, "field 'rvCateringCloudmap'", MaxHeightRecyclerView.class);
    // Like the recycler above, this view must be the custom square image class in the layout.
    target.imgCateringCloudmap = Utils.findRequiredViewAsType(source, R.id.img_catering_cloudmap, "field 'imgCateringCloudmap'", SquareImageView.class);
    target.tvCateringCloudmapShopname = Utils.findRequiredViewAsType(source, R.id.tv_catering_cloudmap_shopname, "field 'tvCateringCloudmapShopname'", TextView.class);
    // Although these fields carry a tv prefix, they are looked up as ImageView, so the layout
    // elements for these five ids must be image views; changing a field's type needs this class
    // argument changed to match.
    target.tvCateringCloudmapPintuan = Utils.findRequiredViewAsType(source, R.id.tv_catering_cloudmap_pintuan, "field 'tvCateringCloudmapPintuan'", ImageView.class);
    target.tvCateringCloudmapYouhuijuan = Utils.findRequiredViewAsType(source, R.id.tv_catering_cloudmap_youhuijuan, "field 'tvCateringCloudmapYouhuijuan'", ImageView.class);
    target.tvCateringCloudmapMaidan = Utils.findRequiredViewAsType(source, R.id.tv_catering_cloudmap_maidan, "field 'tvCateringCloudmapMaidan'", ImageView.class);
    target.tvCateringCloudmapZizhu = Utils.findRequiredViewAsType(source, R.id.tv_catering_cloudmap_zizhu, "field 'tvCateringCloudmapZizhu'", ImageView.class);
    target.tvCateringCloudmapSaoma = Utils.findRequiredViewAsType(source, R.id.tv_catering_cloudmap_saoma, "field 'tvCateringCloudmapSaoma'", ImageView.class);
    // Back to TextView here, so this id's element must be a text view even though it sits among
    // the image lookups.
    target.tvCateringCloudmapWaimai = Utils.findRequiredViewAsType(source, R.id.tv_catering_cloudmap_waimai, "field 'tvCateringCloudmapWaimai'", TextView.class);
    target.tvItemCateringCloudmapDistance = Utils.findRequiredViewAsType(source, R.id.tv_item_catering_cloudmap_distance, "field 'tvItemCateringCloudmapDistance'", TextView.class);
    target.tvCateirngCloudmapTime = Utils.findRequiredViewAsType(source, R.id.tv_cateirng_cloudmap_time, "field 'tvCateirngCloudmapTime'", TextView.class);
    target.tvCateringCloudmapCheckway = Utils.findRequiredViewAsType(source, R.id.tv_catering_cloudmap_checkway, "field 'tvCateringCloudmapCheckway'", TextView.class);
    target.llCateringCloudmapShopinfo = Utils.findRequiredViewAsType(source, R.id.ll_catering_cloudmap_shopinfo, "field 'llCateringCloudmapShopinfo'", LinearLayout.class);
    target.llCateringCloudmapWay = Utils.findRequiredViewAsType(source, R.id.ll_catering_cloudmap_way, "field 'llCateringCloudmapWay'", LinearLayout.class);
    target.llCateringCloudmapToolbar = Utils.findRequiredViewAsType(source, R.id.ll_catering_cloudmap_toolbar, "field 'llCateringCloudmapToolbar'", LinearLayout.class);
    // Resource ids are case-sensitive, and this id has an upper-case letter, so the layout must
    // spell it exactly the same way.
    target.tvCateringCloudmapSearch = Utils.findRequiredViewAsType(source, R.id.tv_Catering_cloudmap_search, "field 'tvCateringCloudmapSearch'", TextView.class);
    target.tvCateringCloudmapGotoshop = Utils.findRequiredViewAsType(source, R.id.tv_catering_cloudmap_gotoshop, "field 'tvCateringCloudmapGotoshop'", TextView.class);
    target.llCateringCloudmapRv = Utils.findRequiredViewAsType(source, R.id.ll_catering_cloudmap_rv, "field 'llCateringCloudmapRv'", LinearLayout.class);
    target.ivCateringCloudmapLocation = Utils.findRequiredViewAsType(source, R.id.iv_catering_cloudmap_location, "field 'ivCateringCloudmapLocation'", ImageView.class);
    // The field name and the id share this spelling, so renaming one means renaming the other too.
    target.tet_shouqi = Utils.findRequiredViewAsType(source, R.id.tet_shouqi, "field 'tet_shouqi'", TextView.class);
  }
  
  /**
   * Must be called once per binding; every field set in the constructor has to be nulled here too,
   * or the activity keeps holding a view after unbinding.
   */
  @Override
  public void unbind()
  {
    CateringCloudMapActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so the guard above rejects any later call even though the fields
    // are still being nulled.
    this.target = null;
    target.mvCateringCloudmap = null;
    target.tvTitle = null;
    target.llClose = null;
    target.textCancel = null;
    target.llCancel = null;
    target.tvName = null;
    target.ivRight = null;
    target.llShare = null;
    target.ivRight1 = null;
    target.llShare1 = null;
    target.tvConfirm = null;
    target.llSet = null;
    target.relShareZanwei = null;
    target.layInclude2 = null;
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
    target.llCateringCloudmapToolbar = null;
    target.tvCateringCloudmapSearch = null;
    target.tvCateringCloudmapGotoshop = null;
    target.llCateringCloudmapRv = null;
    target.ivCateringCloudmapLocation = null;
    target.tet_shouqi = null;
    // Runs last, after this class's fields are cleared, in the reverse order of the constructor.
    super.unbind();
  }
}
