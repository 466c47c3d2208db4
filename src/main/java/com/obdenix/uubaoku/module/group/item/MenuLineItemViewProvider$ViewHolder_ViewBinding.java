/*
 * Connects the image and name views of MenuLineItemViewProvider.ViewHolder to the children of its
 * item layout, and clears them on unbind. Each lookup throws if the id is absent or the view has
 * another type; unbind nulls the holder's fields, and a second call throws IllegalStateException.
 */
package com.obdenix.uubaoku.module.group.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;

public class MenuLineItemViewProvider$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which marks the bindings as cleared.
   */
  private MenuLineItemViewProvider.ViewHolder target;

  @UiThread
  public MenuLineItemViewProvider$ViewHolder_ViewBinding(MenuLineItemViewProvider.ViewHolder target,
      View source) {
    this.target = target;

    target.line_img = Utils.findRequiredViewAsType(source, R.id.line_img, "field 'line_img'", ImageView.class);
    target.line_name = Utils.findRequiredViewAsType(source, R.id.line_name, "field 'line_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuLineItemViewProvider.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.line_img = null;
    target.line_name = null;
  }
}
