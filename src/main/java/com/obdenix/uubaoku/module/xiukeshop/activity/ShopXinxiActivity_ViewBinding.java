/*
 * Connects ten views of the layout to ShopXinxiActivity's fields by id, each with a fixed view
 * type, and clears those fields on unbind. Binding runs after the base class's own binding, and
 * unbinding runs before the base class releases its own.
 */
package com.obdenix.uubaoku.module.xiukeshop.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class ShopXinxiActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ShopXinxiActivity target;

  /**
   * Each id must exist with the named type; otherwise findRequiredViewAsType fails at once, naming
   * the field in its message, so no field is left null after construction.
   */
  @UiThread
  public ShopXinxiActivity_ViewBinding(ShopXinxiActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tet_finish = Utils.findRequiredViewAsType(source, R.id.tet_finish, "field 'tet_finish'", TextView.class);
    target.img_jiantou_shopname = Utils.findRequiredViewAsType(source, R.id.img_jiantou_shopname, "field 'img_jiantou_shopname'", ImageView.class);
    target.img_shengqianma = Utils.findRequiredViewAsType(source, R.id.img_shengqianma, "field 'img_shengqianma'", ImageView.class);
    target.img_yinhangka = Utils.findRequiredViewAsType(source, R.id.img_yinhangka, "field 'img_yinhangka'", ImageView.class);
    target.view_yysj = Utils.findRequiredViewAsType(source, R.id.view_yysj, "field 'view_yysj'", TextView.class);
    target.lay_yysj = Utils.findRequiredViewAsType(source, R.id.lay_yysj, "field 'lay_yysj'", LinearLayout.class);
    target.tet_shopxingzhi = Utils.findRequiredViewAsType(source, R.id.tet_shopxingzhi, "field 'tet_shopxingzhi'", TextView.class);
    target.lay_seescanxieyi = Utils.findRequiredViewAsType(source, R.id.lay_seescanxieyi, "field 'lay_seescanxieyi'", LinearLayout.class);
    target.tetview_yyzz = Utils.findRequiredViewAsType(source, R.id.tetview_yyzz, "field 'tetview_yyzz'", TextView.class);
    target.rel_yyzz = Utils.findRequiredViewAsType(source, R.id.rel_yyzz, "field 'rel_yyzz'", RelativeLayout.class);
  }

  /**
   * Only one unbind is allowed: target is nulled before the fields, so a repeat call throws
   * IllegalStateException instead of touching the activity again.
   */
  @Override
  public void unbind() {
    ShopXinxiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tet_finish = null;
    target.img_jiantou_shopname = null;
    target.img_shengqianma = null;
    target.img_yinhangka = null;
    target.view_yysj = null;
    target.lay_yysj = null;
    target.tet_shopxingzhi = null;
    target.lay_seescanxieyi = null;
    target.tetview_yyzz = null;
    target.rel_yyzz = null;

    super.unbind();
  }
}
