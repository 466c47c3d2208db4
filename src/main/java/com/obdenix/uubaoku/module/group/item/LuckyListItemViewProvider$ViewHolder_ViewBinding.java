/*
 * Attaches the eight view fields of LuckyListItemViewProvider.ViewHolder to views in the row by
 * id, among them a progress bar and two LinearLayouts, and unbind releases them. All lookups run
 * in the constructor and must succeed before the holder can be used.
 */
package com.obdenix.uubaoku.module.group.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.view.SquareImageView;

public class LuckyListItemViewProvider$ViewHolder_ViewBinding implements Unbinder {
  private LuckyListItemViewProvider.ViewHolder target;

  @UiThread
  public LuckyListItemViewProvider$ViewHolder_ViewBinding(LuckyListItemViewProvider.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if its id is absent or the view has another class, naming the
    // field in the error.
    target.lucky_goods_img = Utils.findRequiredViewAsType(source, R.id.lucky_goods_img, "field 'lucky_goods_img'", SquareImageView.class);
    target.lucky_goods_name = Utils.findRequiredViewAsType(source, R.id.lucky_goods_name, "field 'lucky_goods_name'", TextView.class);
    // The title field is bound to the view with id lucky_goods_function, not to an id with title
    // in its name.
    target.lucky_goods_title = Utils.findRequiredViewAsType(source, R.id.lucky_goods_function, "field 'lucky_goods_title'", TextView.class);
    target.lucky_pro = Utils.findRequiredViewAsType(source, R.id.lucky_pro, "field 'lucky_pro'", ProgressBar.class);
    target.lucky_all_num = Utils.findRequiredViewAsType(source, R.id.lucky_all_num, "field 'lucky_all_num'", TextView.class);
    target.lucky_surplus_num = Utils.findRequiredViewAsType(source, R.id.lucky_surplus_num, "field 'lucky_surplus_num'", TextView.class);
    target.but_jyd = Utils.findRequiredViewAsType(source, R.id.but_jyd, "field 'but_jyd'", LinearLayout.class);
    target.but_kt = Utils.findRequiredViewAsType(source, R.id.but_kt, "field 'but_kt'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LuckyListItemViewProvider.ViewHolder target = this.target;
    // target is nulled right after this check, so only the first unbind passes and later calls
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lucky_goods_img = null;
    target.lucky_goods_name = null;
    target.lucky_goods_title = null;
    target.lucky_pro = null;
    target.lucky_all_num = null;
    target.lucky_surplus_num = null;
    target.but_jyd = null;
    target.but_kt = null;
  }
}
