/*
 * Wires the views of UserDataActivity's layout into that activity's fields, and clears them again
 * later. The constructor first lets BaseActivity_ViewBinding bind the shared views. It then looks
 * up each ID in source with ButterKnife's Utils.findRequiredViewAsType, which throws when a view
 * is absent or has another type. unbind may run only once: it nulls every field the constructor
 * set, then hands over to the superclass so the base bindings are released last.
 */
package com.obdenix.uubaoku.module.my.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;
import com.obdenix.uubaoku.module.base.view.InnerGridView;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserDataActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept only so unbind knows which activity to clear; it becomes null after unbind, and that is
   * how a second call is detected.
   */
  private UserDataActivity target;

  @UiThread
  public UserDataActivity_ViewBinding(UserDataActivity target, View source) {
    // The base binding runs first, so the base activity's views are in place before the subclass
    // fields are filled.
    super(target, source);
    this.target = target;

    target.nicknameContainerLL = Utils.findRequiredViewAsType(source, R.id.nicknameContainerLL, "field 'nicknameContainerLL'", LinearLayout.class);
    target.birthdayContainerLL = Utils.findRequiredViewAsType(source, R.id.birthdayContainerLL, "field 'birthdayContainerLL'", LinearLayout.class);
    target.tbAccountContainerLL = Utils.findRequiredViewAsType(source, R.id.tbAccountContainerLL, "field 'tbAccountContainerLL'", LinearLayout.class);
    // The layout must declare headerIv as a CircleImageView, not a plain ImageView, or the typed
    // lookup throws.
    target.headerIv = Utils.findRequiredViewAsType(source, R.id.headerIv, "field 'headerIv'", CircleImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.nicknameTv = Utils.findRequiredViewAsType(source, R.id.nicknameTv, "field 'nicknameTv'", TextView.class);
    target.birthdayTv = Utils.findRequiredViewAsType(source, R.id.birthdayTv, "field 'birthdayTv'", TextView.class);
    target.realNameTv = Utils.findRequiredViewAsType(source, R.id.realNameTv, "field 'realNameTv'", TextView.class);
    target.tbAccountTv = Utils.findRequiredViewAsType(source, R.id.tbAccountTv, "field 'tbAccountTv'", TextView.class);
    // The field imgRightJian is filled from the view with ID img_right_ziliao; field name and ID
    // differ, so renaming either must keep this pairing.
    target.imgRightJian = Utils.findRequiredViewAsType(source, R.id.img_right_ziliao, "field 'imgRightJian'", ImageView.class);
    target.sexTv = Utils.findRequiredViewAsType(source, R.id.sexTv, "", TextView.class);
    target.interestContainerLL = Utils.findRequiredViewAsType(source, R.id.interestContainerLL, "field 'interestContainerLL'", LinearLayout.class);
    // interestsGv must be the project's InnerGridView in the layout for the typed cast to succeed.
    target.interestsGv = Utils.findRequiredViewAsType(source, R.id.interestsGv, "field 'interestsGv'", InnerGridView.class);
    target.realNameContainerLL = Utils.findRequiredViewAsType(source, R.id.realNameContainerLL, "field 'realNameContainerLL'", LinearLayout.class);
    target.ll_close = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'll_close'", LinearLayout.class);
    target.ll_set = Utils.findRequiredViewAsType(source, R.id.ll_set, "field 'll_set'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    target.tet_nan = Utils.findRequiredViewAsType(source, R.id.tet_nan, "", TextView.class);
    target.tet_nv = Utils.findRequiredViewAsType(source, R.id.tet_nv, "", TextView.class);
    target.tet_xingqu = Utils.findRequiredViewAsType(source, R.id.tet_xingqu, "field 'tet_xingqu'", TextView.class);
  }

  @Override
  public void unbind() {
    UserDataActivity target = this.target;
    // Guards against a second unbind, which would find target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is nulled before the views are cleared, so any repeated call reaches the exception
    // above instead of clearing twice.
    this.target = null;

    target.nicknameContainerLL = null;
    target.birthdayContainerLL = null;
    target.tbAccountContainerLL = null;
    target.headerIv = null;
    target.nameTv = null;
    target.nicknameTv = null;
    target.birthdayTv = null;
    target.realNameTv = null;
    target.tbAccountTv = null;
    target.imgRightJian = null;
    target.sexTv = null;
    target.interestContainerLL = null;
    target.interestsGv = null;
    target.realNameContainerLL = null;
    target.ll_close = null;
    target.ll_set = null;
    target.tv_title = null;
    target.tv_confirm = null;
    target.tet_nan = null;
    target.tet_nv = null;
    target.tet_xingqu = null;

    // Superclass cleanup comes last, the reverse of the constructor's order.
    super.unbind();
  }
}
