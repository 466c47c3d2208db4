/*
 * Lists MyhuafeiBean.ListBean friends as item_myhuafei_rec rows. Each row has a round avatar, the
 * mobile, a thank-you line built from the nickname, and the time the charge succeeded.
 * createHolder inflates with the adapter's context, while bindItem loads the avatar through Glide
 * with the row view's own context. No click handling is attached.
 */
package com.obdenix.uubaoku.module.newmain.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.newmain.model.MyhuafeiBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.List;

public class RewardedFriendsAdapter extends RecyclerView.Adapter {
    private Context context;
    List<MyhuafeiBean.ListBean> friends;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindItem((RewardedFriendViewHolder) holder,i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }

    public RewardedFriendsAdapter(Context context, List<MyhuafeiBean.ListBean> list){
    this.context = context;
        this.friends = list;
    }

    public RewardedFriendViewHolder createHolder(ViewGroup parent, int viewType){
        View view = LayoutInflater.from(context).inflate(R.layout.item_myhuafei_rec, parent, false);
        return new RewardedFriendViewHolder(view);
    }

    public void bindItem(RewardedFriendViewHolder holder,int position){
        if(holder != null){
            MyhuafeiBean.ListBean listBean = friends.get(position);
            Glide.with(holder.itemView.getContext()).load(listBean.getFaceImg()).into(holder.avatarView);
            holder.phoneView.setText(listBean.getMobile());
            // The nickname is followed directly by the fixed sentence, with no space or separator
            // between them.
            holder.nameView.setText(listBean.getNickName()+"已领到话费，十分感谢你的赠送");
            // Unlike the time patterns in the other record rows, this one includes a four-digit
            // year before month and day, then hour and minute on a 24-hour clock.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            holder.timeView.setText(simpleDateFormat.format(listBean.getSuccessTime()));
        }
    }

    @Override
    public int getItemCount() {
        return friends == null ? 0 : friends.size();
    }

    public class RewardedFriendViewHolder extends RecyclerView.ViewHolder{
        /**
         * CircleImageView from the hdodenhof library draws the avatar clipped to a circle.
         */
        protected CircleImageView avatarView;
        protected TextView phoneView;
        protected TextView nameView;
        protected TextView timeView;
        public RewardedFriendViewHolder(View view) {
            super(view);
            avatarView = (CircleImageView) view.findViewById(R.id.img_renwu_myhuafei);
            phoneView = (TextView) view.findViewById(R.id.tet_phone_myhuafei);
            nameView = (TextView) view.findViewById(R.id.tet_name_huafei);
            timeView = (TextView) view.findViewById(R.id.tet_time);
        }
    }
}
