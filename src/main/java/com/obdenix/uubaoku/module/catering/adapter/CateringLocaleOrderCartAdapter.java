/*
 * Lists the goods of a CateringDianCanOrderSettle in a RecyclerView, one read-only row per goods
 * entry, with image, name, count, price and spec text. No click listeners are set. Each row is
 * filled only from the list entry at its position, and every text view is set on each bind, so
 * recycled rows carry nothing over.
 */
package com.obdenix.uubaoku.module.catering.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.view.SquareImageView;
import com.obdenix.uubaoku.module.catering.model.CateringDianCanOrderSettle;

import java.util.List;

public class CateringLocaleOrderCartAdapter extends RecyclerView.Adapter<CateringLocaleOrderCartAdapter.ViewHolder>{

    /**
     * Kept as passed in. getItemCount reads its size directly, so it must not be null.
     */
    private List<CateringDianCanOrderSettle.GoodsListBean> goodsList;
    private Context context;

    public CateringLocaleOrderCartAdapter(Context context, List<CateringDianCanOrderSettle.GoodsListBean> goodsList) {
        this.context = context;
        this.goodsList = goodsList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_catering_order_cart, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Glide loads the image URL into the square image view, tied to the lifetime of the given
        // context.
        Glide.with(context).load(goodsList.get(position).getGoodsImageUrl())
                .into(holder.imgCateringOrderCartGood);
        holder.tvCateringOrderCartGoodname.setText(goodsList.get(position).getGoodsName());
        // The count is prefixed with x, so 3 shows as x3.
        holder.tvCateringOrderCartGoodnum.setText("x"+goodsList.get(position).getGoodsNum());
          // The price is appended to the currency sign as the getter returns it, with no decimal
          // formatting.
          holder.tvCateringOrderCartGoodprice.setText("￥"+goodsList.get(position).getDiancanPrice());

        // TextUtils.isEmpty treats null and empty text alike. With an attribute, the spec reads
        // SKU name, a slash, then the attribute, so Large and Spicy give Large/Spicy. Without one,
        // it shows just the SKU name.
        if (!TextUtils.isEmpty(goodsList.get(position).getAttrName())) {
            holder.tvItemCateringOrderCartSpec.setText(goodsList.get(position).getSKUName()+
                    "/"+goodsList.get(position).getAttrName());
        }else{
            holder.tvItemCateringOrderCartSpec.setText(goodsList.get(position).getSKUName());
        }

    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_catering_order_cart_good)
        SquareImageView imgCateringOrderCartGood;
        @BindView(R.id.tv_catering_order_cart_goodname)
        TextView tvCateringOrderCartGoodname;

        @BindView(R.id.tv_catering_order_cart_goodprice)
        TextView tvCateringOrderCartGoodprice;

        @BindView(R.id.tv_catering_order_cart_goodnum)
        TextView tvCateringOrderCartGoodnum;

        @BindView(R.id.tv_item_catering_order_cart_spec)
        TextView tvItemCateringOrderCartSpec;
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
