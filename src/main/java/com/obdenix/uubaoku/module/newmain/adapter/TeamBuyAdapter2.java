/*
 * Lists HuafeiGoodsBean.ListBean group-buy goods as item_rec_huafei rows. Each row has an image, a
 * name with a bracketed label chosen by team-buy type, the title, group size, a group price split
 * into integer and decimal parts, a struck-through original price, and the enjoin number. Two
 * listeners can be set before binding: one for taps on the whole row and one for the submit
 * button. Each is called with the row's layout position at tap time. onBindViewHolder and
 * onCreateViewHolder hand off to bindItem and createHolder.
 */
package com.obdenix.uubaoku.module.newmain.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.listener.OnItemClickListener;
import com.obdenix.uubaoku.module.newmain.model.HuafeiGoodsBean;

import java.util.List;

public class TeamBuyAdapter2 extends RecyclerView.Adapter {
    List<HuafeiGoodsBean.ListBean> goodsList;
    private Context context;
    private OnItemClickListener itemClickListener;
    private OnButtonClickListener buttonClickListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindItem((TeamBuyViewHolder) holder,i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }

    public void setButtonClickListener(OnButtonClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public TeamBuyAdapter2(Context context, List<HuafeiGoodsBean.ListBean> list) {
        this.context = context;
        this.goodsList = list;
    }

    public TeamBuyViewHolder createHolder(ViewGroup parent, int viewType){
        View view = LayoutInflater.from(context).inflate(R.layout.item_rec_huafei, parent, false);
        return new TeamBuyViewHolder(view);
    }

    public void bindItem(final TeamBuyViewHolder holder, int position){
        HuafeiGoodsBean.ListBean listBean = goodsList.get(position);
        if(holder!=null){
            Glide.with(holder.itemView.getContext()).load(listBean.getImgUrl()).into(holder.image);
            // Types 1, 2 and 3 each get their own bracketed label before the goods name. For any
            // other type, this step does not set the name text.
            if(listBean.getTeamBuyType()==1){
                holder.nameView.setText("【精选团】" + listBean.getGoodsName());
            }else if(listBean.getTeamBuyType()==2){
                holder.nameView.setText("【特价团】" + listBean.getGoodsName());
            }else if(listBean.getTeamBuyType()==3){
                holder.nameView.setText("【爆抢团】" + listBean.getGoodsName());
            }
            holder.titleView.setText(listBean.getGoodsTitle());
            // With a team-buy number of 3 this reads 3人拼团价￥.
            holder.groupNumView.setText(listBean.getTeamBuyNum()+"人拼团价￥");
            // The group price is turned into text and split on the dot. A price text of 59.9 gives
            // 59 in the integer view and .9 in the decimal view.
            String groupPrice = listBean.getTeamBuyPrice()+"";
            holder.groupPriceInt.setText(groupPrice.split("[.]")[0]);
            holder.groupPriceDecimal.setText("."+groupPrice.split("[.]")[1]);
            holder.originalPriceView.setText("￥"+listBean.getOriginalPrice());
            // The strike-through flag is ORed into the view's current paint flags, so the original
            // price is drawn crossed out and any flags already set are kept.
            holder.originalPriceView.getPaint().setFlags(holder.originalPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.remainNumView.setText(listBean.getEnjoinNumber()+"");
            // Each listener is attached only if it was set before this row was bound. Both read
            // getLayoutPosition when tapped, so they report where the row sits at that moment
            // rather than the bind-time index.
            if(itemClickListener != null){
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemClickListener.onItemClick(v,holder.getLayoutPosition());
                    }
                });
            }
            if (buttonClickListener != null){
                holder.submitButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        buttonClickListener.onButtonClick(v,holder.getLayoutPosition());
                    }
                });
            }

        }
    }

    @Override
    public int getItemCount() {
        return goodsList==null? 0:goodsList.size();
    }

    /**
     * Callback for a row's submit button, given the tapped view and the row's layout position.
     * Taps on the rest of the row go to OnItemClickListener instead.
     */
    public interface OnButtonClickListener{
        public void onButtonClick(View view, int position);
    }

    /**
     * An inner class holding the row's views, looked up once when the row is inflated.
     * submitButton is a TextView that takes the button's click listener.
     */
    public class TeamBuyViewHolder extends RecyclerView.ViewHolder{
        protected ImageView image;
        protected TextView nameView;
        protected TextView titleView;
        protected TextView groupNumView;
        protected TextView groupPriceInt;
        protected TextView groupPriceDecimal;
        protected TextView originalPriceView;
        protected TextView remainNumView;
        protected TextView submitButton;
        public TeamBuyViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.img_huafei_goods);
            nameView = (TextView) view.findViewById(R.id.tet_huafei_name);
            titleView = (TextView) view.findViewById(R.id.tet_huafei_title);
            groupNumView = (TextView) view.findViewById(R.id.tet_huafei_tuanNum);
            groupPriceInt = (TextView) view.findViewById(R.id.tet_huafei_tuanprice_z);
            groupPriceDecimal = (TextView) view.findViewById(R.id.tet_huafei_tuanprice_x);
            originalPriceView = (TextView) view.findViewById(R.id.tet_huafei_huiyuanPrice);
            remainNumView = (TextView) view.findViewById(R.id.tet_huafei_cantuan_num);
            submitButton = (TextView) view.findViewById(R.id.tet_kaituan_submit);
        }
    }
}
