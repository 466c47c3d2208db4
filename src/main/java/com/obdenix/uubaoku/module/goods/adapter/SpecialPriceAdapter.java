/*
 * Shows a special-price list with one banner row at position 0, followed by one goods card per
 * entry in items. getItemViewType marks position 0 as type 0 and every other position as type 1.
 * onCreateViewHolder inflates the banner or the card layout from that type, and binding maps card
 * position p to items[p - 1]. Cards show a name, a title, a promotion price split at its decimal
 * point, the remaining stock and a Glide image. Buy-button and card taps reach their listeners
 * after a shared 700 ms debounce.
 */
package com.obdenix.uubaoku.module.goods.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.listener.OnItemClickListener;
import com.obdenix.uubaoku.module.goods.model.Good_XQ;
import com.obdenix.uubaoku.module.group.model.AppConfig;

import java.util.List;

public class SpecialPriceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * May be null, in which case the adapter shows only the banner row.
     */
    private List<Good_XQ> items;

    private OnItemClickListener itemClickListener;
    private OnItemClickListener buyClickListener;
    /**
     * Time of the last accepted tap in milliseconds. Buy buttons and cards share it, so any two
     * taps within 700 ms count once.
     */
    private long lastClickTime = 0;

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setBuyClickListener(OnItemClickListener listener) {
        this.buyClickListener = listener;
    }

    public SpecialPriceAdapter(List<Good_XQ> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Uses the parent's context when none was passed, because the Glide loads during binding
        // use this field.
        if (context == null)
            context = viewGroup.getContext();
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        if (viewType == 1) {
            return new SpecialGoodsViewHolder(inflater.inflate(R.layout.item_specialprice_rec, viewGroup, false));
        } else {
            return new SpecialBannerViewHolder(inflater.inflate(R.layout.item_specialprice_toptu, viewGroup, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        switch (getItemViewType(position)) {

        }
        if (holder == null) return;
        if (holder instanceof SpecialGoodsViewHolder) {
            // Position 0 is the banner, so card position 1 maps to items[0].
            final Good_XQ item = items.get(position - 1);
            ((SpecialGoodsViewHolder) holder).goodsName.setText(item.GoodsName);
            ((SpecialGoodsViewHolder) holder).goodsTitle.setText(item.GoodsTitle);
            // The promotion price text is cut at its first dot. "12.5" shows "12" in the integer
            // view and ".5" in the decimal view, and the second slice keeps the dot.
            String promotionPrice = item.PromotionPrice+"";
            ((SpecialGoodsViewHolder) holder).priceInteger.setText(promotionPrice.substring(0,promotionPrice.indexOf(".")));
            if (promotionPrice.substring(0,promotionPrice.indexOf(".")).length() == promotionPrice.length()){
                ((SpecialGoodsViewHolder) holder).priceDecimal.setText(".00");
            }else{
                ((SpecialGoodsViewHolder) holder).priceDecimal.setText(promotionPrice.substring(promotionPrice.indexOf("."),promotionPrice.length()));
            }
            ((SpecialGoodsViewHolder) holder).stockText.setText("还剩" + item.StockNum + "件");

            Glide.with(
                    context
            ).load(item.ImgUrl).into(((SpecialGoodsViewHolder) holder).goodsImage);

            ((SpecialGoodsViewHolder) holder).buyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (System.currentTimeMillis() - lastClickTime < 700) return;
                    lastClickTime = System.currentTimeMillis();
                    // The listener is checked at tap time and receives the layout position. That
                    // position counts the banner row, so the receiver must subtract one to index
                    // items.
                    if (buyClickListener != null)
                        buyClickListener.onItemClick(view, holder.getLayoutPosition());
                }
            });

            // The card tap handler is attached only if the listener already exists at bind time.
            if (itemClickListener != null)
                ((SpecialGoodsViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (System.currentTimeMillis() - lastClickTime < 700) return;
                        lastClickTime = System.currentTimeMillis();
                        itemClickListener.onItemClick(view, holder.getLayoutPosition());
                    }
                });
        } else if (holder instanceof SpecialBannerViewHolder) {
            ((SpecialBannerViewHolder) holder).bannerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
            // The banner image path is the configured image path plus a fixed file name, the same
            // on every bind.
            Glide.with(
                    context
            ).load(AppConfig.img_path + "img_tejiaclear_banner.png").into(((SpecialBannerViewHolder) holder).bannerImage);

        }

    }

    @Override
    public int getItemCount() {
        // One extra row for the banner. With null items the count is 1, and position 0 is always
        // the banner.
        return items != null ? 1 + items.size() : 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    public static class SpecialGoodsViewHolder extends RecyclerView.ViewHolder {
        ImageView goodsImage;
        TextView goodsName;
        TextView goodsTitle;
        TextView priceInteger;
        TextView priceDecimal;
        LinearLayout priceLayout;
        TextView stockText;
        Button buyButton;

        public SpecialGoodsViewHolder(View itemView) {
            super(itemView);
            goodsImage = (ImageView) itemView.findViewById(R.id.img_special_griditem);
            goodsName = (TextView) itemView.findViewById(R.id.goodName_special_griditem);
            goodsTitle = (TextView) itemView.findViewById(R.id.title_special_griditem);
            priceInteger = (TextView) itemView.findViewById(R.id.priceZ_special_griditem);
            priceDecimal = (TextView) itemView.findViewById(R.id.priceY_special_griditem);
            priceLayout = (LinearLayout) itemView.findViewById(R.id.money);
            stockText = (TextView) itemView.findViewById(R.id.stocknum_special_griditem);
            buyButton = (Button) itemView.findViewById(R.id.btn_special_griditem);
        }
    }

    public static class SpecialBannerViewHolder extends RecyclerView.ViewHolder {
        LinearLayout bannerLayout;
        ImageView bannerImage;

        public SpecialBannerViewHolder(View itemView) {
            super(itemView);
            bannerLayout = (LinearLayout) itemView.findViewById(R.id.lay_miao);
            bannerImage = (ImageView) itemView.findViewById(R.id.img_tejia_top);
        }
    }

}
