/*
 * Shows one JoinUser in a multitype RecyclerView list. onCreateViewHolder inflates item_user_list
 * and binds its views. onBindViewHolder loads the face image through Glide, falling back to a
 * local drawable, and shows or hides the tvHead label by team-leader status.
 */
package com.obdenix.uubaoku.module.newmain.item;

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
import com.obdenix.uubaoku.module.group.item.JoinUser;
import com.obdenix.uubaoku.module.newmain.view.CircleImageView;

import me.drakeet.multitype.ItemViewBinder;

public class JoinUserListItemViewProvider extends ItemViewBinder<JoinUser, JoinUserListItemViewProvider.ViewHolder> {
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_user_list, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull JoinUser item) {
        // Only null falls back to ic_user_null; an empty or unreachable URL still goes to Glide.
        if (item.getFaceImg() != null)
            Glide.with(holder.itemView.getContext()).load(item.getFaceImg()).into(holder.user_img);
        else
            holder.user_img.setImageResource(R.drawable.ic_user_null);
        // Both branches set visibility, so a recycled holder never keeps the previous user's
        // label.
        if (item.isTeamLeader()) {
            holder.tvHead.setVisibility(View.VISIBLE);
        } else {
            holder.tvHead.setVisibility(View.GONE);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.user_img)
        CircleImageView user_img;
        @BindView(R.id.tvHead)
        TextView tvHead;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
