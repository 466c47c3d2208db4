/*
 * Sets and clears the two view fields of a CommentTitleItemViewProvider.ViewHolder. It looks up
 * comment_num and more_comment by id in the row view and nulls both on unbind.
 */
package com.obdenix.uubaoku.module.group.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;

public class CommentTitleItemViewProvider$ViewHolder_ViewBinding implements Unbinder {
  private CommentTitleItemViewProvider.ViewHolder target;

  @UiThread
  public CommentTitleItemViewProvider$ViewHolder_ViewBinding(
      CommentTitleItemViewProvider.ViewHolder target, View source) {
    this.target = target;

    // These lookups are required: a missing id, or a view that is not a TextView, makes Butter
    // Knife throw here.
    target.comment_num = Utils.findRequiredViewAsType(source, R.id.comment_num, "field 'comment_num'", TextView.class);
    target.more_comment = Utils.findRequiredViewAsType(source, R.id.more_comment, "field 'more_comment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentTitleItemViewProvider.ViewHolder target = this.target;
    // Unbinding twice throws, because the holder reference was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.comment_num = null;
    target.more_comment = null;
  }
}
