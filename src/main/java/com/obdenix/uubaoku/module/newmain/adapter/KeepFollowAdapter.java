/*
 * Lists SeniorityAmongBean entries as selectable rows, each showing a name, an avatar through
 * AvatarLoader and a checked or unchecked icon. Selection state lives on the beans themselves:
 * tapping a row flips that bean's flag and redraws the list. The backing list is shared by
 * reference through getBeanList. addBean and clearList change it without notifying, so callers
 * refresh the adapter afterwards.
 */
package com.obdenix.uubaoku.module.newmain.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.newmain.model.SeniorityAmongBean;
import com.obdenix.uubaoku.util.AvatarLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class KeepFollowAdapter extends RecyclerView.Adapter<KeepFollowAdapter.ViewHolder> {

    private Context context;
    private List<SeniorityAmongBean.ListBean> beanList;

    public KeepFollowAdapter(Context context, List<SeniorityAmongBean.ListBean> beanList) {
        this.context = context;
        this.beanList = beanList;
    }

    public List<SeniorityAmongBean.ListBean> getBeanList() {
        return beanList;
    }

    public void clearList(){
        beanList.clear();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_keep_follow, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SeniorityAmongBean.ListBean bean = beanList.get(position);
        holder.mTvName.setText(bean.getNickName());
        AvatarLoader.loadAvatar(holder.mCivAvatar,bean.getFaceImg());
        // The icon is set in both branches so a recycled row never keeps the previous bean's
        // state.
        if (bean.isChecked()) {
            holder.mIvStatus.setImageResource(R.drawable.ic_check);
        } else {
            holder.mIvStatus.setImageResource(R.drawable.ic_unchecked);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bean.setChecked(!bean.isChecked());
                // A full refresh redraws every row even though only one flag changed. The bean was
                // captured at bind time, so the toggle lands on the row that was shown.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty here, but addBean and clearList need a non-null list.
        return beanList == null ? 0 : beanList.size();
    }

    public void addBean(SeniorityAmongBean.ListBean bean) {
        beanList.add(bean);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.civ_avatar)
		CircleImageView mCivAvatar;
        @BindView(R.id.tv_name)
		TextView mTvName;
        @BindView(R.id.iv_status)
		ImageView mIvStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
