/*
 * Renders a list of group-buy goods followed by one extra trailing cell, and sends taps on goods
 * rows or the trailing cell to HotActivity. The type given at construction picks which price block
 * each goods row shows and which data value HotActivity receives. Type 1 shows the member block
 * and sends 4, type 2 shows the special block and sends 1, and type 3 shows the normal block and
 * sends 3. Add-to-cart taps on any cell go to the listener set through setOnItemClickListener,
 * with the holder's current position.
 */
package com.obdenix.uubaoku.module.newmain.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.listener.OnItemClickListener;
import com.obdenix.uubaoku.module.goods.activity.HotActivity;
import com.obdenix.uubaoku.module.newmain.model.ShoyeJingxuanBean;

import java.util.List;

public class TeamBuyAdapter3 extends RecyclerView.Adapter {
    private Context context;
    private List<ShoyeJingxuanBean.InsertPromotionBean.GoodsListBean> goodsList;
    private OnItemClickListener listener;
    /**
     * Only 1, 2 and 3 change block visibility or start navigation. Other values leave the price
     * blocks as the inflated or recycled row had them, and make row taps do nothing.
     */
    private int type;

    public TeamBuyAdapter3(Context context, List<ShoyeJingxuanBean.InsertPromotionBean.GoodsListBean> goodsList, int type) {
        this.context = context;
        this.goodsList = goodsList;
        this.type = type;

    }

    /**
     * Can be set after construction; add-to-cart taps are ignored while it is null.
     */
    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((TeamBuyViewHolder) holder, position);
    }


    @Override
    public int getItemCount() {
        // One more than the goods count, to make room for the trailing cell. E.g. 3 goods give 4
        // rows, an empty list gives 1 (the trailing cell only), and null gives 0.
        return goodsList == null ? 0 : goodsList.size() + 1;
    }

    public TeamBuyViewHolder inflateViewHolder(ViewGroup parent, int viewType) {//获得item布局 并初始化viewHolder
        TeamBuyViewHolder holder = null;
        holder = new TeamBuyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_shoye_hrec, parent, false));
        return holder;
    }

    public void bindItem(final TeamBuyViewHolder holder, int position) {//绑定数据 对应的holder
        if (holder == null) return;
        // The last position has no goods behind it, so the image and goods details are hidden and
        // only the top layout shows.
        if (position == goodsList.size()) {
            holder.goodsImage.setVisibility(View.GONE);
            holder.bottomLayout.setVisibility(View.GONE);
            holder.topLayout.setVisibility(View.VISIBLE);
        } else {
            // Goods rows restore visibility here, because a holder last used for the trailing cell
            // arrives with its image and bottom hidden.
            holder.goodsImage.setVisibility(View.VISIBLE);
            holder.bottomLayout.setVisibility(View.VISIBLE);
            holder.topLayout.setVisibility(View.GONE);
            Glide.with(context).load(goodsList.get(position).getGoodsImage()).into(holder.goodsImage);
            holder.name.setText(goodsList.get(position).getGoodsName());
            holder.title.setText(goodsList.get(position).getGoodsTtile());
            holder.price.setText("￥" + goodsList.get(position).getGoodsPrice());
            holder.teamNum.setText(goodsList.get(position).getTeamBuyNum() + "人团");
            // Splits the team price at the first dot into a whole part and a fractional part,
            // shown in two views. E.g. 19.9 gives "￥19" and ".9". Index 1 needs the price's text
            // form to contain a dot.
            holder.teamPriceInt.setText("￥" + ("" + goodsList.get(position).getTeamBuyPrice()).split("[.]")[0]);
            holder.teamPriceDecimal.setText("." + ("" + goodsList.get(position).getTeamBuyPrice()).split("[.]")[1]);
            // Single-buy and member original prices are struck through by OR-ing the flag into the
            // existing paint flags.
            holder.singlePrice.setText("单独购买￥" + goodsList.get(position).getGoodsPrice());
            holder.singlePrice.getPaint().setFlags(holder.singlePrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // The member block shows the plain goods price as its main figure.
            holder.memberPrice.setText("￥" + goodsList.get(position).getGoodsPrice());
            holder.memberOriginalPrice.setText("￥" + goodsList.get(position).getOriginalPrice());
            holder.memberOriginalPrice.getPaint().setFlags(holder.memberOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


            // Each known type makes exactly one of the three price blocks visible and hides the
            // other two.
            if (type == 1) {
                holder.specialLayout.setVisibility(View.GONE);
                holder.normalLayout.setVisibility(View.GONE);
                holder.memberLayout.setVisibility(View.VISIBLE);
            } else if (type == 2) {
                holder.specialLayout.setVisibility(View.VISIBLE);
                holder.normalLayout.setVisibility(View.GONE);
                holder.memberLayout.setVisibility(View.GONE);
            } else if (type == 3) {
                holder.specialLayout.setVisibility(View.GONE);
                holder.normalLayout.setVisibility(View.VISIBLE);
                holder.memberLayout.setVisibility(View.GONE);
            }

            // A whole-row tap opens HotActivity with a data value chosen by type, using the same
            // mapping as the trailing cell.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (type == 1) {
                        Intent intent = new Intent(holder.itemView.getContext(), HotActivity.class);
                        intent.putExtra("data", 4);
                        holder.itemView.getContext().startActivity(intent);
                    } else if (type == 2) {
                        Intent intent = new Intent(holder.itemView.getContext(), HotActivity.class);
                        intent.putExtra("data", 1);
                        holder.itemView.getContext().startActivity(intent);
                    } else if (type == 3) {
                        Intent intent = new Intent(holder.itemView.getContext(), HotActivity.class);
                        intent.putExtra("data", 3);
                        holder.itemView.getContext().startActivity(intent);
                    }
                }
            });
        }

        // Set for every cell, including the trailing one, where the reported position equals
        // goodsList.size(). getLayoutPosition is read at tap time, so the listener gets the row's
        // position at that moment rather than at bind time.
        holder.addToCartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onItemClick(v,holder.getLayoutPosition());
                }
            }
        });

        // Set on every cell, though the top layout is visible only in the trailing cell. It starts
        // HotActivity from the row view's own context.
        holder.topLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 1) {
                    Intent intent = new Intent(holder.itemView.getContext(), HotActivity.class);
                    intent.putExtra("data", 4);
                    holder.itemView.getContext().startActivity(intent);
                } else if (type == 2) {
                    Intent intent = new Intent(holder.itemView.getContext(), HotActivity.class);
                    intent.putExtra("data", 1);
                    holder.itemView.getContext().startActivity(intent);
                } else if (type == 3) {
                    Intent intent = new Intent(holder.itemView.getContext(), HotActivity.class);
                    intent.putExtra("data", 3);
                    holder.itemView.getContext().startActivity(intent);
                }
            }

        });

    }


    /**
     * Caches the row's views once per holder. One layout serves both the goods rows and the
     * trailing cell.
     */
    public class TeamBuyViewHolder extends RecyclerView.ViewHolder {
        private ImageView goodsImage;
        private TextView name;
        private TextView title;
        private TextView price;
        private TextView originalPrice;
        private ImageView addToCartButton;
        private LinearLayout topLayout;
        private LinearLayout bottomLayout;
        private LinearLayout normalLayout;
        private LinearLayout specialLayout;
        private TextView teamNum;
        private TextView teamPriceInt;
        private TextView teamPriceDecimal;
        private TextView singlePrice;
        private LinearLayout memberLayout;
        private TextView memberPrice;
        private TextView memberOriginalPrice;

        public TeamBuyViewHolder(View itemView) {
            super(itemView);

            goodsImage = (ImageView) itemView.findViewById(R.id.img_goods);
            name = (TextView) itemView.findViewById(R.id.tet_name);
            title = (TextView) itemView.findViewById(R.id.tet_title);
            price = (TextView) itemView.findViewById(R.id.tet_price);
            originalPrice = (TextView) itemView.findViewById(R.id.tet_yuan_price);
            addToCartButton = (ImageView) itemView.findViewById(R.id.img_addtocart);
            topLayout = (LinearLayout) itemView.findViewById(R.id.lay_top);
            bottomLayout = (LinearLayout) itemView.findViewById(R.id.lay_bottom);
            normalLayout = (LinearLayout) itemView.findViewById(R.id.lay_n);
            specialLayout = (LinearLayout) itemView.findViewById(R.id.lay_te);
            teamNum = (TextView) itemView.findViewById(R.id.tet_num_tuan);
            teamPriceInt = (TextView) itemView.findViewById(R.id.tet_price_tuan_z);
            teamPriceDecimal = (TextView) itemView.findViewById(R.id.tet_price_tuan_x);
            singlePrice = (TextView) itemView.findViewById(R.id.tet_tuan_dan);
            memberLayout = (LinearLayout) itemView.findViewById(R.id.lay_m);
            memberPrice = (TextView) itemView.findViewById(R.id.tet_price_m);
            memberOriginalPrice = (TextView) itemView.findViewById(R.id.tet_yuan_price_m);

        }
    }
}
