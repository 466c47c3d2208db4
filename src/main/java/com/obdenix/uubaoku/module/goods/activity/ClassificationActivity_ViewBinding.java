/*
 * Assigns ClassificationActivity's five view fields from the source view by id after the base
 * binding runs, and clears them on unbind before releasing the base bindings. Each lookup fails if
 * its view is missing or has another type, and a second unbind call throws.
 */
package com.obdenix.uubaoku.module.goods.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class ClassificationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ClassificationActivity target;

  @UiThread
  public ClassificationActivity_ViewBinding(ClassificationActivity target, View source) {
    super(target, source);

    this.target = target;

    target.primaryContentLv = Utils.findRequiredViewAsType(source, R.id.primaryContentLv, "field 'primaryContentLv'", ListView.class);
    // The field named secondContentLv is bound to the view with id secondContentRv and cast to
    // ListView.
    target.secondContentLv = Utils.findRequiredViewAsType(source, R.id.secondContentRv, "field 'secondContentLv'", ListView.class);
    target.searchEdt = Utils.findRequiredViewAsType(source, R.id.searchEdt, "field 'searchEdt'", EditText.class);
    target.rel_finish = Utils.findRequiredViewAsType(source, R.id.rel_finish, "field 'rel_finish'", RelativeLayout.class);
    target.llDelete = Utils.findRequiredViewAsType(source, R.id.search_lldelete, "field 'llDelete'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ClassificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the check above.
    this.target = null;

    target.primaryContentLv = null;
    target.secondContentLv = null;
    target.searchEdt = null;
    target.rel_finish = null;
    target.llDelete = null;

    super.unbind();
  }
}
