/*
 * Wires ChoosePayWaysDialog's view fields to the views found under a source view, and routes
 * clicks from the close icon and the four payment rows to the dialog's onViewClicked. The
 * constructor fills every field and keeps the five clickable views in its own fields. unbind later
 * nulls the dialog's fields, detaches those five listeners and clears the target, so it may run
 * only once per binding.
 */
package com.obdenix.uubaoku.module.chat.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;

public class ChoosePayWaysDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it as the marker that the bindings are
   * still live.
   */
  private ChoosePayWaysDialog target;

  /**
   * Held here so unbind can still remove the click listener after the dialog's own field for this
   * view has been nulled.
   */
  private View closeView;
  private View redpackView;
  private View stockpailView;
  private View alipayView;
  private View wechatView;

  /**
   * Must run on the UI thread because it touches views and sets listeners; source is the root
   * under which each id is looked up.
   */
  @UiThread
  public ChoosePayWaysDialog_ViewBinding(final ChoosePayWaysDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    closeView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until a runnable it
    // posts to the main thread re-enables them, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The FrameLayout fields get no listener; only the surrounding RelativeLayout rows react to
    // taps.
    target.ivRedpackAccount = Utils.findRequiredViewAsType(source, R.id.iv_redpack_account, "field 'ivRedpackAccount'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_redpack_account, "field 'rlRedpackAccount' and method 'onViewClicked'");
    target.rlRedpackAccount = Utils.castView(view, R.id.rl_redpack_account, "field 'rlRedpackAccount'", RelativeLayout.class);
    redpackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivStockpailAccount = Utils.findRequiredViewAsType(source, R.id.iv_stockpail_account, "field 'ivStockpailAccount'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_stockpail_account, "field 'rlStockpailAccount' and method 'onViewClicked'");
    target.rlStockpailAccount = Utils.castView(view, R.id.rl_stockpail_account, "field 'rlStockpailAccount'", RelativeLayout.class);
    stockpailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivAlipayAccount = Utils.findRequiredViewAsType(source, R.id.iv_alipay_account, "field 'ivAlipayAccount'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_alipay_account, "field 'rlAlipayAccount' and method 'onViewClicked'");
    target.rlAlipayAccount = Utils.castView(view, R.id.rl_alipay_account, "field 'rlAlipayAccount'", RelativeLayout.class);
    alipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivWechatAccount = Utils.findRequiredViewAsType(source, R.id.iv_wechat_account, "field 'ivWechatAccount'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_wechat_account, "field 'rlWechatAccount' and method 'onViewClicked'");
    target.rlWechatAccount = Utils.castView(view, R.id.rl_wechat_account, "field 'rlWechatAccount'", RelativeLayout.class);
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The remaining views are display-only: updateBalanceHints changes their text, color or
    // visibility.
    target.llChoose = Utils.findRequiredViewAsType(source, R.id.ll_choose, "field 'llChoose'", LinearLayout.class);
    target.tvRedpack = Utils.findRequiredViewAsType(source, R.id.tv_redpack, "field 'tvRedpack'", TextView.class);
    target.tvRedpackSurplus = Utils.findRequiredViewAsType(source, R.id.tv_redpack_surplus, "field 'tvRedpackSurplus'", TextView.class);
    target.ivRedpack = Utils.findRequiredViewAsType(source, R.id.iv_redpack, "field 'ivRedpack'", ImageView.class);
    target.tvBlance = Utils.findRequiredViewAsType(source, R.id.tv_blance, "field 'tvBlance'", TextView.class);
    target.tvBlanceSurplus = Utils.findRequiredViewAsType(source, R.id.tv_blance_surplus, "field 'tvBlanceSurplus'", TextView.class);
    target.ivBlance = Utils.findRequiredViewAsType(source, R.id.iv_balance, "field 'ivBlance'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoosePayWaysDialog target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.ivRedpackAccount = null;
    target.rlRedpackAccount = null;
    target.ivStockpailAccount = null;
    target.rlStockpailAccount = null;
    target.ivAlipayAccount = null;
    target.rlAlipayAccount = null;
    target.ivWechatAccount = null;
    target.rlWechatAccount = null;
    target.llChoose = null;
    target.tvRedpack = null;
    target.tvRedpackSurplus = null;
    target.ivRedpack = null;
    target.tvBlance = null;
    target.tvBlanceSurplus = null;
    target.ivBlance = null;

    // Detaching the listeners drops the anonymous classes that hold the dialog, so these views no
    // longer keep it reachable through them.
    closeView.setOnClickListener(null);
    closeView = null;
    redpackView.setOnClickListener(null);
    redpackView = null;
    stockpailView.setOnClickListener(null);
    stockpailView = null;
    alipayView.setOnClickListener(null);
    alipayView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
  }
}
