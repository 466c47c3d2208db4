/*
 * Shows one question followed by its answers in a RecyclerView. Position 0 is a header built from
 * the question bean passed to the constructor, and every later position is an answer taken from
 * the questions list one slot back. Answers arrive page by page through appendQuestions, which
 * either replaces or extends the list and then redraws every row. Tapping an answer's comment view
 * opens the comment screen with that answer's id.
 */
package com.obdenix.uubaoku.module.goods.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.goods.activity.AskCommentActivity;
import com.obdenix.uubaoku.module.goods.model.AskEveryoneBean;
import com.obdenix.uubaoku.module.goods.model.AskQuestionBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class AskDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    /**
     * View type reported for position 0. It only has to differ from the type the base class
     * returns for the other rows, since onCreateViewHolder treats every other type as an answer.
     */
    private int headerViewType = 8;
    private AskEveryoneBean.ListBean askEveryone;
    /**
     * Holds the answer rows, whatever the bean's name says; row n shows element n - 1 of this
     * list.
     */
    private List<AskQuestionBean.ListBean> questions;

    LayoutInflater inflater;

    public AskDetailAdapter(Context context, AskEveryoneBean.ListBean askEveryone) {
        questions = new ArrayList<>();
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.askEveryone = askEveryone;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than the header type gets the answer layout.
        if (viewType == headerViewType) {
            View view = inflater.inflate(R.layout.item_ask_detailed_header, parent, false);
            return new HeaderViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_ask_detailed, parent, false);
            return new AnswerViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {

            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            headerViewHolder.askTv.setText(askEveryone.getQuestion());

            // Only the first ten characters of the creation time are shown, so the time string
            // must be at least ten characters long or substring throws.
            headerViewHolder.timeTv.setText("提问于 " + askEveryone.getCreateTime().substring(0, 10));
            headerViewHolder.numberTv.setText("共" + askEveryone.getAnswerTotalNum() + "条回答");
        } else if (holder instanceof AnswerViewHolder) {
            // Position 1 maps to index 0 because the header occupies position 0.
            final AskQuestionBean.ListBean item = questions.get(position - 1);

            DrawableTypeRequest<String> request = Glide.with(context).load(item.getFaceImage());
            AnswerViewHolder answerViewHolder = (AnswerViewHolder) holder;
            request.into(answerViewHolder.avatarIv);
            answerViewHolder.nicknameTv.setText(item.getNickName());
            answerViewHolder.timeTv.setText(item.getCreateTime().substring(0, 10));
            answerViewHolder.contentTv.setText(item.getAnswer());
            // The item is final, so the listener opens the comment screen with the answerId of the
            // answer bound at this moment; a later rebind replaces the listener.
            answerViewHolder.commentTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, AskCommentActivity.class).putExtra("answerId", item.getAnswerId()));
                }
            });
        }
    }

    public void appendQuestions(List<AskQuestionBean.ListBean> list, int page) {
        // Page 1 means a fresh load, so earlier answers are dropped; any other page appends. For
        // example, loading pages 1 and 2 with ten answers each leaves 20 answers and 21 rows, and
        // loading page 1 again brings it back to 10 answers and 11 rows.
        if (page == 1) {
            questions.clear();
        }
        questions.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One extra row for the header, so the count is 1 even when there are no answers.
        return questions.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return headerViewType;
        }
        return super.getItemViewType(position);
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView askTv, timeTv, numberTv;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            askTv = (TextView) itemView.findViewById(R.id.tv_ask);
            timeTv = (TextView) itemView.findViewById(R.id.tv_time);
            numberTv = (TextView) itemView.findViewById(R.id.tv_number);
        }
    }

    public class AnswerViewHolder extends RecyclerView.ViewHolder {
        CircleImageView avatarIv;
        TextView nicknameTv, timeTv, commentTv, contentTv;

        public AnswerViewHolder(View itemView) {
            super(itemView);
            avatarIv = (CircleImageView) itemView.findViewById(R.id.iv_header);
            commentTv = (TextView) itemView.findViewById(R.id.tv_comment);
            nicknameTv = (TextView) itemView.findViewById(R.id.tv_nikename);
            timeTv = (TextView) itemView.findViewById(R.id.tv_time);
            contentTv = (TextView) itemView.findViewById(R.id.tv_content);
        }
    }
}
