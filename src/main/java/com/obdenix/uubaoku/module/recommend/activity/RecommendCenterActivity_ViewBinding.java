/*
 * Looks up each view that RecommendCenterActivity declares with BindView in the given layout root
 * and stores it in the matching activity field. unbind clears those fields again, with the base
 * binding handling its own share before and after. No click listeners are set here; the activity
 * attaches its own handlers in setupViews.
 */
package com.obdenix.uubaoku.module.recommend.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class RecommendCenterActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * This is non-null from construction until the first unbind call, which uses it as the "already
   * cleared" marker.
   */
  private RecommendCenterActivity target;

  @UiThread
  public RecommendCenterActivity_ViewBinding(RecommendCenterActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if its id is absent or the view has a different type. That way a layout
    // mismatch fails as soon as binding starts, not later at first use.
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.lay_back = Utils.findRequiredViewAsType(source, R.id.lay_back, "field 'lay_back'", LinearLayout.class);
    target.userImg = Utils.findRequiredViewAsType(source, R.id.userImg, "field 'userImg'", CircleImageView.class);
    target.userGrade = Utils.findRequiredViewAsType(source, R.id.userGrade, "field 'userGrade'", TextView.class);
    target.followNum = Utils.findRequiredViewAsType(source, R.id.followNum, "field 'followNum'", TextView.class);
    target.fansNum = Utils.findRequiredViewAsType(source, R.id.fansNum, "field 'fansNum'", TextView.class);
    target.tet_savenum = Utils.findRequiredViewAsType(source, R.id.tet_savenum, "field 'tet_savenum'", TextView.class);
    target.linFollow = Utils.findRequiredViewAsType(source, R.id.linFollow, "field 'linFollow'", LinearLayout.class);
    target.followImg = Utils.findRequiredViewAsType(source, R.id.followImg, "field 'followImg'", ImageView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tvFollow, "field 'tvFollow'", TextView.class);
    target.linChat = Utils.findRequiredViewAsType(source, R.id.linChat, "field 'linChat'", LinearLayout.class);
    // The field names differ from the layout ids here: canter_tab goes to tableLayout and
    // canter_page goes to viewPager.
    target.tableLayout = Utils.findRequiredViewAsType(source, R.id.canter_tab, "field 'tableLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.canter_page, "field 'viewPager'", ViewPager.class);
    target.lay = Utils.findRequiredViewAsType(source, R.id.lay, "field 'lay'", LinearLayout.class);
    target.lay_fenlan = Utils.findRequiredViewAsType(source, R.id.lay_fenlan, "field 'lay_fenlan'", LinearLayout.class);
    target.lay_save = Utils.findRequiredViewAsType(source, R.id.lay_save, "field 'lay_save'", LinearLayout.class);
    target.lay_follow = Utils.findRequiredViewAsType(source, R.id.lay_follow, "field 'lay_follow'", LinearLayout.class);
    target.lay_fan = Utils.findRequiredViewAsType(source, R.id.lay_fan, "field 'lay_fan'", LinearLayout.class);
    target.lay_caogao = Utils.findRequiredViewAsType(source, R.id.lay_caogao, "field 'lay_caogao'", LinearLayout.class);
    // No cast is needed because the field is declared as a plain View.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.appbarlayout = Utils.findRequiredViewAsType(source, R.id.appbarlayout, "field 'appbarlayout'", AppBarLayout.class);
    target.tet_caogaonum = Utils.findRequiredViewAsType(source, R.id.tet_caogaonum, "field 'tet_caogaonum'", TextView.class);
  }

  @Override
  public void unbind() {
    RecommendCenterActivity target = this.target;
    // A repeated unbind throws instead of silently nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views. Any handler that runs
    // after this point and touches a field would hit null.
    target.img_back = null;
    target.lay_back = null;
    target.userImg = null;
    target.userGrade = null;
    target.followNum = null;
    target.fansNum = null;
    target.tet_savenum = null;
    target.linFollow = null;
    target.followImg = null;
    target.tvFollow = null;
    target.linChat = null;
    target.tableLayout = null;
    target.viewPager = null;
    target.lay = null;
    target.lay_fenlan = null;
    target.lay_save = null;
    target.lay_follow = null;
    target.lay_fan = null;
    target.lay_caogao = null;
    target.view = null;
    target.appbarlayout = null;
    target.tet_caogaonum = null;

    // The base binding is released last, after this class's fields are cleared.
    super.unbind();
  }
}
