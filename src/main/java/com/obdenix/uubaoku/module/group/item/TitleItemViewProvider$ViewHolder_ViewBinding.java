/*
 * Binds the text view of a title-row holder. The constructor finds tv_context in the row and
 * stores it in the holder, and unbind clears it.
 */
package com.obdenix.uubaoku.module.group.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;

public class TitleItemViewProvider$ViewHolder_ViewBinding implements Unbinder {
  private TitleItemViewProvider.ViewHolder target;

  @UiThread
  public TitleItemViewProvider$ViewHolder_ViewBinding(TitleItemViewProvider.ViewHolder target,
      View source) {
    this.target = target;

    target.context = Utils.findRequiredViewAsType(source, R.id.tv_context, "field 'context'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TitleItemViewProvider.ViewHolder target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.context = null;
  }
}
