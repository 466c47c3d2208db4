/*
 * Connects qrCodeIv and tet_pup of GetQRCodeActivity to their views and sets them back to null in
 * unbind, after which the parent binding is cleared.
 */
package com.obdenix.uubaoku.module.newmain.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class GetQRCodeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GetQRCodeActivity activity;

  @UiThread
  public GetQRCodeActivity_ViewBinding(GetQRCodeActivity target, View source) {
    super(target, source);

    this.activity = target;

    target.qrCodeIv = Utils.findRequiredViewAsType(source, R.id.qrCodeIv, "field 'qrCodeIv'", ImageView.class);
    // Throws if tet_pup is missing or is not a TextView; the error text passed here is empty.
    target.tet_pup = Utils.findRequiredViewAsType(source, R.id.tet_pup, "", TextView.class);
  }

  @Override
  public void unbind() {
    GetQRCodeActivity target = this.activity;
    // A second unbind throws, because the first sets activity to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.qrCodeIv = null;
    target.tet_pup = null;

    super.unbind();
  }
}
