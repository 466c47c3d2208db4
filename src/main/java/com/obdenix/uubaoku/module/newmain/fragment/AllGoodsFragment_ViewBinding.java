/*
 * Connects AllGoodsFragment's three view fields to views found by id in the given root, and clears
 * them again on unbind; each lookup throws if the id is absent or the view has another type.
 */
package com.obdenix.uubaoku.module.newmain.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment_ViewBinding;

public class AllGoodsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private AllGoodsFragment target;

  @UiThread
  public AllGoodsFragment_ViewBinding(AllGoodsFragment target, View source) {
    super(target, source);

    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.all_recycle_view, "field 'recycleView'", RecyclerView.class);
    target.showkerSmartrefresh = Utils.findRequiredViewAsType(source, R.id.showker_smartrefresh, "field 'showkerSmartrefresh'", SmartRefreshLayout.class);
    target.layNodata = Utils.findRequiredViewAsType(source, R.id.lay_nodata, "field 'layNodata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AllGoodsFragment target = this.target;
    // target is nulled before the fields are cleared, so a second unbind is caught here instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.showkerSmartrefresh = null;
    target.layNodata = null;

    // The base binding is released last.
    super.unbind();
  }
}
