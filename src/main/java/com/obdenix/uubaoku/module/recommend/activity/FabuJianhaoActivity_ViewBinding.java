/*
 * Binds FabuJianhaoActivity's lay field to the view with id lay after calling the parent
 * constructor, and sets it to null on unbind. Calling unbind a second time throws
 * IllegalStateException.
 */
package com.obdenix.uubaoku.module.recommend.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class FabuJianhaoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FabuJianhaoActivity target;

  @UiThread
  public FabuJianhaoActivity_ViewBinding(FabuJianhaoActivity target, View source) {
    super(target, source);

    this.target = target;

    target.lay = Utils.findRequiredViewAsType(source, R.id.lay, "field 'lay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FabuJianhaoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lay = null;

    super.unbind();
  }
}
