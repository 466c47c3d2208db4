/*
 * Lists groups by name and marks the one whose id equals the selectedGroupId given to the
 * constructor by showing its check layout. Taps and long presses on any row both go to this
 * adapter, which reads the row's position from the tag set in bindHolder and forwards it to the
 * matching listener. Nothing in this class changes the selection after construction.
 */
package com.obdenix.uubaoku.module.chat.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.chat.model.GetGroupListBean;

import java.util.List;

public class GroupSelectAdapter extends RecyclerView.Adapter implements View.OnClickListener, View.OnLongClickListener {

    private Context context;
    private List<GetGroupListBean> groups;
    /**
     * Compared against each group's id in bindHolder, and set only by the constructor.
     */
    private int selectedGroupId = 0;
    private GroupClickListener clickListener = null;
    private GroupLongClickListener longClickListener = null;

    public GroupSelectAdapter(Context context, List<GetGroupListBean> groups, int selectedGroupId) {
        this.context = context;
        this.groups = groups;
        this.selectedGroupId = selectedGroupId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((GroupSelectViewHolder) holder, position);
    }

    /**
     * The position comes from the Integer tag written in bindHolder.
     */
    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            clickListener.onItemClick(v, (int) v.getTag());
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (longClickListener != null) {
            longClickListener.onItemLongClick(v, (int) v.getTag());
        }
        return true;                //是否继续往上传递事件
    }

    public void setItemClickListener(GroupClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface GroupClickListener {
        void onItemClick(View v, int position);
    }

    public interface GroupLongClickListener {
        void onItemLongClick(View v, int position);
    }

    public GroupSelectViewHolder createHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_select_grouping, parent, false);
        GroupSelectViewHolder holder = new GroupSelectViewHolder(v);
        // Both listeners are attached once when the row is created and are shared by all rows.
        v.setOnClickListener(this);
        v.setOnLongClickListener(this);
        return holder;
    }

    public void bindHolder(GroupSelectViewHolder holder, final int position) {
        holder.itemView.setTag(position);
        holder.nameView.setText(groups.get(position).getGroupName());
        // The check shows only on the row whose group id equals selectedGroupId, e.g. with 3 only
        // the group with id 3 is checked. With the default 0 no row is checked unless a group has
        // id 0.
        holder.checkLayout.setVisibility(selectedGroupId == groups.get(position).getGroupID() ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return groups == null ? 0 : groups.size();
    }

    public class GroupSelectViewHolder extends RecyclerView.ViewHolder {

        private TextView nameView;
        private LinearLayout checkLayout;

        public GroupSelectViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            checkLayout = (LinearLayout) itemView.findViewById(R.id.ll);
        }
    }
}
