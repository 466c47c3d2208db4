/*
 * Binds a friends list into rows that show an avatar, a display name, the group a friend comes
 * from and, above the first row of each index group, a header with that index and its member
 * count. The caller supplies the list, which is read in place, and may register an
 * OnFriendClickListener to learn which row and user was tapped. The list must already keep equal
 * index values next to each other, because each row decides on its header by comparing itself with
 * the row before it.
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

public class FriendAdapter extends RecyclerView.Adapter<FriendAdapter.FriendViewHolder> {
    private List<MyAllFriendsListBean.FriendUserListBean> friends;
    private Context context;

    public FriendAdapter(Context context, List<MyAllFriendsListBean.FriendUserListBean> friends) {
        this.context = context;
        this.friends = friends;
    }

    public void setListener(OnFriendClickListener listener) {
        this.listener = listener;
    }

    /**
     * Stays null until setListener is called, and row taps are ignored while it is null.
     */
    private OnFriendClickListener listener = null;

    public interface OnFriendClickListener {
        void onFriendClick(View view, int position, long userId);
    }

    @Override
    public FriendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_chatfriends_list, parent, false);
        FriendViewHolder holder = new FriendViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final FriendViewHolder holder, final int position) {
        holder.itemView.setTag(position);
        Glide.with(context).load(friends.get(position).getFaceImg()).error(R.drawable.img_touxiang_zanwei).into( holder.userImage);
        // The display name uses a non-empty remark first, then a non-empty nickname, then a masked
        // mobile number that keeps characters 0–2 and 7–10, so 13812345678 becomes 138****5678. In
        // that last case the mobile must have at least 11 characters. When all three are empty,
        // the name view keeps whatever text it had before.
        if (TextUtils.isEmpty(friends.get(position).getRemark())) {
            if (TextUtils.isEmpty(friends.get(position).getNickName())){
                if (!TextUtils.isEmpty(friends.get(position).getMobile()))
                    holder.nameText.setText(friends.get(position).getMobile().substring(0,3) + "****"
                            + friends.get(position).getMobile().substring(7, 11));
            }else {
                holder.nameText.setText(friends.get(position).getNickName());
            }
        } else {
            holder.nameText.setText(friends.get(position).getRemark());
        }
        holder.signatureText.setText("来自：" + friends.get(position).getGroupName());
        // A header is shown on row 0 and wherever the index differs from the previous row's, so
        // indices A, A, B give headers on rows 0 and 2 only.
        if (position == 0 || !friends.get(position - 1).getIndex().equals(friends.get(position).getIndex())) {
            holder.layoutIndex.setVisibility(View.VISIBLE);
            holder.indexText.setText(friends.get(position).getIndex());
            holder.indexNumText.setText("(" + friends.get(position).getIndexNum() + "人)");
        } else {
            holder.layoutIndex.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // The position comes from the holder at tap time, while the user id is read at
                    // the position captured when the row was bound.
                    listener.onFriendClick(view, holder.getAdapterPosition(), friends.get(position).getUserId());
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return friends == null ? 0 : friends.size();
    }

    public class FriendViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout layoutIndex;
        private ImageView userImage;
        private TextView nameText;
        private TextView signatureText;
        private TextView indexText;
        private TextView indexNumText;

        public FriendViewHolder(View view) {
            super(view);
            layoutIndex = (LinearLayout) view.findViewById(R.id.lay_index);
            userImage = (ImageView) view.findViewById(R.id.img_user);
            nameText = (TextView) view.findViewById(R.id.tet_username);
            signatureText = (TextView) view.findViewById(R.id.tet_qianming);
            indexText = (TextView) view.findViewById(R.id.tet_sort_index);
            indexNumText = (TextView) view.findViewById(R.id.tet_sort_index_num);
        }
    }
}
