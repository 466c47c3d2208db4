/*
 * Binds a list of shop entries to rows that show the logo, name and description, with a heart icon
 * shown only for entries marked as favorite. Row taps go to an optional listener along with the
 * row's current layout position. getItemViewType splits entries into favorite and normal types,
 * but every type is built with the same layout and holder, so the type does not change what is
 * drawn.
 */
package com.obdenix.uubaoku.module.xiukeshop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.listener.OnItemClickListener;
import com.obdenix.uubaoku.module.xiukeshop.model.ShowkerShopBean;

import java.util.List;

public class FavoriteShopAdapter extends RecyclerView.Adapter {
    /**
     * View type codes returned by getItemViewType; both are public fields.
     */
    public int normalType = 0;
    public int favoriteType = 1;

    /**
     * The caller's list is kept by reference, so changes to it appear after the caller notifies
     * the adapter.
     */
    private List<ShowkerShopBean.ListBean> shopList;
    private Context context;
    private OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createShopViewHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindShopViewHolder((FavoriteShopViewHolder)holder,position);
    }

    public FavoriteShopAdapter(Context context, List<ShowkerShopBean.ListBean> shopList) {
        this.context = context;
        this.shopList = shopList;
    }

    public class FavoriteShopViewHolder extends RecyclerView.ViewHolder {
        private ImageView shopImage;
        private ImageView favoriteIv;
        private TextView nameText;
        private TextView titleText;

        public FavoriteShopViewHolder(View rootView) {
            super(rootView);
            favoriteIv = (ImageView) rootView.findViewById(R.id.img_xiuke_love);
            shopImage = (ImageView) rootView.findViewById(R.id.img_shop);
            nameText = (TextView) rootView.findViewById(R.id.tet_name);
            titleText = (TextView) rootView.findViewById(R.id.tet_title);
        }
    }

    public FavoriteShopViewHolder createShopViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_showker_shoplist,parent,false);
        FavoriteShopViewHolder viewHolder = new FavoriteShopViewHolder(view);
        return viewHolder;
    }

    public void bindShopViewHolder(final FavoriteShopViewHolder holder, int position) {
        if(holder != null) {
            // If the logo fails to load, the placeholder avatar drawable is shown.
            Glide.with(context).load(shopList.get(position).getLogoUrl()).error(R.drawable.img_touxiang_zanwei).into(holder.shopImage);
            holder.nameText.setText(shopList.get(position).getXiukeName());
            holder.titleText.setText(shopList.get(position).getDescription());
            // Only isFavrite == 0 hides the heart; any other value shows it.
            if(shopList.get(position).getIsFavrite() == 0) {
                holder.favoriteIv.setVisibility(View.GONE);
            }else {
                holder.favoriteIv.setVisibility(View.VISIBLE);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(itemClickListener != null) {
                        // The position is read when the click happens, so it reflects any moves
                        // since the row was bound.
                        itemClickListener.onItemClick(holder.itemView, holder.getLayoutPosition());
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return shopList == null ? 0 : shopList.size();
    }

    @Override
    public int getItemViewType(int position) {
        if(shopList.size() > 0) {
            // Example: isFavrite values 1, 0 and 2 give types 1, 0 and 0, because only an exact 1
            // maps to favoriteType.
            if(shopList.get(position).getIsFavrite() == 1) {
                return favoriteType;
            } else {
                return normalType;
            }
        }
        return position;
    }
}
