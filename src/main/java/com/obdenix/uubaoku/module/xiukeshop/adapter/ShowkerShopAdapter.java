/*
 * Binds a list of shop entries to rows showing the logo, name and description. Row taps go to an
 * optional listener with the current layout position. getItemViewType separates pinned entries
 * from normal ones, but creation always uses the same layout and holder, so both types look alike.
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

public class ShowkerShopAdapter extends RecyclerView.Adapter {
    /**
     * View type codes returned by getItemViewType; pinned entries get 0 and the rest get 1.
     */
    public int topType = 0;
    public int normalType = 1;

    /**
     * Kept by reference from the constructor; a null list shows no rows.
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
        bindShopViewHolder((ShowkerShopViewHolder)holder,position);
    }

    public ShowkerShopAdapter(Context context, List<ShowkerShopBean.ListBean> shopList) {
        this.context = context;
        this.shopList = shopList;
    }

    public class ShowkerShopViewHolder extends RecyclerView.ViewHolder {
        private ImageView shopImage;
        private TextView nameText;
        private TextView titleText;

        public ShowkerShopViewHolder(View rootView) {
            super(rootView);
            shopImage = (ImageView) rootView.findViewById(R.id.img_shop);
            nameText = (TextView) rootView.findViewById(R.id.tet_name);
            titleText = (TextView) rootView.findViewById(R.id.tet_title);
        }
    }

    public ShowkerShopViewHolder createShopViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_showker_shoplist,parent,false);
        ShowkerShopViewHolder viewHolder = new ShowkerShopViewHolder(view);
        return viewHolder;
    }

    public void bindShopViewHolder(final ShowkerShopViewHolder holder, int position) {
        if(holder != null) {
            // If the logo load fails, the placeholder avatar is shown.
            Glide.with(context).load(shopList.get(position).getLogoUrl()).error(R.drawable.img_touxiang_zanwei).into(holder.shopImage);
            holder.nameText.setText(shopList.get(position).getXiukeName());
            holder.titleText.setText(shopList.get(position).getDescription());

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
        return shopList == null ? 0 : shopList.size();
    }

    @Override
    public int getItemViewType(int position) {
        if(shopList.size() > 0) {
            // Example: isTop values 1, 0 and 3 give types 0, 1 and 1, because only an exact 1 maps
            // to topType.
            if(shopList.get(position).getIsTop() == 1) {
                return topType;
            } else {
                return normalType;
            }
        }
        return position;
    }
}
