/*
 * Draws one join record: avatar, nickname, join time, join count and LuckyNum. Each bind sets
 * every view from the item, so recycled rows carry nothing over.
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

public class JoinRecordItemViewProivder extends ItemViewBinder<JoinRecordItem.ListBean,
        JoinRecordItemViewProivder.ViewHolder> {
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup
            parent) {
        // Inflated without attaching; the RecyclerView adds the row itself.
        View root = inflater.inflate(R.layout.item_baoqiang_jiexiao_all_join, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull JoinRecordItem.ListBean
            item) {
        // The default header drawable shows while the image loads and again if the load fails.
        Glide.with(holder.itemView.getContext()).load(item.getFaceImage())
                .error(R.drawable.ic_header_default)
                .placeholder(R.drawable.ic_header_default)
                .into(holder.userImg);

        holder.userName.setText(item.getNickName());
        holder.joinTime.setText(item.getJoinTime());
        // Concatenating with "" turns the int into a String. Passing the int alone would call
        // TextView.setText(int), which treats it as a string resource id, so 3 would look up
        // resource 3 and fail.
        holder.joinNum.setText(item.getJoinCount() + "");
        holder.joinGroupNum.setText(item.getLuckyNum());
    }

    /**
     * ButterKnife.bind fills these package-visible fields through the generated binding when the
     * holder is built.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.userImg)
        CircleImageView userImg;
        @BindView(R.id.userName)
        TextView userName;
        @BindView(R.id.joinTime)
        TextView joinTime;
        @BindView(R.id.joinNum)
        TextView joinNum;
        @BindView(R.id.joinGroupNum)
        TextView joinGroupNum;

        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
