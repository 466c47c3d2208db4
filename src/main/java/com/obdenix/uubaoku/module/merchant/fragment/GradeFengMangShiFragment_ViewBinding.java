/*
 * Binds two views of GradeFengMangShiFragment from its inflated layout and releases them again.
 * The base binding runs first, then lay_shuoming and tet_gouwu are looked up. unbind nulls both
 * before handing off to the base unbind, and a second unbind call throws because target is already
 * null.
 */
package com.obdenix.uubaoku.module.merchant.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment_ViewBinding;

/**
 * Auto-generated file. Do not modify!
 */
public class GradeFengMangShiFragment_ViewBinding extends BaseFragment_ViewBinding {
  private GradeFengMangShiFragment target;

  @UiThread
  public GradeFengMangShiFragment_ViewBinding(GradeFengMangShiFragment target, View source) {
    super(target, source);

    this.target = target;

    target.lay_shuoming = Utils.findRequiredViewAsType(source, R.id.lay_shuoming, "field 'lay_shuoming'", LinearLayout.class);
    target.tet_gouwu = Utils.findRequiredViewAsType(source, R.id.tet_gouwu, "field 'tet_gouwu'", TextView.class);
  }

  @Override
  public void unbind() {
    GradeFengMangShiFragment target = this.target;
    // A null target marks the bindings as already released, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lay_shuoming = null;
    target.tet_gouwu = null;

    super.unbind();
  }
}
