/*
 * Shows a strip of users, each with an avatar and a nickname, and opens RecommendCenterActivity
 * for a user when their item is tapped. It takes the same fan beans as the fan list but shows only
 * the picture and name, with no follow state or callbacks.
 */
package com.obdenix.uubaoku.module.recommend.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.newmain.view.CircleImageView;
import com.obdenix.uubaoku.module.recommend.activity.RecommendCenterActivity;
import com.obdenix.uubaoku.module.recommend.model.MyFanBean;

import java.util.List;

public class RecommendTopUserAdapter extends RecyclerView.Adapter<RecommendTopUserAdapter.TopUserViewHolder> {
    private Context context;
    private List<MyFanBean.ListBean> users;

    public RecommendTopUserAdapter(Context context, List<MyFanBean.ListBean> users) {
        this.context = context;
        this.users = users;
    }

    @Override
    public TopUserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_rec_articlecommendtopitem, parent, false);
        return new TopUserViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TopUserViewHolder holder, int position) {
        if (holder == null || users == null) return;
        // Falls back to the default portrait drawable when the image fails to load.
        Glide.with(context).load(users.get(position).getFaceImg()).error(R.drawable.img_touxiang_zanwei).into(holder.avatar);
        // A null or empty nickname shows "未设置", so a recycled view never keeps the previous user's
        // name.
        if (TextUtils.isEmpty(users.get(position).getNickName())) {
            holder.nameText.setText("未设置");
        } else {
            holder.nameText.setText(users.get(position).getNickName());
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No new-task flag is added, so the context must be able to start activities
                // directly, such as an Activity.
                Intent intent = new Intent(context, RecommendCenterActivity.class);
                // The id is sent as a string, so 7 becomes "7", using the position captured when
                // the row was bound.
                intent.putExtra("userId", "" + users.get(position).getUserID());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so no bind runs against it.
        return users == null ? 0 : users.size();
    }

    public class TopUserViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView avatar;
        private TextView nameText;

        public TopUserViewHolder(View view) {
            super(view);
            avatar = (CircleImageView) view.findViewById(R.id.img_user);
            nameText = (TextView) view.findViewById(R.id.tet_user_name);
        }
    }
}
