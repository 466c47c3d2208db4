/*
 * Binds one avatar in the member row of the team-buy detail card: it loads the member's face
 * image, or a placeholder drawable when there is none, and shows the leader tag only for the team
 * leader. The detail provider builds one adapter per card and registers this binder for
 * JoinUserListBean, so the blank seat entries it appends are bound here exactly like real members.
 */
package com.obdenix.uubaoku.module.group.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.newmain.view.CircleImageView;

import me.drakeet.multitype.ItemViewBinder;

public class BqJoinUserListItemViewProvider extends ItemViewBinder<BqGroupDetailItem.JoinUserListBean, BqJoinUserListItemViewProvider.ViewHolder> {
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing parent with attachToRoot false gives the avatar its layout params while the
        // RecyclerView does the attaching.
        View root = inflater.inflate(R.layout.item_user_list, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull BqGroupDetailItem.JoinUserListBean item) {
        // A null FaceImg still passes through Glide to replace any pending request, then sets
        // ic_user_null, so a recycled avatar never keeps the previous member's picture.
        if(item.getFaceImg()!=null) {
            Glide.with(holder.itemView.getContext()).load(item.getFaceImg()).into(holder.user_img);
        }else {
            Glide.with(holder.itemView.getContext()).load(item.getFaceImg()).into(holder.user_img);
            // Set after the Glide call so the placeholder is the image that stays in view once the
            // null load has cleared the earlier request.
            holder.user_img.setImageResource(R.drawable.ic_user_null);
        }
        // Both branches set the visibility, so a recycled view that once showed the leader tag
        // hides it again for an ordinary member.
        if (item.isIsLeader()){
            holder.tvHead.setVisibility(View.VISIBLE);
        }else holder.tvHead.setVisibility(View.GONE);
    }


    /**
     * ButterKnife.bind in the constructor fills user_img and tvHead from rootView before the first
     * bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.user_img)
        CircleImageView user_img;
        @BindView(R.id.tvHead)
        TextView tvHead;

        public ViewHolder(View rootView) {
            super(rootView);
            ButterKnife.bind(this, rootView);
        }
    }
}
