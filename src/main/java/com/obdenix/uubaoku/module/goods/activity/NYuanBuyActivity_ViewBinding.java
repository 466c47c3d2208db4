/*
 * Binds NYuanBuyActivity's views from a source view and later releases them. The constructor runs
 * the base binding first, then looks up each required view by id with its expected type and
 * assigns it to the activity's field. unbind nulls those fields and then runs the base unbind, and
 * it may succeed only once.
 */
package com.obdenix.uubaoku.module.goods.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class NYuanBuyActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity whose fields are filled; it is set to null by unbind, which marks the binding as
   * cleared.
   */
  private NYuanBuyActivity target;

  @UiThread
  public NYuanBuyActivity_ViewBinding(NYuanBuyActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType uses the quoted field description in the error it raises when the
    // view is missing or of another type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_close = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'll_close'", LinearLayout.class);
    target.tetRenqi = Utils.findRequiredViewAsType(source, R.id.tet_renqi, "field 'tetRenqi'", TextView.class);
    target.tetXiaoNum = Utils.findRequiredViewAsType(source, R.id.tet_xiaoNum, "field 'tetXiaoNum'", TextView.class);
    target.tetXinpin = Utils.findRequiredViewAsType(source, R.id.tet_xinpin, "field 'tetXinpin'", TextView.class);
    target.tetJiage = Utils.findRequiredViewAsType(source, R.id.tet_jiage, "field 'tetJiage'", TextView.class);
    target.smartrefesh = Utils.findRequiredViewAsType(source, R.id.smartrefesh, "field 'smartrefesh'", SmartRefreshLayout.class);
    target.lay_nodata = Utils.findRequiredViewAsType(source, R.id.lay_nodata, "field 'lay_nodata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NYuanBuyActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.ll_close = null;
    target.tetRenqi = null;
    target.tetXiaoNum = null;
    target.tetXinpin = null;
    target.tetJiage = null;
    target.smartrefesh = null;
    target.lay_nodata = null;

    super.unbind();
  }
}
