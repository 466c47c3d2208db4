/*
 * Connects ShopTimeActivity's @BindView fields to their views and clears them again on unbind. The
 * base binding is set up first and torn down last. initViews calls methods on these fields, so
 * they must be bound before it runs.
 */
package com.obdenix.uubaoku.module.xiukeshop.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class ShopTimeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ShopTimeActivity target;

  /**
   * Each lookup is required and typed. A layout missing one of these ids, or holding a different
   * view type under it, fails here with the field named in the message, instead of leaving a null
   * field. Views the activity finds itself are not touched.
   */
  @UiThread
  public ShopTimeActivity_ViewBinding(ShopTimeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.lay_week = Utils.findRequiredViewAsType(source, R.id.lay_week, "field 'lay_week'", LinearLayout.class);
    target.tet_week = Utils.findRequiredViewAsType(source, R.id.tet_week, "field 'tet_week'", TextView.class);
    target.lay_time2 = Utils.findRequiredViewAsType(source, R.id.lay_time2, "field 'lay_time2'", LinearLayout.class);
    target.lay_time3 = Utils.findRequiredViewAsType(source, R.id.lay_time3, "field 'lay_time3'", LinearLayout.class);
    target.lay_add = Utils.findRequiredViewAsType(source, R.id.lay_add, "field 'lay_add'", LinearLayout.class);
    target.tet_endtime2 = Utils.findRequiredViewAsType(source, R.id.tet_endtime2, "field 'tet_endtime2'", TextView.class);
    target.tet_starttime2 = Utils.findRequiredViewAsType(source, R.id.tet_starttime2, "field 'tet_starttime2'", TextView.class);
    target.tet_starttime3 = Utils.findRequiredViewAsType(source, R.id.tet_starttime3, "field 'tet_starttime3'", TextView.class);
    target.tet_endtime3 = Utils.findRequiredViewAsType(source, R.id.tet_endtime3, "field 'tet_endtime3'", TextView.class);
    target.tet_delete2 = Utils.findRequiredViewAsType(source, R.id.tet_delete2, "field 'tet_delete2'", TextView.class);
    target.tet_delete3 = Utils.findRequiredViewAsType(source, R.id.tet_delete3, "field 'tet_delete3'", TextView.class);
    target.tet_type3 = Utils.findRequiredViewAsType(source, R.id.tet_type3, "field 'tet_type3'", TextView.class);
  }

  /**
   * Unbind may run only once: the target is cleared first, so a second call throws
   * IllegalStateException. The fields are nulled before the base class unbinds its own.
   */
  @Override
  public void unbind() {
    ShopTimeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lay_week = null;
    target.tet_week = null;
    target.lay_time2 = null;
    target.lay_time3 = null;
    target.lay_add = null;
    target.tet_endtime2 = null;
    target.tet_starttime2 = null;
    target.tet_starttime3 = null;
    target.tet_endtime3 = null;
    target.tet_delete2 = null;
    target.tet_delete3 = null;
    target.tet_type3 = null;

    super.unbind();
  }
}
