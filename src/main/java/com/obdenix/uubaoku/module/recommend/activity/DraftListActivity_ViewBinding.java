/*
 * Connects DraftListActivity's view fields to its layout and clears them again. The constructor
 * looks up each required view by id, failing if one is missing, and sends clicks on the close
 * button to onViewClicked. unbind nulls the fields, removes that click listener and then calls the
 * parent binding's unbind.
 */
package com.obdenix.uubaoku.module.recommend.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class DraftListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DraftListActivity target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View llCloseView;

  @UiThread
  public DraftListActivity_ViewBinding(final DraftListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_close, "field 'llClose' and method 'onViewClicked'");
    target.llClose = Utils.castView(view, R.id.ll_close, "field 'llClose'", LinearLayout.class);
    llCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recDraft = Utils.findRequiredViewAsType(source, R.id.rec_draft, "field 'recDraft'", RecyclerView.class);
    target.layNodata = Utils.findRequiredViewAsType(source, R.id.lay_nodata, "field 'layNodata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DraftListActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llClose = null;
    target.recDraft = null;
    target.layNodata = null;

    llCloseView.setOnClickListener(null);
    llCloseView = null;

    super.unbind();
  }
}
