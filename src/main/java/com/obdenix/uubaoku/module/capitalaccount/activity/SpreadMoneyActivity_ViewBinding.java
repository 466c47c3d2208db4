/*
 * Binds and unbinds the views of SpreadMoneyActivity. The constructor runs the base binding first,
 * then looks up each field by id with findRequiredViewAsType. That call throws if a view is
 * missing or has another type, and names the field in its message. unbind clears the same eight
 * fields, rejects a second call and finishes with the base unbind.
 */
package com.obdenix.uubaoku.module.capitalaccount.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class SpreadMoneyActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind; the null check there depends on this.
   */
  private SpreadMoneyActivity target;

  @UiThread
  public SpreadMoneyActivity_ViewBinding(SpreadMoneyActivity target, View source) {
    super(target, source);
    this.target = target;

    target.img_back_left_finish = Utils.findRequiredViewAsType(source, R.id.img_back_left_finish, "field 'img_back_left_finish'", ImageView.class);
    target.tet_mingxi_actionbar = Utils.findRequiredViewAsType(source, R.id.tet_mingxi_actionbar, "field 'tet_mingxi_actionbar'", TextView.class);
    target.tet_spreadmoney = Utils.findRequiredViewAsType(source, R.id.tet_spreadmoney, "field 'tet_spreadmoney'", TextView.class);
    target.mTextWithDraw = Utils.findRequiredViewAsType(source, R.id.text_withdrawn, "field 'mTextWithDraw'", TextView.class);
    target.mTextUnWithDraw = Utils.findRequiredViewAsType(source, R.id.text_un_withdraw, "field 'mTextUnWithDraw'", TextView.class);
    target.rel_tixian = Utils.findRequiredViewAsType(source, R.id.rel_tixian, "field 'rel_tixian'", LinearLayout.class);
    target.rel_finish = Utils.findRequiredViewAsType(source, R.id.rel_finish, "field 'rel_finish'", RelativeLayout.class);
    target.mConvenientBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mConvenientBanner'", ConvenientBanner.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared first, which makes any later unbind call fail
    // at once with IllegalStateException.
    SpreadMoneyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back_left_finish = null;
    target.tet_mingxi_actionbar = null;
    target.tet_spreadmoney = null;
    target.mTextWithDraw = null;
    target.mTextUnWithDraw = null;
    target.rel_tixian = null;
    target.rel_finish = null;
    target.mConvenientBanner = null;

    super.unbind();
  }
}
