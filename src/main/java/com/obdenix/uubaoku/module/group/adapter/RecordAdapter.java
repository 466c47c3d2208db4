/*
 * Binds a list of SmarttouBean.ListBean records to RecyclerView rows, each showing an id, a status
 * label, a total amount, up to five goods with image and shortened name, and a formatted creation
 * time. RecyclerView calls onCreateViewHolder and onBindViewHolder, which forward to
 * createItemViewHolder and bindItem. The row layout holds five fixed goods slots, each a
 * LinearLayout with an image and a name. bindItem turns on as many slots as the record has goods,
 * capped at five, and hides the rest. Tapping a row opens SmartTouListDatilActivity with that
 * record's autoBuyId as the "smarttouid" extra, using the context passed to the constructor.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.group.activity.SmartTouListDatilActivity;
import com.obdenix.uubaoku.module.group.model.SmarttouBean;

import java.text.SimpleDateFormat;
import java.util.List;

public class RecordAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Stored as given by the constructor, so it backs getItemCount and every lookup in bindItem
     * directly.
     */
    private List<SmarttouBean.ListBean> list;

    public RecordAdapter(Context context,List<SmarttouBean.ListBean> list){
        this.context=context;
        this.list=list;
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).
                inflate(R.layout.item_rec_smart,parent,false);
        return new RecordAdapter.ItemViewHolder(view);
    }

    /**
     * position is final because the click listener below captures it. It keeps the bind-time index
     * until the row is bound again.
     */
    public void bindItem(ItemViewHolder holder, final int position){
        if (holder!=null){

            holder.autoBuyIdText.setText(list.get(position).getAutoBuyId());
            // Status 1 shows one label; every other status shows the other label and switches the
            // text color to the orange set here.
            if (list.get(position).getStatus()==1){
                holder.typeText.setText("投放中");
            }else {
                holder.typeText.setText("成功");
                holder.typeText.setTextColor(Color.parseColor("#FFA019"));
            }
            // The total is shown with a currency unit suffix appended to its text.
            holder.moneyText.setText(list.get(position).getTotalMoney()+"元");
            // show up to five goods, names cut to four characters
            if (list.get(position).getGoodsList()!=null&&list.get(position).getGoodsList().size()!=0){
                // Each branch sets visibility for all five slots before filling the visible ones,
                // because a recycled holder may still show slots from an earlier record. A list of
                // three, for example, shows layout1 to layout3 and hides layout4 and layout5. When
                // the goods list is null or empty, this whole block is skipped.
                if (list.get(position).getGoodsList().size()==1){
                    holder.layout1.setVisibility(View.VISIBLE);
                    holder.layout2.setVisibility(View.GONE);
                    holder.layout3.setVisibility(View.GONE);
                    holder.layout4.setVisibility(View.GONE);
                    holder.layout5.setVisibility(View.GONE);
                    // Glide is given the adapter's context, not the row view's, so image loading
                    // follows the lifetime of that context.
                    Glide.with(context).load(list.get(position).getGoodsList().get(0).getGoodsImage())
                            .into(holder.goodsImage1);
                    // Names longer than four characters keep their first four and gain "...". A
                    // six-character name shows its first four characters followed by "...", while
                    // a name of exactly four characters is shown whole.
                    if (list.get(position).getGoodsList().get(0).getGoodsName().length()>4){
                        holder.goodsName1.setText(list.get(position).getGoodsList().get(0).getGoodsName().substring(0,4)+"...");
                    }else {
                        holder.goodsName1.setText(list.get(position).getGoodsList().get(0).getGoodsName());
                    }
                }else if (list.get(position).getGoodsList().size()==2){
                    holder.layout1.setVisibility(View.VISIBLE);
                    holder.layout2.setVisibility(View.VISIBLE);
                    holder.layout3.setVisibility(View.GONE);
                    holder.layout4.setVisibility(View.GONE);
                    holder.layout5.setVisibility(View.GONE);
                    Glide.with(context).load(list.get(position).getGoodsList().get(0).getGoodsImage())
                            .into(holder.goodsImage1);
                    if (list.get(position).getGoodsList().get(0).getGoodsName().length()>4){
                        holder.goodsName1.setText(list.get(position).getGoodsList().get(0).getGoodsName().substring(0,4)+"...");
                    }else {
                        holder.goodsName1.setText(list.get(position).getGoodsList().get(0).getGoodsName());
                    }
                    Glide.with(context).load(list.get(position).getGoodsList().get(1).getGoodsImage())
                            .into(holder.goodsImage2);
                    if (list.get(position).getGoodsList().get(1).getGoodsName().length()>4){
                        holder.goodsName2.setText(list.get(position).getGoodsList().get(1).getGoodsName().substring(0,4)+"...");
                    }else {
                        holder.goodsName2.setText(list.get(position).getGoodsList().get(1).getGoodsName());
                    }
                }else if (list.get(position).getGoodsList().size()==3){
                    holder.layout1.setVisibility(View.VISIBLE);
                    holder.layout2.setVisibility(View.VISIBLE);
                    holder.layout3.setVisibility(View.VISIBLE);
                    holder.layout4.setVisibility(View.GONE);
                    holder.layout5.setVisibility(View.GONE);
                    Glide.with(context).load(list.get(position).getGoodsList().get(0).getGoodsImage())
                            .into(holder.goodsImage1);
                    if (list.get(position).getGoodsList().get(0).getGoodsName().length()>4){
                        holder.goodsName1.setText(list.get(position).getGoodsList().get(0).getGoodsName().substring(0,4)+"...");
                    }else {
                        holder.goodsName1.setText(list.get(position).getGoodsList().get(0).getGoodsName());
                    }
                    Glide.with(context).load(list.get(position).getGoodsList().get(1).getGoodsImage())
                            .into(holder.goodsImage2);
                    if (list.get(position).getGoodsList().get(1).getGoodsName().length()>4){
                        holder.goodsName2.setText(list.get(position).getGoodsList().get(1).getGoodsName().substring(0,4)+"...");
                    }else {
                        holder.goodsName2.setText(list.get(position).getGoodsList().get(1).getGoodsName());
                    }
                    Glide.with(context).load(list.get(position).getGoodsList().get(2).getGoodsImage())
                            .into(holder.goodsImage3);
                    if (list.get(position).getGoodsList().get(2).getGoodsName().length()>4){
                        holder.goodsName3.setText(list.get(position).getGoodsList().get(2).getGoodsName().substring(0,4)+"...");
                    }else {
                        holder.goodsName3.setText(list.get(position).getGoodsList().get(2).getGoodsName());
                    }
                }else if (list.get(position).getGoodsList().size()==4){
                    holder.layout1.setVisibility(View.VISIBLE);
                    holder.layout2.setVisibility(View.VISIBLE);
                    holder.layout3.setVisibility(View.VISIBLE);
                    holder.layout4.setVisibility(View.VISIBLE);
                    holder.layout5.setVisibility(View.GONE);
                    Glide.with(context).load(list.get(position).getGoodsList().get(0).getGoodsImage())
                            .into(holder.goodsImage1);
                    if (list.get(position).getGoodsList().get(0).getGoodsName().length()>4){
                        holder.goodsName1.setText(list.get(position).getGoodsList().get(0).getGoodsName().substring(0,4)+"...");
                    }else {
                        holder.goodsName1.setText(list.get(position).getGoodsList().get(0).getGoodsName());
                    }
                    Glide.with(context).load(list.get(position).getGoodsList().get(1).getGoodsImage())
                            .into(holder.goodsImage2);
                    if (list.get(position).getGoodsList().get(1).getGoodsName().length()>4){
                        holder.goodsName2.setText(list.get(position).getGoodsList().get(1).getGoodsName().substring(0,4)+"...");
                    }else {
                        holder.goodsName2.setText(list.get(position).getGoodsList().get(1).getGoodsName());
                    }
                    Glide.with(context).load(list.get(position).getGoodsList().get(2).getGoodsImage())
                            .into(holder.goodsImage3);
                    if (list.get(position).getGoodsList().get(2).getGoodsName().length()>4){
                        holder.goodsName3.setText(list.get(position).getGoodsList().get(2).getGoodsName().substring(0,4)+"...");
                    }else {
                        holder.goodsName3.setText(list.get(position).getGoodsList().get(2).getGoodsName());
                    }
                    Glide.with(context).load(list.get(position).getGoodsList().get(3).getGoodsImage())
                            .into(holder.goodsImage4);
                    if (list.get(position).getGoodsList().get(3).getGoodsName().length()>4){
                        holder.goodsName4.setText(list.get(position).getGoodsList().get(3).getGoodsName().substring(0,4)+"...");
                    }else {
                        holder.goodsName4.setText(list.get(position).getGoodsList().get(3).getGoodsName());
                    }
                }else if (list.get(position).getGoodsList().size()>=5){
                    holder.layout1.setVisibility(View.VISIBLE);
                    holder.layout2.setVisibility(View.VISIBLE);
                    holder.layout3.setVisibility(View.VISIBLE);
                    holder.layout4.setVisibility(View.VISIBLE);
                    holder.layout5.setVisibility(View.VISIBLE);
                    Glide.with(context).load(list.get(position).getGoodsList().get(0).getGoodsImage())
                            .into(holder.goodsImage1);
                    if (list.get(position).getGoodsList().get(0).getGoodsName().length()>4){
                        holder.goodsName1.setText(list.get(position).getGoodsList().get(0).getGoodsName().substring(0,4)+"...");
                    }else {
                        holder.goodsName1.setText(list.get(position).getGoodsList().get(0).getGoodsName());
                    }
                    Glide.with(context).load(list.get(position).getGoodsList().get(1).getGoodsImage())
                            .into(holder.goodsImage2);
                    if (list.get(position).getGoodsList().get(1).getGoodsName().length()>4){
                        holder.goodsName2.setText(list.get(position).getGoodsList().get(1).getGoodsName().substring(0,4)+"...");
                    }else {
                        holder.goodsName2.setText(list.get(position).getGoodsList().get(1).getGoodsName());
                    }
                    Glide.with(context).load(list.get(position).getGoodsList().get(2).getGoodsImage())
                            .into(holder.goodsImage3);
                    if (list.get(position).getGoodsList().get(2).getGoodsName().length()>4){
                        holder.goodsName3.setText(list.get(position).getGoodsList().get(2).getGoodsName().substring(0,4)+"...");
                    }else {
                        holder.goodsName3.setText(list.get(position).getGoodsList().get(2).getGoodsName());
                    }
                    Glide.with(context).load(list.get(position).getGoodsList().get(3).getGoodsImage())
                            .into(holder.goodsImage4);
                    if (list.get(position).getGoodsList().get(3).getGoodsName().length()>4){
                        holder.goodsName4.setText(list.get(position).getGoodsList().get(3).getGoodsName().substring(0,4)+"...");
                    }else {
                        holder.goodsName4.setText(list.get(position).getGoodsList().get(3).getGoodsName());
                    }
                    Glide.with(context).load(list.get(position).getGoodsList().get(4).getGoodsImage())
                            .into(holder.goodsImage5);
                    if (list.get(position).getGoodsList().get(4).getGoodsName().length()>4){
                        holder.goodsName5.setText(list.get(position).getGoodsList().get(4).getGoodsName().substring(0,4)+"...");
                    }else {
                        holder.goodsName5.setText(list.get(position).getGoodsList().get(4).getGoodsName());
                    }
                }

            }
            // The pattern puts two spaces between date and time. A new formatter is built on each
            // bind, so no formatter instance is shared between rows.
            SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
            // SimpleDateFormat.format accepts a Date or a Number read as epoch milliseconds; any
            // other type makes it throw IllegalArgumentException.
            holder.timeText.setText(simpleDateFormat.format(list.get(position).getCreateTime()));

            // A new listener is set on every bind, replacing the one from the holder's previous
            // record.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(context, SmartTouListDatilActivity.class);
                    // The list is read again at click time with the captured bind-time position,
                    // so the id sent is whatever the list holds at that index when tapped.
                    intent.putExtra("smarttouid",list.get(position).getAutoBuyId());
                    context.startActivity(intent);
                }
            });

        }
    }

    /**
     * The five slot layouts and their images and names are looked up once here, so bindItem only
     * sets their content and visibility.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder{
        private ImageView goodsImage1,goodsImage2,goodsImage3,goodsImage4,goodsImage5;
        private TextView autoBuyIdText,typeText,moneyText;
        private TextView goodsName1,goodsName2,goodsName3,goodsName4,goodsName5,timeText;
        private LinearLayout layout1,layout2,layout3,layout4,layout5;
        private View divider;

        public ItemViewHolder(View itemView){
            super(itemView);
            goodsImage1=itemView.findViewById(R.id.img_goods1);
            goodsImage2=itemView.findViewById(R.id.img_goods2);
            goodsImage3=itemView.findViewById(R.id.img_goods3);
            goodsImage4=itemView.findViewById(R.id.img_goods4);
            goodsImage5=itemView.findViewById(R.id.img_goods5);
            autoBuyIdText=itemView.findViewById(R.id.tet_bianhao_smarttou);
            typeText=itemView.findViewById(R.id.tet_bianhao_type);
            moneyText=itemView.findViewById(R.id.tet_bianhao_money);
            goodsName1=itemView.findViewById(R.id.tet_goodsname1);
            goodsName2=itemView.findViewById(R.id.tet_goodsname2);
            goodsName3=itemView.findViewById(R.id.tet_goodsname3);
            goodsName4=itemView.findViewById(R.id.tet_goodsname4);
            goodsName5=itemView.findViewById(R.id.tet_goodsname5);
            timeText=itemView.findViewById(R.id.tet_smarttou_time);
            layout1=itemView.findViewById(R.id.lay_goods1);
            layout2=itemView.findViewById(R.id.lay_goods2);
            layout3=itemView.findViewById(R.id.lay_goods3);
            layout4=itemView.findViewById(R.id.lay_goods4);
            layout5=itemView.findViewById(R.id.lay_goods5);
            divider=itemView.findViewById(R.id.view_fengexian);
        }


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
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
