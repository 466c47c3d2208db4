/*
 * Generated ButterKnife binding. Its constructor finds the sample ImageView in the source view and
 * assigns it to the activity's field, failing if the view is missing. unbind clears that field and
 * then the base bindings.
 */
package com.obdenix.uubaoku.module.xiukeshop.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class XiukeZiliaoShiliAcitivty_ViewBinding extends BaseActivity_ViewBinding {
  private XiukeZiliaoShiliAcitivty target;

  @UiThread
  public XiukeZiliaoShiliAcitivty_ViewBinding(XiukeZiliaoShiliAcitivty target, View source) {
    super(target, source);

    this.target = target;

    target.img_xiuke_shili = Utils.findRequiredViewAsType(source, R.id.img_xiuke_shili, "field 'img_xiuke_shili'", ImageView.class);
  }

  @Override
  public void unbind() {
    XiukeZiliaoShiliAcitivty target = this.target;
    // A second unbind throws here, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_xiuke_shili = null;

    super.unbind();
  }
}
