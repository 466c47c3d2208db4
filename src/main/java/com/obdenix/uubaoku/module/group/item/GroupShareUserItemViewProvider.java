/*
 * Draws one joined-user slot of the group-share team. It shows an avatar with a highlight border,
 * or an empty circle when the user has no image, plus a label when the user is a team leader. The
 * holder's two views are filled once by ButterKnife and reset on every bind, which keeps recycled
 * rows from showing stale state.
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

public class GroupShareUserItemViewProvider extends ItemViewBinder<JoinUser,
        GroupShareUserItemViewProvider.ViewHolder> {
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_user_list, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull JoinUser item) {
        // The avatar and its border are set when there is a URL; otherwise both are cleared, so an
        // open seat stays blank and a recycled row does not keep its previous user's avatar.
        if (item.getFaceImg() != null) {
            // If the load fails, the default avatar drawable is shown instead.
            Glide.with(holder.itemView.getContext()).load(item.getFaceImg())
                    .error(R.drawable.img_touxiang_zanwei)
                    .into(holder.userImg);
            // Width is set again on every bind because the other branch sets it to 0.
            holder.userImg.setBorderWidth(2);
            holder.userImg.setBorderColor(holder.itemView.getResources().getColor(R.color
                    .yellow_new));
        } else {
            Glide.with(holder.itemView.getContext()).load((String) null).into(holder.userImg);
            holder.userImg.setBorderWidth(0);
        }
        // Either flag marks the leader. GONE, not INVISIBLE, means the label takes no space for
        // other users.
        if (item.isIsLeader() || item.isTeamLeader()) {
            holder.tvHead.setVisibility(View.VISIBLE);
        } else {
            holder.tvHead.setVisibility(View.GONE);
        }
    }


     static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.user_img)
        CircleImageView userImg;
        @BindView(R.id.tvHead)
        TextView tvHead;

        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
