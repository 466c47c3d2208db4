/*
 * Fills each view field of CommentListItemViewProvider.ViewHolder from a row view, and clears them
 * again. The constructor looks up every id in the source view and casts it to the field's type.
 * unbind releases those references a single time, after which this instance keeps no target.
 */
package com.obdenix.uubaoku.module.recommend.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommentListItemViewProvider$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; null marks that the bindings were already
   * cleared.
   */
  private CommentListItemViewProvider.ViewHolder target;

  @UiThread
  public CommentListItemViewProvider$ViewHolder_ViewBinding(CommentListItemViewProvider.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup must find the id with the requested type, or Utils throws; the quoted field name
    // goes into that error message.
    target.comment_img = Utils.findRequiredViewAsType(source, R.id.comment_img, "field 'comment_img'", CircleImageView.class);
    target.comment_name = Utils.findRequiredViewAsType(source, R.id.comment_name, "field 'comment_name'", TextView.class);
    target.comment_time = Utils.findRequiredViewAsType(source, R.id.comment_time, "field 'comment_time'", TextView.class);
    target.img_zan = Utils.findRequiredViewAsType(source, R.id.img_zan, "field 'img_zan'", ImageView.class);
    target.zan_num = Utils.findRequiredViewAsType(source, R.id.zan_num, "field 'zan_num'", TextView.class);
    // The field comment_context is bound to the layout id tv_comment_context, not to an id of the
    // same name.
    target.comment_context = Utils.findRequiredViewAsType(source, R.id.tv_comment_context, "field 'comment_context'", TextView.class);
    target.lin_reply_context = Utils.findRequiredViewAsType(source, R.id.lin_reply_context, "field 'lin_reply_context'", LinearLayout.class);
    target.reply_context_list = Utils.findRequiredViewAsType(source, R.id.reply_context_list, "field 'reply_context_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentListItemViewProvider.ViewHolder target = this.target;
    // A second call to unbind fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.comment_img = null;
    target.comment_name = null;
    target.comment_time = null;
    target.img_zan = null;
    target.zan_num = null;
    target.comment_context = null;
    target.lin_reply_context = null;
    target.reply_context_list = null;
  }
}
