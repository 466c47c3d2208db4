/*
 * Lists the entries of a sent red packet, each with avatar, nickname, date, amount and an optional
 * remark. setData copies a new list into the adapter's own list and refreshes. onCreateViewHolder
 * and onBindViewHolder delegate to createHolder and bindViewHolder, which inflate the record row
 * and fill it from the entry at that position.
 */
package com.obdenix.uubaoku.module.chat.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.chat.model.RedpackDetailBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class RedpackOpenSendAdapter extends RecyclerView.Adapter {
    Context context;
    LayoutInflater inflater;
    /**
     * Changed by setData, which clears it and copies in the given entries.
     */
    List<RedpackDetailBean.HongBaoListBean> hongBaoList = new ArrayList<>();

    public RedpackOpenSendAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((RedpackSendViewHolder) holder, position);
    }

    public RedpackSendViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_redpack_record, parent, false);
        return new RedpackSendViewHolder(view);
    }

    public void bindViewHolder(RedpackSendViewHolder holder, int pos) {
        Glide.with(context).load(hongBaoList.get(pos).getFaceImg()).error(R.drawable.img_goodszanwei_z).into(holder.headerImage);
        holder.nameText.setText(hongBaoList.get(pos).getNickName());
        // Shows only the first ten characters of CreateTime, such as the date part of a value
        // shaped like "YYYY-MM-DDThh:mm:ss". The string must be at least ten characters long, or
        // substring throws.
        holder.timeText.setText(hongBaoList.get(pos).getCreateTime().substring(0,10));
        // The amount is shown as returned, followed by "元" (yuan).
        holder.moneyText.setText(hongBaoList.get(pos).getReciveMoney()+"元");
        // An empty remark hides the remark line; both branches set visibility because holders are
        // recycled.
        if (!TextUtils.isEmpty(hongBaoList.get(pos).getRemark())){
            holder.remarkText.setTextColor(Color.parseColor("#999999"));
            holder.remarkText.setVisibility(View.VISIBLE);
            holder.remarkText.setText(hongBaoList.get(pos).getRemark());
        }else {
            holder.remarkText.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return hongBaoList.size();
    }

    /**
     * notifyDataSetChanged rebinds every visible row after the list is replaced.
     */
    public void setData(List<RedpackDetailBean.HongBaoListBean> list){
        hongBaoList.clear();
        hongBaoList.addAll(list);
        notifyDataSetChanged();

    }

    class RedpackSendViewHolder extends RecyclerView.ViewHolder {
        CircleImageView headerImage;
        TextView nameText, timeText, moneyText, remarkText;

        public RedpackSendViewHolder(View view) {
            super(view);
            headerImage = (CircleImageView) view.findViewById(R.id.iv_header);
            nameText = (TextView) view.findViewById(R.id.tv_name);
            timeText = (TextView) view.findViewById(R.id.tv_time);
            moneyText = (TextView) view.findViewById(R.id.tv_money);
            remarkText = (TextView) view.findViewById(R.id.tv_remark);
        }
    }
}
