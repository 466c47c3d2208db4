/*
 * Binds a ranking list of user step records to RecyclerView rows, each showing an avatar,
 * nickname, rank text, praise state and count, and step count. onCreateViewHolder inflates one
 * layout into a PkViewHolder, and onBindViewHolder fills it from the items list. The adapter edits
 * that list in place through setItems, addItem and clearItems. When showRank is false, the list
 * position picks a medal image for the first three rows and a number for the rest. Taps on a row
 * and on its praise area are throttled with RxBinding and forwarded to an optional PkItemListener.
 */
package com.obdenix.uubaoku.module.newmain.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.newmain.model.SeniorityAmongBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class PkRankAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * The constructor keeps the caller's list reference, and the mutators below change that same
     * object.
     */
    private List<SeniorityAmongBean.ListBean> items;
    private PkItemListener listener;
    /**
     * When false, bindItem draws position-based medals or numbers. When true, it leaves the
     * visibility of both rank views as the layout or an earlier bind set it.
     */
    private boolean showRank;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PkViewHolder viewHolder = (PkViewHolder) holder;
        bindItem(viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public interface PkItemListener {
        void onItemClick(View view, int position, SeniorityAmongBean.ListBean bean);

        void onPraiseClick(View view, int position);
    }

    public PkRankAdapter(Context context, List<SeniorityAmongBean.ListBean> items, boolean showRank) {
        this.context = context;
        this.items = items;
        this.showRank = showRank;
    }

    public List<SeniorityAmongBean.ListBean> getItems() {
        return items;
    }

    /**
     * Empties the list without notifying the RecyclerView, so rows already on screen stay until
     * something calls notify.
     */
    public void clearItems() {
        items.clear();
    }

    public PkViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_sheep_pk, parent, false);
        PkViewHolder vh = new PkViewHolder(view);
        return vh;
    }

    public void bindItem(final PkViewHolder holder, final int position) {
        // The tag holds the bound position for any code that reads it back from the view.
        holder.itemView.setTag(position);
        final SeniorityAmongBean.ListBean bean = items.get(position);
        Glide.with(context).load(bean.getFaceImg()).into(holder.head);
        holder.praiseIcon.setImageResource(bean.isPraised() ? R.drawable.ic_zan_pre : R.drawable.ic_zan_default);
        // Names longer than 10 characters are cut to their first 10 plus an ellipsis, so a
        // 14-character name shows as 13 characters.
        if (bean.getNickName().length() > 10) {
            holder.nameText.setText(bean.getNickName().substring(0, 10) + "...");
        } else {
            holder.nameText.setText(bean.getNickName());
        }

        // sortNum is shown as given, independently of the position-based badge set further down.
        holder.rankingText.setText("第" + bean.getSortNum() + "名");
        holder.praiseText.setText("" + bean.getPraiseNum());
        holder.stepText.setText(bean.getWalkNum() + "步");
        // A count of 10000 steps or more turns orange and anything lower turns grey. Both branches
        // set a colour so that a recycled row cannot keep the previous row's colour.
        if (bean.getWalkNum() >= 10000) {
            holder.stepText.setTextColor(Color.parseColor("#FF7800"));
        } else {
            holder.stepText.setTextColor(Color.parseColor("#999999"));
        }
        // Both rank views are hidden first, so each branch reveals only the one it needs.
        // Positions 0, 1 and 2 get medal images, and later rows show position plus one, so
        // position 3 reads 4.
        if (!showRank) {
            holder.rankImage.setVisibility(View.GONE);
            holder.rankText.setVisibility(View.GONE);
            if (position == 0) {
                holder.rankImage.setVisibility(View.VISIBLE);
                holder.rankImage.setImageResource(R.drawable.ic_rank_one);
            } else if (position == 1) {
                holder.rankImage.setVisibility(View.VISIBLE);
                holder.rankImage.setImageResource(R.drawable.ic_rank_two);
            } else if (position == 2) {
                holder.rankImage.setVisibility(View.VISIBLE);
                holder.rankImage.setImageResource(R.drawable.ic_rank_three);
            } else {
                holder.rankText.setVisibility(View.VISIBLE);
                holder.rankText.setText(String.valueOf(position + 1));
            }
        }

        // A new click subscription is made on every bind and captures this bind's position and
        // bean. throttleFirst drops further taps within one second of the first, and observeOn
        // delivers each tap on the main thread.
        RxView.clicks(holder.itemView).throttleFirst(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe((Action1<Void>) aVoid -> {
            if (listener != null)
                listener.onItemClick(holder.itemView, position, bean);
        });
        // Praise taps have their own callback, which receives the praise view and the position but
        // not the bean.
        RxView.clicks(holder.praiseLayout).throttleFirst(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe((Action1<Void>) aVoid -> {
            if (listener != null)
                listener.onPraiseClick(holder.praiseLayout, position);
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public class PkViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView head;
        public ImageView praiseIcon;
        public TextView nameText;
        public TextView rankingText;
        private LinearLayout praiseLayout;
        public TextView praiseText;
        public TextView stepText;
        public ImageView rankImage;
        public TextView rankText;

        public PkViewHolder(View itemView) {
            super(itemView);
            head = (CircleImageView) itemView.findViewById(R.id.civ_pk_head);
            praiseIcon = (ImageView) itemView.findViewById(R.id.iv_pk_praise);
            nameText = (TextView) itemView.findViewById(R.id.tv_pk_name);
            rankingText = (TextView) itemView.findViewById(R.id.tv_pk_ranking);
            // Private, yet the enclosing adapter can still read it, and bindItem attaches the
            // praise click to it.
            praiseLayout = (LinearLayout) itemView.findViewById(R.id.ll);
            praiseText = (TextView) itemView.findViewById(R.id.tv_pk_praise);
            stepText = (TextView) itemView.findViewById(R.id.tv_pk_step);
            rankImage = (ImageView) itemView.findViewById(R.id.iv_rank);
            rankText = (TextView) itemView.findViewById(R.id.tv_rank);
        }
    }

    /**
     * Replaces the contents in place, keeping the list instance the adapter was built with, then
     * redraws every row.
     */
    public void setItems(List<SeniorityAmongBean.ListBean> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends without notifying the RecyclerView, so the new row appears only after a notify call.
     */
    public void addItem(SeniorityAmongBean.ListBean item) {
        items.add(item);
    }

    /**
     * The listener is read when a tap arrives, so it can be set before or after rows are bound.
     */
    public void setListener(PkItemListener listener) {
        this.listener = listener;
    }
}
