/*
 * Looks up four required views by id in the given source view and assigns them to the activity's
 * fields. On unbind it sets those fields back to null. The parent binding is bound before these
 * lookups and unbound after the fields are cleared.
 */
package com.obdenix.uubaoku.module.group.activity;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class BaoQiangJieXiaoAllJoinActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BaoQiangJieXiaoAllJoinActivity target;

  @UiThread
  public BaoQiangJieXiaoAllJoinActivity_ViewBinding(BaoQiangJieXiaoAllJoinActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.contentRv = Utils.findRequiredViewAsType(source, R.id.contentRv, "field 'contentRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.ll_close = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'll_close'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    BaoQiangJieXiaoAllJoinActivity target = this.target;
    // A second unbind throws, because target is cleared to null on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentRv = null;
    target.refreshLayout = null;
    target.ll_close = null;
    target.tv_title = null;

    super.unbind();
  }
}
