/*
 * Connects the eight views of the shop map screen to its fields and later clears them. The
 * constructor runs on the UI thread with the activity and its root view, first letting the base
 * binding do its own work. unbind then reverses the process, and it may be called only once.
 */
package com.obdenix.uubaoku.module.merchant.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class XiukeShopMapActivity_ViewBinding extends BaseActivity_ViewBinding {
  private XiukeShopMapActivity target;

  @UiThread
  public XiukeShopMapActivity_ViewBinding(XiukeShopMapActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing from the layout or
    // the view has a different type, so a renamed layout id breaks here rather than later.
    target.imgCateringBack = Utils.findRequiredViewAsType(source, R.id.img_catering_back, "field 'imgCateringBack'", ImageView.class);
    target.tvCateringTitle = Utils.findRequiredViewAsType(source, R.id.tv_catering_title, "field 'tvCateringTitle'", TextView.class);
    target.llShopmapToolbar = Utils.findRequiredViewAsType(source, R.id.ll_shopmap_toolbar, "field 'llShopmapToolbar'", LinearLayout.class);
    target.imgShopmapSearch = Utils.findRequiredViewAsType(source, R.id.img_shopmap_search, "field 'imgShopmapSearch'", ImageView.class);
    target.tvShopmapLocationnow = Utils.findRequiredViewAsType(source, R.id.tv_shopmap_locationnow, "field 'tvShopmapLocationnow'", TextView.class);
    target.etShopmapSearch = Utils.findRequiredViewAsType(source, R.id.et_shopmap_search, "field 'etShopmapSearch'", EditText.class);
    target.rlShopmapSearch = Utils.findRequiredViewAsType(source, R.id.rl_shopmap_search, "field 'rlShopmapSearch'", RelativeLayout.class);
    target.mapShopmap = Utils.findRequiredViewAsType(source, R.id.map_shopmap, "field 'mapShopmap'", MapView.class);
  }

  @Override
  public void unbind() {
    XiukeShopMapActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCateringBack = null;
    target.tvCateringTitle = null;
    target.llShopmapToolbar = null;
    target.imgShopmapSearch = null;
    target.tvShopmapLocationnow = null;
    target.etShopmapSearch = null;
    target.rlShopmapSearch = null;
    target.mapShopmap = null;

    // The base binding is released last, after this class has nulled its own fields.
    super.unbind();
  }
}
