/*
 * Butter Knife binding for WelfareFundTiXianActivity. After the base binding runs, the constructor
 * looks up the five @BindView views by id, casts them to the field types and assigns them to the
 * activity. unbind clears them and then calls the base unbind. A missing view or a wrong view type
 * makes findRequiredViewAsType throw, naming the field.
 */
package com.obdenix.uubaoku.module.capitalaccount.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class WelfareFundTiXianActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WelfareFundTiXianActivity target;

  @UiThread
  public WelfareFundTiXianActivity_ViewBinding(WelfareFundTiXianActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tableLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tableLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.img_back_left_finish = Utils.findRequiredViewAsType(source, R.id.img_back_left_finish, "field 'img_back_left_finish'", ImageView.class);
    target.finish_rel = Utils.findRequiredViewAsType(source, R.id.finish_rel, "field 'finish_rel'", RelativeLayout.class);
    target.tet_jilu_actionbar = Utils.findRequiredViewAsType(source, R.id.tet_jilu_actionbar, "field 'tet_jilu_actionbar'", TextView.class);
  }

  @Override
  public void unbind() {
    WelfareFundTiXianActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tableLayout = null;
    target.viewPager = null;
    target.img_back_left_finish = null;
    target.finish_rel = null;
    target.tet_jilu_actionbar = null;

    // The base fields are released after this class's own fields.
    super.unbind();
  }
}
