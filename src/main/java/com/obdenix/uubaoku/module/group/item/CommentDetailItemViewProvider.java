/*
 * Shows a product's review summary and its question summary in one list row of a multi-type
 * RecyclerView adapter. onCreateViewHolder inflates item_comment_detail, and the ViewHolder
 * constructor lets Butter Knife fill the view fields. onBindViewHolder then sets text, images and
 * visibility from a CommentDetailItem, choosing one branch by the review count and another by the
 * question total. It also attaches click handlers that open the review list or the question screen
 * through LoginChecker. The Context passed to the constructor is shared by every bind and is the
 * one used to build those intents.
 */
package com.obdenix.uubaoku.module.group.item;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.module.goods.activity.AskEveryoneActivity;
import com.obdenix.uubaoku.module.goods.activity.EvaluationListActivity;
import com.obdenix.uubaoku.navigation.LoginChecker;
import com.obdenix.uubaoku.observable.RxHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;

import me.drakeet.multitype.ItemViewBinder;

public class CommentDetailItemViewProvider extends ItemViewBinder<CommentDetailItem, CommentDetailItemViewProvider.ViewHolder> {
    /**
     * Context given at construction. Click handlers use it to build and start intents; image
     * loading uses each row's own view context instead.
     */
    Context context;
    /**
     * Overwritten on every bind with the lay_pingjia_two view of the holder just bound, so it
     * refers to the most recently bound row, not to any fixed one.
     */
    public LinearLayout lay_pingjia_two;

    public CommentDetailItemViewProvider(Context activity) {
        context = activity;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // attachToRoot is false, so the parent supplies only layout parameters and the
        // RecyclerView adds the view itself.
        View view = layoutInflater.inflate(R.layout.item_comment_detail, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull CommentDetailItem item) {
        // Assigned before the null check, so even a null item updates this field.
        lay_pingjia_two = viewHolder.lay_pingjia_two;
        if (item == null) return;

        // A new formatter is created on each bind and writes times as a four-digit year, two-digit
        // month and two-digit day joined by dashes.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // A count of 0 shows the literal "暂无评价". Any other count, including a negative one, is
        // shown in brackets; for example, 7 gives "商品评价(7)".
        if (item.getNum() == 0) {
            viewHolder.comment_num.setText("暂无评价");
        } else {
            viewHolder.comment_num.setText("商品评价(" + item.getNum() + ")");
        }
        // Branches on the review count: 2 or more fills both slots, exactly 1 fills the first and
        // hides the second, and anything else hides both. A reused holder keeps the previous
        // item's state, so each branch sets lay_content1, lay_content2 and more_comment visibility
        // explicitly.
        if (item.getNum() >= 2) {
            viewHolder.lay_content1.setVisibility(View.VISIBLE);
            viewHolder.lay_content2.setVisibility(View.VISIBLE);
            // Each reply line is shown only when its reply is present.
            if (item.commentReply1 == null) {
                viewHolder.tet_reply1.setVisibility(View.GONE);
            } else {
                viewHolder.tet_reply1.setVisibility(View.VISIBLE);
            }
            if (item.commentReply2 == null) {
                viewHolder.tet_reply2.setVisibility(View.GONE);
            } else {
                viewHolder.tet_reply2.setVisibility(View.VISIBLE);
            }
            // The more link appears only when there are reviews beyond the two shown; for example,
            // 3 shows it and 2 hides it.
            if (item.getNum() > 2) {
                viewHolder.more_comment.setVisibility(View.VISIBLE);
            } else {
                viewHolder.more_comment.setVisibility(View.GONE);
            }
            // A null image URL falls back to the default avatar drawable. Setting it explicitly
            // also replaces any image a reused holder was still showing.
            if (item.getUserImg1() != null) {
                Glide.with(viewHolder.itemView.getContext()).load(item.getUserImg1())
                        .into(viewHolder.img_user1);
            } else {
                viewHolder.img_user1.setImageResource(R.drawable.img_touxiang_zanwei);
            }
            if (item.getUserImg2() != null) {
                Glide.with(viewHolder.itemView.getContext()).load(item.getUserImg2())
                        .into(viewHolder.img_user2);
            } else {
                viewHolder.img_user2.setImageResource(R.drawable.img_touxiang_zanwei);
            }
            viewHolder.tet_comment1.setText(item.getComment1());
            viewHolder.tet_comment2.setText(item.getComment2());
            // Both reply lines get the coloured prefix from getSpannableString. A null reply is
            // still passed through, but its view was hidden above.
            viewHolder.tet_reply1.setText(getSpannableString(item.getCommentReply1()));
            viewHolder.tet_reply2.setText(getSpannableString(item.getCommentReply2()));
            // Each date is written from its own time, and a missing time clears its text view.
            viewHolder.tet_time1.setText(item.getCommentTime1() != null ? simpleDateFormat.format(item.getCommentTime1()) : "");
            viewHolder.tet_time2.setText(item.getCommentTime2() != null ? simpleDateFormat.format(item.getCommentTime2()) : "");
            viewHolder.tet_userName1.setText(item.getUserName1());
            viewHolder.tet_userName2.setText(item.getUserName2());

        } else if (item.getNum() == 1) {
            viewHolder.lay_content1.setVisibility(View.VISIBLE);
            viewHolder.lay_content2.setVisibility(View.GONE);
            viewHolder.more_comment.setVisibility(View.GONE);
            if (item.commentReply1 == null) {
                viewHolder.tet_reply1.setVisibility(View.GONE);
            } else {
                viewHolder.tet_reply1.setVisibility(View.VISIBLE);
            }
            if (item.getUserImg1() != null) {
                Glide.with(viewHolder.itemView.getContext()).load(item.getUserImg1())
                        .into(viewHolder.img_user1);
            } else {
                viewHolder.img_user1.setImageResource(R.drawable.img_touxiang_zanwei);
            }
            viewHolder.tet_comment1.setText(item.getComment1());
            // Here the prefix is plain text with no colour span, unlike the two-review branch.
            viewHolder.tet_reply1.setText("【客服回复】 " + item.getCommentReply1());
            viewHolder.tet_time1.setText(item.getCommentTime1() != null ? simpleDateFormat.format(item.getCommentTime1()) : "");
            viewHolder.tet_userName1.setText(item.getUserName1());

        } else {
            viewHolder.lay_content1.setVisibility(View.GONE);
            viewHolder.lay_content2.setVisibility(View.GONE);
            viewHolder.more_comment.setVisibility(View.GONE);
        }
        // The anonymous handler captures this bind's item, so the goodsId and goods extras come
        // from the item bound at this moment. A handler is registered on every bind, whichever
        // branch ran above.
        RxHelper.debounceClick(viewHolder.more_comment, new BackgroundTask() {
            @Override
            public void doInBackground() {
                LoginChecker.startIfLoggedIn(context, new Intent(context, EvaluationListActivity.class).putExtra("goodsId", item.getGoodsId()).putExtra("goods", item.getGoodsContent()));
            }
        });
        // A null list or a total of zero shows only the empty-questions layout. A total of 2
        // or more reads indexes 0 and 1, so the list must then hold at least two entries.
        if (item.QuestionList != null && item.QuestionList.getTotalCount() > 0) {
            // A total of exactly 1 reads only index 0, and the second question slot is hidden.
            if (item.QuestionList.getTotalCount() == 1) {
                viewHolder.lay_wendajia_noquestion.setVisibility(View.GONE);
                viewHolder.lay_wendajia_hasquestion.setVisibility(View.VISIBLE);
                viewHolder.tet_wendajia_question_num.setText("问大家(" + item.QuestionList.getTotalCount() + ")");
                viewHolder.lay_question1.setVisibility(View.VISIBLE);
                viewHolder.lay_question2.setVisibility(View.GONE);
                viewHolder.tet_question_content1.setText(item.QuestionList.getList().get(0).getQuestion());
                viewHolder.tet_question_answernum1.setText(item.QuestionList.getList().get(0).getAnswerCount() + "个回答");
            } else {
                // Any total above 1 shows both slots and fills them from indexes 0 and 1; for
                // example, a total of 5 shows "问大家(5)" with the first two questions.
                viewHolder.lay_wendajia_noquestion.setVisibility(View.GONE);
                viewHolder.lay_wendajia_hasquestion.setVisibility(View.VISIBLE);
                viewHolder.tet_wendajia_question_num.setText("问大家(" + item.QuestionList.getTotalCount() + ")");
                viewHolder.lay_question1.setVisibility(View.VISIBLE);
                viewHolder.lay_question2.setVisibility(View.VISIBLE);
                viewHolder.tet_question_content1.setText(item.QuestionList.getList().get(0).getQuestion());
                viewHolder.tet_question_answernum1.setText(item.QuestionList.getList().get(0).getAnswerCount() + "个回答");
                viewHolder.tet_question_content2.setText(item.QuestionList.getList().get(1).getQuestion());
                viewHolder.tet_question_answernum2.setText(item.QuestionList.getList().get(1).getAnswerCount() + "个回答");
            }
        } else {
            // With no question list, or a total of 0 or below, only the empty layout shows, and
            // the next handler makes it open the question screen.
            viewHolder.lay_wendajia_noquestion.setVisibility(View.VISIBLE);
            viewHolder.lay_wendajia_hasquestion.setVisibility(View.GONE);
        }
        // The empty-questions layout and the more link below open the same screen with the same
        // goodsId and goods extras.
        RxHelper.debounceClick(viewHolder.lay_wendajia_noquestion, new BackgroundTask() {
            @Override
            public void doInBackground() {
                LoginChecker.startIfLoggedIn(context, new Intent(context, AskEveryoneActivity.class).putExtra("goodsId", item.getGoodsId()).putExtra("goods", item.getGoodsContent()));

            }
        });
        RxHelper.debounceClick(viewHolder.tet_wendajia_question_more, new BackgroundTask() {
            @Override
            public void doInBackground() {
                LoginChecker.startIfLoggedIn(context, new Intent(context, AskEveryoneActivity.class).putExtra("goodsId", item.getGoodsId()).putExtra("goods", item.getGoodsContent()));
            }
        });

    }

    @NonNull
    private SpannableString getSpannableString(@NonNull String item) {


        SpannableString ss = new SpannableString("【客服回复】 " + item);

        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#FFAE00"));

        ss.setSpan(redSpan, 0, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        return ss;
    }

    /**
     * Holds the row's views. ButterKnife.bind in the constructor sets the fields through the
     * matching binding class, and each id must exist in item_comment_detail.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.comment_num)
        TextView comment_num;
        @BindView(R.id.more_comment)
        TextView more_comment;
        @BindView(R.id.img_user1)
        CircleImageView img_user1;
        @BindView(R.id.img_user2)
        CircleImageView img_user2;
        @BindView(R.id.tet_userName1)
        TextView tet_userName1;
        @BindView(R.id.tet_userName2)
        TextView tet_userName2;
        @BindView(R.id.tet_time1)
        TextView tet_time1;
        @BindView(R.id.tet_time2)
        TextView tet_time2;
        @BindView(R.id.tet_comment1)
        TextView tet_comment1;
        @BindView(R.id.tet_comment2)
        TextView tet_comment2;
        @BindView(R.id.tet_reply1)
        TextView tet_reply1;
        @BindView(R.id.tet_reply2)
        TextView tet_reply2;
        @BindView(R.id.lay_content1)
        LinearLayout lay_content1;
        @BindView(R.id.lay_content2)
        LinearLayout lay_content2;
        @BindView(R.id.lay_wendajia_noquestion)
        LinearLayout lay_wendajia_noquestion;
        @BindView(R.id.lay_wendajia_hasquestion)
        LinearLayout lay_wendajia_hasquestion;
        @BindView(R.id.tet_wendajia_question_num)
        TextView tet_wendajia_question_num;
        @BindView(R.id.tet_wendajia_question_more)
        TextView tet_wendajia_question_more;
        @BindView(R.id.lay_question1)
        LinearLayout lay_question1;
        @BindView(R.id.tet_question_content1)
        TextView tet_question_content1;




        @BindView(R.id.tet_question_answernum1)
        TextView tet_question_answernum1;
        @BindView(R.id.lay_question2)
        LinearLayout lay_question2;
        @BindView(R.id.tet_question_content2)
        TextView tet_question_content2;
        @BindView(R.id.tet_question_answernum2)
        TextView tet_question_answernum2;
        @BindView(R.id.lay_pingjia_two)
        LinearLayout lay_pingjia_two;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);


        }
    }


}
