/*
 * Shows recommended goods, each row with an image, a name, a title, a current price and a
 * struck-through reference price. Binding picks which price pair to show from the record's buy
 * price. It attaches click listeners only for those that are non-null when the bind runs. Each
 * listener reports the holder's layout position at click time.
 */
package com.obdenix.uubaoku.module.my.adapter;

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
import com.obdenix.uubaoku.module.recommend.model.HotTuijianGoodsBean;

import java.util.List;

/**
 * 功能描述: 推荐的商品
 */
public class HotGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<HotTuijianGoodsBean.ListBean> goods;
    private Context context;

    /**
     * Both are optional; onBindViewHolder wires a view only for the listeners that are non-null
     * when it runs.
     */
    private OnItemClickListener buyClickListener, itemClickListener;


    /**
     * Takes effect at each row's next bind, since listeners are attached inside onBindViewHolder.
     */
    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public HotGoodsAdapter(Context context, List<HotTuijianGoodsBean.ListBean> goods) {
        this.context = context;
        this.goods = goods;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Falls back to the parent's context when none was passed in, so the Glide call in
        // onBindViewHolder has a context to use.
        if (null == context) {
            context = parent.getContext();
        }
        // attachToRoot is false so RecyclerView adds the view itself.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new HotGoodsViewHolder(inflater.inflate(R.layout.item_rec_goods_my_serve, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (null != holder) {
            HotTuijianGoodsBean.ListBean recommendData_model = goods.get(position);
            // The record must hold at least one image, and only the first is shown. A path
            // containing "/220/" is rewritten, so "x/220/y.jpg" becomes "x/400/y.jpg"; any other
            // path loads unchanged.
            String imgpath = recommendData_model.getImages().get(0);
            String substring = imgpath;
            // 换成大尺寸的图片
            if (imgpath.contains("/220/")) {

                substring = imgpath.replace("/220/", "/400/");
            }
            Glide.with(context).load(substring).into(((HotGoodsViewHolder) holder).image);

            ((HotGoodsViewHolder) holder).nameText.setText(recommendData_model.getGoodsName());

            ((HotGoodsViewHolder) holder).titleText.setText(recommendData_model.getGoodsTitle());

            // A buy price of zero shows the member price with the market price struck through. Any
            // other buy price shows itself with the member price struck through. The strike flag
            // is OR-ed into the existing paint flags, so other flags stay set.
            if (recommendData_model.getBuyPrice() == 0) {
                ((HotGoodsViewHolder) holder).priceText.setText(recommendData_model.getMemberPrice() + "");
                ((HotGoodsViewHolder) holder).originalPriceText.setText("原价￥" + recommendData_model.getMarketPrice());
                ((HotGoodsViewHolder) holder).originalPriceText.getPaint().setFlags(((HotGoodsViewHolder) holder).originalPriceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 中线

            } else {
                ((HotGoodsViewHolder) holder).priceText.setText(recommendData_model.getBuyPrice() + "");
                ((HotGoodsViewHolder) holder).originalPriceText.setText("原价￥" + recommendData_model.getMemberPrice());
                ((HotGoodsViewHolder) holder).originalPriceText.getPaint().setFlags(((HotGoodsViewHolder) holder).originalPriceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 中线
            }


            if (buyClickListener != null) {
                ((HotGoodsViewHolder) holder).jiyouText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // getLayoutPosition is read at click time, so the reported position
                        // follows a row that moved after this bind.
                        buyClickListener.onItemClick(view, holder.getLayoutPosition());
                    }
                });
            }

            if (itemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Same click-time position lookup as the buy button, but for the whole
                        // row.
                        itemClickListener.onItemClick(view, holder.getLayoutPosition());
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return null != goods ? goods.size() : 0;

    }

    /**
     * Static, so it holds no reference to the adapter; its fields are package-private so
     * onBindViewHolder can fill them directly.
     */
    public static class HotGoodsViewHolder extends RecyclerView.ViewHolder {

        ImageView image;
        TextView nameText;
        TextView titleText;
        TextView priceText;
        TextView originalPriceText;
        TextView jiyouText;

        public HotGoodsViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img_item_rec_my_serve);
            nameText = itemView.findViewById(R.id.tet_item_rec_my_serve_name);
            titleText = itemView.findViewById(R.id.tet_item_rec_my_serve_title);
            priceText = itemView.findViewById(R.id.tet_item_rec_my_serve_price);
            originalPriceText = itemView.findViewById(R.id.tet_item_rec_my_serve_price_yuan);
            jiyouText = itemView.findViewById(R.id.tet_item_rec_my_serve_jiyou);
        }
    }

}
