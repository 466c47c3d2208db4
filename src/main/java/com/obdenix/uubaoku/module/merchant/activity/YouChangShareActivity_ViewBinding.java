/*
 * Connects the paid-share list screen's title, close button, list and refresh layout to the
 * activity's fields, and clears them again in unbind. Each lookup needs its id to be present in
 * the layout with the expected view type.
 */
package com.obdenix.uubaoku.module.merchant.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class YouChangShareActivity_ViewBinding extends BaseActivity_ViewBinding {
  private YouChangShareActivity target;

  @UiThread
  public YouChangShareActivity_ViewBinding(YouChangShareActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_close = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'll_close'", LinearLayout.class);
    target.rec_youchangshare = Utils.findRequiredViewAsType(source, R.id.rec_youchangshare, "field 'rec_youchangshare'", RecyclerView.class);
    target.smartrefesh = Utils.findRequiredViewAsType(source, R.id.smartrefesh, "field 'smartrefesh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    YouChangShareActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.ll_close = null;
    target.rec_youchangshare = null;
    target.smartrefesh = null;

    super.unbind();
  }
}
