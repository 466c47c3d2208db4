package com.obdenix.uubaoku.module.xiukeshop.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class ShowerHotlistActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ShowerHotlistActivity activity;

  @UiThread
  public ShowerHotlistActivity_ViewBinding(ShowerHotlistActivity activity, View source) {
    super(activity, source);
    this.activity = activity;

    // Each lookup throws if the id is missing from the layout or the view has another type.
    activity.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    activity.ll_close = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'll_close'", LinearLayout.class);
    activity.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
    activity.rec_shoplist = Utils.findRequiredViewAsType(source, R.id.rec_shoplist, "field 'rec_shoplist'", SwipeMenuRecyclerView.class);
  }

  @Override
  public void unbind() {
    ShowerHotlistActivity activity = this.activity;
    // The field is cleared right after this check, so calling unbind twice always throws.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.tv_title = null;
    activity.ll_close = null;
    activity.smartrefresh = null;
    activity.rec_shoplist = null;

    super.unbind();
  }
}
