/*
 * Shows shops as a grid of round avatars with names, plus one trailing "更多" (more) cell after the
 * last shop. getItemCount adds that extra cell, and onBindViewHolder tells it apart from shop
 * cells by comparing the position with the list size. Taps on any cell, including the more cell,
 * go to the click listener. Long presses need a logged-in user and reach the long-click listener
 * only for shop cells.
 */
package com.obdenix.uubaoku.module.xiukeshop.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.listener.OnItemClickListener;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.module.xiukeshop.model.ShowkerShopBean;
import com.obdenix.uubaoku.module.newmain.view.GlideCircleTransform;
import com.obdenix.uubaoku.navigation.LoginChecker;

import java.util.List;

public class ShowkerGridAdapter extends RecyclerView.Adapter {
    private List<ShowkerShopBean.ListBean> shopList;
    private Context context;
    private OnItemClickListener itemClickListener;
    /**
     * Names are set to white only when this equals 1; otherwise the layout's text color is left as
     * it is.
     */
    private int textWhite;
    /**
     * Receives long presses on shop cells only, and only while a user is logged in.
     */
    private OnItemLongClickListener longClickListener;

    public ShowkerGridAdapter(Context context, List<ShowkerShopBean.ListBean> shopList) {
        this.context = context;
        this.shopList = shopList;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.ishowker_shop_rvitm,parent,false);
        ShowkerGridViewHolder viewHolder = new ShowkerGridViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // A null or empty list binds nothing, even though an empty list still reports one cell
        // from getItemCount.
        if(shopList != null && shopList.size()>0) {
            if(holder instanceof ShowkerGridViewHolder){
                ShowkerGridViewHolder viewHolder = (ShowkerGridViewHolder)holder;
                // the extra last item is the "more" entry
                if(viewHolder.getAdapterPosition() == shopList.size()) {
                    viewHolder.avatarIv.setImageResource(R.drawable.img_showker_more);
                    viewHolder.nameText.setText("更多");
                    // Hiding the heart stops a recycled shop cell from carrying it into the more
                    // cell.
                    viewHolder.loveIv.setVisibility(View.GONE);
                }else {
                    ShowkerShopBean.ListBean bean = shopList.get(position);
                    // The logo is cropped to a circle by GlideCircleTransform; if the load fails,
                    // the placeholder avatar is shown.
                    Glide.with(context).load(bean.getLogoUrl()).bitmapTransform(new Transformation[]{new GlideCircleTransform(context)}).error(R.drawable.img_touxiang_zanwei).into(viewHolder.avatarIv);
                    viewHolder.nameText.setText(bean.getXiukeName());

                    // Only isFavrite == 0 hides the heart; any other value shows it.
                    if(bean.getIsFavrite() == 0) {
                        viewHolder.loveIv.setVisibility(View.GONE);
                    }else {
                        viewHolder.loveIv.setVisibility(View.VISIBLE);
                    }
                }

                if(textWhite == 1) {
                    viewHolder.nameText.setTextColor(Color.parseColor("#ffffff"));
                }

                // This fires for the more cell too, so the listener gets position == shop count
                // for that cell and must handle it.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(itemClickListener != null) {
                            itemClickListener.onItemClick(v,holder.getLayoutPosition());
                        }
                    }
                });

                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // A logged-out user is sent to the login flow, and the long-click listener
                        // is not called.
                        if (App.getInstance().getCurrentUserId() == null) {
                            LoginChecker.startOneLoginIfLoggedOut(context);
                        }else {
                            // The position check keeps the more cell, whose position equals the
                            // list size, from reaching the long-click listener.
                            if(longClickListener != null && ((ShowkerGridViewHolder) holder).getLayoutPosition()<shopList.size()) {
                                longClickListener.onItemLongClick(v, ((ShowkerGridViewHolder) holder).getLayoutPosition());
                            }
                        }
                        // Returning false reports the long press as not consumed, whichever branch
                        // ran.
                        return false;
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // One more than the shop count, for the more cell; a null list shows nothing.
        return shopList == null ? 0 : shopList.size()+1;
    }

    protected class ShowkerGridViewHolder extends RecyclerView.ViewHolder {

        protected ImageView avatarIv;
        protected TextView nameText;
        protected ImageView loveIv;

        public ShowkerGridViewHolder(View rootView) {
            super(rootView);
            avatarIv = (ImageView) rootView.findViewById(R.id.showker_shop_rvitmimg);
            loveIv = (ImageView) rootView.findViewById(R.id.img_love);
            nameText = (TextView) rootView.findViewById(R.id.showker_shop_rvitmname);
        }
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }
}
