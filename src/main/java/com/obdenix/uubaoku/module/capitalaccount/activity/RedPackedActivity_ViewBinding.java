/*
 * Connects four annotated fields of RedPackedActivity to their layout views. The constructor looks
 * each one up by id in the given root view, casts it to the field type and stores it, after the
 * base binding has run. unbind nulls the same four fields and then unbinds the base; a second call
 * throws because the stored activity is already null.
 */
package com.obdenix.uubaoku.module.capitalaccount.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class RedPackedActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RedPackedActivity activity;
  
  @UiThread
  public RedPackedActivity_ViewBinding(RedPackedActivity target, View source) {
    super(target, source);
    this.activity = target;
    // Each lookup is a required one, so a missing id or a view of the wrong type fails here rather
    // than later as a null field.
    target.ll_close = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'll_close'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_set = Utils.findRequiredViewAsType(source, R.id.ll_set, "field 'll_set'", LinearLayout.class);
    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
  }
  
  @Override
  public void unbind() {
    RedPackedActivity redPackedActivity = this.activity;
    if (redPackedActivity == null)
      throw new IllegalStateException("Bindings already cleared."); 
    // Clearing the reference first is what makes any later unbind call throw
    // IllegalStateException.
    this.activity = null;
    redPackedActivity.ll_close = null;
    redPackedActivity.tv_title = null;
    redPackedActivity.ll_set = null;
    redPackedActivity.tv_confirm = null;
    // The base unbind runs last, after this class's own fields are cleared.
    super.unbind();
  }
}
