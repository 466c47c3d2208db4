/*
 * Shows each circle member as a row with an avatar, a nickname and a check box, so members can be
 * picked from the list. Each bind reads the box's checked state from the bean's selected flag. A
 * tap on the box hands the row position and the whole member list to the registered
 * OnSelectListener. The adapter never changes the flags itself, so the listener is where selection
 * is updated and the list refreshed.
 */
package com.obdenix.uubaoku.module.recommend.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.recommend.model.CircleFrendsBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CircleTransferAdapter extends RecyclerView.Adapter<CircleTransferAdapter.TransferViewHolder>{
    //圈子所有成员
    List<CircleFrendsBean.ListBean> users;
    private Context context;
    /**
     * Read only while a row binds, so it must be set before rows are bound; rows bound earlier get
     * no click handler on the box until they are bound again.
     */
    public CircleTransferAdapter.OnSelectListener selectListener;

    public CircleTransferAdapter(Context context, List<CircleFrendsBean.ListBean> users) {
        this.context = context;
        this.users = users;
    }

    @Override
    public TransferViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_circle_zhuanrang_rec, parent, false);
        return new TransferViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TransferViewHolder holder, int position) {
        if (holder == null) return;
        Glide.with(context).load(users.get(position).getFaceImg()).into(holder.avatar);
        holder.nameText.setText(users.get(position).getNickName());

        // Both branches are needed because a recycled holder keeps the checked state of the row it
        // showed before.
        if (users.get(position).getisSeleted()) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }

        if (selectListener != null) {
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (selectListener != null) {
                        // Passes the holder's current position and the shared member list, not a
                        // copy, so the listener can set the flag on the chosen member directly.
                        selectListener.onSelect(holder.getPosition(), users);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so no bind is attempted.
        return users == null ? 0 : users.size();
    }

    public void setOnSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public interface OnSelectListener {
        void onSelect(int position, List<CircleFrendsBean.ListBean> users);
    }

    public class TransferViewHolder extends RecyclerView.ViewHolder {
        protected CircleImageView avatar;
        protected TextView nameText;
        protected CheckBox checkBox;

        public TransferViewHolder(View view) {
            super(view);
            avatar = (CircleImageView) view.findViewById(R.id.img_renwu_cirecle_zhuanrang);
            nameText = (TextView) view.findViewById(R.id.tet_name_circle);
            checkBox = (CheckBox) view.findViewById(R.id.goods_check_circle);
        }
    }
}
