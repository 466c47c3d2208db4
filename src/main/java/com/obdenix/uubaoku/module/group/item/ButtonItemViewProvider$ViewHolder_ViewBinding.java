/*
 * Binds the button row holder's single field to the view with id but, and clears it on unbind.
 */
package com.obdenix.uubaoku.module.group.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;

public class ButtonItemViewProvider$ViewHolder_ViewBinding implements Unbinder {
  private ButtonItemViewProvider.ViewHolder target;

  /**
   * Utils.findRequiredViewAsType throws IllegalStateException when the row has no Button with that
   * id.
   */
  @UiThread
  public ButtonItemViewProvider$ViewHolder_ViewBinding(ButtonItemViewProvider.ViewHolder target,
      View source) {
    this.target = target;

    target.but = Utils.findRequiredViewAsType(source, R.id.but, "field 'but'", Button.class);
  }

  /**
   * A second call throws, because the first call nulls the target before clearing the field.
   */
  @Override
  @CallSuper
  public void unbind() {
    ButtonItemViewProvider.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.but = null;
  }
}
