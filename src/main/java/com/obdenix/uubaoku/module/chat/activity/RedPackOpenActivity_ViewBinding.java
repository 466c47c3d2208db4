/*
 * Connects RedPackOpenActivity's view fields to views found under a root view, and sends clicks on
 * the close and settings views to onViewClicked. Every lookup is required: a missing id or a view
 * of the wrong type throws, and the message names the field. The two clickable views are kept so
 * unbind can detach their listeners. unbind nulls every field and works once; a second call throws
 * IllegalStateException.
 */
package com.obdenix.uubaoku.module.chat.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;
import com.obdenix.uubaoku.module.chat.view.MyScorllView;
import com.obdenix.uubaoku.module.goods.view.MyRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

public class RedPackOpenActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind. Null marks the bindings as cleared.
   */
  private RedPackOpenActivity target;

  /**
   * The two clicked views are kept so unbind can remove their listeners.
   */
  private View llCloseView;
  private View llSetView;

  @UiThread
  public RedPackOpenActivity_ViewBinding(RedPackOpenActivity target, View source) {
    // The same target and root go to BaseActivity_ViewBinding first, then this class's fields are
    // bound.
    super(target, source);

    this.target = target;

    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
    target.tvBelong = Utils.findRequiredViewAsType(source, R.id.tv_belong, "field 'tvBelong'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.myRecyclerview = Utils.findRequiredViewAsType(source, R.id.myRecyclerview, "field 'myRecyclerview'", MyRecyclerView.class);
    target.tvAlert = Utils.findRequiredViewAsType(source, R.id.tv_alert, "field 'tvAlert'", TextView.class);
    target.nestedScrollview = Utils.findRequiredViewAsType(source, R.id.nestedScrollview, "field 'nestedScrollview'", MyScorllView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // The view is fetched once and then cast, because it is needed both as the field and to attach
    // the click listener. The description names both for the error message.
    view = Utils.findRequiredView(source, R.id.ll_close, "field 'llClose' and method 'onViewClicked'");
    target.llClose = Utils.castView(view, R.id.ll_close, "field 'llClose'", FrameLayout.class);
    llCloseView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the pending
    // one, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    target.ivRight1 = Utils.findRequiredViewAsType(source, R.id.iv_right1, "field 'ivRight1'", ImageView.class);
    target.llShare1 = Utils.findRequiredViewAsType(source, R.id.ll_share1, "field 'llShare1'", LinearLayout.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    // Same pattern as the close view: one lookup serves both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.ll_set, "field 'llSet' and method 'onViewClicked'");
    target.llSet = Utils.castView(view, R.id.ll_set, "field 'llSet'", LinearLayout.class);
    llSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
    target.ivBack1 = Utils.findRequiredViewAsType(source, R.id.iv_back1, "field 'ivBack1'", ImageView.class);
    target.ivBack2 = Utils.findRequiredViewAsType(source, R.id.iv_back2, "field 'ivBack2'", ImageView.class);
  }

  @Override
  public void unbind() {
    RedPackOpenActivity target = this.target;
    // A second unbind call fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so any later call is caught by the check above.
    this.target = null;

    target.ivHeader = null;
    target.tvBelong = null;
    target.tvContent = null;
    target.tvMessage = null;
    target.myRecyclerview = null;
    target.tvAlert = null;
    target.nestedScrollview = null;
    target.tvTitle = null;
    target.llClose = null;
    target.tvName = null;
    target.ivRight = null;
    target.llShare = null;
    target.ivRight1 = null;
    target.llShare1 = null;
    target.tvConfirm = null;
    target.llSet = null;
    target.flTitle = null;
    target.ivBack1 = null;
    target.ivBack2 = null;

    // Removing the listeners means the views no longer hold the activity through these callbacks.
    llCloseView.setOnClickListener(null);
    llCloseView = null;
    llSetView.setOnClickListener(null);
    llSetView = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}
