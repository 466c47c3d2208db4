/*
 * Lists the goods of a recharge order, each with its image, name and title, a price split into an
 * integer part and a decimal part, and a remaining-stock count. Tapping a row builds a UUGoods
 * that carries only the goods id as text and hands it to Navigator.openGoodsDetail. The
 * RecyclerView callbacks delegate to inflateViewHolder and bindViewHolder.
 */
package com.obdenix.uubaoku.module.capitalaccount.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.model.uu.UUGoods;
import com.obdenix.uubaoku.module.order.model.RechargeOderDatilBean;
import com.obdenix.uubaoku.navigation.Navigator;

import java.util.List;

public class RechargeOrderDetailAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Read directly on every bind and click, and treated as zero rows when null.
     */
    private List<RechargeOderDatilBean.GoodsLitBean> goodsItems;

    public RechargeOrderDetailAdapter(Context context, List<RechargeOderDatilBean.GoodsLitBean> goodsItems) {
        this.context = context;
        this.goodsItems = goodsItems;
    }


    @Override
    public int getItemCount() {
        return goodsItems == null ? 0 : goodsItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because inflateViewHolder is the only place holders are created.
        bindViewHolder((RechargeOrderGoodsViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public RechargeOrderGoodsViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_recharge_oderdatil, parent, false);
        return new RechargeOrderGoodsViewHolder(view);
    }

    public void bindViewHolder(RechargeOrderGoodsViewHolder holder, int position) {
        if (holder != null) {
            Glide.with(this.context).load(goodsItems.get(position).getImageUrl()).into(holder.goodsImage);

            holder.nameText.setText(goodsItems.get(position).getGoodsName());
            holder.titleText.setText(goodsItems.get(position).getGoodsTitle());
            // The split on a literal dot needs the price text to contain a dot. For example "12.5"
            // puts "12" in the large field and ".5" in the small field.
            String price = "" + goodsItems.get(position).getGoodsPrice();
            holder.priceText.setText(price.split("[.]")[0]);
            holder.priceDecimalText.setText("." + price.split("[.]")[1]);

            // The sale number is placed in a "remaining N items" template.
            holder.saleNumText.setText("剩余" + goodsItems.get(position).getGoodsSaleNum() + "件");



            // The listener is replaced on each bind. The position captured when the row was bound
            // picks the goods whose id is sent, and the id is turned into a string by
            // concatenating it with "".
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UUGoods uugoods = new UUGoods();
                    uugoods.GoodsId = goodsItems.get(position).getGoodsId() + "";
                    Navigator.openGoodsDetail(uugoods);
                }
            });

        }
    }

    /**
     * Holds the six row views, found once when the row is inflated.
     */
    public class RechargeOrderGoodsViewHolder extends RecyclerView.ViewHolder {

        public ImageView goodsImage;
        public TextView nameText;
        public TextView titleText;
        public TextView priceText;
        public TextView priceDecimalText;
        public TextView saleNumText;

        public RechargeOrderGoodsViewHolder(View itemView) {
            super(itemView);
            goodsImage = (ImageView) itemView.findViewById(R.id.img_item_rec_my_serve);
            nameText = (TextView) itemView.findViewById(R.id.tet_item_rec_my_serve_name);
            titleText = (TextView) itemView.findViewById(R.id.tet_item_rec_my_serve_title);
            priceText = (TextView) itemView.findViewById(R.id.tet_item_rec_price);
            priceDecimalText = (TextView) itemView.findViewById(R.id.tet_item_rec_price_x);
            saleNumText = (TextView) itemView.findViewById(R.id.tet_item_rec_num);
        }
    }
}
