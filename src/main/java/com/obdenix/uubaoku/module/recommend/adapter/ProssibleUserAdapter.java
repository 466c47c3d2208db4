/*
 * Lists people the user may be interested in, each with an avatar, a nickname and a follow button
 * whose text and colours come from the follow flag. Tapping a row opens RecommendCenterActivity
 * for that user. Tapping the follow button passes the view and adapter position to the
 * OnItemClickListener and leaves the follow flag unchanged. The button switches between its two
 * styles only once the bean is updated and the row is bound again.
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
import com.obdenix.uubaoku.module.settingmanger.model.ProssibleUserBean;

import java.util.List;

//可能感兴趣的人
public class ProssibleUserAdapter extends RecyclerView.Adapter<ProssibleUserAdapter.ProssibleViewHolder> {
    private Context context;
    private List<ProssibleUserBean> users;
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public ProssibleUserAdapter(Context context, List<ProssibleUserBean> users) {
        this.context = context;
        this.users = users;
    }

    @Override
    public ProssibleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_rec_prossiblelist, parent, false);
        return new ProssibleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ProssibleViewHolder holder, final int position) {
        if (holder == null || users == null) return;
        // Shows the default portrait drawable when the avatar fails to load.
        Glide.with(context).load(users.get(position).getFaceImg()).error(R.drawable.img_touxiang_zanwei).into(holder.avatar);
        // A null or empty nickname shows "未设置" instead.
        if (TextUtils.isEmpty(users.get(position).getNickName())) {
            holder.nickNameText.setText("未设置");
        } else {
            holder.nickNameText.setText(users.get(position).getNickName());
        }
        // Any value other than 0 counts as followed; for example, 2 shows "已关注" in gray.
        if (users.get(position).getIsAttention() == 0) {//0是未关注，1是已关注
            holder.followButton.setText("关注");
            holder.followButton.setTextColor(Color.parseColor("#ffa019"));
            // Every branch sets text, colour and background together, since a recycled holder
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
                // No new-task flag is added, so the context passed in must be able to start
                // activities directly, such as an Activity.
                Intent intent = new Intent(context, RecommendCenterActivity.class);
                // The userId extra is a string, so an id of 42 is sent as "42"; the user is taken
                // from the position captured at bind.
                intent.putExtra("userId", "" + users.get(position).getUserID());
                context.startActivity(intent);
            }
        });

        holder.followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checked at tap time, so the listener may be set after binding; the position may
                // be NO_POSITION (-1) if the row was just removed.
                if (listener != null)
                    listener.onItemClick(view,holder.getAdapterPosition());
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return users == null ? 0 : users.size();
    }

    public class ProssibleViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView avatar;
        private TextView nickNameText;
        private TextView recommendText;
        private TextView fansText;
        private TextView followButton;

        public ProssibleViewHolder(View view) {
            super(view);
            avatar = (CircleImageView) view.findViewById(R.id.img_user);
            nickNameText = (TextView) view.findViewById(R.id.tet_user_name);
            recommendText = (TextView) view.findViewById(R.id.tet_jianhao_num);
            fansText = (TextView) view.findViewById(R.id.tet_fan_num);
            followButton = (TextView) view.findViewById(R.id.tet_follow);
        }
    }
}
