/*
 * Connects RedpackRecordActivity's annotated fields to the views of its layout and routes clicks,
 * using Butter Knife's helpers. The constructor looks up each field's view by id in source and
 * assigns it into the activity. For the four views with click handlers, it also keeps a reference
 * and installs a listener that calls onViewClicked. unbind reverses this: it nulls the activity's
 * fields, detaches those listeners, and then lets the base binding clear its own part.
 */
package com.obdenix.uubaoku.module.chat.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class RedpackRecordActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private RedpackRecordActivity target;

  /**
   * This and the next three view fields are kept only so unbind can remove their click listeners;
   * the activity's own fields are nulled separately.
   */
  private View viewClose;

  private View viewSet;

  private View viewReceiveRed;

  private View viewGiveRed;

  @UiThread
  public RedpackRecordActivity_ViewBinding(final RedpackRecordActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws when the id is missing from the layout or the view has another
    // type, so a layout change that drops one of these ids makes the screen fail to open.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivBack1 = Utils.findRequiredViewAsType(source, R.id.iv_back1, "field 'ivBack1'", ImageView.class);
    target.ivBack2 = Utils.findRequiredViewAsType(source, R.id.iv_back2, "field 'ivBack2'", ImageView.class);
    // The description names both the field and the handler and appears in the error message if the
    // view is missing.
    view = Utils.findRequiredView(source, R.id.ll_close, "field 'llClose' and method 'onViewClicked'");
    target.llClose = Utils.castView(view, R.id.ll_close, "field 'llClose'", FrameLayout.class);
    viewClose = view;
    // The debouncing listener drops a second click that arrives right after the first, so a fast
    // double tap on close or settings does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    target.ivRight1 = Utils.findRequiredViewAsType(source, R.id.iv_right1, "field 'ivRight1'", ImageView.class);
    target.llShare1 = Utils.findRequiredViewAsType(source, R.id.ll_share1, "field 'llShare1'", LinearLayout.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_set, "field 'llSet' and method 'onViewClicked'");
    target.llSet = Utils.castView(view, R.id.ll_set, "field 'llSet'", LinearLayout.class);
    viewSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.relShareZanwei = Utils.findRequiredViewAsType(source, R.id.rel_share_zanwei, "field 'relShareZanwei'", RelativeLayout.class);
    target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_receive_red, "field 'flReceiveRed' and method 'onViewClicked'");
    target.flReceiveRed = Utils.castView(view, R.id.fl_receive_red, "field 'flReceiveRed'", FrameLayout.class);
    viewReceiveRed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_give_red, "field 'flGiveRed' and method 'onViewClicked'");
    target.flGiveRed = Utils.castView(view, R.id.fl_give_red, "field 'flGiveRed'", FrameLayout.class);
    viewGiveRed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The container that the activity's tab fragments are added into.
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.mFrameLayout, "field 'mFrameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    RedpackRecordActivity target = this.target;
    // A second unbind call throws here instead of touching an already released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later unbind call hits the check above.
    this.target = null;

    target.tvTitle = null;
    target.ivBack1 = null;
    target.ivBack2 = null;
    target.llClose = null;
    target.tvName = null;
    target.ivRight = null;
    target.llShare = null;
    target.ivRight1 = null;
    target.llShare1 = null;
    target.tvConfirm = null;
    target.llSet = null;
    target.relShareZanwei = null;
    target.flTitle = null;
    target.flReceiveRed = null;
    target.flGiveRed = null;
    target.mFrameLayout = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // target.
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewSet.setOnClickListener(null);
    viewSet = null;
    viewReceiveRed.setOnClickListener(null);
    viewReceiveRed = null;
    viewGiveRed.setOnClickListener(null);
    viewGiveRed = null;

    // The base binding is cleared last, after this class's fields and listeners.
    super.unbind();
  }
}
