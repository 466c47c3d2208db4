/*
 * Shows user search results for adding friends. Each row has an avatar, a nickname and one of
 * three states: the current user, an existing friend, or an add-friend prompt. bindViewHolder
 * first compares the row's user id with the current user from App, then reads isFriend. It also
 * sets a click listener that reports the row to an optional OnItemClickListener.
 */
package com.obdenix.uubaoku.module.chat.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.module.chat.model.SearchChatFriendsBean;

import java.util.List;

public class SearchFriendAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Stored by reference; getItemCount treats a null list as empty, so binding never happens for
     * null.
     */
    private List<SearchChatFriendsBean> friends;

    private OnItemClickListener listener =null;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public SearchFriendAdapter(Context context, List<SearchChatFriendsBean> friends) {
        this.context = context;
        this.friends = friends;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((SearchFriendViewHolder) holder,position);
    }

    public SearchFriendViewHolder createHolder(ViewGroup parent, int viewType){
        View view = LayoutInflater.from(context).inflate(R.layout.item_addfriend_search,parent,false);
        return new SearchFriendViewHolder(view);
    }

    public void bindViewHolder(final SearchFriendViewHolder holder, int pos){
        // Stores the position at bind time as the row view's tag.
        holder.itemView.setTag(pos);
        Glide.with(context).load(friends.get(pos).getFaceImg()).error(R.drawable.img_touxiang_zanwei).into(holder.avatarImage);
        holder.nameText.setText(friends.get(pos).getNickName());
        // The current user's own entry shows "自己" (self) and hides the add prompt, whatever
        // isFriend says.
        if (friends.get(pos).getUserID().equals(App.getInstance().getCurrentUserId())){
              holder.addFriendText.setVisibility(View.GONE);
              holder.friendTypeText.setVisibility(View.VISIBLE);
              holder.friendTypeText.setText("自己");
          }else {
              // For other users, "已为好友" (already friends) and the add prompt exclude each other:
              // isFriend true shows the label, false shows the prompt.
              holder.friendTypeText.setText("已为好友");
              holder.friendTypeText.setVisibility(friends.get(pos).isFriend()?View.VISIBLE:View.GONE);
              holder.addFriendText.setVisibility(friends.get(pos).isFriend()?View.GONE:View.VISIBLE);
          }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener!=null){
                    // getAdapterPosition is read at click time, so the reported position follows
                    // inserts or removals made after binding; with no listener set, taps do
                    // nothing.
                    listener.onItemClick(view,holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return friends==null?0:friends.size();
    }

    public class SearchFriendViewHolder extends RecyclerView.ViewHolder{
        private ImageView avatarImage;
        private TextView nameText,friendTypeText,backgroundText,addFriendText;
        public SearchFriendViewHolder( View itemView) {
            super(itemView);
            avatarImage = (ImageView) itemView.findViewById(R.id.img_user);
            nameText = (TextView) itemView.findViewById(R.id.tet_username);
            friendTypeText = (TextView) itemView.findViewById(R.id.tet_type_hasbefriend);
            backgroundText = (TextView) itemView.findViewById(R.id.tet_bg);
            addFriendText = (TextView) itemView.findViewById(R.id.tet_addfriend);
        }
    }

    public interface OnItemClickListener{
        void onItemClick(View view,int pos);
    }
}
