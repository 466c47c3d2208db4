/*
 * ButterKnife binding for PaySuccessActivity: the constructor looks up scrollLin, contentRv,
 * ll_close and tv_title in the source view and assigns them to the activity, failing when a
 * required view is missing or has the wrong type. unbind clears those four references, throws
 * IllegalStateException on a second call, and then lets the base binding clear its own fields.
 */
package com.obdenix.uubaoku.module.newmain.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class PaySuccessActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PaySuccessActivity target;

  @UiThread
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target, View source) {
    super(target, source);

    this.target = target;

    // scrollLin is bound as a plain View, with no type cast.
    target.scrollLin = Utils.findRequiredView(source, com.obdenix.uubaoku.R.id.scrollLin, "field 'scrollLin'");
    target.contentRv = Utils.findRequiredViewAsType(source, com.obdenix.uubaoku.R.id.contentRv, "field 'contentRv'", RecyclerView.class);
    target.ll_close = Utils.findRequiredViewAsType(source, com.obdenix.uubaoku.R.id.ll_close, "field 'll_close'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, com.obdenix.uubaoku.R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    PaySuccessActivity target = this.target;
    if(target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollLin = null;
    target.contentRv = null;
    target.ll_close = null;
    target.tv_title = null;

    super.unbind();
  }
}
