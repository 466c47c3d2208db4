/*
 * Lists RedmingxiBean.JoinUserListBean users as item_customredpack_poplist rows. Each row has a
 * Glide-loaded avatar, an optional leader tag, the mobile value, the amount followed by 优点, and a
 * divider. onCreateViewHolder and onBindViewHolder hand off to createHolder and bindItem, and rows
 * have no click handling.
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
import com.obdenix.uubaoku.module.newmain.model.RedmingxiBean;

import java.util.List;

public class JoinUserAdapter extends RecyclerView.Adapter {

    private List<RedmingxiBean.JoinUserListBean> users;
    private Context context;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((UserViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public JoinUserAdapter(Context context, List<RedmingxiBean.JoinUserListBean> users) {
        this.context = context;
        this.users = users;
    }

    public UserViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_customredpack_poplist, parent, false);
        return new UserViewHolder(view);
    }

    public void bindItem(UserViewHolder holder, int position) {
        if (holder != null) {
            // The avatar is loaded with the adapter's own context, the one passed to the
            // constructor.
            Glide.with(context).load(users.get(position).getFaceImg()).into(holder.avatarView);
            // The leader tag is hidden for non-leaders and shown for leaders.
            if (!users.get(position).isIsLeader()) {
                holder.leaderView.setVisibility(View.GONE);
            } else {
                holder.leaderView.setVisibility(View.VISIBLE);
            }
            // Appending an empty string turns the mobile value into text, so setText gets a string
            // whatever type getMobile returns.
            holder.phoneView.setText(users.get(position).getMobile() + "");
            // An amount of 20 shows as 20优点.
            holder.pointsView.setText(users.get(position).getAmount() + "优点");
            // Only the last row hides its divider, so no line appears under the final user. Every
            // other row shows it again because holders are reused across positions.
            if(position == users.size()-1){
                holder.dividerView.setVisibility(View.GONE);
            } else {
                holder.dividerView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return users == null ? 0 : users.size();
    }

    /**
     * An inner class, so each holder keeps a reference to the adapter. Its fields are the row's
     * views, looked up once when the holder is created.
     */
    public class UserViewHolder extends RecyclerView.ViewHolder {
        private ImageView avatarView;
        private TextView leaderView;
        private TextView phoneView;
        private TextView pointsView;
        private View dividerView;

        public UserViewHolder(View itemView) {
            super(itemView);
            avatarView = (ImageView) itemView.findViewById(R.id.img_userImg);
            leaderView = (TextView) itemView.findViewById(R.id.tet_tuanzhang);
            phoneView = (TextView) itemView.findViewById(R.id.tet_phone);
            pointsView = (TextView) itemView.findViewById(R.id.tet_num_youdain);
            dividerView = itemView.findViewById(R.id.view);
        }
    }
}
