/*
 * Binds MyFanActivity's views by id from the inflated layout into its fields and wires the close
 * button to onViewClicked through a debouncing click listener. unbind reverses the same steps.
 */
package com.obdenix.uubaoku.module.recommend.activity;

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

public class MyFanActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyFanActivity target;

  /**
   * Kept separately so unbind can still detach the click listener after the activity's llClose
   * field has been nulled.
   */
  private View llCloseView;

  @UiThread
  public MyFanActivity_ViewBinding(final MyFanActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // ll_close is looked up once and serves both the llClose field and the click binding. Each
    // required lookup throws if its id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.ll_close, "field 'llClose' and method 'onViewClicked'");
    target.llClose = Utils.castView(view, R.id.ll_close, "field 'llClose'", LinearLayout.class);
    llCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recMyfan = Utils.findRequiredViewAsType(source, R.id.rec_myfan, "field 'recMyfan'", RecyclerView.class);
    target.layTojianhao = Utils.findRequiredViewAsType(source, R.id.lay_tojianhao, "field 'layTojianhao'", LinearLayout.class);
    target.layNodata = Utils.findRequiredViewAsType(source, R.id.lay_nodata, "field 'layNodata'", LinearLayout.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyFanActivity target = this.target;
    // target doubles as the bound flag. A second unbind finds it null and throws, since the fields
    // were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llClose = null;
    target.tv_title = null;
    target.recMyfan = null;
    target.layTojianhao = null;
    target.layNodata = null;
    target.smartrefresh = null;

    llCloseView.setOnClickListener(null);
    llCloseView = null;

    // The base binding is released last, after this class's own fields and listener.
    super.unbind();
  }
}
