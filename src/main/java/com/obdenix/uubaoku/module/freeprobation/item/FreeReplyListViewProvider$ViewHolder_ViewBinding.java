/*
 * Links a FreeReplyListViewProvider.ViewHolder to the four text views of one reply row and clears
 * them on unbind. ButterKnife.bind in the holder's constructor reaches this class by its name.
 */
package com.obdenix.uubaoku.module.freeprobation.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;

public class FreeReplyListViewProvider$ViewHolder_ViewBinding implements Unbinder {
  private FreeReplyListViewProvider.ViewHolder target;

  @UiThread
  public FreeReplyListViewProvider$ViewHolder_ViewBinding(FreeReplyListViewProvider.ViewHolder target,
      View source) {
    this.target = target;

    // Throws IllegalStateException if an id is absent under source, or if it names a view that is
    // not a TextView.
    target.replyNickName = Utils.findRequiredViewAsType(source, R.id.replyNickName, "field 'replyNickName'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.replyToNickName = Utils.findRequiredViewAsType(source, R.id.replyToNickName, "field 'replyToNickName'", TextView.class);
    target.replyContent = Utils.findRequiredViewAsType(source, R.id.replyContent, "field 'replyContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeReplyListViewProvider.ViewHolder target = this.target;
    // Unbinding twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.replyNickName = null;
    target.tv1 = null;
    target.replyToNickName = null;
    target.replyContent = null;
  }
}
