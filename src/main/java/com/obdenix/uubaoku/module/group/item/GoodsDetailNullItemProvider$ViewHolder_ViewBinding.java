/*
 * Binds the single mLayout field of a GoodsDetailNullItemProvider.ViewHolder to the
 * lay_goodsdetailnull_fengmangshi view and nulls it on unbind. A missing view or one that is not a
 * LinearLayout makes the lookup fail. A second unbind throws because target is already null.
 */
package com.obdenix.uubaoku.module.group.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;

public class GoodsDetailNullItemProvider$ViewHolder_ViewBinding implements Unbinder {
  private GoodsDetailNullItemProvider.ViewHolder target;

  @UiThread
  public GoodsDetailNullItemProvider$ViewHolder_ViewBinding(GoodsDetailNullItemProvider.ViewHolder target, View source) {
    this.target = target;

    target.mLayout = Utils.findRequiredViewAsType(source, R.id.lay_goodsdetailnull_fengmangshi, "field 'mLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailNullItemProvider.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the field makes any later unbind hit the check above.
    this.target = null;

    target.mLayout = null;
  }
}
