/*
 * Binds friend entries to rows of a search result list, each with an avatar, a check icon, a
 * display name and the source group, using the same display rules as FriendIndexAdapter but
 * without index headers. createHolder and bindHolder do the work behind the two RecyclerView
 * callbacks. A tap on a row is reported with the bound item's user id to the listener given
 * through setItemClickListener.
 */
package com.obdenix.uubaoku.module.chat.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.chat.model.MyAllFriendsListBean;

import java.util.List;

public class FriendSearchAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<MyAllFriendsListBean.FriendUserListBean> users;
    /**
     * Null until setItemClickListener is called, and taps are ignored while it is null.
     */
    private SearchUserClickListener clickListener = null;

    public FriendSearchAdapter(Context context, List<MyAllFriendsListBean.FriendUserListBean> users) {
        this.context = context;
        this.users = users;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((FriendSearchViewHolder) holder, position);
    }

    public void setItemClickListener(SearchUserClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface SearchUserClickListener {
        void onUserClick(View v, int position, long userId);
    }

    public FriendSearchViewHolder createHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_addorselectfriend_searchlist_user, parent, false);
        return new FriendSearchViewHolder(v);
    }

    /**
     * Sets all of the row's views on each bind because holders are reused across positions.
     */
    public void bindHolder(FriendSearchViewHolder holder, final int position) {
        holder.itemView.setTag(position);

        //用户头像
        Glide.with(context).load(users.get(position).getFaceImg()).error(R.drawable.img_touxiang_zanwei).into(holder.avatarView);

        //选中状态
        if (users.get(position).isNoCheck()) {
            // noCheck items show the grey check and are dimmed to half opacity whatever their
            // selected flag.
            holder.checkIcon.setImageResource(R.drawable.img_select_jx_y_gray);
            holder.avatarView.setAlpha(0.5f);
            holder.nameView.setAlpha(0.5f);
        } else {
            // Full opacity is restored for reused holders that a noCheck item had dimmed.
            holder.avatarView.setAlpha(1f);
            holder.nameView.setAlpha(1f);
            if (users.get(position).isSelected()) {
                holder.checkIcon.setImageResource(R.drawable.img_select_jx_y);
            } else {
                holder.checkIcon.setImageResource(R.drawable.img_select_jx_n);
            }
        }

        // The nickname wins when it is non-empty, otherwise the mobile number is shown.
        if (TextUtils.isEmpty(users.get(position).getNickName())) {
            if (!TextUtils.isEmpty(users.get(position).getMobile())) {
                // Masks the middle four digits: 13812345678 becomes 138****5678. A number shorter
                // than 11 characters is shown as it is.
                if (users.get(position).getMobile().length() >= 11) {
                    holder.nameView.setText(users.get(position).getMobile().substring(0, 3) +
                            "****" + users.get(position).getMobile().substring(7, 11));
                } else {
                    holder.nameView.setText(users.get(position).getMobile());
                }
            } else {
                // Explicitly blanked when both nickname and mobile are empty, so a reused holder
                // does not keep an earlier name.
                holder.nameView.setText("");
            }
        } else {
            holder.nameView.setText(users.get(position).getNickName());
        }
        // The group name follows the fixed prefix 来自：, and a null name prints as the text null.
        holder.signView.setText("来自：" + users.get(position).getGroupName());

        // Re-attached on every bind. The position is read at tap time, while the user id uses the
        // position captured at bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onUserClick(v, holder.getAdapterPosition(), users.get(position).getUserId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return users == null ? 0 : users.size();
    }

    public class FriendSearchViewHolder extends RecyclerView.ViewHolder {

        private ImageView checkIcon;
        private ImageView avatarView;
        private TextView nameView, signView;

        public FriendSearchViewHolder(View itemView) {
            super(itemView);
            checkIcon = (ImageView) itemView.findViewById(R.id.img_select);
            avatarView = (ImageView) itemView.findViewById(R.id.img_user);
            nameView = (TextView) itemView.findViewById(R.id.tet_username);
            signView = (TextView) itemView.findViewById(R.id.tet_qianming);
        }
    }
}
