/*
 * Lists red packets, each with the sender's avatar and a shortened name plus one of three states
 * chosen by failStatus. Status 2 is expired and 1 is won; any other value is still running, with a
 * live countdown to its end time and a joined/total count. The caller can set two optional
 * listeners: countdownListener gets taps on the invite text of running packets, and
 * redPackClickListener gets taps on whole rows, but only while displayMode is 1. displayMode also
 * decides whether a won award is shown bare (1) or with a ￥ prefix. Both listeners receive
 * holder.getLayoutPosition() read when the tap happens.
 */
package com.obdenix.uubaoku.module.capitalaccount.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.listener.OnItemClickListener;
import com.obdenix.uubaoku.module.capitalaccount.model.RedPackListBean;
import com.obdenix.uubaoku.observable.RxHelper;

import java.text.SimpleDateFormat;
import java.util.List;

public class RedPackListAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<RedPackListBean.ListBean> redPackItems;
    private OnItemClickListener countdownListener;
    private OnItemClickListener redPackClickListener;
    /**
     * Defaults to 0, and only the value 1 changes behaviour. It is read during bind, so rows bound
     * earlier keep their old look until they are bound again.
     */
    private int displayMode;

    public void setRedPackClickListener(OnItemClickListener redPackClickListener) {
        this.redPackClickListener = redPackClickListener;
    }

    public RedPackListAdapter(Context context, List<RedPackListBean.ListBean> redPackItems) {
        this.context = context;
        this.redPackItems = redPackItems;
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    public void setCountdownListener(OnItemClickListener countdownListener) {
        this.countdownListener = countdownListener;
    }

    public class RedPackViewHolder extends RecyclerView.ViewHolder {

        private ImageView avatarImage;
        private TextView nicknameText;
        private TextView timeText;
        private TextView resultText;
        private TextView joinText;
        private CountdownView countdownView;
        private TextView typeText;


        public RedPackViewHolder(View itemView) {
            super(itemView);
            avatarImage = (ImageView) itemView.findViewById(R.id.img_userImg);
            nicknameText = (TextView) itemView.findViewById(R.id.tet_userName);
            timeText = (TextView) itemView.findViewById(R.id.tet_time);
            resultText = (TextView) itemView.findViewById(R.id.tet_num);
            joinText = (TextView) itemView.findViewById(R.id.tet_yaoqing);
            countdownView = (CountdownView) itemView.findViewById(R.id.countdown_time_baoqiang);
            typeText = (TextView) itemView.findViewById(R.id.tet_type_name);

        }
    }

    @Override
    public int getItemCount() {
        return redPackItems == null ? 0 : redPackItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((RedPackViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public RedPackViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_redpack_going, parent, false);
        return new RedPackViewHolder(view);
    }

    public void bindViewHolder(RedPackViewHolder holder, int position) {
        if (holder != null) {
            Glide.with(this.context).load(redPackItems.get(position).getFaceImg()).into(holder.avatarImage);
            // A null or empty nickname skips setting the name text.
            if (redPackItems.get(position).getNickName() != null && redPackItems.get(position).getNickName().length() != 0) {
                // Names longer than nine characters are cut to their first eight plus "...", so a
                // 10-character name shows 8 characters and the ellipsis. A name of exactly nine
                // characters shows in full.
                if (redPackItems.get(position).getNickName().length() > 9) {
                    holder.nicknameText.setText(redPackItems.get(position).getNickName().substring(0, 8) + "...送出的红包");
                } else {
                    holder.nicknameText.setText(redPackItems.get(position).getNickName() + "送出的红包");
                }
            }

            // Each state sets the time text, countdown visibility, type text and its colour, the
            // type-text listener and the result text, since a recycled holder may come from a row
            // in another state.
            if (redPackItems.get(position).getFailStatus() == 2) {
                SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy年MM月dd日   HH:mm:ss");
                holder.timeText.setText(timeFormat.format(redPackItems.get(position).getCreateTime()));
                holder.countdownView.setVisibility(View.GONE);
                holder.typeText.setText("未抢到");
                // Removes any invite listener that a running row left on this recycled holder.
                holder.typeText.setOnClickListener(null);
                holder.typeText.setTextColor(Color.parseColor("#333333"));
                holder.resultText.setText("已过期");
            } else if (redPackItems.get(position).getFailStatus() == 1) {
                SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy年MM月dd日   HH:mm:ss");
                holder.timeText.setText(timeFormat.format(redPackItems.get(position).getCreateTime()));
                holder.countdownView.setVisibility(View.GONE);
                if(displayMode == 1){
                    // The award is shown as it is in mode 1; other modes prefix it with ￥.
                    holder.typeText.setText(redPackItems.get(position).getAwardYouDian());
                }else{
                    holder.typeText.setText("￥" + redPackItems.get(position).getAwardYouDian());
                }
                holder.typeText.setTextColor(Color.parseColor("#F34D4C"));
                holder.resultText.setText("已抢到");
                holder.typeText.setOnClickListener(null);
            } else {
                holder.timeText.setText("正在抢  剩余");
                holder.countdownView.setVisibility(View.VISIBLE);
                // Remaining milliseconds are the end time minus the current clock, so an end time
                // 90 000 ms ahead starts the countdown at 90 seconds. This is recomputed on every
                // bind, so a row scrolled back into view restarts from the real remaining time.
                long leftTime = redPackItems.get(position).getEndTime().getTime() - System.currentTimeMillis();
                holder.countdownView.start(leftTime);

                holder.typeText.setText("邀请好友");
                holder.typeText.setTextColor(Color.parseColor("#F34D4C"));
                // Shown as joined/total, for example 3 joined of 5 gives "3/5".
                holder.resultText.setText(redPackItems.get(position).getJoinNum() + "/" + redPackItems.get(position).getTotalNum());

                // Registered through RxHelper.debounceClick. The callback checks countdownListener
                // only when tapped, so a listener set after binding is still used.
                RxHelper.debounceClick(holder.typeText, new BackgroundTask() {
                    @Override
                    public void doInBackground() {
                        if (countdownListener != null) {
                            countdownListener.onItemClick(holder.typeText, holder.getLayoutPosition());
                        }
                    }
                });

            }

            // The row click is wired only in mode 1, and only if redPackClickListener was already
            // set when the row is bound.
            if(displayMode == 1){
                if (redPackClickListener != null) {
                    RxHelper.debounceClick(holder.itemView, new BackgroundTask() {
                        @Override
                        public void doInBackground() {
                            redPackClickListener.onItemClick(holder.itemView, holder.getLayoutPosition());
                        }
                    });
                }
            }
        }
    }
}
