/*
 * Lists asked questions with their latest answer, answer count and update time. Each row opens a
 * detail screen when tapped. Pages of results are fed through appendItems, which resets the list
 * on page 1. There is a single row type, so positions map directly to indices in items.
 */
package com.obdenix.uubaoku.module.goods.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.goods.activity.AskDetailedActivity;
import com.obdenix.uubaoku.module.goods.model.AskEveryoneBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class AskEveryoneAdapter extends RecyclerView.Adapter {
    Context context;
    LayoutInflater inflater;

    public AskEveryoneAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Adapter-owned list that appendItems fills; positions index it directly.
     */
    private List<AskEveryoneBean.ListBean> items = new ArrayList<>();

    class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView question, totalAnswers, time, answer;
        LinearLayout container;

        public ItemViewHolder(View itemView) {
            super(itemView);
            question = (TextView) itemView.findViewById(R.id.tv_askItem);
            answer = (TextView) itemView.findViewById(R.id.tv_answerItem);
            totalAnswers = (TextView) itemView.findViewById(R.id.tv_allQuestion);
            time = (TextView) itemView.findViewById(R.id.tv_time);
            container = (LinearLayout) itemView.findViewById(R.id.ll_item);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ItemViewHolder) holder, position);
    }

    /**
     * Ignores viewType because every row uses the same layout.
     */
    public ItemViewHolder inflateItemHolder(ViewGroup parent, int viewType) {
        View layout = inflater.inflate(R.layout.item_ask_everyone, parent, false);
        return new ItemViewHolder(layout);
    }

    public void bindItem(ItemViewHolder holder, int position) {
        // The bean is captured as final, so the click listener opens the row that was bound at
        // this moment.
        final AskEveryoneBean.ListBean bean = items.get(position);
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes both the question id and the whole bean to the detail screen as extras.
                context.startActivity(new Intent(context, AskDetailedActivity.class).putExtra("questionId", bean.getQuestionId()).putExtra("askBean", bean));
            }
        });
        holder.question.setText(bean.getQuestion());
        holder.answer.setText(bean.getAnswerInfo() == null ? "" : bean.getAnswerInfo());
        holder.totalAnswers.setText("全部" + bean.getAnswerTotalNum() + "个回答");
        // Rows without an update time hide the time view. Rows with one set it back to visible,
        // because a recycled holder may still be GONE from an earlier row.
        if (bean.getUpdateTime() != null) {
            holder.time.setVisibility(View.VISIBLE);
            // Creates a new formatter on every bind and shows only the date part, as yyyy-MM-dd.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            holder.time.setText("更新于" + format.format(bean.getUpdateTime()));
        } else {
            holder.time.setVisibility(View.GONE);
        }
    }

    /**
     * Page 1 clears the old rows before adding the new ones; later pages are appended after them.
     */
    public void appendItems(List<AskEveryoneBean.ListBean> items, int pageIndex) {
        if (pageIndex == 1) {
            this.items.clear();
        }
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
