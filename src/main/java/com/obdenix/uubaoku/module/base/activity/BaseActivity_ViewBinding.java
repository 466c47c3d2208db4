/*
 * Binds BaseActivity's title-bar fields by looking each id up in a view tree and writing the found
 * view into the activity's field, and unbind clears them again. The one-argument constructor
 * searches the whole window, so it must run after the content view is set. Each lookup is
 * optional, so a layout without some of these ids leaves those fields null rather than failing.
 */
package com.obdenix.uubaoku.module.base.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;

/**
 * ButterKnife binding of BaseActivity's optional title-bar views. Every activity's own
 * X_ViewBinding extends it, and ButterKnife.bind falls back to it for activities that have none.
 */
public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;

    // findOptionalViewAsType returns null for a missing id but still casts a found view, so an id
    // that belongs to a view of another type throws.
    target.rel_finish = Utils.findOptionalViewAsType(source, R.id.rel_finish, "field 'rel_finish'", RelativeLayout.class);
    target.leftIconIv = Utils.findOptionalViewAsType(source, R.id.leftIconIv, "field 'leftIconIv'", ImageView.class);
    target.leftTextTv = Utils.findOptionalViewAsType(source, R.id.leftTextTv, "field 'leftTextTv'", TextView.class);
    target.titleTv = Utils.findOptionalViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.iv_title_head = Utils.findOptionalViewAsType(source, R.id.iv_title_head, "field 'iv_title_head'", ImageView.class);
    target.rightIconIv = Utils.findOptionalViewAsType(source, R.id.rightIconIv, "field 'rightIconIv'", ImageView.class);
    target.rightIconIv2 = Utils.findOptionalViewAsType(source, R.id.rightIconIv2, "field 'rightIconIv2'", ImageView.class);
    target.rightTextTv = Utils.findOptionalViewAsType(source, R.id.rightTextTv, "field 'rightTextTv'", TextView.class);
    target.rightTextTv2 = Utils.findOptionalViewAsType(source, R.id.rightTextTv2, "field 'rightTextTv2'", TextView.class);
    target.rightContainerLL = Utils.findOptionalViewAsType(source, R.id.rightContainerLL, "field 'rightContainerLL'", LinearLayout.class);
    target.rightContainerLL2 = Utils.findOptionalViewAsType(source, R.id.rightContainerLL2, "field 'rightContainerLL2'", LinearLayout.class);
    target.actionbarContainerRL = Utils.findOptionalViewAsType(source, R.id.actionbarContainerRL, "field 'actionbarContainerRL'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseActivity target = this.target;
    // A second unbind throws here, because target is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the views, so these fields must not
    // be used after unbind.
    target.rel_finish = null;
    target.leftIconIv = null;
    target.leftTextTv = null;
    target.titleTv = null;
    target.iv_title_head = null;
    target.rightIconIv = null;
    target.rightIconIv2 = null;
    target.rightTextTv = null;
    target.rightTextTv2 = null;
    target.rightContainerLL = null;
    target.rightContainerLL2 = null;
    target.actionbarContainerRL = null;
  }
}
