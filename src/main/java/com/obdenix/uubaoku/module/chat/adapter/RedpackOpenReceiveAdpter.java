/*
 * Shows who received a red packet: avatar, nickname, receive time, amount, a remark line and a
 * best-luck tag. setData replaces the adapter's list and refreshes; onCreateViewHolder and
 * onBindViewHolder then delegate to createHolder and bindViewHolder. When an entry has no remark
 * and belongs to the current user, the remark line becomes a clickable "留言" (leave a message)
 * prompt. Tapping it calls the registered OnRemarkClickListener.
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
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.module.chat.model.RedpackDetailBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class RedpackOpenReceiveAdpter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Owned by the adapter: setData copies entries into it, so later changes to the caller's list
     * do not affect what is shown.
     */
    private List<RedpackDetailBean.HongBaoListBean> hongBaoList = new ArrayList<>();
    private LayoutInflater inflater;
    public RedpackOpenReceiveAdpter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder always returns holders built by createHolder.
        bindViewHolder((RedpackReceiveViewHolder) holder,position);
    }

    public RedpackReceiveViewHolder createHolder(ViewGroup parent,int viewType){
        View view = inflater.inflate(R.layout.item_redpack_open,parent,false);
        return new RedpackReceiveViewHolder(view);
    }

    public void bindViewHolder(RedpackReceiveViewHolder holder,int pos){
        RedpackDetailBean.HongBaoListBean hongBaoListBean = hongBaoList.get(pos);
        Glide.with(context).load(hongBaoListBean.getFaceImg()).error(R.drawable.img_goodszanwei_z).into(holder.headerImage);
        holder.nameText.setText(hongBaoListBean.getNickName());
        // CreateTime must contain a "T" followed by at least five characters, or s[1] or substring
        // throws. The part before the "T" is shown, then two spaces, then the first five
        // characters after it, so "hh:mm:ss" becomes "hh:mm".
        String[] s = hongBaoListBean.getCreateTime().split("T");
        holder.timeText.setText(s[0]+"  "+s[1].substring(0,5));
        // The amount is shown as the bean returns it, followed by "元" (yuan), with no formatting.
        holder.moneyText.setText(hongBaoListBean.getReciveMoney()+"元");
        if (TextUtils.isEmpty(hongBaoListBean.getRemark())){
            // Compares this entry's user id with the current user's id from App; getUserId must
            // not return null here.
            if (hongBaoListBean.getUserId().equals(App.getInstance().getCurrentUserId())){
                holder.remarkText.setVisibility(View.VISIBLE);
                holder.remarkText.setText("留言");
                holder.remarkText.setTextColor(Color.parseColor("#FFA019"));
                holder.remarkText.setClickable(true);
                // Each bind attaches a new click listener, which forwards the tap to the adapter's
                // listener without passing any position.
                holder.remarkText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onRemarkClick();
                    }
                });
            }else {
                holder.remarkText.setVisibility(View.GONE);
            }

        }else {
            holder.remarkText.setTextColor(Color.parseColor("#999999"));
            holder.remarkText.setClickable(false);
            holder.remarkText.setVisibility(View.VISIBLE);
            holder.remarkText.setText(hongBaoListBean.getRemark());
        }

        // Only an IsBestLuck value of 1 shows the lucky tag; any other value hides it, which also
        // resets recycled rows.
        if (hongBaoListBean.getIsBestLuck()==1){
            holder.luckyText.setVisibility(View.VISIBLE);
        }else {
            holder.luckyText.setVisibility(View.GONE);
        }
    }

    public void setData(List<RedpackDetailBean.HongBaoListBean> list){
        hongBaoList.clear();
        hongBaoList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return hongBaoList.size();
    }

    class RedpackReceiveViewHolder extends RecyclerView.ViewHolder{
        CircleImageView headerImage;
        TextView nameText,remarkText,timeText,moneyText;
        TextView luckyText;
        public RedpackReceiveViewHolder(View itemView) {
            super(itemView);
            headerImage = (CircleImageView) itemView.findViewById(R.id.iv_header);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            remarkText = (TextView) itemView.findViewById(R.id.tv_remark);
            timeText = (TextView) itemView.findViewById(R.id.tv_time);
            moneyText = (TextView) itemView.findViewById(R.id.tv_money);
            luckyText = (TextView) itemView.findViewById(R.id.tv_lucky);
        }
    }

    /**
     * A package-visible listener, set through setOnRemarkClickListener and called from the remark
     * prompt.
     */
    OnRemarkClickListener listener;
    public void setOnRemarkClickListener(OnRemarkClickListener listener){
        this.listener = listener;
    }

    public interface OnRemarkClickListener{
        void onRemarkClick();
    }
}
