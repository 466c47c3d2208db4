/*
 * Binds a list of friend entries to rows of a RecyclerView for picking users, each row showing an
 * avatar, a check icon, a display name and the group the friend comes from. An index header sits
 * above the first row of each run of equal index values. onCreateViewHolder and onBindViewHolder
 * only delegate to createHolder and bindHolder, which inflate the row layout and fill it from the
 * item at that position. A tap on a row goes to the listener given through setItemClickListener,
 * together with the item's user id.
 */
package com.obdenix.uubaoku.module.chat.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.chat.model.MyAllFriendsListBean;

import java.util.List;

public class FriendIndexAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<MyAllFriendsListBean.FriendUserListBean> users;
    /**
     * Null until setItemClickListener is called, and taps are ignored while it is null.
     */
    private IndexedUserClickListener clickListener = null;

    public FriendIndexAdapter(Context context, List<MyAllFriendsListBean.FriendUserListBean> users) {
        this.context = context;
        this.users = users;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((FriendIndexViewHolder) holder, position);
    }

    public void setItemClickListener(IndexedUserClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Called on a row tap with the tapped view, the holder's adapter position at tap time and the
     * bound item's user id.
     */
    public interface IndexedUserClickListener {
        void onUserClick(View v, int position, long userId);
    }

    public FriendIndexViewHolder createHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_addorselect_groupuserlist, parent, false);
        return new FriendIndexViewHolder(v);
    }

    /**
     * Sets every view in the row on each bind, because RecyclerView reuses holders and any view
     * left untouched would keep the state of the row the holder showed before.
     */
    public void bindHolder(FriendIndexViewHolder holder, final int position) {
        holder.itemView.setTag(position);

        //用户头像
        Glide.with(context).load(users.get(position).getFaceImg()).error(R.drawable.img_touxiang_zanwei).into(holder.avatarView);

        //选中状态
        if (users.get(position).isNoCheck()) {
            // Items flagged noCheck get the grey check icon and a name and avatar at half opacity,
            // and this branch takes precedence over the selected flag.
            holder.checkIcon.setImageResource(R.drawable.img_select_jx_y_gray);
            holder.nameView.setAlpha(0.5f);
            holder.avatarView.setAlpha(0.5f);
        } else {
            if (users.get(position).isSelected()) {
                holder.checkIcon.setImageResource(R.drawable.img_select_jx_y);
            } else {
                holder.checkIcon.setImageResource(R.drawable.img_select_jx_n);
            }
            // Opacity goes back to full because a reused holder may have been dimmed by an earlier
            // noCheck item.
            holder.nameView.setAlpha(1f);
            holder.avatarView.setAlpha(1f);
        }

        // Cleared first so that an item with neither a nickname nor a mobile shows an empty name
        // instead of the previous row's text.
        holder.nameView.setText("");
        // The nickname is used when it is non-empty, otherwise the mobile number, and with neither
        // the name stays blank.
        if (TextUtils.isEmpty(users.get(position).getNickName())) {
            if (!TextUtils.isEmpty(users.get(position).getMobile())) {
                // Shows 13812345678 as 138****5678. A number shorter than 11 characters is shown
                // as it is.
                if (users.get(position).getMobile().length() >= 11) {
                    holder.nameView.setText(users.get(position).getMobile().substring(0, 3)
                            + "****" + users.get(position).getMobile().substring(7, 11));
                } else {
                    holder.nameView.setText(users.get(position).getMobile());
                }
            }
        } else {
            holder.nameView.setText(users.get(position).getNickName());
        }
        // The group name follows the fixed prefix 来自：, and a null group name would be printed as
        // the text null by string concatenation.
        holder.signView.setText("来自：" + users.get(position).getGroupName());

        //分组
        if (position == 0 || !users.get(position - 1).getIndex().equals(users.get(position).getIndex())) {
            // A header shows at position 0 and wherever the index differs from the previous
            // item's, so items sharing an index must be adjacent: for indexes A, A, B headers
            // appear on rows 0 and 2 only. The previous item's getIndex result has equals called
            // on it, so it must not be null.
            holder.indexLayout.setVisibility(View.VISIBLE);
            holder.indexView.setText(users.get(position).getIndex());
            // The count comes from the item's getIndexNum, not from counting the list, and is
            // shown in brackets, e.g. 3 becomes (3人).
            holder.indexCountView.setText("(" + users.get(position).getIndexNum() + "人)");
        } else {
            // GONE rather than INVISIBLE, so rows inside a run take no space for the header.
            holder.indexLayout.setVisibility(View.GONE);
        }

        // A new listener is attached on every bind. The reported position is read from the holder
        // when the tap happens, while the user id comes from the position captured at bind time.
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

    /**
     * Finds the row's views once when the holder is created, so binding does not search the layout
     * again.
     */
    public class FriendIndexViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout indexLayout;
        private ImageView checkIcon;
        private ImageView avatarView;
        private TextView nameView, signView, indexView, indexCountView;

        public FriendIndexViewHolder(View itemView) {
            super(itemView);
            indexLayout = (LinearLayout) itemView.findViewById(R.id.lay_index);
            checkIcon = (ImageView) itemView.findViewById(R.id.img_select);
            avatarView = (ImageView) itemView.findViewById(R.id.img_user);
            nameView = (TextView) itemView.findViewById(R.id.tet_username);
            signView = (TextView) itemView.findViewById(R.id.tet_qianming);
            indexView = (TextView) itemView.findViewById(R.id.tet_sort_index);
            indexCountView = (TextView) itemView.findViewById(R.id.tet_sort_index_num);
        }
    }
}
