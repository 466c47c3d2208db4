/*
 * Fills the image and name fields of a Jx_flListItemViewProvider.ViewHolder by looking up views
 * img_jxfl_img and tv_jxfl_name in the row view, and clears them again in unbind.
 */
package com.obdenix.uubaoku.module.group.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class Jx_flListItemViewProvider$ViewHolder_ViewBinding implements Unbinder {
  private Jx_flListItemViewProvider.ViewHolder target;

  @UiThread
  public Jx_flListItemViewProvider$ViewHolder_ViewBinding(Jx_flListItemViewProvider.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the inflated layout or the view is not of the
    // given class, so the row layout must contain both views.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.img_jxfl_img, "field 'imageView'", CircleImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.tv_jxfl_name, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Jx_flListItemViewProvider.ViewHolder target = this.target;
    // target is set to null just below, so a second unbind call fails at this check instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.textView = null;
  }
}
