/*
 * Fills the two recycler views and the refresh layout of MyBq_AllFragment from the inflated view
 * by id. unbind() nulls those fields and then releases the base bindings. Each lookup is required,
 * so a missing id or wrong view type fails at bind time with the field name in the message.
 */
package com.obdenix.uubaoku.module.group.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment_ViewBinding;

public class MyBq_AllFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MyBq_AllFragment target;

  @UiThread
  public MyBq_AllFragment_ViewBinding(MyBq_AllFragment target, View source) {
    // The base binding binds the inherited fields first, and super.unbind() releases them after
    // this class has cleared its own.
    super(target, source);

    this.target = target;

    target.contentRv = Utils.findRequiredViewAsType(source, R.id.contentRv, "field 'contentRv'", RecyclerView.class);
    target.smartrefesh = Utils.findRequiredViewAsType(source, R.id.smartrefesh, "field 'smartrefesh'", SmartRefreshLayout.class);
    target.rec_nodata_bq_all = Utils.findRequiredViewAsType(source, R.id.rec_nodata_bq_all, "field 'rec_nodata_bq_all'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyBq_AllFragment target = this.target;
    // target is nulled on the first unbind, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentRv = null;
    target.smartrefesh = null;
    target.rec_nodata_bq_all = null;

    super.unbind();
  }
}
