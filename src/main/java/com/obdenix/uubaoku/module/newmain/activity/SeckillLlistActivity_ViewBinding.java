/*
 * Binds SeckillLlistActivity's views for ButterKnife. After the BaseActivity_ViewBinding
 * constructor runs, the constructor looks up each @BindView id in source and casts it into the
 * matching activity field; unbind clears those fields and then hands over to the superclass.
 */
package com.obdenix.uubaoku.module.newmain.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class SeckillLlistActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind; null marks the binding as already cleared.
   */
  private SeckillLlistActivity target;

  @UiThread
  public SeckillLlistActivity_ViewBinding(SeckillLlistActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted field text goes into the error message.
    target.ll_close = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'll_close'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.smartrefesh = Utils.findRequiredViewAsType(source, R.id.smartrefesh, "field 'smartrefesh'", SmartRefreshLayout.class);
    target.seckillist_rec = Utils.findRequiredViewAsType(source, R.id.seckillist_rec, "field 'seckillist_rec'", RecyclerView.class);
    target.rec_seckil_fenlei = Utils.findRequiredViewAsType(source, R.id.rec_seckil_fenlei, "field 'rec_seckil_fenlei'", RecyclerView.class);
    target.ll_seclist_title = Utils.findRequiredViewAsType(source, R.id.ll_seclist_title, "field 'll_seclist_title'", LinearLayout.class);
    target.ll_nodata_layout = Utils.findRequiredViewAsType(source, R.id.ll_nodata_layout, "field 'll_nodata_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SeckillLlistActivity target = this.target;
    // A second unbind throws rather than clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so even a partly finished unbind counts as cleared.
    this.target = null;

    target.ll_close = null;
    target.tv_title = null;
    target.smartrefesh = null;
    target.seckillist_rec = null;
    target.rec_seckil_fenlei = null;
    target.ll_seclist_title = null;
    target.ll_nodata_layout = null;

    // The superclass clears its own bindings after this class's fields are nulled.
    super.unbind();
  }
}
