/*
 * Binds each JoinRecordListItem.ListBean to one row inflated from item_join_record_list. The
 * avatar goes through Glide, and the name, join time, count and message go to text views. The
 * holder finds its views once through ButterKnife in its constructor, so each bind only sets
 * content.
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

import de.hdodenhof.circleimageview.CircleImageView;

import me.drakeet.multitype.ItemViewBinder;

public class JoinRecordListItemViewProvider extends ItemViewBinder<JoinRecordListItem.ListBean, JoinRecordListItemViewProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater,
                                            @NonNull ViewGroup viewGroup) {
        View root = layoutInflater.inflate(R.layout.item_join_record_list, viewGroup, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder viewHolder, @NonNull final JoinRecordListItem.ListBean item) {
        // A null FaceImg still goes through Glide, which cancels any pending load and clears the view.
        if (item.getFaceImg() != null) {
            Glide.with(viewHolder.itemView.getContext()).load(item.getFaceImg()).into(viewHolder.user_img);
        } else {
            Glide.with(viewHolder.itemView.getContext()).load(item.getFaceImg()).into(viewHolder.user_img);
        }
        viewHolder.userName.setText(item.getNickName());
        viewHolder.userTime.setText(item.getJoinTime());
        // The count is text with a fixed suffix appended; for example, JoinNum "3" shows as 3人次. A
        // null JoinNum would show as null人次 through string concatenation.
        viewHolder.userCs.setText(item.getJoinNum() + "人次");
        viewHolder.userMsg.setText(item.getMessage());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.join_user_time)
        TextView userTime;
        @BindView(R.id.join_user_num)
        TextView userNum;
        @BindView(R.id.join_user_msg)
        TextView userMsg;
        @BindView(R.id.join_user_cs)
        TextView userCs;
        @BindView(R.id.join_user_img)
        CircleImageView user_img;
        @BindView(R.id.join_user_name)
        TextView userName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
