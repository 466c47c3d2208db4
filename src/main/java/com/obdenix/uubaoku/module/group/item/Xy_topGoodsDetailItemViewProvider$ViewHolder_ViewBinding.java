/*
 * Looks up the nine views of the goods-detail header (a ConvenientBanner, a ProgressBar and seven
 * TextViews), assigns them to the header holder's fields, and nulls them all in unbind. Every
 * lookup is required, so a layout that lacks an id or holds a view of the wrong class fails at
 * construction rather than at first use.
 */
package com.obdenix.uubaoku.module.group.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.obdenix.uubaoku.R;

public class Xy_topGoodsDetailItemViewProvider$ViewHolder_ViewBinding implements Unbinder {
  private Xy_topGoodsDetailItemViewProvider.ViewHolder target;

  @UiThread
  public Xy_topGoodsDetailItemViewProvider$ViewHolder_ViewBinding(Xy_topGoodsDetailItemViewProvider.ViewHolder target,
      View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
    // The field names differ from their ids: detail_type, goods_name and goods_title bind to the
    // xy_detaile_goods_* ids, so renaming an id means editing both this class and the matching
    // @BindView annotation.
    target.detail_type = Utils.findRequiredViewAsType(source, R.id.xy_detaile_goods_type, "field 'detail_type'", TextView.class);
    target.goods_name = Utils.findRequiredViewAsType(source, R.id.xy_detaile_goods_name, "field 'goods_name'", TextView.class);
    target.goods_title = Utils.findRequiredViewAsType(source, R.id.xy_detaile_goods_title, "field 'goods_title'", TextView.class);
    target.lucky_num = Utils.findRequiredViewAsType(source, R.id.lucky_num, "field 'lucky_num'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.total_num = Utils.findRequiredViewAsType(source, R.id.total_num, "field 'total_num'", TextView.class);
    target.join_num = Utils.findRequiredViewAsType(source, R.id.join_num, "field 'join_num'", TextView.class);
    target.surplus_num = Utils.findRequiredViewAsType(source, R.id.surplus_num, "field 'surplus_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Xy_topGoodsDetailItemViewProvider.ViewHolder target = this.target;
    // A second unbind throws here; target is copied to a local first so the fields can still be
    // cleared after this.target is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.detail_type = null;
    target.goods_name = null;
    target.goods_title = null;
    target.lucky_num = null;
    target.progress = null;
    target.total_num = null;
    target.join_num = null;
    target.surplus_num = null;
  }
}
