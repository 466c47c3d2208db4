/*
 * Connects the two EditText inputs and the submit TextView of ReleaseNoticeActivity to its fields
 * from a source view, and clears them on unbind. The base binding is set up first in the
 * constructor and released last in unbind.
 */
package com.obdenix.uubaoku.module.newmain.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class ReleaseNoticeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ReleaseNoticeActivity target;

  @UiThread
  public ReleaseNoticeActivity_ViewBinding(ReleaseNoticeActivity target, View source) {
    super(target, source);

    this.target = target;

    // The lookup throws if the id is missing or the view is not of the requested class, naming the
    // field in the message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", EditText.class);
    target.tv_context = Utils.findRequiredViewAsType(source, R.id.tv_context, "field 'tv_context'", EditText.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
  }

  @Override
  public void unbind() {
    ReleaseNoticeActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_context = null;
    target.tv_submit = null;

    // Releases the base activity's bindings after this class's own fields are cleared.
    super.unbind();
  }
}
