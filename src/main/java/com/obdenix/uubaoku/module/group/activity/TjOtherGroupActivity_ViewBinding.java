/*
 * Sets TjOtherGroupActivity's three view fields from the views with matching ids under the given
 * root, and clears them again on unbind.
 */
package com.obdenix.uubaoku.module.group.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class TjOtherGroupActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held so that unbind can clear the fields; it is null once unbind has run.
   */
  private TjOtherGroupActivity target;

  @UiThread
  public TjOtherGroupActivity_ViewBinding(TjOtherGroupActivity target, View source) {
    // The base class binds its own fields before this class binds the subclass fields.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view is not of the given class;
    // the quoted field name goes into that failure message.
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.contentRv, "field 'contentRv'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_close = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'll_close'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TjOtherGroupActivity target = this.target;
    // A second unbind throws, because the first one sets target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentRv = null;
    target.tv_title = null;
    target.ll_close = null;

    // The base fields are released last, the reverse of the order in the constructor.
    super.unbind();
  }
}
