/*
 * Binds a list of RecommandGoods to RecyclerView rows inflated from one item layout. Each row
 * shows an image, a tagged name, a title, the group size, a group price split into whole and
 * fractional parts, a struck-through original price and a join count. RecyclerView calls
 * onCreateViewHolder and onBindViewHolder, which only forward to createItemViewHolder and
 * bindItem. Two optional listeners, stored through the setters, receive clicks on the whole row
 * and on the submit view. They are attached while binding, so a listener must be set before a row
 * is bound to take effect on that row.
 */
package com.obdenix.uubaoku.module.group.adapter;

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
import com.obdenix.uubaoku.module.recommend.model.RecommandGoods;

import java.util.List;

public class GoodsAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * The constructor stores this reference as given, so the list backs getItemCount and bindItem
     * directly.
     */
    List<RecommandGoods> goods;

    private GoodsAdapter.GoodsClickListener goodsClickListener;
    private OnItemClickListener itemClickListener;

    public void setGoodsClickListener(GoodsAdapter.GoodsClickListener goodsClickListener){
        this.goodsClickListener=goodsClickListener;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener){
        this.itemClickListener=itemClickListener;
    }

    public GoodsAdapter(Context context, List<RecommandGoods> goods){
        this.context=context;
        this.goods=goods;
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).
                inflate(R.layout.item_rec_youwutuangou,parent,false);
        return new ItemViewHolder(view);
    }

    /**
     * The item is looked up before the null check on holder, so position must be within the list
     * even when holder is null.
     */
    public void bindItem(final ItemViewHolder holder, int position){
        final RecommandGoods item=goods.get(position);
        if (holder!=null){
            // Glide loads the image asynchronously into goodsImage, tied to the row view's
            // context.
            Glide.with(holder.itemView.getContext())
                    .load(item.getImgUrl())
                    .into(holder.goodsImage);
            // Types 1, 2 and 3 each put a different bracketed tag before the goods name; any other
            // type sets no name text here.
            if (item.getTeamBuyType()==1){
                holder.goodsName.setText("【特价团】"+item.getGoodsName());
            }else if (item.getTeamBuyType()==2){
                holder.goodsName.setText("【精选团】"+item.getGoodsName());
            }else if (item.getTeamBuyType()==3){
                holder.goodsName.setText("【爆抢团】"+item.getGoodsName());
            }

            holder.goodsTitle.setText(item.getGoodsTitle());
            // Concatenating with an empty string turns the count into text, so setText takes it as
            // characters rather than as a resource id.
            holder.teamNum.setText(""+item.getTeamBuyNum()+"人拼团价￥");
            // price shown as integer part and decimal part
            String priceText=""+item.getTeamBuyPrice();
            // The split uses a literal dot, so a price text of "19.9" gives "19" here and ".9" on
            // the next line; the text must contain a dot for index 1 to exist.
            holder.priceInt.setText(priceText.split("[.]")[0]);
            holder.priceDecimal.setText("."+priceText.split("[.]")[1]);
            holder.originalPrice.setText("￥"+item.getOriginalPrice());
            // Strike-through is added to the paint's existing flags, keeping the others.
            holder.originalPrice.getPaint().setFlags(holder.originalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.joinNum.setText(""+item.getTotalJoinNum());

            // The position passed on is read at click time through getLayoutPosition, so it
            // follows the holder's current place in the layout rather than the position it was
            // bound at.
            if (itemClickListener!=null){
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        itemClickListener.onItemClick(view,holder.getLayoutPosition());
                    }
                });
            }

            // Only the submit view gets this listener, so a tap on it and a tap elsewhere on the
            // row reach different callbacks.
            if (goodsClickListener!=null){
                holder.submitButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        goodsClickListener.onGoodsClick(view,holder.getLayoutPosition());
                    }
                });
            }
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder{
        protected ImageView goodsImage;
        protected TextView goodsName,goodsTitle,teamNum,priceInt,priceDecimal,originalPrice,joinNum,submitButton;

        public ItemViewHolder(View itemView){
            super(itemView);
            goodsImage=itemView.findViewById(R.id.img_huafei_goods);
            goodsName=itemView.findViewById(R.id.tet_huafei_name);
            goodsTitle=itemView.findViewById(R.id.tet_huafei_title);
            teamNum=itemView.findViewById(R.id.tet_huafei_tuanNum);
            priceInt=itemView.findViewById(R.id.tet_huafei_tuanprice_z);
            priceDecimal=itemView.findViewById(R.id.tet_huafei_tuanprice_x);
            originalPrice=itemView.findViewById(R.id.tet_huafei_huiyuanPrice);
            joinNum=itemView.findViewById(R.id.tet_huafei_cantuan_num);
            submitButton=itemView.findViewById(R.id.tet_kaituan_submit);
        }
    }

    public interface GoodsClickListener{
        public void onGoodsClick(View view,int position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before data arrives.
        return goods == null ? 0: goods.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates ItemViewHolder instances.
        bindItem((ItemViewHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent,viewType);
    }
}
