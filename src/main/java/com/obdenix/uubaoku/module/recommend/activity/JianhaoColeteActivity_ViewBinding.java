/*
 * Generated ButterKnife binding: it fills the activity's two BindView fields from the source view
 * on creation and sets them back to null on unbind, passing to the base binding both times.
 */
package com.obdenix.uubaoku.module.recommend.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class JianhaoColeteActivity_ViewBinding extends BaseActivity_ViewBinding {
  private JianhaoColeteActivity target;

  @UiThread
  public JianhaoColeteActivity_ViewBinding(JianhaoColeteActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in its message.
    target.smartrefesh = Utils.findRequiredViewAsType(source, R.id.smartrefesh, "field 'smartrefesh'", SmartRefreshLayout.class);
    target.lay_nodata = Utils.findRequiredViewAsType(source, R.id.lay_nodata, "field 'lay_nodata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    JianhaoColeteActivity target = this.target;
    // A second unbind throws instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartrefesh = null;
    target.lay_nodata = null;

    super.unbind();
  }
}
