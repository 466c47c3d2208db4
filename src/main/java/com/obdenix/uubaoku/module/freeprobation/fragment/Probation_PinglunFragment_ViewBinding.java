/*
 * Binds four views of the comments fragment's layout to its fields. The constructor first runs the
 * base binding, then looks up contentRv, userName, commentContext and sendBut in source, each of
 * which must exist with the given type. unbind clears those four fields and then the base
 * bindings.
 */
package com.obdenix.uubaoku.module.freeprobation.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment_ViewBinding;

public class Probation_PinglunFragment_ViewBinding extends BaseFragment_ViewBinding {
  private Probation_PinglunFragment target;

  @UiThread
  public Probation_PinglunFragment_ViewBinding(Probation_PinglunFragment target, View source) {
    super(target, source);

    this.target = target;

    target.contentRv = Utils.findRequiredViewAsType(source, R.id.contentRv, "field 'contentRv'", RecyclerView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.commentContext = Utils.findRequiredViewAsType(source, R.id.commentContext, "field 'commentContext'", EditText.class);
    target.sendBut = Utils.findRequiredViewAsType(source, R.id.sendBut, "field 'sendBut'", TextView.class);
  }

  @Override
  public void unbind() {
    Probation_PinglunFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentRv = null;
    target.userName = null;
    target.commentContext = null;
    target.sendBut = null;

    super.unbind();
  }
}
