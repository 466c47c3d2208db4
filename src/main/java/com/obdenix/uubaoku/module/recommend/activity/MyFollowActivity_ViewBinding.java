/*
 * Binds MyFollowActivity's views from a layout root into the activity's fields, and routes clicks
 * on the close container to the activity's onViewClicked. The constructor first lets the base
 * binding do its work, then fills each field. unbind later clears those fields, detaches the click
 * listener and hands off to the base class last. Each binding instance can be unbound only once.
 */
package com.obdenix.uubaoku.module.recommend.activity;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class MyFollowActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyFollowActivity target;

  /**
   * Held only so unbind can remove the click listener, because target.llClose has already been
   * nulled by the time that happens.
   */
  private View llCloseView;

  @UiThread
  public MyFollowActivity_ViewBinding(final MyFollowActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The description names both the field and the handler method, so a missing ll_close view
    // gives an error that covers both uses. findRequiredView throws rather than returning null.
    view = Utils.findRequiredView(source, R.id.ll_close, "field 'llClose' and method 'onViewClicked'");
    target.llClose = Utils.castView(view, R.id.ll_close, "field 'llClose'", LinearLayout.class);
    llCloseView = view;
    // Butter Knife's debouncing listener ignores a second click that arrives before the first one
    // has been handled, so onViewClicked is not run twice by a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.recPossible = Utils.findRequiredViewAsType(source, R.id.rec_possible, "field 'recPossible'", RecyclerView.class);
    target.layPossible = Utils.findRequiredViewAsType(source, R.id.lay_possible, "field 'layPossible'", LinearLayout.class);
    target.recMyfollow = Utils.findRequiredViewAsType(source, R.id.rec_myfollow, "field 'recMyfollow'", RecyclerView.class);
    target.layMyfollow = Utils.findRequiredViewAsType(source, R.id.lay_myfollow, "field 'layMyfollow'", LinearLayout.class);
    target.layTojianhao = Utils.findRequiredViewAsType(source, R.id.lay_tojianhao, "field 'layTojianhao'", LinearLayout.class);
    target.layNodata = Utils.findRequiredViewAsType(source, R.id.lay_nodata, "field 'layNodata'", LinearLayout.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", NestedScrollView.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyFollowActivity target = this.target;
    // A second call finds target already null and throws, so unbind must be paired with exactly
    // one constructor call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llClose = null;
    target.recPossible = null;
    target.layPossible = null;
    target.recMyfollow = null;
    target.layMyfollow = null;
    target.layTojianhao = null;
    target.layNodata = null;
    target.scroll = null;
    target.smartrefresh = null;

    // Removing the anonymous listener drops its reference to the activity, so the view no longer
    // keeps the activity alive.
    llCloseView.setOnClickListener(null);
    llCloseView = null;

    super.unbind();
  }
}
