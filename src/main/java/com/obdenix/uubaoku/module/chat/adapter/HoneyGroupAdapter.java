/*
 * Lists groups with a fixed default head image, the group name and a notice line chosen from the
 * item's membership and remark. Row taps go to this adapter's onClick, which forwards the position
 * stored in the row's tag to the listener set by setItemClickListener.
 */
package com.obdenix.uubaoku.module.chat.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.chat.model.MyNestListBean;

import java.util.List;

public class HoneyGroupAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private Context context;
    private List<MyNestListBean> groups;
    /**
     * Null until setItemClickListener is called, and taps are ignored while it is null.
     */
    private HoneyGroupClickListener clickListener = null;

    public HoneyGroupAdapter(Context context, List<MyNestListBean> groups) {
        this.context = context;
        this.groups = groups;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((HoneyGroupViewHolder) holder, position);
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            clickListener.onItemClick(v, (int) v.getTag());
        }
    }

    public void setItemClickListener(HoneyGroupClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface HoneyGroupClickListener {
        void onItemClick(View v, int position);
    }

    public HoneyGroupViewHolder createHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_zhenyu_qunzu, parent, false);
        HoneyGroupViewHolder holder = new HoneyGroupViewHolder(v);
        // One listener is attached when the row is created and shared by all rows.
        v.setOnClickListener(this);
        return holder;
    }

    public void bindHolder(HoneyGroupViewHolder holder, final int position) {
        // onClick reads this tag back. Every row gets the same default head image whatever the
        // group.
        holder.itemView.setTag(position);

        //显示固定的图片
        holder.headerView.setImageResource(R.drawable.img_touxiang_zanwei);

        //群昵称
        holder.nameView.setText(groups.get(position).getGroupName());

        //群公告
        if (!groups.get(position).isInMember()) {
            // When isInMember is false a fixed prompt is shown in place of the notice, even if a
            // remark exists, because this check comes first.
            holder.noticeView.setText("暂时还没有小蜜蜂，快去发展小蜜蜂吧~~~");
        } else if (TextUtils.isEmpty(groups.get(position).getRemark())) {
            // For a member with an empty remark, a fixed text says no notice has been set yet.
            holder.noticeView.setText("暂时还没有设置公告");
        } else {
            holder.noticeView.setText(groups.get(position).getRemark());
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return groups == null ? 0 : groups.size();
    }

    public class HoneyGroupViewHolder extends RecyclerView.ViewHolder {

        private TextView nameView, noticeView;
        private ImageView headerView;

        public HoneyGroupViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.nameTv);
            noticeView = (TextView) itemView.findViewById(R.id.tet_gonggao);
            headerView = (ImageView) itemView.findViewById(R.id.headerIv);
        }
    }
}
