/*
 * Shows a list of users who liked an item, one row per user with an avatar and a nickname. The
 * RecyclerView calls onCreateViewHolder, which inflates item_prizeuserlist into a
 * PrizeUserViewHolder. It then calls onBindViewHolder, which casts the holder and fills it from
 * the entry at the same index of the list passed to the constructor. The adapter keeps that list
 * reference itself, so the caller must notify the adapter after changing the list.
 */
package com.obdenix.uubaoku.module.newmain.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.recommend.model.CommentPriseListBean;

import java.util.List;

//获赞用户列表
public class PrizeUserAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<CommentPriseListBean.ListBean> userList;
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast works because onCreateViewHolder only ever creates PrizeUserViewHolder
        // instances.
        bindViewHolder(((PrizeUserViewHolder) holder), position);
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createUserViewHolder(parent, viewType);
    }
    public PrizeUserAdapter(Context context, List<CommentPriseListBean.ListBean> userList) {
        this.context = context;
        this.userList = userList;
    }
    public PrizeUserViewHolder createUserViewHolder(ViewGroup parent, final int viewType) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_prizeuserlist, parent, false);
        PrizeUserViewHolder viewHolder = new PrizeUserViewHolder(convertView);
        return viewHolder;
    }
    public void bindViewHolder(PrizeUserViewHolder holder, final int position) {
        if (holder != null) {
            // Glide loads the avatar URL into the image view and shows the placeholder avatar
            // drawable if the load fails.
            Glide.with(context).load(userList.get(position).getFaceImage()).error(R.drawable.img_touxiang_zanwei).into(holder.avatarImage);
            holder.nicknameText.setText(userList.get(position).getNickName());
        }
    }
    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before data arrives.
        return userList == null ? 0 : userList.size();
    }
    public class PrizeUserViewHolder extends RecyclerView.ViewHolder {
        protected ImageView avatarImage;
        protected TextView nicknameText;
        public PrizeUserViewHolder(View itemView) {
            super(itemView);
            avatarImage = (ImageView) itemView.findViewById(R.id.img_usericon);
            nicknameText = (TextView) itemView.findViewById(R.id.tet_username);
        }
    }
}
