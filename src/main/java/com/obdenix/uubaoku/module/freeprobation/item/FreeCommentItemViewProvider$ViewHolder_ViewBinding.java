/*
 * Connects a FreeCommentItemViewProvider.ViewHolder to the views inside one inflated comment row,
 * and later cuts those links. ButterKnife.bind, called from the holder's constructor, finds this
 * class by the holder's class name plus _ViewBinding and runs its constructor with the row's root
 * view. Each of the fifteen holder fields is looked up by id under that root. unbind then nulls
 * the same fields so the holder no longer points at views.
 */
package com.obdenix.uubaoku.module.freeprobation.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.newmain.view.CircleImageView;

public class FreeCommentItemViewProvider$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the binding as spent.
   */
  private FreeCommentItemViewProvider.ViewHolder target;

  @UiThread
  public FreeCommentItemViewProvider$ViewHolder_ViewBinding(FreeCommentItemViewProvider.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the field from the quoted text, when the id
    // is missing under source or the view is of another class. A layout change therefore fails as
    // soon as the row is created, rather than at first use.
    target.userImg = Utils.findRequiredViewAsType(source, R.id.userImg, "field 'userImg'", CircleImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.userDegree = Utils.findRequiredViewAsType(source, R.id.userDegree, "field 'userDegree'", TextView.class);
    target.userTime = Utils.findRequiredViewAsType(source, R.id.userTime, "field 'userTime'", TextView.class);
    target.tv_lou = Utils.findRequiredViewAsType(source, R.id.tv_lou, "field 'tv_lou'", TextView.class);
    target.userContext = Utils.findRequiredViewAsType(source, R.id.userContext, "field 'userContext'", TextView.class);
    target.linZan = Utils.findRequiredViewAsType(source, R.id.linZan, "field 'linZan'", LinearLayout.class);
    target.zanImg = Utils.findRequiredViewAsType(source, R.id.zanImg, "field 'zanImg'", ImageView.class);
    target.zan_num = Utils.findRequiredViewAsType(source, R.id.zan_num, "field 'zan_num'", TextView.class);
    target.lin_comment = Utils.findRequiredViewAsType(source, R.id.lin_comment, "field 'lin_comment'", LinearLayout.class);
    target.replyList = Utils.findRequiredViewAsType(source, R.id.replyList, "field 'replyList'", RecyclerView.class);
    target.tvReply = Utils.findRequiredViewAsType(source, R.id.tvReply, "field 'tvReply'", TextView.class);
    target.linReply = Utils.findRequiredViewAsType(source, R.id.linReply, "field 'linReply'", LinearLayout.class);
    target.edComment = Utils.findRequiredViewAsType(source, R.id.edComment, "field 'edComment'", EditText.class);
    target.butSend = Utils.findRequiredViewAsType(source, R.id.butSend, "field 'butSend'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeCommentItemViewProvider.ViewHolder target = this.target;
    // A second unbind throws instead of doing nothing, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so after this call the binding holds no reference to the holder.
    this.target = null;

    target.userImg = null;
    target.userName = null;
    target.userDegree = null;
    target.userTime = null;
    target.tv_lou = null;
    target.userContext = null;
    target.linZan = null;
    target.zanImg = null;
    target.zan_num = null;
    target.lin_comment = null;
    target.replyList = null;
    target.tvReply = null;
    target.linReply = null;
    target.edComment = null;
    target.butSend = null;
  }
}
