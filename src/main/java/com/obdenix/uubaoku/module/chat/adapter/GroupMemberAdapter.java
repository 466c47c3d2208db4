/*
 * Shows a list of members, each with an avatar, a display name and a "来自：" line built from the
 * member's group name. A header with the member's index and its count is shown above the first row
 * of each run of equal indices. Row taps go to an optional MemberClickListener, which gets the
 * view, the row position and the member's user id. The adapter reads the list it was given and
 * never changes it.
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

public class GroupMemberAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Stays null until setListener is called. While it is null, row taps are ignored.
     */
    private MemberClickListener listener = null;

    private List<MyAllFriendsListBean.FriendUserListBean> memberList;

    public GroupMemberAdapter(Context context, List<MyAllFriendsListBean.FriendUserListBean> memberList){
        this.context = context;
        this.memberList = memberList;
    }

    public class MemberViewHolder extends RecyclerView.ViewHolder{

        private LinearLayout indexLayout;
        private ImageView avatarImage;
        private TextView nameText;
        private TextView signatureText;
        private TextView indexText;
        private TextView indexCountText;

        public MemberViewHolder(View view){
            super(view);

            indexLayout = (LinearLayout)view.findViewById(R.id.lay_index);
            avatarImage = (ImageView)view.findViewById(R.id.img_user);
            nameText = (TextView)view.findViewById(R.id.tet_username);
            signatureText = (TextView)view.findViewById(R.id.tet_qianming);
            indexText = (TextView)view.findViewById(R.id.tet_sort_index);
            indexCountText = (TextView)view.findViewById(R.id.tet_sort_index_num);
        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateMemberViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindMemberViewHolder((MemberViewHolder) holder, position);

    }

    public MemberViewHolder inflateMemberViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_chatsearch_bygroupmemberlist, parent, false);
        MemberViewHolder memberViewHolder = new MemberViewHolder(view);
        return memberViewHolder;
    }

    public void bindMemberViewHolder(final MemberViewHolder holder, final int position) {
        holder.itemView.setTag(position);
        // If the face image fails to load, Glide shows the placeholder drawable instead.
        Glide.with(context).load(memberList.get(position).getFaceImg()).error(R.drawable.img_touxiang_zanwei).into(holder.avatarImage);
        // The nickname wins whenever it is not empty. Otherwise a masked mobile number is shown:
        // characters 0–2, then "****", then characters 7–10. For example, "12345678901" shows as
        // "123****8901". The mobile is assumed to have at least 11 characters. If both fields are
        // empty, nameText keeps whatever it held before.
        if(TextUtils.isEmpty(memberList.get(position).getNickName())){
            if(!TextUtils.isEmpty(memberList.get(position).getMobile())){
                holder.nameText.setText(memberList.get(position).getMobile().substring(0, 3)
                        + "****" + memberList.get(position).getMobile().substring(7, 11));
            }
        }else {
            holder.nameText.setText(memberList.get(position).getNickName());
        }

        holder.signatureText.setText("来自：" + memberList.get(position).getGroupName());

        // The header is shown on the first row, and on any row whose index differs from the row
        // above it. The list must be sorted by index so that equal indices sit next to each other.
        // For indices A, A, B, headers appear at rows 0 and 2 and are hidden at row 1. The count
        // comes from getIndexNum, not from counting rows.
        if(position == 0 || !memberList.get(position - 1).getIndex().equals(memberList.get(position).getIndex())){
            holder.indexLayout.setVisibility(View.VISIBLE);
            holder.indexText.setText(memberList.get(position).getIndex());
            holder.indexCountText.setText("(" + memberList.get(position).getIndexNum() + "人)");

        }else {
            holder.indexLayout.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(listener != null){
                    // The position passed on is the holder's current adapter position. The user id
                    // is read with the position captured when the row was bound.
                    listener.onMemberClick(v, holder.getAdapterPosition(), memberList.get(position).getUserId());
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are created.
        return memberList == null ? 0 : memberList.size();
    }

    public interface MemberClickListener{
        public void onMemberClick(View view, int position, long userId);
    }

    public void setListener(MemberClickListener listener){
        this.listener = listener;
    }
}
