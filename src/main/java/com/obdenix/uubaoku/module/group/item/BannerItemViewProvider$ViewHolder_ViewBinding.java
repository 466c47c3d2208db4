/*
 * Attaches BannerItemViewProvider.ViewHolder to its row's banner, message bar and close button by
 * id. unbind clears its own reference and then nulls those fields. ButterKnife.bind finds this
 * class from the holder's binary name plus _ViewBinding.
 */
package com.obdenix.uubaoku.module.group.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.obdenix.uubaoku.R;

public class BannerItemViewProvider$ViewHolder_ViewBinding implements Unbinder {
  private BannerItemViewProvider.ViewHolder target;

  @UiThread
  public BannerItemViewProvider$ViewHolder_ViewBinding(BannerItemViewProvider.ViewHolder target,
      View source) {
    this.target = target;

    // Throws when the id is missing from source or names a view of another type.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
    target.linXiaoXi = Utils.findRequiredViewAsType(source, R.id.linXiaoXi, "field 'linXiaoXi'", LinearLayout.class);
    target.butclose = Utils.findRequiredViewAsType(source, R.id.butclose, "field 'butclose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerItemViewProvider.ViewHolder target = this.target;
    // Calling unbind twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
     target.linXiaoXi = null;
     target.butclose = null;
  }
}
