/*
 * Connects a BigVBeeExplainActivity to its layout. The constructor runs the base binding, then
 * looks up eight views by resource id, casts each to its widget type and stores it in the
 * activity's fields. unbind later releases them. The activity reference is kept only between these
 * two calls, which lets unbind tell whether it has already run.
 */
package com.obdenix.uubaoku.module.newmain.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class BigVBeeExplainActivity_ViewBinding extends BaseActivity_ViewBinding
{
  private BigVBeeExplainActivity target;

  @UiThread
  public BigVBeeExplainActivity_ViewBinding(BigVBeeExplainActivity target, View view)
  {
    super(target, view);
    this.target = target;
    // Each lookup fails, quoting the field description, if the id is missing or the view has
    // another type, so the layout must hold all eight views.
    target.bigvbeeexplain_img_zsysg = ((ImageView)Utils.findRequiredViewAsType(view, R.id.bigvbeeexplain_img_zsysg, "field 'bigvbeeexplain_img_zsysg'", ImageView.class));
    target.bigvbeeexplain_img_zsysgp = ((ImageView)Utils.findRequiredViewAsType(view, R.id.bigvbeeexplain_img_zsysgp, "field 'bigvbeeexplain_img_zsysgp'", ImageView.class));
    target.bigvbeeexplain_img_tq4_1 = ((ImageView)Utils.findRequiredViewAsType(view, R.id.bigvbeeexplain_img_tq4_1, "field 'bigvbeeexplain_img_tq4_1'", ImageView.class));
    target.bigvbeeexplain_img_tq4_2 = ((ImageView)Utils.findRequiredViewAsType(view, R.id.bigvbeeexplain_img_tq4_2, "field 'bigvbeeexplain_img_tq4_2'", ImageView.class));
    target.tet_content1 = ((TextView)Utils.findRequiredViewAsType(view, R.id.tet_content1, "field 'tet_content1'", TextView.class));
    target.tet_content2 = ((TextView)Utils.findRequiredViewAsType(view, R.id.tet_content2, "field 'tet_content2'", TextView.class));
    target.ll_set = ((LinearLayout)Utils.findRequiredViewAsType(view, R.id.ll_set, "field 'll_set'", LinearLayout.class));
    target.tv_confirm = ((TextView)Utils.findRequiredViewAsType(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class));
  }

  @Override
  public void unbind()
  {
    BigVBeeExplainActivity target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a second call throws at the check above
    // instead of clearing twice.
    this.target = null;
    target.bigvbeeexplain_img_zsysg = null;
    target.bigvbeeexplain_img_zsysgp = null;
    target.bigvbeeexplain_img_tq4_1 = null;
    target.bigvbeeexplain_img_tq4_2 = null;
    target.tet_content1 = null;
    target.tet_content2 = null;
    target.ll_set = null;
    target.tv_confirm = null;
    // The base binding releases its own fields after this class has cleared its eight.
    super.unbind();
  }
}
