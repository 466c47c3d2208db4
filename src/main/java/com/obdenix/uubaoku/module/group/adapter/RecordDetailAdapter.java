/*
 * Binds the goods of one SmartTouListDatilBean record to RecyclerView rows showing image, name,
 * price, quantity, amount and a prize status label. RecyclerView calls onCreateViewHolder and
 * onBindViewHolder, which forward to createItemViewHolder and bindItem. Every row's check view
 * opens SmartTouDatilActivity with the same record id supplied at construction.
 */
package com.obdenix.uubaoku.module.group.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.group.activity.SmartTouDatilActivity;
import com.obdenix.uubaoku.module.group.model.SmartTouListDatilBean;

import java.util.List;

public class RecordDetailAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<SmartTouListDatilBean.GoodsListBean> list;

    /**
     * Shared by all rows and sent as the "smarttouid" extra from any row's check view, whatever
     * goods that row shows.
     */
    private String smartTouId;

    public RecordDetailAdapter(Context context,List<SmartTouListDatilBean.GoodsListBean> list,String smartTouId){
        this.context=context;
        this.list=list;
        this.smartTouId=smartTouId;
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).
                inflate(R.layout.item_smarttou_listdatil1,parent,false);
        return new ItemViewHolder(view);
    }

    public void bindItem(ItemViewHolder holder, final int position){
        if (holder!=null){

            Glide.with(context).load(list.get(position).getGoodsImage()).into(holder.goodsImage);
            holder.goodsName.setText(list.get(position).getGoodsName());
            holder.priceText.setText("￥"+list.get(position).getPrice());
            // Concatenating with an empty string turns the values into text, so setText takes them
            // as characters rather than as a resource id.
            holder.numText.setText(""+list.get(position).getBuyNum());
            holder.moneyText.setText(""+list.get(position).getBuyAmount());
            // Status 0 and any value other than 0 or 1 use the same red color with different
            // labels; only status 1 uses the orange color.
            if (list.get(position).getPrizeStatus()==0){
                holder.prizeText.setText("未中奖");
                holder.prizeText.setTextColor(Color.parseColor("#EB544D"));
            }else if (list.get(position).getPrizeStatus()==1){
                holder.prizeText.setText("中奖");
                holder.prizeText.setTextColor(Color.parseColor("#FFA019"));
            }else {
                holder.prizeText.setText("未开奖");
                holder.prizeText.setTextColor(Color.parseColor("#EB544D"));
            }

            // Only the check view is clickable here. The position is not used, because every row
            // sends the same smartTouId.
            holder.checkButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(context, SmartTouDatilActivity.class);
                    intent.putExtra("smarttouid",smartTouId);
                    context.startActivity(intent);
                }
            });

        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder{

        private ImageView goodsImage;
        private TextView goodsName,priceText,numText,moneyText,prizeText;
        private TextView checkButton;

        public ItemViewHolder(View itemView){
            super(itemView);

            goodsImage=itemView.findViewById(R.id.img_goods_smarttou);

            goodsName=itemView.findViewById(R.id.tet_name);
            priceText=itemView.findViewById(R.id.tet_pintuan_money);
            numText=itemView.findViewById(R.id.tet_toufang_num);
            moneyText=itemView.findViewById(R.id.tet_toufang_money);
            prizeText=itemView.findViewById(R.id.tet_zhongjiang_type);
            checkButton=itemView.findViewById(R.id.tet_chakan);

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates ItemViewHolder instances.
        bindItem((ItemViewHolder) holder,position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before data arrives.
        return list == null ? 0: list.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent,viewType);
    }
}
