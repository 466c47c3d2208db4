/*
 * Binds the three views of a comment row to the ViewHolder's fields by id, and clears them on
 * unbind. The field more_comment is looked up under the id tv_more_comment, so renaming either
 * side means updating the quoted field text too. A second unbind throws because target is already
 * null.
 */
package com.obdenix.uubaoku.module.recommend.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;

public class ShowGoodsCommentItemViewProvider$ViewHolder_ViewBinding implements Unbinder {
  private ShowGoodsCommentItemViewProvider.ViewHolder target;

  @UiThread
  public ShowGoodsCommentItemViewProvider$ViewHolder_ViewBinding(ShowGoodsCommentItemViewProvider.ViewHolder target, View source) {
    this.target = target;

    target.comment_name = Utils.findRequiredViewAsType(source, R.id.comment_name, "field 'comment_name'", TextView.class);
    target.comment_context = Utils.findRequiredViewAsType(source, R.id.comment_context, "field 'comment_context'", TextView.class);
    target.more_comment = Utils.findRequiredViewAsType(source, R.id.tv_more_comment, "field 'more_comment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowGoodsCommentItemViewProvider.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.comment_name = null;
    target.comment_context = null;
    target.more_comment = null;
  }
}
