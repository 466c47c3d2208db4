/*
 * Shows one answer to a question as a header row, followed by a paged list of comments on that
 * answer, in a RecyclerView. The header comes from updateHeader, which copies the fields into the
 * adapter's own CommentHeadInfo. The comments and the total count come from appendAnswers, which
 * resets the list on page 1. Each call ends in notifyDataSetChanged. Position 0 always gets the
 * header view type; every later position maps to answers[position - 1].
 */
package com.obdenix.uubaoku.module.goods.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.goods.model.AskCommentListBean;
import com.obdenix.uubaoku.module.goods.model.CommentHeadInfo;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class AskCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    LayoutInflater inflater;
    /**
     * Starts as an empty instance, so the header row can bind before updateHeader is ever called.
     */
    CommentHeadInfo headInfo = new CommentHeadInfo();

    /**
     * Total shown in the header's reply count; it is taken from the caller in appendAnswers and
     * may be larger than answers.size() while later pages are not yet loaded.
     */
    private int commentCount;

    public AskCommentAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Must differ from the 0 that super.getItemViewType returns for comment rows, because
     * onCreateViewHolder compares against this value to pick the header layout.
     */
    private int headerViewType = 0x6;

    private List<AskCommentListBean.ListBean> answers = new ArrayList<>();


    /**
     * Copies the six fields one by one into the adapter's own headInfo instead of keeping the
     * caller's object, then rebinds every row so the header shows the new values.
     */
    public void updateHeader(CommentHeadInfo headerInfo) {
        headInfo.setAnswer(headerInfo.getAnswer());
        headInfo.setAnswerFaceImage(headerInfo.getAnswerFaceImage());
        headInfo.setAnswerId(headerInfo.getAnswerId());
        headInfo.setAnswerNickName(headerInfo.getAnswerNickName());
        headInfo.setAnswerTime(headerInfo.getAnswerTime());
        headInfo.setQuestion(headerInfo.getQuestion());
        notifyDataSetChanged();
    }


    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView time, question, number, nickname, content;
        CircleImageView avatar;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            time = (TextView) itemView.findViewById(R.id.tv_time);
            number = (TextView) itemView.findViewById(R.id.tv_number);
            avatar = (CircleImageView) itemView.findViewById(R.id.iv_header);
            nickname = (TextView) itemView.findViewById(R.id.tv_nikename);
            content = (TextView) itemView.findViewById(R.id.tv_content);
            question = (TextView) itemView.findViewById(R.id.tv_question);
        }
    }

    public class ContentViewHolder extends RecyclerView.ViewHolder {
        CircleImageView avatar;
        TextView nickname, time, content;

        public ContentViewHolder(View itemView) {
            super(itemView);
            this.avatar = (CircleImageView) itemView.findViewById(R.id.iv_header);
            this.nickname = (TextView) itemView.findViewById(R.id.tv_nikename);
            this.time = (TextView) itemView.findViewById(R.id.tv_time);
            this.content = (TextView) itemView.findViewById(R.id.tv_content);
        }
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == headerViewType) {
            View layout = inflater.inflate(R.layout.item_comment_header, parent, false);
            return new HeaderViewHolder(layout);
        } else {
            View layout = inflater.inflate(R.layout.item_comment_content, parent, false);
            return new ContentViewHolder(layout);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class, not the view type, picks the binding branch; the class always
        // matches because onCreateViewHolder builds the holder from the view type.
        if (holder instanceof HeaderViewHolder) {
            Glide.with(context).load(headInfo.getAnswerFaceImage()).error(R.drawable.img_goodszanwei_z).into(((HeaderViewHolder) holder).avatar);
            ((HeaderViewHolder) holder).nickname.setText(headInfo.getAnswerNickName());
            ((HeaderViewHolder) holder).time.setText(headInfo.getAnswerTime() == null ? "" : headInfo.getAnswerTime().substring(0, 10) + " 回答于");
            ((HeaderViewHolder) holder).question.setText(headInfo.getQuestion());
            ((HeaderViewHolder) holder).content.setText(headInfo.getAnswer());
            ((HeaderViewHolder) holder).number.setText("评论回复（" + commentCount + "）");

        } else if (holder instanceof ContentViewHolder) {
            Glide.with(context).load(answers.get(position - 1).getAnswerCommentFaceImage()).error(R.drawable.img_goodszanwei_z).into(((ContentViewHolder) holder).avatar);
            // position 0 is the header, so comment rows are shifted by one
            ((ContentViewHolder) holder).nickname.setText(answers.get(position - 1).getAnswerCommentNickName());
            ((ContentViewHolder) holder).time.setText(answers.get(position - 1).getAnswerCommentTime().substring(0, 10));
            ((ContentViewHolder) holder).content.setText(answers.get(position - 1).getAnswerComment());
        }
    }

    /**
     * Page 1 replaces the list and any other page appends to it. For example, page 1 with 10
     * comments and then page 2 with 10 gives 20 comments, so 21 rows with the header.
     */
    public void appendAnswers(List<AskCommentListBean.ListBean> answers, int pageIndex, int commentCount) {
        if (pageIndex == 1) {
            this.answers.clear();
        }
        this.commentCount = commentCount;
        this.answers.addAll(answers);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // comments plus the header row
        return answers.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header; all other positions fall through to the default type.
        if (position == 0) return headerViewType;
        else return super.getItemViewType(position);
    }
}
