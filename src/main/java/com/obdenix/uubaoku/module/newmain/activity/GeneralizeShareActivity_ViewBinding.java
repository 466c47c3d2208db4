/*
 * Connects the @BindView fields of GeneralizeShareActivity to their views in source when
 * constructed and clears them again in unbind. Views bound by the parent class are handled through
 * the super calls. The same activity field is used to detect a second unbind.
 */
package com.obdenix.uubaoku.module.newmain.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class GeneralizeShareActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GeneralizeShareActivity activity;

  @UiThread
  public GeneralizeShareActivity_ViewBinding(GeneralizeShareActivity target, View source) {
    super(target, source);

    this.activity = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another type, and the
    // text names the field in that error; tet_w passes an empty text.
    target.rel = Utils.findRequiredViewAsType(source, R.id.rel, "field 'rel'", RelativeLayout.class);
    target.tet_w = Utils.findRequiredViewAsType(source, R.id.tet_w, "", TextView.class);
    target.lay_dismiss = Utils.findRequiredViewAsType(source, R.id.lay_dismiss, "field 'lay_dismiss'", LinearLayout.class);
    target.tet_share = Utils.findRequiredViewAsType(source, R.id.tet_share, "field 'tet_share'", TextView.class);
    target.tet_username = Utils.findRequiredViewAsType(source, R.id.tet_username, "field 'tet_username'", TextView.class);
    target.tet_phone = Utils.findRequiredViewAsType(source, R.id.tet_phone, "field 'tet_phone'", TextView.class);
    target.generalizeshare_text_qq = Utils.findRequiredViewAsType(source, R.id.generalizeshare_text_qq, "field 'generalizeshare_text_qq'", TextView.class);
    target.lay_imgcode = Utils.findRequiredViewAsType(source, R.id.lay_imgcode, "field 'lay_imgcode'", LinearLayout.class);
    target.img_dav = Utils.findRequiredViewAsType(source, R.id.img_dav, "field 'img_dav'", ImageView.class);
  }

  @Override
  public void unbind() {
    GeneralizeShareActivity target = this.activity;
    // A second unbind throws, because the first one sets activity to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.rel = null;
    target.tet_w = null;
    target.lay_dismiss = null;
    target.tet_share = null;
    target.tet_username = null;
    target.tet_phone = null;
    target.generalizeshare_text_qq = null;
    target.lay_imgcode = null;
    target.img_dav = null;

    // Parent bindings are cleared last, after this class has released its own fields.
    super.unbind();
  }
}
