/*
 * Fills each view field of a CommentDetailItemViewProvider.ViewHolder from an inflated row, and
 * later clears those fields again. The constructor looks up twenty-five views by id in the source
 * view and assigns them to the holder. unbind nulls the same fields in the same order. The binding
 * keeps its holder reference only from construction until the first unbind call, so unbind
 * succeeds once per binding.
 */
package com.obdenix.uubaoku.module.group.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommentDetailItemViewProvider$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding sets. It becomes null once unbind has run, and that is how a
   * repeated unbind is detected.
   */
  private CommentDetailItemViewProvider.ViewHolder target;

  /**
   * Must run on the UI thread. Every lookup is a required one. If an id is missing from source, or
   * the view found is not of the given class, Butter Knife throws and the holder is left partly
   * filled. The quoted field name is used only in that error message.
   */
  @UiThread
  public CommentDetailItemViewProvider$ViewHolder_ViewBinding(
      CommentDetailItemViewProvider.ViewHolder target, View source) {
    this.target = target;

    // The lookups are independent of each other, so their order only decides which fields are
    // already set when one of them fails.
    target.comment_num = Utils.findRequiredViewAsType(source, R.id.comment_num, "field 'comment_num'", TextView.class);
    target.more_comment = Utils.findRequiredViewAsType(source, R.id.more_comment, "field 'more_comment'", TextView.class);
    target.img_user1 = Utils.findRequiredViewAsType(source, R.id.img_user1, "field 'img_user1'", CircleImageView.class);
    target.img_user2 = Utils.findRequiredViewAsType(source, R.id.img_user2, "field 'img_user2'", CircleImageView.class);
    target.tet_userName1 = Utils.findRequiredViewAsType(source, R.id.tet_userName1, "field 'tet_userName1'", TextView.class);
    target.tet_userName2 = Utils.findRequiredViewAsType(source, R.id.tet_userName2, "field 'tet_userName2'", TextView.class);
    target.tet_time1 = Utils.findRequiredViewAsType(source, R.id.tet_time1, "field 'tet_time1'", TextView.class);
    target.tet_time2 = Utils.findRequiredViewAsType(source, R.id.tet_time2, "field 'tet_time2'", TextView.class);
    target.tet_comment1 = Utils.findRequiredViewAsType(source, R.id.tet_comment1, "field 'tet_comment1'", TextView.class);
    target.tet_comment2 = Utils.findRequiredViewAsType(source, R.id.tet_comment2, "field 'tet_comment2'", TextView.class);
    target.tet_reply1 = Utils.findRequiredViewAsType(source, R.id.tet_reply1, "field 'tet_reply1'", TextView.class);
    target.tet_reply2 = Utils.findRequiredViewAsType(source, R.id.tet_reply2, "field 'tet_reply2'", TextView.class);
    target.lay_content1 = Utils.findRequiredViewAsType(source, R.id.lay_content1, "field 'lay_content1'", LinearLayout.class);
    target.lay_content2 = Utils.findRequiredViewAsType(source, R.id.lay_content2, "field 'lay_content2'", LinearLayout.class);
    target.lay_wendajia_noquestion = Utils.findRequiredViewAsType(source, R.id.lay_wendajia_noquestion, "field 'lay_wendajia_noquestion'", LinearLayout.class);
    target.lay_wendajia_hasquestion = Utils.findRequiredViewAsType(source, R.id.lay_wendajia_hasquestion, "field 'lay_wendajia_hasquestion'", LinearLayout.class);
    target.tet_wendajia_question_num = Utils.findRequiredViewAsType(source, R.id.tet_wendajia_question_num, "field 'tet_wendajia_question_num'", TextView.class);
    target.tet_wendajia_question_more = Utils.findRequiredViewAsType(source, R.id.tet_wendajia_question_more, "field 'tet_wendajia_question_more'", TextView.class);
    target.lay_question1 = Utils.findRequiredViewAsType(source, R.id.lay_question1, "field 'lay_question1'", LinearLayout.class);
    target.tet_question_content1 = Utils.findRequiredViewAsType(source, R.id.tet_question_content1, "field 'tet_question_content1'", TextView.class);
    target.tet_question_answernum1 = Utils.findRequiredViewAsType(source, R.id.tet_question_answernum1, "field 'tet_question_answernum1'", TextView.class);
    target.lay_question2 = Utils.findRequiredViewAsType(source, R.id.lay_question2, "field 'lay_question2'", LinearLayout.class);
    target.tet_question_content2 = Utils.findRequiredViewAsType(source, R.id.tet_question_content2, "field 'tet_question_content2'", TextView.class);
    target.tet_question_answernum2 = Utils.findRequiredViewAsType(source, R.id.tet_question_answernum2, "field 'tet_question_answernum2'", TextView.class);
    // lay_pingjia_two is the last field set. The provider copies it into its own public field on
    // every bind.
    target.lay_pingjia_two = Utils.findRequiredViewAsType(source, R.id.lay_pingjia_two, "field 'lay_pingjia_two'", LinearLayout.class);
  }

  /**
   * CallSuper means a subclass that overrides unbind must still call this version, which is the
   * one that does the clearing.
   */
  @Override
  @CallSuper
  public void unbind() {
    CommentDetailItemViewProvider.ViewHolder target = this.target;
    // A second call finds the reference already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the state check above fails on any later
    // call.
    this.target = null;

    // After this, all the holder's view fields are null, so binding code that touches them must
    // not run until a new binding is made.
    target.comment_num = null;
    target.more_comment = null;
    target.img_user1 = null;
    target.img_user2 = null;
    target.tet_userName1 = null;
    target.tet_userName2 = null;
    target.tet_time1 = null;
    target.tet_time2 = null;
    target.tet_comment1 = null;
    target.tet_comment2 = null;
    target.tet_reply1 = null;
    target.tet_reply2 = null;
    target.lay_content1 = null;
    target.lay_content2 = null;
    target.lay_wendajia_noquestion = null;
    target.lay_wendajia_hasquestion = null;
    target.tet_wendajia_question_num = null;
    target.tet_wendajia_question_more = null;
    target.lay_question1 = null;
    target.tet_question_content1 = null;
    target.tet_question_answernum1 = null;
    target.lay_question2 = null;
    target.tet_question_content2 = null;
    target.tet_question_answernum2 = null;
    target.lay_pingjia_two = null;
  }
}
