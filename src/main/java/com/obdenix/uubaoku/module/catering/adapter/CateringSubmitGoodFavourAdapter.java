/*
 * Lists one row per ordered dish, showing the dish name and a liked/disliked choice the user taps.
 * A tap writes 1 or -1 through setFavour into the bean at that position, so the list passed in is
 * shared state that the caller reads back afterwards. Each bind redraws the selection, icons and
 * text colours from getFavour, and each tap updates the same views in place. The row count follows
 * the list size.
 */
package com.obdenix.uubaoku.module.catering.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.catering.model.CateringOrderDetail;

import java.util.List;

public class CateringSubmitGoodFavourAdapter extends RecyclerView.Adapter {

    /**
     * The caller's list, not a copy. Choices are written into its beans, so the caller reads them
     * from this same list.
     */
    private List<CateringOrderDetail.GoodsListBean> goodsList;
    private Context context;

    public CateringSubmitGoodFavourAdapter(List<CateringOrderDetail.GoodsListBean> goodsList, Context context) {
        this.goodsList = goodsList;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder;
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is passed
        // only so the row gets the right layout params.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_catering_submitcomment_goodfavour, parent, false);
        holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder1, final int position) {
        final ViewHolder holder = (ViewHolder) holder1;
        holder.tvItemCateringSubmitcommentGoodname.setText(goodsList.get(position).getGoodsName());
        // Holders are recycled, so every bind shows this dish's own stored choice (1 liked, -1
        // disliked, else unchosen). Otherwise a row could show the choice made on another dish.
        int favour = goodsList.get(position).getFavour();
        holder.llItemCateringSubmitGoodfavour.setSelected(favour == 1);
        holder.llItemCateringSubmitGoodnofavour.setSelected(favour == -1);
        // In the colour pairs here and in the click handlers, the first colour marks the chosen
        // side and the second marks the other side.
        holder.imgItemCateringSubmitNogoodfavour.setBackgroundResource(favour == -1 ? R.drawable.ic_catering_submit_nofavour_selected : R.drawable.ic_catering_submit_nofavour);
        holder.imgItemCateringSubmitGoodfavour.setBackgroundResource(favour == 1 ? R.drawable.ic_catering_submit_favour_selected : R.drawable.ic_catering_submit_favour);
        holder.rbItemCateringSubmitGoodfavour.setTextColor(Color.parseColor(favour == 1 ? "#ffa019" : "#999999"));
        holder.rbItemCateringSubmitGoodnofavour.setTextColor(Color.parseColor(favour == -1 ? "#ffa019" : "#999999"));
        // The listener is replaced on each bind, so it always refers to the position this holder
        // was last bound to. Tapping "liked" on a row stored as -1 sets it to 1 and redraws both
        // halves, so only one side stays highlighted.
        holder.llItemCateringSubmitGoodfavour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The choice is stored before the views change, so scrolling the row away and back
                // redraws it from the bean.
                goodsList.get(position).setFavour(1);
                holder.llItemCateringSubmitGoodfavour.setSelected(true);
                holder.imgItemCateringSubmitGoodfavour.setBackgroundResource(R.drawable.ic_catering_submit_favour_selected);
                holder.imgItemCateringSubmitNogoodfavour.setBackgroundResource(R.drawable.ic_catering_submit_nofavour);
                holder.rbItemCateringSubmitGoodnofavour.setTextColor(Color.parseColor("#999999"));
                holder.rbItemCateringSubmitGoodfavour.setTextColor(Color.parseColor("#ffa019"));
                holder.llItemCateringSubmitGoodnofavour.setSelected(false);
            }
        });
        // This mirrors the liked handler. It stores -1 and swaps which half is selected, which
        // icon shows as selected and which label is coloured.
        holder.llItemCateringSubmitGoodnofavour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goodsList.get(position).setFavour(-1);
                holder.llItemCateringSubmitGoodfavour.setSelected(false);
                holder.llItemCateringSubmitGoodnofavour.setSelected(true);
                holder.imgItemCateringSubmitGoodfavour.setBackgroundResource(R.drawable.ic_catering_submit_favour);
                holder.rbItemCateringSubmitGoodnofavour.setTextColor(Color.parseColor("#ffa019"));
                holder.rbItemCateringSubmitGoodfavour.setTextColor(Color.parseColor("#999999"));
                holder.imgItemCateringSubmitNogoodfavour.setBackgroundResource(R.drawable.ic_catering_submit_nofavour_selected);
            }
        });

    }

    @Override
    public int getItemCount() {
        // One row per dish, so an empty list shows no rows.
        return goodsList.size();
    }
    /**
     * Its fields are filled when the constructor calls ButterKnife.bind, before onBindViewHolder
     * reads any of them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_item_catering_submit_goodfavour)
        ImageView imgItemCateringSubmitGoodfavour;
        @BindView(R.id.rb_item_catering_submit_goodfavour)
        TextView rbItemCateringSubmitGoodfavour;
        @BindView(R.id.ll_item_catering_submit_goodfavour)
        LinearLayout llItemCateringSubmitGoodfavour;
        @BindView(R.id.img_item_catering_submit_nogoodfavour)
        ImageView imgItemCateringSubmitNogoodfavour;
        @BindView(R.id.rb_item_catering_submit_goodnofavour)
        TextView rbItemCateringSubmitGoodnofavour;
        @BindView(R.id.ll_item_catering_submit_goodnofavour)
        LinearLayout llItemCateringSubmitGoodnofavour;
        @BindView(R.id.rg_item_catering_submit_goodisfavour)
        RadioGroup rgItemCateringSubmitGoodisfavour;
        @BindView(R.id.tv_item_catering_submitcomment_goodname)
        TextView tvItemCateringSubmitcommentGoodname;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
