/*
 * Connects the views in WhyItemProvider's row layout to the fields of its MyViewHolder and later
 * detaches them. The constructor looks up each view by id in the inflated row and writes it into
 * the holder, so after it returns every annotated field is set. unbind reverses this by nulling
 * the same fields, and it can run only once per binding.
 */
package com.obdenix.uubaoku.module.group.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;

public class WhyItemProvider$MyViewHolder_ViewBinding implements Unbinder {
  private WhyItemProvider.MyViewHolder target;

  /**
   * Must run on the UI thread. Each lookup is required, so a layout that lacks one of these ids
   * fails here with a message naming the field, not later with a null view in onBindViewHolder.
   */
  @UiThread
  public WhyItemProvider$MyViewHolder_ViewBinding(WhyItemProvider.MyViewHolder target, View source) {
    this.target = target;

    target.commentNum = Utils.findRequiredViewAsType(source, R.id.comment_num, "field 'commentNum'", TextView.class);
    target.moreComment = Utils.findRequiredViewAsType(source, R.id.more_comment, "field 'moreComment'", TextView.class);
    target.ask = Utils.findRequiredViewAsType(source, R.id.ask, "field 'ask'", TextView.class);
    target.tvAsk1 = Utils.findRequiredViewAsType(source, R.id.tv_ask1, "field 'tvAsk1'", TextView.class);
    target.tvNumber1 = Utils.findRequiredViewAsType(source, R.id.tv_number1, "field 'tvNumber1'", TextView.class);
    target.rlContent1 = Utils.findRequiredViewAsType(source, R.id.rl_content1, "field 'rlContent1'", RelativeLayout.class);
    target.ask2 = Utils.findRequiredViewAsType(source, R.id.ask2, "field 'ask2'", TextView.class);
    target.tvAsk2 = Utils.findRequiredViewAsType(source, R.id.tv_ask2, "field 'tvAsk2'", TextView.class);
    target.tvNumber2 = Utils.findRequiredViewAsType(source, R.id.tv_number2, "field 'tvNumber2'", TextView.class);
    target.rlContent2 = Utils.findRequiredViewAsType(source, R.id.rl_content2, "field 'rlContent2'", RelativeLayout.class);
    target.llWhy = Utils.findRequiredViewAsType(source, R.id.ll_why, "field 'llWhy'", LinearLayout.class);
  }

  /**
   * The target is cleared before the fields are nulled, so a second call finds it null and throws
   * instead of touching a holder it no longer owns.
   */
  @Override
  @CallSuper
  public void unbind() {
    WhyItemProvider.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentNum = null;
    target.moreComment = null;
    target.ask = null;
    target.tvAsk1 = null;
    target.tvNumber1 = null;
    target.rlContent1 = null;
    target.ask2 = null;
    target.tvAsk2 = null;
    target.tvNumber2 = null;
    target.rlContent2 = null;
    target.llWhy = null;
  }
}
