/*
 * Fills the view fields of a CateringCommentAdapter.ViewHolder from an inflated row and clears
 * them again later. The constructor looks up seventeen views by resource id under the source view
 * and casts each one to its field's type. unbind drops the holder reference and sets the same
 * seventeen fields to null. The holder's constructor reaches this class through ButterKnife.bind,
 * so these fields are set before the adapter's bindItem reads any of them. unbind may run only
 * once per instance.
 */
package com.obdenix.uubaoku.module.catering.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.view.SquareImageView;
import com.obdenix.uubaoku.module.catering.view.RatingBar;
import com.obdenix.uubaoku.module.newmain.view.CircleImageView;

public class CateringCommentAdapter$ViewHolder_ViewBinding
  implements Unbinder
{
  /**
   * Holder whose fields are assigned. It becomes null after unbind, which is how a second unbind
   * is detected.
   */
  private CateringCommentAdapter.ViewHolder target;
  
  /**
   * Each lookup goes through Utils.findRequiredViewAsType. If the id is missing under source, or
   * the view has another type, it throws an IllegalStateException that names the field from the
   * quoted description. A layout that lacks any of these ids therefore fails when the holder is
   * created, not later when a row is bound.
   */
  @UiThread
  public CateringCommentAdapter$ViewHolder_ViewBinding(CateringCommentAdapter.ViewHolder target, View source)
  {
    this.target = target;
    target.imgItemCateringEvaluateUserHead = Utils.findRequiredViewAsType(source, R.id.img_item_catering_evaluate_user_head, "field 'imgItemCateringEvaluateUserHead'", CircleImageView.class);
    target.tvItemCateringEvaluateUserName = Utils.findRequiredViewAsType(source, R.id.tv_item_catering_evaluate_user_name, "field 'tvItemCateringEvaluateUserName'", TextView.class);
    target.tvItemCateringEvaluateUserIspraise = Utils.findRequiredViewAsType(source, R.id.tv_item_catering_evaluate_user_ispraise, "field 'tvItemCateringEvaluateUserIspraise'", TextView.class);
    target.llItemCateringEvaluateUserPraiseandspec = Utils.findRequiredViewAsType(source, R.id.ll_item_catering_evaluate_user_praiseandspec, "field 'llItemCateringEvaluateUserPraiseandspec'", LinearLayout.class);
    target.tvItemCateringEvaluateTime = Utils.findRequiredViewAsType(source, R.id.tv_item_catering_evaluate_time, "field 'tvItemCateringEvaluateTime'", TextView.class);
    target.rlItemCateringEvaluateUserinfo = Utils.findRequiredViewAsType(source, R.id.rl_item_catering_evaluate_userinfo, "field 'rlItemCateringEvaluateUserinfo'", RelativeLayout.class);
    target.tvItemCateringEvaluateContent = Utils.findRequiredViewAsType(source, R.id.tv_item_catering_evaluate_content, "field 'tvItemCateringEvaluateContent'", TextView.class);
    // The six image slots and the two row containers are bound here. bindItem shows or hides whole
    // rows through the llItemCateringEvaluateContentimg1 and llItemCateringEvaluateContentimg2
    // containers.
    target.imgItemCateringEvaluateContent11 = Utils.findRequiredViewAsType(source, R.id.img_item_catering_evaluate_content11, "field 'imgItemCateringEvaluateContent11'", SquareImageView.class);
    target.imgItemCateringEvaluateContent12 = Utils.findRequiredViewAsType(source, R.id.img_item_catering_evaluate_content12, "field 'imgItemCateringEvaluateContent12'", SquareImageView.class);
    target.imgItemCateringEvaluateContent13 = Utils.findRequiredViewAsType(source, R.id.img_item_catering_evaluate_content13, "field 'imgItemCateringEvaluateContent13'", SquareImageView.class);
    target.llItemCateringEvaluateContentimg1 = Utils.findRequiredViewAsType(source, R.id.ll_item_catering_evaluate_contentimg1, "field 'llItemCateringEvaluateContentimg1'", LinearLayout.class);
    target.imgItemCateringEvaluateContent21 = Utils.findRequiredViewAsType(source, R.id.img_item_catering_evaluate_content21, "field 'imgItemCateringEvaluateContent21'", SquareImageView.class);
    target.imgItemCateringEvaluateContent22 = Utils.findRequiredViewAsType(source, R.id.img_item_catering_evaluate_content22, "field 'imgItemCateringEvaluateContent22'", SquareImageView.class);
    target.imgItemCateringEvaluateContent23 = Utils.findRequiredViewAsType(source, R.id.img_item_catering_evaluate_content23, "field 'imgItemCateringEvaluateContent23'", SquareImageView.class);
    target.llItemCateringEvaluateContentimg2 = Utils.findRequiredViewAsType(source, R.id.ll_item_catering_evaluate_contentimg2, "field 'llItemCateringEvaluateContentimg2'", LinearLayout.class);
    target.tvItemCateringEvaluateReply = Utils.findRequiredViewAsType(source, R.id.tv_item_catering_evaluate_reply, "field 'tvItemCateringEvaluateReply'", TextView.class);
    target.rbItemCateringEvaluateStar = Utils.findRequiredViewAsType(source, R.id.rb_item_catering_evaluate_star, "field 'rbItemCateringEvaluateStar'", RatingBar.class);
  }
  
  /**
   * The local copy lets the null check and the reset of this.target happen before any field is
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind()
  {
    CateringCommentAdapter.ViewHolder target = this.target;
    // A second call finds target null and throws, so each binding must be paired with exactly one
    // unbind.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    // Clears the same seventeen fields the constructor set, in the same order. A field added to
    // one list has to be added to the other as well.
    target.imgItemCateringEvaluateUserHead = null;
    target.tvItemCateringEvaluateUserName = null;
    target.tvItemCateringEvaluateUserIspraise = null;
    target.llItemCateringEvaluateUserPraiseandspec = null;
    target.tvItemCateringEvaluateTime = null;
    target.rlItemCateringEvaluateUserinfo = null;
    target.tvItemCateringEvaluateContent = null;
    target.imgItemCateringEvaluateContent11 = null;
    target.imgItemCateringEvaluateContent12 = null;
    target.imgItemCateringEvaluateContent13 = null;
    target.llItemCateringEvaluateContentimg1 = null;
    target.imgItemCateringEvaluateContent21 = null;
    target.imgItemCateringEvaluateContent22 = null;
    target.imgItemCateringEvaluateContent23 = null;
    target.llItemCateringEvaluateContentimg2 = null;
    target.tvItemCateringEvaluateReply = null;
    target.rbItemCateringEvaluateStar = null;
  }
}
