/*
 * Binds the seven views MyStockJinduActivity uses (close and set buttons, title and confirm texts,
 * refresh layout, list and empty panel) and clears them again. The constructor looks up each id in
 * source after the parent binding runs. unbind nulls the same fields and then calls the parent's
 * unbind; a second unbind throws IllegalStateException.
 */
package com.obdenix.uubaoku.module.xiukeshop.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class MyStockJinduActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings are already
   * gone.
   */
  private MyStockJinduActivity target;

  @UiThread
  public MyStockJinduActivity_ViewBinding(MyStockJinduActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing or wrongly typed view for any of these ids throws here, with a message naming the
    // quoted field.
    target.ll_close = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'll_close'", LinearLayout.class);
    target.ll_set = Utils.findRequiredViewAsType(source, R.id.ll_set, "field 'll_set'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
    target.rec_gupiaojindu = Utils.findRequiredViewAsType(source, R.id.rec_gupiaojindu, "field 'rec_gupiaojindu'", RecyclerView.class);
    target.lay_no_data = Utils.findRequiredViewAsType(source, R.id.lay_no_data, "field 'lay_no_data'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyStockJinduActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_close = null;
    target.ll_set = null;
    target.tv_title = null;
    target.tv_confirm = null;
    target.smartrefresh = null;
    target.rec_gupiaojindu = null;
    target.lay_no_data = null;

    // Parent cleanup runs after this class's fields are nulled, the reverse of the constructor's
    // order.
    super.unbind();
  }
}
