/*
 * Connects AlreadCarFragment's list and no-data views to the given root by id and clears them on
 * unbind; a missing or wrongly typed view makes the lookup throw.
 */
package com.obdenix.uubaoku.module.newmain.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment_ViewBinding;

public class AlreadCarFragment_ViewBinding extends BaseFragment_ViewBinding {
  private AlreadCarFragment target;

  @UiThread
  public AlreadCarFragment_ViewBinding(AlreadCarFragment target, View source) {
    super(target, source);

    this.target = target;

    target.contentRv = Utils.findRequiredViewAsType(source, R.id.contentRv, "field 'contentRv'", RecyclerView.class);
    target.lay_no_data = Utils.findRequiredViewAsType(source, R.id.lay_no_data, "field 'lay_no_data'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AlreadCarFragment target = this.target;
    // Clearing target first makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentRv = null;
    target.lay_no_data = null;

    // Base bindings are released after this class's own fields.
    super.unbind();
  }
}
