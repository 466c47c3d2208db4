/*
 * Wires the views of the MyStockActivity layout into that activity's fields, and later clears them
 * again. The constructor runs once with the activity and its root view. It first lets
 * BaseActivity_ViewBinding do its own binding. It then looks up each id in source and stores the
 * view, cast to the field's type, on the target. unbind may run only once after that: it drops the
 * stored target, nulls each field the constructor set, and then hands off to the parent class.
 */
package com.obdenix.uubaoku.module.xiukeshop.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;
import com.obdenix.uubaoku.module.newmain.view.PieChart;

/**
 * Extends the base binding so that the parent's constructor and unbind run around the work this
 * class does on MyStockActivity's own fields.
 */
public class MyStockActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the activity only while bound; unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private MyStockActivity target;

  /**
   * Marked for the UI thread because the constructor reads views out of the live layout and writes
   * them into the activity.
   */
  @UiThread
  public MyStockActivity_ViewBinding(MyStockActivity target, View source) {
    // The parent constructor runs first, so any bindings it makes exist before this class adds its
    // own.
    super(target, source);

    this.target = target;

    // Each lookup searches source for the id and casts the result to the given class. If the id is
    // missing or the view has another type, the library throws IllegalStateException with a
    // message naming the quoted field. A layout change that drops or retypes one of these ids
    // therefore fails at bind time rather than later.
    target.rel_share_zanwei = Utils.findRequiredViewAsType(source, R.id.rel_share_zanwei, "field 'rel_share_zanwei'", RelativeLayout.class);
    target.ll_close = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'll_close'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tet_guquan_num = Utils.findRequiredViewAsType(source, R.id.tet_guquan_num, "field 'tet_guquan_num'", TextView.class);
    target.tet_gupiao_num = Utils.findRequiredViewAsType(source, R.id.tet_gupiao_num, "field 'tet_gupiao_num'", TextView.class);
    target.img_see_certificate = Utils.findRequiredViewAsType(source, R.id.img_see_certificate, "field 'img_see_certificate'", ImageView.class);
    target.img_see_certificate_gp = Utils.findRequiredViewAsType(source, R.id.img_see_certificate_gp, "field 'img_see_certificate_gp'", ImageView.class);
    target.progressbar_gq = Utils.findRequiredViewAsType(source, R.id.progressbar_gq, "field 'progressbar_gq'", ProgressBar.class);
    target.img_guquan_jindu = Utils.findRequiredViewAsType(source, R.id.img_guquan_jindu, "field 'img_guquan_jindu'", ImageView.class);
    // Plain findRequiredView keeps the result as a View with no cast, so these jindu views can be
    // any widget type in the layout.
    target.view_jindu1_gq = Utils.findRequiredView(source, R.id.view_jindu1_gq, "field 'view_jindu1_gq'");
    target.tet_guquan_jindu_num = Utils.findRequiredViewAsType(source, R.id.tet_guquan_jindu_num, "field 'tet_guquan_jindu_num'", TextView.class);
    target.view_jindu2_gq = Utils.findRequiredView(source, R.id.view_jindu2_gq, "field 'view_jindu2_gq'");
    target.progressbar_gp = Utils.findRequiredViewAsType(source, R.id.progressbar_gp, "field 'progressbar_gp'", ProgressBar.class);
    target.img_gupiao_jindu = Utils.findRequiredViewAsType(source, R.id.img_gupiao_jindu, "field 'img_gupiao_jindu'", ImageView.class);
    target.view_jindu1_gp = Utils.findRequiredView(source, R.id.view_jindu1_gp, "field 'view_jindu1_gp'");
    target.tet_gupiao_jindu_num = Utils.findRequiredViewAsType(source, R.id.tet_gupiao_jindu_num, "field 'tet_gupiao_jindu_num'", TextView.class);
    target.view_jindu2_gp = Utils.findRequiredView(source, R.id.view_jindu2_gp, "field 'view_jindu2_gp'");
    target.tet_see_more_gp = Utils.findRequiredViewAsType(source, R.id.tet_see_more_gp, "field 'tet_see_more_gp'", TextView.class);
    target.img_yq_friends_up = Utils.findRequiredViewAsType(source, R.id.img_yq_friends_up, "field 'img_yq_friends_up'", ImageView.class);
    // PieChart comes from the newmain module, so the layout must declare that class under this id
    // for the cast to succeed.
    target.piechart = Utils.findRequiredViewAsType(source, R.id.piechart, "field 'piechart'", PieChart.class);
    target.img_yq_bee_up = Utils.findRequiredViewAsType(source, R.id.img_yq_bee_up, "field 'img_yq_bee_up'", ImageView.class);
    // TabLayout and ViewPager are bound here only as views; pairing them is left to the activity.
    target.tab1 = Utils.findRequiredViewAsType(source, R.id.tab1, "field 'tab1'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.lay = Utils.findRequiredViewAsType(source, R.id.lay, "field 'lay'", LinearLayout.class);
    target.tet_out_num = Utils.findRequiredViewAsType(source, R.id.tet_out_num, "field 'tet_out_num'", TextView.class);
    target.tet_zengsong = Utils.findRequiredViewAsType(source, R.id.tet_zengsong, "field 'tet_zengsong'", TextView.class);
    target.tet_zengsong1 = Utils.findRequiredViewAsType(source, R.id.tet_zengsong1, "field 'tet_zengsong1'", TextView.class);
    target.tet_guquan_num1 = Utils.findRequiredViewAsType(source, R.id.tet_guquan_num1, "field 'tet_guquan_num1'", TextView.class);
    target.tet_gupiao_num1 = Utils.findRequiredViewAsType(source, R.id.tet_gupiao_num1, "field 'tet_gupiao_num1'", TextView.class);
    target.tet_bee_num = Utils.findRequiredViewAsType(source, R.id.tet_bee_num, "field 'tet_bee_num'", TextView.class);
    target.progressbar_bee = Utils.findRequiredViewAsType(source, R.id.progressbar_bee, "field 'progressbar_bee'", ProgressBar.class);
    target.view_jindu1_bee = Utils.findRequiredView(source, R.id.view_jindu1_bee, "field 'view_jindu1_bee'");
    target.tet_bee_jindu_num = Utils.findRequiredViewAsType(source, R.id.tet_bee_jindu_num, "field 'tet_bee_jindu_num'", TextView.class);
    target.view_jindu2_bee = Utils.findRequiredView(source, R.id.view_jindu2_bee, "field 'view_jindu2_bee'");
    target.tet_jl1 = Utils.findRequiredViewAsType(source, R.id.tet_jl1, "field 'tet_jl1'", TextView.class);
    target.tet_jl2 = Utils.findRequiredViewAsType(source, R.id.tet_jl2, "field 'tet_jl2'", TextView.class);
    target.tet_jl3 = Utils.findRequiredViewAsType(source, R.id.tet_jl3, "field 'tet_jl3'", TextView.class);
  }

  /**
   * Releases the references the constructor stored, so the activity stops holding views of a
   * layout that is being torn down.
   */
  @Override
  public void unbind() {
    MyStockActivity target = this.target;
    // A second call finds target already null and throws, instead of silently nulling fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call hits the guard above.
    this.target = null;

    // Fields are nulled in the same order the constructor assigned them, which keeps the two lists
    // easy to compare when a view is added or removed.
    target.rel_share_zanwei = null;
    target.ll_close = null;
    target.tv_title = null;
    target.tet_guquan_num = null;
    target.tet_gupiao_num = null;
    target.img_see_certificate = null;
    target.img_see_certificate_gp = null;
    target.progressbar_gq = null;
    target.img_guquan_jindu = null;
    target.view_jindu1_gq = null;
    target.tet_guquan_jindu_num = null;
    target.view_jindu2_gq = null;
    target.progressbar_gp = null;
    target.img_gupiao_jindu = null;
    target.view_jindu1_gp = null;
    target.tet_gupiao_jindu_num = null;
    target.view_jindu2_gp = null;
    target.tet_see_more_gp = null;
    target.img_yq_friends_up = null;
    target.piechart = null;
    target.img_yq_bee_up = null;
    target.tab1 = null;
    target.viewpager = null;
    target.lay = null;
    target.tet_out_num = null;
    target.tet_zengsong = null;
    target.tet_zengsong1 = null;
    target.tet_guquan_num1 = null;
    target.tet_gupiao_num1 = null;
    target.tet_bee_num = null;
    target.progressbar_bee = null;
    target.view_jindu1_bee = null;
    target.tet_bee_jindu_num = null;
    target.view_jindu2_bee = null;
    target.tet_jl1 = null;
    target.tet_jl2 = null;
    target.tet_jl3 = null;

    // Parent cleanup runs last, the reverse of the constructor, so the base bindings are released
    // after this class's own.
    super.unbind();
  }
}
