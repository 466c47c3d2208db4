/*
 * Connects EvaluationListActivity's annotated fields and click methods to views in its inflated
 * layout. The constructor looks up each required view by id and casts it to the field's type, and
 * it hooks the close button and the help icon to onViewClicked and onWhyClicked. unbind reverses
 * this: it clears every field and both listeners so the activity's views can be released, then
 * hands off to the base binding.
 */
package com.obdenix.uubaoku.module.goods.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class EvaluationListActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null only between construction and unbind; unbind uses null to detect a second call.
   */
  private EvaluationListActivity target;

  /**
   * Kept so unbind can detach the click listener from the close button.
   */
  private View viewLlClose;

  private View viewIvWhy;

  @UiThread
  public EvaluationListActivity_ViewBinding(final EvaluationListActivity target, View source) {
    // The base binding runs first so the parent class's own views are bound before this class's
    // fields.
    super(target, source);

    this.target = target;

    // The Butter Knife lookups fail with an exception naming the field if the id is missing from
    // the layout or the view has the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_close, "field 'llClose' and method 'onViewClicked'");
    target.llClose = Utils.castView(view, R.id.ll_close, "field 'llClose'", LinearLayout.class);
    viewLlClose = view;
    // DebouncingOnClickListener drops rapid repeat taps, so finish() is not called several times
    // from one burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.textCancel = Utils.findRequiredViewAsType(source, R.id.text_cancel, "field 'textCancel'", TextView.class);
    target.llCancel = Utils.findRequiredViewAsType(source, R.id.ll_cancel, "field 'llCancel'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    target.ivRight1 = Utils.findRequiredViewAsType(source, R.id.iv_right1, "field 'ivRight1'", ImageView.class);
    target.llShare1 = Utils.findRequiredViewAsType(source, R.id.ll_share1, "field 'llShare1'", LinearLayout.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.llSet = Utils.findRequiredViewAsType(source, R.id.ll_set, "field 'llSet'", LinearLayout.class);
    target.relShareZanwei = Utils.findRequiredViewAsType(source, R.id.rel_share_zanwei, "field 'relShareZanwei'", RelativeLayout.class);
    target.layInclude2 = Utils.findRequiredViewAsType(source, R.id.lay_include2, "field 'layInclude2'", LinearLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_why, "field 'ivWhy' and method 'onWhyClicked'");
    target.ivWhy = Utils.castView(view, R.id.iv_why, "field 'ivWhy'", ImageView.class);
    viewIvWhy = view;
    // Same debounced wiring for the help icon, which starts the question screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWhyClicked();
      }
    });
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    EvaluationListActivity target = this.target;
    // Calling unbind twice is a programming error and fails fast rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llClose = null;
    target.textCancel = null;
    target.llCancel = null;
    target.tvName = null;
    target.ivRight = null;
    target.llShare = null;
    target.ivRight1 = null;
    target.llShare1 = null;
    target.tvConfirm = null;
    target.llSet = null;
    target.relShareZanwei = null;
    target.layInclude2 = null;
    target.recyclerview = null;
    target.ivWhy = null;
    target.smartrefreshlayout = null;

    // Listeners are removed before the references are dropped so the views no longer hold the
    // activity through the anonymous listeners.
    viewLlClose.setOnClickListener(null);
    viewLlClose = null;
    viewIvWhy.setOnClickListener(null);
    viewIvWhy = null;

    // The base binding is cleared last, after this class has released its own views and listeners.
    super.unbind();
  }
}
