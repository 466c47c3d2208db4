/*
 * Connects tv_content and lin_more of MoreGroupItemViewProvider.ViewHolder to the children of its
 * item layout, and clears them on unbind. A missing id or a view of another type makes the
 * constructor throw; unbind nulls both fields, and a second call throws IllegalStateException.
 */
package com.obdenix.uubaoku.module.group.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;

public class MoreGroupItemViewProvider$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private MoreGroupItemViewProvider.ViewHolder target;

  @UiThread
  public MoreGroupItemViewProvider$ViewHolder_ViewBinding(MoreGroupItemViewProvider.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.lin_more = Utils.findRequiredViewAsType(source, R.id.lin_more, "field 'lin_more'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreGroupItemViewProvider.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;
    target.lin_more = null;
  }
}
