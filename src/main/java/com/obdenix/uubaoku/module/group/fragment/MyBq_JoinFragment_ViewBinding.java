/*
 * Butter Knife view binding for MyBq_JoinFragment. The constructor lets the base binding run
 * first, then finds two RecyclerViews and a SmartRefreshLayout by id and stores them in the
 * fragment's fields. unbind nulls those fields and then calls the base unbind.
 */
package com.obdenix.uubaoku.module.group.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment_ViewBinding;

public class MyBq_JoinFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MyBq_JoinFragment target;

  @UiThread
  public MyBq_JoinFragment_ViewBinding(MyBq_JoinFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.contentRv, "field 'contentRv'", RecyclerView.class);
    target.smartrefesh = Utils.findRequiredViewAsType(source, R.id.smartrefesh, "field 'smartrefesh'", SmartRefreshLayout.class);
    target.rec_nodata_bq_join = Utils.findRequiredViewAsType(source, R.id.rec_nodata_bq_join, "field 'rec_nodata_bq_join'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyBq_JoinFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentRv = null;
    target.smartrefesh = null;
    target.rec_nodata_bq_join = null;

    super.unbind();
  }
}
