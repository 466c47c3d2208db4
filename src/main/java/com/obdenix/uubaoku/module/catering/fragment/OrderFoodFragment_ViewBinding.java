/*
 * Binds the order-food screen's views to fields of an OrderFoodFragment: a text view, three
 * RecyclerViews, a JudgeNestedScrollView and a layout. Binding runs base first, then these fields.
 * Release nulls them and then calls the base. Afterwards target is null, so a second release
 * throws.
 */
package com.obdenix.uubaoku.module.catering.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment_ViewBinding;
import com.obdenix.uubaoku.module.catering.view.JudgeNestedScrollView;

public class OrderFoodFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Non-null from construction until unbind, which sets it to null.
   */
  private OrderFoodFragment target;

  /**
   * Main-thread only, like every view lookup on source.
   */
  @UiThread
  public OrderFoodFragment_ViewBinding(OrderFoodFragment target, View source) {
    super(target, source);

    this.target = target;

    target.tvCateringOrderfoodHot = Utils.findRequiredViewAsType(source, R.id.tv_catering_orderfood_hot, "field 'tvCateringOrderfoodHot'", TextView.class);
    target.rvFragmentOrderfoodHotgoods = Utils.findRequiredViewAsType(source, R.id.rv_fragment_orderfood_hotgoods, "field 'rvFragmentOrderfoodHotgoods'", RecyclerView.class);
    target.rvFragmentOrderfoodClassify = Utils.findRequiredViewAsType(source, R.id.rv_fragment_orderfood_classify, "field 'rvFragmentOrderfoodClassify'", RecyclerView.class);
    target.rvFragmentOrderfoodNormal = Utils.findRequiredViewAsType(source, R.id.rv_fragment_orderfood_normal, "field 'rvFragmentOrderfoodNormal'", RecyclerView.class);
    // The view at this id must be a JudgeNestedScrollView or a subclass, otherwise the type check
    // in findRequiredViewAsType throws.
    target.jnsCateringOrderfood = Utils.findRequiredViewAsType(source, R.id.jns_catering_orderfood, "field 'jnsCateringOrderfood'", JudgeNestedScrollView.class);
    target.llCateringOrderfoodHotgoods = Utils.findRequiredViewAsType(source, R.id.ll_catering_orderfood_hotgoods, "field 'llCateringOrderfoodHotgoods'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderFoodFragment target = this.target;
    // Guards against calling unbind twice on one binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCateringOrderfoodHot = null;
    target.rvFragmentOrderfoodHotgoods = null;
    target.rvFragmentOrderfoodClassify = null;
    target.rvFragmentOrderfoodNormal = null;
    target.jnsCateringOrderfood = null;
    target.llCateringOrderfoodHotgoods = null;

    // Base fields are released after this fragment's own, the reverse of the order in the
    // constructor.
    super.unbind();
  }
}
