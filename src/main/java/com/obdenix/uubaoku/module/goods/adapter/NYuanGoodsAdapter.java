/*
 * Binds rows of a goods list into cards that show a padded name, an "N选M" tag, a buyer count, a
 * price split at its decimal point and a 400-size image loaded through the global image config.
 * The row count comes only from goodsList. Taps on a card and on its cart button reach the goods
 * and item listeners with the holder's current adapter position. A second holder type carries a
 * nested recommendation carousel, a page indicator and four sort tabs whose taps reach the tab
 * listener. Every click handler shares one 700 ms debounce timestamp.
 */
package com.obdenix.uubaoku.module.goods.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.listener.OnItemClickListener;
import com.obdenix.uubaoku.loader.GlobalConfigHolder;
import com.obdenix.uubaoku.module.goods.model.NYuanBean;
import com.obdenix.uubaoku.module.goods.model.NYuanGoodsListBean;
import com.obdenix.uubaoku.util.CommonUtils;

import java.util.List;

public class NYuanGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Items for the nested carousel. The list is handed as it is to each TopGoodsAdapter built
     * during binding, and its first element supplies the carousel title.
     */
    List<NYuanBean.ConfigListBean.RecommendGoodsListBean> recommendGoods;

    /**
     * Backing list for the goods cards. It must be non-null because getItemCount reads its size
     * directly, and a row position indexes it with no offset.
     */
    List<NYuanGoodsListBean.ListBean> goodsList;
    /**
     * Receives cart-button taps. It is checked when a row is bound, so a row bound before this is
     * set gets no cart handler until it binds again.
     */
    private OnItemClickListener itemClickListener;
    /**
     * Receives sort-tab taps, with the tab index 0, 1, 2 or 3 passed as the position argument.
     */
    private OnItemClickListener tabClickListener;
    /**
     * Receives card taps, with the card's image view as the view argument. It is checked at tap
     * time.
     */
    private OnItemClickListener goodsClickListener;
    /**
     * Cycle state for the price tab, advanced 0→1→2→0 on each price-tab tap. It lives on the
     * adapter, so it survives rebinding, and taps on the other three tabs do not reset it.
     */
    private int priceSortState = 0;//0,1,2
    /**
     * Time of the last accepted tap in milliseconds. Every card, cart button and tab of this
     * adapter shares it, so a tap on any of them blocks all the others for 700 ms.
     */
    private long lastClickTime = 0;

    public NYuanGoodsAdapter(List<NYuanBean.ConfigListBean.RecommendGoodsListBean> recommendGoods, List<NYuanGoodsListBean.ListBean> goodsList, Context context) {
        this.recommendGoods = recommendGoods;
        this.goodsList = goodsList;
        this.context = context;
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setTabClickListener(OnItemClickListener listener) {
        this.tabClickListener = listener;
    }

    public void setGoodsClickListener(OnItemClickListener listener) {
        this.goodsClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Falls back to the parent's context when none was given, because image loading during
        // binding uses this field.
        if (context == null)
            context = viewGroup.getContext();
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // Every viewType inflates the same goods card layout.
        return new GoodsViewHolder(inflater.inflate(R.layout.item_nyuan_rec_goods, viewGroup, false));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        switch (getItemViewType(position)) {

        }
        if (holder == null) return;
        if (holder instanceof GoodsViewHolder) {

            // The row position maps straight onto goodsList.
            final NYuanGoodsListBean.ListBean item = goodsList.get(position);

           GoodsViewHolder itemHolder = (GoodsViewHolder) holder;
            // Leading spaces push the first line of the name to the right inside the text view.
            itemHolder.goodsName.setText("              "+item.getGoodsName());
            // Need amount 3 and select number 1 show "3选1".
            itemHolder.typeText.setText(item.getNeedAmount()+"选"+item.getSelectNum());
            itemHolder.buyerCountText.setText(item.getSaleNum()+"人付款");
            // The price text is split on a literal dot, because the brackets make the regex match
            // '.' only. Text "19.9" shows "19" in the integer view and ".9" in the decimal view.
            // The text must contain a dot for the second part to exist.
            String price = item.getGoodsPrice()+"";
            itemHolder.priceInteger.setText(price.split("[.]")[0]);
            itemHolder.priceDecimal.setText("."+price.split("[.]")[1]);

            // Converts the image URL to its 400-size form before loading it through the shared
            // image config.
            String url = CommonUtils.to400ImageUrl(item.getGoodsImage());
            GlobalConfigHolder.INSTANCE.getGlobalConfig(context)
                    .load(url)
                    .into(itemHolder.goodsImage);
            // The position is read at tap time through getAdapterPosition, so the listener sees
            // the row's current place after inserts or removals. Debounce example: a tap at 1000
            // ms is accepted, one at 1500 ms is dropped (500 < 700), and one at 1800 ms is
            // accepted.
            itemHolder.itemView.setOnClickListener(view -> {
                if (System.currentTimeMillis() - lastClickTime < 700) return;
                lastClickTime = System.currentTimeMillis();
                if (goodsClickListener != null)
                    goodsClickListener.onItemClick(itemHolder.goodsImage, holder.getAdapterPosition());
            });
            //购物车
            if (itemClickListener != null) {
                // This handler shares the debounce timestamp with card taps, so tapping the card
                // and then the cart within 700 ms drops the second tap.
                itemHolder.cartButton.setOnClickListener(view -> {
                    if (System.currentTimeMillis() - lastClickTime < 700) return;
                    lastClickTime = System.currentTimeMillis();

                        itemClickListener.onItemClick(view, holder.getAdapterPosition());
                });
            }
        }else if (holder instanceof RecommendViewHolder) {
            // A fresh carousel adapter is built on each bind over the same recommendGoods list.
            // The page indicator reads that adapter's last touched position.
            final TopGoodsAdapter topGoodsAdapter = new TopGoodsAdapter(recommendGoods, context);
            ((RecommendViewHolder) holder).bannerList.setAdapter(topGoodsAdapter);
            // The title uses the first recommended item's need amount and select number. It is
            // left unchanged when the list is empty.
            if(recommendGoods.size() != 0)
            ((RecommendViewHolder) holder).titleText.setText("精选好物"+recommendGoods.get(0).getNeedAmount()+"选"+recommendGoods.get(0).getSelectNum());
            ((RecommendViewHolder) holder).pageIndicator.setText(""+(topGoodsAdapter.getLastTouchPosition()+1)+"/3");
            ((RecommendViewHolder) holder).bannerList.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // On a rightward scroll the indicator moves one page past the last touched
                    // item, capped at 3. Touched 0 shows 2/3, 1 shows 3/3, and 2 stays at 3/3.
                    if (dx > 0) {
                        if(topGoodsAdapter.getLastTouchPosition() ==0){
                            ((RecommendViewHolder) holder).pageIndicator.setText(""+(topGoodsAdapter.getLastTouchPosition()+2)+"/3");
                        }else if(topGoodsAdapter.getLastTouchPosition() ==1){
                            ((RecommendViewHolder) holder).pageIndicator.setText(""+(topGoodsAdapter.getLastTouchPosition()+2)+"/3");
                        }else if(topGoodsAdapter.getLastTouchPosition() ==2){
                            ((RecommendViewHolder) holder).pageIndicator.setText(""+(topGoodsAdapter.getLastTouchPosition()+1)+"/3");
                        }
                    } else {
                        // On a leftward or zero scroll it steps back one page, floored at 1.
                        // Touched 0 shows 1/3, 1 shows 1/3, and 2 shows 2/3.
                        if(topGoodsAdapter.getLastTouchPosition() ==0){
                            ((RecommendViewHolder) holder).pageIndicator.setText(""+(topGoodsAdapter.getLastTouchPosition()+1)+"/3");
                        }else if(topGoodsAdapter.getLastTouchPosition() ==1){
                            ((RecommendViewHolder) holder).pageIndicator.setText(""+topGoodsAdapter.getLastTouchPosition()+"/3");
                        }else if(topGoodsAdapter.getLastTouchPosition() ==2){
                            ((RecommendViewHolder) holder).pageIndicator.setText(""+topGoodsAdapter.getLastTouchPosition()+"/3");
                        }
                    }
                }
            });
            ((RecommendViewHolder) holder).tabFirst.setOnClickListener(view -> {
                // Each tab colours itself with the accent colour, greys the other three, and
                // reports its own index to the tab listener: 0 here, 1 and 2 for the next two
                // tabs.
                if (System.currentTimeMillis() - lastClickTime < 700) return;
                lastClickTime = System.currentTimeMillis();
                ((RecommendViewHolder) holder).tabFirst.setTextColor(Color.parseColor("#FD5D6B"));
                ((RecommendViewHolder) holder).tabSecond.setTextColor(Color.parseColor("#999999"));
                ((RecommendViewHolder) holder).tabThird.setTextColor(Color.parseColor("#999999"));
                ((RecommendViewHolder) holder).tabPrice.setTextColor(Color.parseColor("#999999"));
               if (tabClickListener != null) tabClickListener.onItemClick(view, 0);
            });
            ((RecommendViewHolder) holder).tabSecond.setOnClickListener(view -> {
                if (System.currentTimeMillis() - lastClickTime < 700) return;
                lastClickTime = System.currentTimeMillis();
                ((RecommendViewHolder) holder).tabFirst.setTextColor(Color.parseColor("#999999"));
                ((RecommendViewHolder) holder).tabSecond.setTextColor(Color.parseColor("#FD5D6B"));
                ((RecommendViewHolder) holder).tabThird.setTextColor(Color.parseColor("#999999"));
                ((RecommendViewHolder) holder).tabPrice.setTextColor(Color.parseColor("#999999"));
               if (tabClickListener != null) tabClickListener.onItemClick(view, 1);
            });
            ((RecommendViewHolder) holder).tabThird.setOnClickListener(view -> {
                if (System.currentTimeMillis() - lastClickTime < 700) return;
                lastClickTime = System.currentTimeMillis();
                ((RecommendViewHolder) holder).tabFirst.setTextColor(Color.parseColor("#999999"));
                ((RecommendViewHolder) holder).tabSecond.setTextColor(Color.parseColor("#999999"));
                ((RecommendViewHolder) holder).tabThird.setTextColor(Color.parseColor("#FD5D6B"));
                ((RecommendViewHolder) holder).tabPrice.setTextColor(Color.parseColor("#999999"));
               if (tabClickListener != null) tabClickListener.onItemClick(view, 2);
            });
            ((RecommendViewHolder) holder).tabPrice.setOnClickListener(view -> {
                if (System.currentTimeMillis() - lastClickTime < 700) return;
                lastClickTime = System.currentTimeMillis();
                ((RecommendViewHolder) holder).tabFirst.setTextColor(Color.parseColor("#999999"));
                ((RecommendViewHolder) holder).tabSecond.setTextColor(Color.parseColor("#999999"));
                ((RecommendViewHolder) holder).tabThird.setTextColor(Color.parseColor("#999999"));
                // From state 0 the price tab shows ▼ and moves to 1, from 1 it shows ▲ and moves
                // to 2, and from 2 it shows ▼ and returns to 0. Taps therefore give ▼, ▲, ▼, and
                // the fourth tap starts the cycle again. The tab stays highlighted in every state.
                if (priceSortState == 0){
                    ((RecommendViewHolder) holder).tabPrice.setTextColor(Color.parseColor("#FD5D6B"));
                    ((RecommendViewHolder) holder).tabPrice.setText("价格▼");
                    priceSortState = 1;
                }else if(priceSortState == 1){
                    ((RecommendViewHolder) holder).tabPrice.setTextColor(Color.parseColor("#FD5D6B"));
                    ((RecommendViewHolder) holder).tabPrice.setText("价格▲");
                    priceSortState = 2;
                }else if(priceSortState == 2){
                    ((RecommendViewHolder) holder).tabPrice.setTextColor(Color.parseColor("#FD5D6B"));
                    ((RecommendViewHolder) holder).tabPrice.setText("价格▼");
                    priceSortState = 0;
                }
              // Only index 3 is reported. The arrow direction lives in priceSortState, which has
              // no getter here.
              if (tabClickListener != null) tabClickListener.onItemClick(view, 3);
            });
        }
    }

    @Override
    public int getItemCount() {
        // Counts only goodsList entries; recommendGoods adds no rows.
        return goodsList.size();
    }


    /**
     * Holds a card's views, looked up by layout id once per inflated card.
     */
    public static class GoodsViewHolder extends RecyclerView.ViewHolder {
        ImageView goodsImage;
        RelativeLayout cartButton;
        TextView goodsName;
        TextView typeText;
        TextView buyerCountText;
        TextView priceInteger;
        TextView priceDecimal;

        public GoodsViewHolder(View itemView) {
            super(itemView);
            goodsImage = (ImageView) itemView.findViewById(R.id.goods_img);
            typeText = (TextView) itemView.findViewById(R.id.tet_type);
            goodsName = (TextView) itemView.findViewById(R.id.goods_name);
            priceInteger = (TextView) itemView.findViewById(R.id.goods_price_z);
            priceDecimal = (TextView) itemView.findViewById(R.id.goods_price_x);
            cartButton = (RelativeLayout) itemView.findViewById(R.id.rel_toCart);
            buyerCountText = (TextView) itemView.findViewById(R.id.buy_goods_num);
        }
    }

    /**
     * Holds the carousel, its title, the page indicator, three plain tabs and the price tab that
     * the recommendation branch of binding uses.
     */
    public static class RecommendViewHolder extends RecyclerView.ViewHolder {
        RecyclerView bannerList;
        private TextView titleText;
        private TextView tabFirst;
        private TextView tabSecond;
        private TextView tabThird;
        private TextView tabPrice;//价格
        private TextView pageIndicator;//页码指示器

        protected RecommendViewHolder() {
            super(null);
        }
    }

}
