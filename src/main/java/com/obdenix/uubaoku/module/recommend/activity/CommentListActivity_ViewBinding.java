/*
 * Fills CommentListActivity's @BindView fields from a source view and clears them again. The
 * constructor lets the superclass bind its own part first, then looks up each id with
 * ButterKnife's Utils.findRequiredViewAsType, which throws with the quoted field name if a view is
 * missing or has another type. unbind nulls the same eight fields and then calls super.unbind().
 */
package com.obdenix.uubaoku.module.recommend.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class CommentListActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private CommentListActivity activity;

  @UiThread
  public CommentListActivity_ViewBinding(CommentListActivity activity, View source) {
    super(activity, source);

    this.activity = activity;

    activity.contentRv = Utils.findRequiredViewAsType(source, R.id.contentRv, "field 'contentRv'", RecyclerView.class);
    activity.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    activity.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", EditText.class);
    activity.but_sendMessage = Utils.findRequiredViewAsType(source, R.id.but_sendMessage, "field 'but_sendMessage'", TextView.class);
    activity.lin_comment = Utils.findRequiredViewAsType(source, R.id.lin_comment, "field 'lin_comment'", LinearLayout.class);
    activity.lay = Utils.findRequiredViewAsType(source, R.id.lay, "field 'lay'", LinearLayout.class);
    activity.lay_nodata = Utils.findRequiredViewAsType(source, R.id.lay_nodata, "field 'lay_nodata'", LinearLayout.class);
    activity.tet_pinlin = Utils.findRequiredViewAsType(source, R.id.tet_pinlin, "field 'tet_pinlin'", TextView.class);
  }

  @Override
  public void unbind() {
    CommentListActivity activity = this.activity;
    // A second call to unbind throws instead of clearing twice.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.contentRv = null;
    activity.refreshLayout = null;
    activity.tv_message = null;
    activity.but_sendMessage = null;
    activity.lin_comment = null;
    activity.lay = null;
    activity.lay_nodata = null;
    activity.tet_pinlin = null;

    // The superclass is unbound last, the reverse of the constructor's order.
    super.unbind();
  }
}
