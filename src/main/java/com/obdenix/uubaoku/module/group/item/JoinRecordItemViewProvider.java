/*
 * Renders one date-grouped participation record as a list row. onCreateViewHolder inflates
 * item_join_record. onBindViewHolder writes the date, then walks the record's entries: the first
 * goes into the holder's own user views, and each later one goes into a fresh inflation of the
 * same layout appended to lin_record. Rows appended this way belong to the recycled holder and are
 * removed at the start of every bind.
 */
package com.obdenix.uubaoku.module.group.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;

import de.hdodenhof.circleimageview.CircleImageView;

import me.drakeet.multitype.ItemViewBinder;

public class JoinRecordItemViewProvider extends ItemViewBinder<Xy_Item.ParticipantRecordBean, JoinRecordItemViewProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater,
                                            @NonNull ViewGroup viewGroup) {
        View root = layoutInflater.inflate(R.layout.item_join_record, viewGroup, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder viewHolder, @NonNull final Xy_Item.ParticipantRecordBean xyItem) {
        viewHolder.tv_time.setText(xyItem.getDate());
        // The first record fills this row's own views; each further one a copy of the row, added
        // below it in lin_record.
        viewHolder.lin_record.removeViews(1, viewHolder.lin_record.getChildCount() - 1);
        ViewHolder row = null;
        for (Xy_Item.ParticipantRecordBean.RecordListBean item : xyItem.getRecordList()) {
            if (row == null) {
                row = viewHolder;
            } else {
                row = new ViewHolder(LayoutInflater.from(viewHolder.itemView.getContext()).inflate(R.layout.item_join_record, viewHolder.lin_record, false));
                // Each extra row is a full copy of the layout, so its own date label is hidden and
                // the date appears once, at the top.
                row.tv_time.setVisibility(View.GONE);
                viewHolder.lin_record.addView(row.itemView);
            }
            // Every row, including appended ones, uses the outer holder's context for its image
            // request.
            Glide.with(viewHolder.itemView.getContext()).load(item.getFaceImg()).into(row.user_img);
            row.userName.setText(item.getNickName());
            // The IP is wrapped in a label, so a value x shows as (IP:x).
            row.userIp.setText("(IP:" + item.getIP() + ")");
            row.userNum.setText(item.getJoinNum());
            row.userTime.setText(item.getJoinTime());
        }

    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.user_img)
        CircleImageView user_img;
        @BindView(R.id.tv_userName)
        TextView userName;
        @BindView(R.id.tv_userIp)
        TextView userIp;
        @BindView(R.id.tv_userNum)
        TextView userNum;
        @BindView(R.id.tv_userTime)
        TextView userTime;

        @BindView(R.id.lin_record)
        LinearLayout lin_record;
        @BindView(R.id.rel_record)
        RelativeLayout rel_record;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
