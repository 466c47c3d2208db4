/*
 * Finds the nine OpenMapActivity views by id in the inflated layout and stores them in the
 * activity's fields; unbind sets them back to null.
 */
package com.obdenix.uubaoku.module.chat.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class OpenMapActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OpenMapActivity target;

  @UiThread
  public OpenMapActivity_ViewBinding(OpenMapActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails if the view is missing or has the wrong type, and the quoted
    // field description names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llClose = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'llClose'", LinearLayout.class);
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    target.ll_share = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'll_share'", LinearLayout.class);
    target.llShopmapToolbar = Utils.findRequiredViewAsType(source, R.id.ll_shopmap_toolbar, "field 'llShopmapToolbar'", LinearLayout.class);
    target.mapShopmap = Utils.findRequiredViewAsType(source, R.id.map_shopmap, "field 'mapShopmap'", MapView.class);
    target.lay_golocation = Utils.findRequiredViewAsType(source, R.id.lay_golocation, "field 'lay_golocation'", LinearLayout.class);
    target.tet_name = Utils.findRequiredViewAsType(source, R.id.tet_name, "field 'tet_name'", TextView.class);
    target.tet_title = Utils.findRequiredViewAsType(source, R.id.tet_title, "field 'tet_title'", TextView.class);
  }

  /**
   * A second call throws, because the first call clears target; fields are nulled before
   * super.unbind clears the base class's bindings.
   */
  @Override
  public void unbind() {
    OpenMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llClose = null;
    target.iv_right = null;
    target.ll_share = null;
    target.llShopmapToolbar = null;
    target.mapShopmap = null;
    target.lay_golocation = null;
    target.tet_name = null;
    target.tet_title = null;

    super.unbind();
  }
}
