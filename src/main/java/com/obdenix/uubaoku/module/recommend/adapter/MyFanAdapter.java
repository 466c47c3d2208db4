/*
 * Lists the user's fans with an avatar, a nickname, counts of recommendations and fans, and a
 * follow button styled from the follow flag. Tapping a row opens RecommendCenterActivity for that
 * fan. Tapping the follow button only forwards the view and adapter position to the
 * OnItemClickListener. The adapter never changes the follow flag, so the button switches style
 * only once the bean is updated and the row is bound again.
 */
package com.obdenix.uubaoku.module.recommend.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.listener.OnItemClickListener;
import com.obdenix.uubaoku.module.newmain.view.CircleImageView;
import com.obdenix.uubaoku.module.recommend.activity.RecommendCenterActivity;
import com.obdenix.uubaoku.module.recommend.model.MyFanBean;

import java.util.List;

/**
 * 我的粉丝
 *
 */
public class MyFanAdapter extends RecyclerView.Adapter<MyFanAdapter.FanViewHolder> {
    private Context context;
    private List<MyFanBean.ListBean> fans;
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public MyFanAdapter(Context context, List<MyFanBean.ListBean> fans) {
        this.context = context;
        this.fans = fans;
    }

    @Override
    public FanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_rec_myfanlist, parent, false);
        return new FanViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final FanViewHolder holder, final int position) {
        if (holder == null || fans == null) return;
        // A failed avatar load falls back to the default portrait drawable.
        Glide.with(context).load(fans.get(position).getFaceImg()).error(R.drawable.img_touxiang_zanwei).into(holder.avatar);

        // TextUtils.isEmpty covers both null and "", so either case shows "未设置".
        if (TextUtils.isEmpty(fans.get(position).getNickName())) {
            holder.nickNameText.setText("未设置");
        } else {
            holder.nickNameText.setText(fans.get(position).getNickName());
        }
        holder.recommendText.setText(fans.get(position).getRecommendCount() + "篇荐好");
        holder.fansText.setText(fans.get(position).getFansCount() + "个粉丝");

        // Only 0 counts as not followed; any other value, not just 1, gets the followed text and
        // gray style.
        if (fans.get(position).getIsAttention() == 0) {//0是未关注，1是已关注
            holder.followButton.setText("关注");
            holder.followButton.setTextColor(Color.parseColor("#ffa019"));
            // Each branch sets text, colour and background together, because a recycled holder
            // keeps all three from its previous row.
            holder.followButton.setBackgroundResource(R.drawable.shape_yellow1_bian5);
        } else {
            holder.followButton.setText("已关注");
            holder.followButton.setTextColor(Color.parseColor("#666666"));
            holder.followButton.setBackgroundResource(R.drawable.shape_gray1_bian5);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No FLAG_ACTIVITY_NEW_TASK is added, so the context given to the adapter must be
                // able to start activities directly, such as an Activity.
                Intent intent = new Intent(context, RecommendCenterActivity.class);
                // The id is turned into a string, so 42 is sent as "42", and it is read at the
                // position captured when the row was bound.
                intent.putExtra("userId", "" + fans.get(position).getUserID());
                context.startActivity(intent);
            }
        });

        holder.followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is checked at tap time, so it may be set after binding; the
                // position may be NO_POSITION (-1) if the row was just removed.
                if(listener != null)listener.onItemClick(view,holder.getAdapterPosition());
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return fans == null ? 0 : fans.size();
    }

    public class FanViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView avatar;
        private TextView nickNameText;
        private TextView recommendText;
        private TextView fansText;
        private TextView followButton;

        public FanViewHolder(View view) {
            super(view);

            avatar = (CircleImageView) view.findViewById(R.id.img_user);
            nickNameText = (TextView) view.findViewById(R.id.tet_user_name);
            recommendText = (TextView) view.findViewById(R.id.tet_jianhao_num);
            fansText = (TextView) view.findViewById(R.id.tet_fan_num);
            followButton = (TextView) view.findViewById(R.id.tet_follow);
        }
    }
}
