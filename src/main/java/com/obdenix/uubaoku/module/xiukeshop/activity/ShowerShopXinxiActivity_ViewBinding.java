/*
 * Looks up five views in the given source view and stores them in fields of the activity, after
 * the base binding has done its own lookups. unbind reverses this by clearing the same fields and
 * then the base binding's, so the activity stops holding the views.
 */
package com.obdenix.uubaoku.module.xiukeshop.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class ShowerShopXinxiActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ShowerShopXinxiActivity target;

  @UiThread
  public ShowerShopXinxiActivity_ViewBinding(ShowerShopXinxiActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the source or the
    // view is not of the given type, so the layout must contain all five ids with these types.
    target.lay_gsqy = Utils.findRequiredViewAsType(source, R.id.lay_gsqy, "field 'lay_gsqy'", LinearLayout.class);
    target.tet_shopName = Utils.findRequiredViewAsType(source, R.id.tet_shopName, "field 'tet_shopName'", EditText.class);
    target.tet_yyzz_select = Utils.findRequiredViewAsType(source, R.id.tet_yyzz_select, "field 'tet_yyzz_select'", TextView.class);
    target.img_yyzz = Utils.findRequiredViewAsType(source, R.id.img_yyzz, "field 'img_yyzz'", ImageView.class);
    target.tet_yyzz_zcsj = Utils.findRequiredViewAsType(source, R.id.tet_yyzz_zcsj, "field 'tet_yyzz_zcsj'", TextView.class);
  }

  @Override
  public void unbind() {
    ShowerShopXinxiActivity target = this.target;
    // The target reference is cleared on the first call, so any second unbind fails here instead
    // of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lay_gsqy = null;
    target.tet_shopName = null;
    target.tet_yyzz_select = null;
    target.img_yyzz = null;
    target.tet_yyzz_zcsj = null;

    super.unbind();
  }
}
