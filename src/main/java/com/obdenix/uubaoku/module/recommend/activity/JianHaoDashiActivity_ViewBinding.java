/*
 * Butter Knife view binding for JianHaoDashiActivity: the constructor looks up seven required
 * views in the source view by resource id and stores them in the activity's fields, and unbind
 * clears those fields again. The base binding is set up first and released last.
 */
package com.obdenix.uubaoku.module.recommend.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class JianHaoDashiActivity_ViewBinding extends BaseActivity_ViewBinding {
  private JianHaoDashiActivity target;

  @UiThread
  public JianHaoDashiActivity_ViewBinding(JianHaoDashiActivity target, View source) {
    // The base binding runs first, so any fields BaseActivity_ViewBinding manages are bound before
    // this class's own lookups.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // quoted name is used in that error message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_close = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'll_close'", LinearLayout.class);
    target.smartrefesh = Utils.findRequiredViewAsType(source, R.id.smartrefesh, "field 'smartrefesh'", SmartRefreshLayout.class);
    target.rec_dashi = Utils.findRequiredViewAsType(source, R.id.rec_dashi, "field 'rec_dashi'", RecyclerView.class);
    target.rec_jianhao_celete = Utils.findRequiredViewAsType(source, R.id.rec_jianhao_celete, "field 'rec_jianhao_celete'", RecyclerView.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
  }

  @Override
  public void unbind() {
    JianHaoDashiActivity target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.ll_close = null;
    target.smartrefesh = null;
    target.rec_dashi = null;
    target.rec_jianhao_celete = null;
    target.img1 = null;
    target.img2 = null;

    // The base class is unbound only after this class's fields are cleared, which mirrors the
    // order used in the constructor.
    super.unbind();
  }
}
