/*
 * Shows the avatars of chosen users in a short strip capped at five items. A tap on an avatar
 * reports its position and user id to the listener set by setItemClickListener. Avatars load
 * through Glide, with the default head image shown on error.
 */
package com.obdenix.uubaoku.module.chat.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.chat.model.MyAllFriendsListBean;

import java.util.List;

public class SelectedUserAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<MyAllFriendsListBean.FriendUserListBean> users;
    /**
     * Null until setItemClickListener is called, and taps are ignored while it is null.
     */
    private SelectedUserClickListener clickListener = null;

    public SelectedUserAdapter(Context context, List<MyAllFriendsListBean.FriendUserListBean> users) {
        this.context = context;
        this.users = users;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((SelectedUserViewHolder) holder, position);
    }

    public void setItemClickListener(SelectedUserClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface SelectedUserClickListener {
        void onUserClick(View v, int position, long userId);
    }

    public SelectedUserViewHolder createHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_rec_userselect_icon, parent, false);
        return new SelectedUserViewHolder(v);
    }

    public void bindHolder(SelectedUserViewHolder holder, final int position) {
        holder.itemView.setTag(position);

        //用户头像
        Glide.with(context).load(users.get(position).getFaceImg()).error(R.drawable.img_touxiang_zanwei).into(holder.avatarView);

        // Only the avatar view takes taps, not the whole row, and the listener is re-attached on
        // every bind.
        holder.avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    // The position is read from the holder at tap time, while the user id uses the
                    // position captured at bind.
                    clickListener.onUserClick(v, holder.getAdapterPosition(), users.get(position).getUserId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Caps the row count at five: 3 users give 3 rows, and 7 users give 5, with users after
        // the fifth not shown.
        int count;
        if (users == null) {
            count = 0;
        } else if (users.size() < 5) {
            count = users.size();
        } else {
            count = 5;
        }
        return count;
    }

    public class SelectedUserViewHolder extends RecyclerView.ViewHolder {

        private ImageView avatarView;

        public SelectedUserViewHolder(View itemView) {
            super(itemView);
            avatarView = (ImageView) itemView.findViewById(R.id.img_user_selecticon);
        }
    }
}
