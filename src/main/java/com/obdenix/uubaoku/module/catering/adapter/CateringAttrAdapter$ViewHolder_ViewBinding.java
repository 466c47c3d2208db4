/*
 * Binds the two views of one spec-group row, a title and a nested RecyclerView, into a
 * CateringAttrAdapter.ViewHolder, and releases them in unbind. Lookups happen once in the
 * constructor against source. unbind nulls both fields and throws if it is called a second time.
 */
package com.obdenix.uubaoku.module.catering.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;

public class CateringAttrAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CateringAttrAdapter.ViewHolder target;

  @UiThread
  public CateringAttrAdapter$ViewHolder_ViewBinding(CateringAttrAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvItemCateringSpecTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_catering_spec_title, "field 'tvItemCateringSpecTitle'", TextView.class);
    // The nested list is typed as RecyclerView; any other view class under this id makes
    // construction throw.
    target.gvItemCateringSpecList = Utils.findRequiredViewAsType(source, R.id.gv_item_catering_spec_list, "field 'gvItemCateringSpecList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CateringAttrAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemCateringSpecTitle = null;
    target.gvItemCateringSpecList = null;
  }
}
