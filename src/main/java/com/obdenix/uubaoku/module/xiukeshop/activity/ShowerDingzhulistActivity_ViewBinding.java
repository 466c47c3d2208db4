/*
 * Looks up four views of the activity's layout by id and stores them into the activity's fields.
 * On unbind, it nulls those same fields and then lets the base binding release its own. One
 * instance serves one bind, and it can be unbound only once.
 */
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

public class ShowerDingzhulistActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ShowerDingzhulistActivity activity;

  @UiThread
  public ShowerDingzhulistActivity_ViewBinding(ShowerDingzhulistActivity activity, View source) {
    super(activity, source);
    this.activity = activity;

    // Butter Knife's findRequiredViewAsType throws if the id is absent from source or the view is
    // not of the given class. The quoted field name appears in that error message.
    activity.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    activity.ll_close = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'll_close'", LinearLayout.class);
    activity.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
    activity.rec_shoplist = Utils.findRequiredViewAsType(source, R.id.rec_shoplist, "field 'rec_shoplist'", SwipeMenuRecyclerView.class);
  }

  @Override
  public void unbind() {
    ShowerDingzhulistActivity activity = this.activity;
    // The first unbind clears this reference, so a second call fails here rather than silently
    // doing nothing.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.tv_title = null;
    activity.ll_close = null;
    activity.smartrefresh = null;
    activity.rec_shoplist = null;

    // The base class is unbound last, after this subclass has cleared its own four fields.
    super.unbind();
  }
}
