/*
 * Butter Knife view binding for MyTjListFragment. After the base binding runs, it fills contentRv,
 * smartrefesh_tj and rec_nodata_tj from the layout and casts each one to its declared type. unbind
 * drops the target, nulls those three fields and then calls the base unbind.
 */
package com.obdenix.uubaoku.module.group.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment_ViewBinding;

public class MyTjListFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MyTjListFragment target;

  @UiThread
  public MyTjListFragment_ViewBinding(MyTjListFragment target, View source) {
    super(target, source);

    this.target = target;

    target.contentRv = Utils.findRequiredViewAsType(source, R.id.contentRv, "field 'contentRv'", RecyclerView.class);
    target.smartrefesh_tj = Utils.findRequiredViewAsType(source, R.id.smartrefesh_tj, "field 'smartrefesh_tj'", SmartRefreshLayout.class);
    target.rec_nodata_tj = Utils.findRequiredViewAsType(source, R.id.rec_nodata_tj, "field 'rec_nodata_tj'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyTjListFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentRv = null;
    target.smartrefesh_tj = null;
    target.rec_nodata_tj = null;

    super.unbind();
  }
}
