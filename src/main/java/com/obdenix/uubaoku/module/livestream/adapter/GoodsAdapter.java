/*
 * Shows goods as rows with sort number, image, name, price and sales count, plus a buy button.
 * RecyclerView's create and bind calls delegate to createGoodsViewHolder and bindViewHolder. When
 * a good has a minimum or maximum price, the price is shown as a range in units of ten thousand;
 * otherwise the member price is shown with a smaller decimal part. Only the buy button reports
 * clicks to the listener, with the row's position at tap time.
 */
package com.obdenix.uubaoku.module.livestream.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.listener.OnItemClickListener;
import com.obdenix.uubaoku.module.base.view.RoundImageView;
import com.obdenix.uubaoku.module.livestream.model.GetGoodsInfoByIdsBean;
import com.obdenix.uubaoku.util.NumberFormatter;
import com.obdenix.uubaoku.util.SpanUtils2;

import java.math.BigDecimal;
import java.util.List;

public class GoodsAdapter extends RecyclerView.Adapter {

    private OnItemClickListener listener;
    /**
     * The caller's list itself is kept; a null list shows no rows.
     */
    private List<GetGoodsInfoByIdsBean> goods;
    private Context context;

    public GoodsAdapter(Context context, List<GetGoodsInfoByIdsBean> goods) {
        this.context = context;
        this.goods = goods;

    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public GoodsViewHolder createGoodsViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.commonui_item_livestream_allgood, parent, false);
        GoodsViewHolder holder = new GoodsViewHolder(view);
        return holder;
    }


    public void bindViewHolder(final GoodsViewHolder holder, int position) {
        GetGoodsInfoByIdsBean entity = goods.get(position);
        // The row's bound position is stored as the item view's tag.
        holder.itemView.setTag(position);
        holder.sortText.setText(entity.getSortNo());
        // Without a good entity only the sort number is set; the image, name, price and sales
        // views are left as they were.
        if (entity.getGoodEntity() != null) {
            Glide.with(context).load(entity.getGoodEntity().getImgUrl()).error(R.drawable.img_goodszanwei_z).into(holder.goodsImage);
            holder.nameText.setText(entity.getGoodEntity().getGoodsName());

            // 有价格区间时以万为单位显示区间，否则显示会员价
            if (entity.getGoodEntity().getMinPrice() > 0 || entity.getGoodEntity().getMaxPrice() > 0) {
                // Both bounds are divided by 10000 and formatted, so a min of 150000 and a max of
                // 300000 give 15 and 30, shown with a trailing 万. The divide has no scale, which
                // works because dividing by 10000 always ends in a finite decimal.
                BigDecimal bigMax = new BigDecimal(10000);
                String minPrice = NumberFormatter.format(Double.parseDouble(new BigDecimal(entity.getGoodEntity().getMinPrice()).divide(bigMax).toString()));
                String maxPrice = NumberFormatter.format(Double.parseDouble(new BigDecimal(entity.getGoodEntity().getMaxPrice()).divide(bigMax).toString()));
                String priceString = minPrice + "-" + maxPrice + "万";
                holder.priceText.setText(priceString);
            } else {
                String memberPriceStr = NumberFormatter.format(entity.getGoodEntity().getMemberPrice());
                // The span covers the text from the decimal point to the end and draws it at 0.8
                // of the normal size.
                holder.priceText.setText(SpanUtils2.relativeSizeSpan(memberPriceStr, memberPriceStr.indexOf("."), memberPriceStr.length(), 0.8f));
            }
            // Only positive counts are shown. A non-numeric count is treated as zero.
            if (!TextUtils.isEmpty(entity.getGoodEntity().getSellNum()) && parseSellNum(entity.getGoodEntity().getSellNum()) > 0) {
                holder.sellNumText.setText(entity.getGoodEntity().getSellNum() + "笔购买");
            } else {
                // A single space clears the count when there is nothing to show.
                holder.sellNumText.setText(" ");
            }
        }
        if (listener != null) {
            // Only the buy text is clickable, and only when a listener was set before binding.
            holder.buyText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(v, holder.getLayoutPosition());
                }
            });
        }
    }

    /**
     * Parses the sales count as an int; any NumberFormatException, such as for "1.5" or for
     * "2147483648", which exceeds the int range, gives 0.
     */
    private static int parseSellNum(String sellNum) {
        try {
            return Integer.parseInt(sellNum);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public int getItemCount() {
        return goods == null ? 0 : goods.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((GoodsViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createGoodsViewHolder(parent, viewType);
    }

    public class GoodsViewHolder extends RecyclerView.ViewHolder {
        protected ImageView selectIcon;
        protected RoundImageView goodsImage;
        protected TextView nameText;
        protected TextView priceText;
        protected TextView sellNumText;
        protected TextView buyText;
        protected TextView sortText;


        public GoodsViewHolder(View itemView) {
            super(itemView);
            selectIcon = (ImageView) itemView.findViewById(R.id.img_is_select);
            goodsImage = (RoundImageView) itemView.findViewById(R.id.img_goods);
            nameText = (TextView) itemView.findViewById(R.id.tet_goodsname);
            priceText = (TextView) itemView.findViewById(R.id.tet_goodsprice);
            sellNumText = (TextView) itemView.findViewById(R.id.tet_sell_num);
            buyText = (TextView) itemView.findViewById(R.id.tet_now_buy);
            sortText = (TextView) itemView.findViewById(R.id.tet_sort_num);

        }
    }
}
