/*
 * Shows groups as a single-choice list: tapping a row clears every item's selected flag, sets it
 * on the tapped item and redraws the list, so after any tap at most one row carries the tick. The
 * tick is drawn from each item's own selected flag, while getSelectedPosition reports the position
 * of the last tapped row.
 */
package com.obdenix.uubaoku.module.chat.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.chat.model.GetGroupListBean;

import java.util.List;

public class GroupSingleSelectAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<GetGroupListBean> groups;
    /**
     * Stays -1 until a row is tapped. It is updated only by taps, not from selected flags the
     * items may already carry.
     */
    private int selectedPosition = -1;

    public GroupSingleSelectAdapter(Context context, List<GetGroupListBean> groups) {
        this.context = context;
        this.groups = groups;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((GroupSingleViewHolder) holder, position);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public GroupSingleViewHolder createHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_shiftfriend_group, parent, false);
        return new GroupSingleViewHolder(v);
    }

    public void bindHolder(GroupSingleViewHolder holder, final int position) {
        holder.itemView.setTag(position);
        holder.nameView.setText(groups.get(position).getGroupName());
        // Selected items show the blue tick and others a plain white shape, so an unselected row
        // shows no mark.
        holder.checkIcon.setImageResource(groups.get(position).isSelected()
                ? R.drawable.img_duihao_blue_1 : R.drawable.shape_white_0);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every flag is cleared first so the previous choice loses its tick.
                for (int index = 0; index < groups.size(); index++) {
                    groups.get(index).setSelected(false);
                }
                selectedPosition = position;
                groups.get(position).setSelected(true);
                // The whole list is redrawn because both the old and the new row change.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return groups == null ? 0 : groups.size();
    }

    public class GroupSingleViewHolder extends RecyclerView.ViewHolder {

        private TextView nameView;
        private ImageView checkIcon;

        public GroupSingleViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tet_groupname);
            checkIcon = (ImageView) itemView.findViewById(R.id.img_select_dh);
        }
    }
}
