/*
 * Lists expert users with an avatar, a nickname and a line counting their articles and fans. Every
 * row gets a click handler that forwards the tap to an OnItemClickListener with the row's adapter
 * position. The listener is checked at tap time, so it may be set before or after rows bind.
 */
package com.obdenix.uubaoku.module.recommend.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.listener.OnItemClickListener;
import com.obdenix.uubaoku.module.recommend.model.JianHaoDashiBean;

import java.util.List;

public class ExpertListAdapter extends RecyclerView.Adapter<ExpertListAdapter.ExpertViewHolder> {
    private Context context;
    private List<JianHaoDashiBean.ListBean> experts;
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public ExpertListAdapter(Context context, List<JianHaoDashiBean.ListBean> experts) {
        this.context = context;
        this.experts = experts;
    }

    @Override
    public ExpertViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_rec_jianhaodashi, parent, false);
        return new ExpertViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ExpertViewHolder holder, int position) {
        if (holder == null) return;
        Glide.with(context).load(experts.get(position).getFaceImg()).into(holder.avatar);
        holder.nickNameText.setText(experts.get(position).getNickName());
        // For example, 5 articles and 120 fans give "5篇推荐   120个粉丝", with three spaces between the
        // two parts.
        holder.statsText.setText(experts.get(position).getArticleCount() + "篇推荐   " + experts.get(position).getFansCount() + "个粉丝");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.onItemClick(view, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return experts == null ? 0 : experts.size();
    }

    /**
     * Caches the three views once per holder so binding does not look them up again.
     */
    public class ExpertViewHolder extends RecyclerView.ViewHolder {
        private ImageView avatar;
        private TextView nickNameText;
        private TextView statsText;

        public ExpertViewHolder(View view) {
            super(view);
            avatar = (ImageView) view.findViewById(R.id.img_user);
            nickNameText = (TextView) view.findViewById(R.id.tet_nickName);
            statsText = (TextView) view.findViewById(R.id.tet_tui_fen_num);

        }
    }
}
