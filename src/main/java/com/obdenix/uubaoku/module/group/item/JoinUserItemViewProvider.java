/*
 * Renders each GroupDetailItem.JoinUserListBean as a single circular avatar inflated from
 * item_join_user. onCreateViewHolder inflates the row without attaching it, and onBindViewHolder
 * only hands the bean's FaceImg to Glide. No text and no click handling are set, so the row shows
 * the picture alone.
 */
package com.obdenix.uubaoku.module.group.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;

import de.hdodenhof.circleimageview.CircleImageView;

import me.drakeet.multitype.ItemViewBinder;

public class JoinUserItemViewProvider extends ItemViewBinder<GroupDetailItem.JoinUserListBean, JoinUserItemViewProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater,
                                            @NonNull ViewGroup viewGroup) {
        // Passing false lets the RecyclerView attach the row itself, while the parent still
        // supplies the layout params.
        View root = layoutInflater.inflate(R.layout.item_join_user, viewGroup, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder viewHolder,
                                    @NonNull final GroupDetailItem.JoinUserListBean joinUser) {
        // A null FaceImg is still passed to Glide, which cancels any earlier request for this view and clears it.
        if (joinUser.getFaceImg() != null) {
            // Glide.with on the item's context ties the load to that context's lifecycle, and into
            // replaces any request the recycled view still held.
            Glide.with(viewHolder.itemView.getContext()).load(joinUser.getFaceImg()).into(viewHolder.user_img);
        } else {
            Glide.with(viewHolder.itemView.getContext()).load(joinUser.getFaceImg()).into(viewHolder.user_img);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.other_group_img)
        CircleImageView user_img;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
