/*
 * Binds SendRedPackActivity's views by id and routes clicks on tv_change_right and ll_close to the
 * activity's onClick, passing the clicked view. unbind clears the fields and detaches both click
 * listeners.
 */
package com.obdenix.uubaoku.module.chat.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class SendRedPackActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SendRedPackActivity target;

  /**
   * The two clickable views are kept here so unbind can remove their listeners; ll_close has no
   * field on the activity.
   */
  private View changeRightView;

  private View closeView;

  @UiThread
  public SendRedPackActivity_ViewBinding(final SendRedPackActivity target, View source) {
    super(target, source);

    this.target = target;

    target.llChange = Utils.findRequiredViewAsType(source, R.id.ll_change, "field 'llChange'", LinearLayout.class);
    View view;
    // This view is both a field and a click target, so it is looked up once with findRequiredView
    // and then cast, rather than fetched with findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.tv_change_right, "field 'tvChangeRight' and method 'onClick'");
    target.tvChangeRight = Utils.castView(view, R.id.tv_change_right, "field 'tvChangeRight'", TextView.class);
    changeRightView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the pending one has been handled
    // on the main thread, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvChangeLeft = Utils.findRequiredViewAsType(source, R.id.tv_change_left, "field 'tvChangeLeft'", TextView.class);
    target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tvAllMoney'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvGroupSize = Utils.findRequiredViewAsType(source, R.id.tv_group_size, "field 'tvGroupSize'", TextView.class);
    target.moneyEdt = Utils.findRequiredViewAsType(source, R.id.moneyEdt, "field 'moneyEdt'", EditText.class);
    target.remarkEdt = Utils.findRequiredViewAsType(source, R.id.remarkEdt, "field 'remarkEdt'", EditText.class);
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submitBtn, "field 'submitBtn'", Button.class);
    target.numEdt = Utils.findRequiredViewAsType(source, R.id.numEdt, "field 'numEdt'", EditText.class);
    target.numContainerLL = Utils.findRequiredViewAsType(source, R.id.numContainerLL, "field 'numContainerLL'", LinearLayout.class);
    target.llMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
    target.llRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
    // ll_close is bound only for its click and shares the same onClick with tv_change_right.
    view = Utils.findRequiredView(source, R.id.ll_close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SendRedPackActivity target = this.target;
    // Throws on a second call, so each binding can be unbound once only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llChange = null;
    target.tvChangeRight = null;
    target.tvChangeLeft = null;
    target.tvAllMoney = null;
    target.tvMoney = null;
    target.tvGroupSize = null;
    target.moneyEdt = null;
    target.remarkEdt = null;
    target.submitBtn = null;
    target.numEdt = null;
    target.numContainerLL = null;
    target.llMoney = null;
    target.llRemark = null;

    // Listeners are removed from the kept views before the references are dropped, so these views
    // no longer call back into the activity.
    changeRightView.setOnClickListener(null);
    changeRightView = null;
    closeView.setOnClickListener(null);
    closeView = null;

    super.unbind();
  }
}
