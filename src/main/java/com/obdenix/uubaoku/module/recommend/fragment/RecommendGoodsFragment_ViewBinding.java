/*
 * Binds RecommendGoodsFragment's grid, refresh layout and empty-state view from the inflated
 * layout. unbind sets those fields back to null, then calls the base binding's unbind.
 */
package com.obdenix.uubaoku.module.recommend.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment_ViewBinding;

public class RecommendGoodsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private RecommendGoodsFragment target;

  @UiThread
  public RecommendGoodsFragment_ViewBinding(RecommendGoodsFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup is required, so a missing id or wrong view class throws while the view is being
    // created.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.remmend_recycle_view, "field 'recycleView'", RecyclerView.class);
    target.showkerSmartrefresh = Utils.findRequiredViewAsType(source, R.id.showker_smartrefresh, "field 'showkerSmartrefresh'", SmartRefreshLayout.class);
    target.layNodata = Utils.findRequiredViewAsType(source, R.id.lay_nodata, "field 'layNodata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RecommendGoodsFragment target = this.target;
    // The target is set to null right after this check, so a repeated unbind call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.showkerSmartrefresh = null;
    target.layNodata = null;

    // Runs after the subclass fields are cleared, so the base class releases its own bindings
    // last.
    super.unbind();
  }
}
