/*
 * Binds the SelectQunActivity views: each required view is looked up by id in source and stored in
 * the matching activity field. The close and create-group views are wired to onViewClicked through
 * debouncing listeners. unbind undoes all of this, clearing the fields and detaching the
 * listeners.
 */
package com.obdenix.uubaoku.module.chat.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class SelectQunActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null in unbind, so a second unbind call throws.
   */
  private SelectQunActivity target;

  /**
   * These views are kept only so that unbind can remove their click listeners.
   */
  private View llCloseView;
  private View createGroupView;

  @UiThread
  public SelectQunActivity_ViewBinding(final SelectQunActivity target, View source) {
    // The base class binds its own views first.
    super(target, source);

    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // findRequiredView throws when the id is missing from source, and the description string
    // becomes part of that error message.
    View llCloseView =
        Utils.findRequiredView(source, R.id.ll_close, "field 'llClose' and method 'onViewClicked'");
    target.llClose = Utils.castView(llCloseView, R.id.ll_close, "field 'llClose'", LinearLayout.class);
    this.llCloseView = llCloseView;
    // DebouncingOnClickListener drops rapid repeated clicks before they reach onViewClicked.
    llCloseView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recMyGroup = Utils.findRequiredViewAsType(source, R.id.rec_my_group, "field 'recMyGroup'", RecyclerView.class);
    target.layNodata = Utils.findRequiredViewAsType(source, R.id.lay_nodata, "field 'layNodata'", LinearLayout.class);
    View tetCreategroupView =
        Utils.findRequiredView(source, R.id.tet_creategroup, "field 'tetCreategroup' and method 'onViewClicked'");
    target.tetCreategroup = Utils.castView(tetCreategroupView, R.id.tet_creategroup, "field 'tetCreategroup'", TextView.class);
    this.createGroupView = tetCreategroupView;
    tetCreategroupView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.qunzuSmartrefresh = Utils.findRequiredViewAsType(source, R.id.qunzu_smartrefresh, "field 'qunzuSmartrefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SelectQunActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llClose = null;
    target.recMyGroup = null;
    target.layNodata = null;
    target.tetCreategroup = null;
    target.qunzuSmartrefresh = null;

    // Removing the listeners ensures the views no longer hold a path back to the activity.
    llCloseView.setOnClickListener(null);
    llCloseView = null;
    createGroupView.setOnClickListener(null);
    createGroupView = null;

    // The base class is unbound last, after this class has cleared its own fields.
    super.unbind();
  }
}
