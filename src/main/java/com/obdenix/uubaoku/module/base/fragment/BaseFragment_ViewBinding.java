/*
 * Binds BaseFragment's fourteen optional views from a root view and clears them again. The
 * constructor looks up each ID in source and assigns the view to the matching field on target.
 * findOptionalViewAsType checks the view's type and leaves the field null when the ID is absent,
 * which fits the @Nullable fields. unbind nulls the same fourteen fields along with the target
 * reference.
 */
package com.obdenix.uubaoku.module.base.fragment;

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

public class BaseFragment_ViewBinding implements Unbinder {
  private BaseFragment target;

  /**
   * ButterKnife.bind(this, view) in BaseFragment.onViewCreated creates this binding for the
   * target; it must run on the UI thread.
   */
  @UiThread
  public BaseFragment_ViewBinding(BaseFragment target, View source) {
    this.target = target;

    target.actionbarContainerRL = Utils.findOptionalViewAsType(source, R.id.actionbarContainerRL, "field 'actionbarContainerRL'", RelativeLayout.class);
    target.leftIconIv = Utils.findOptionalViewAsType(source, R.id.leftIconIv, "field 'leftIconIv'", ImageView.class);
    target.leftTextTv = Utils.findOptionalViewAsType(source, R.id.leftTextTv, "field 'leftTextTv'", TextView.class);
    target.rightIconIv = Utils.findOptionalViewAsType(source, R.id.rightIconIv, "field 'rightIconIv'", ImageView.class);
    target.rightTextTv = Utils.findOptionalViewAsType(source, R.id.rightTextTv, "field 'rightTextTv'", TextView.class);
    target.titleTv = Utils.findOptionalViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.rightContainerLL = Utils.findOptionalViewAsType(source, R.id.rightContainerLL, "field 'rightContainerLL'", LinearLayout.class);
    target.rightIconIv2 = Utils.findOptionalViewAsType(source, R.id.rightIconIv2, "field 'rightIconIv2'", ImageView.class);
    target.rightTextTv2 = Utils.findOptionalViewAsType(source, R.id.rightTextTv2, "field 'rightTextTv2'", TextView.class);
    target.rightContainerLL2 = Utils.findOptionalViewAsType(source, R.id.rightContainerLL2, "field 'rightContainerLL2'", LinearLayout.class);
    target.lay_loaing_or_error = Utils.findOptionalViewAsType(source, R.id.lay_loaing_or_error, "field 'lay_loaing_or_error'", LinearLayout.class);
    target.lay_error = Utils.findOptionalViewAsType(source, R.id.lay_error, "field 'lay_error'", LinearLayout.class);
    target.tet_content_error = Utils.findOptionalViewAsType(source, R.id.tet_content_error, "field 'tet_content_error'", TextView.class);
    target.tet_again_error = Utils.findOptionalViewAsType(source, R.id.tet_again_error, "field 'tet_again_error'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseFragment target = this.target;
    // A second call to unbind throws. BaseFragment.onDestroyView nulls its unbinder after the
    // first call, so onDestroy skips it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes the check above catch every later call.
    this.target = null;

    target.actionbarContainerRL = null;
    target.leftIconIv = null;
    target.leftTextTv = null;
    target.rightIconIv = null;
    target.rightTextTv = null;
    target.titleTv = null;
    target.rightContainerLL = null;
    target.rightIconIv2 = null;
    target.rightTextTv2 = null;
    target.rightContainerLL2 = null;
    target.lay_loaing_or_error = null;
    target.lay_error = null;
    target.tet_content_error = null;
    target.tet_again_error = null;
  }
}
