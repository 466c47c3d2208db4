/*
 * Shows a list of hot-selling goods as RecyclerView rows, each with an image, a name, a price and
 * either an add-to-cart button or a choose-spec label. The caller passes the goods list and a
 * price type once, then sets the item and add-cart listeners. onBindViewHolder fills each row from
 * the list entry at its position. Each tap reports the row's current adapter position to the
 * matching listener.
 */
package com.obdenix.uubaoku.module.catering.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.loader.GlobalConfigHolder;
import com.obdenix.uubaoku.module.catering.model.CateringModel;
import com.obdenix.uubaoku.module.newmain.view.OnViewClickListener;

import java.text.DecimalFormat;
import java.util.List;

public class CateringHotAdapter extends RecyclerView.Adapter<CateringHotAdapter.ViewHolder> {


    private Context context;
    /**
     * The caller's list itself is kept, not a copy, so changes to it appear once the adapter is
     * notified.
     */
    private List<CateringModel.HotGoodsListBean> goodsList;
    private OnViewClickListener addCartClickListener;
    /**
     * Chooses which price is shown: 0 and 2 show getDiancanPrice, and 1 shows getWaimaiPrice.
     */
    private int priceType;
    private OnViewClickListener itemClickListener;
    /**
     * Always prints two decimals, so 12.5 prints as 12.50 and 3 as 3.00.
     */
    private DecimalFormat priceFormat=new DecimalFormat("0.00");
    public CateringHotAdapter(Context context, List<CateringModel.HotGoodsListBean> goodsList,int priceType) {
        this.context = context;
        this.goodsList = goodsList;
        this.priceType=priceType;
    }

    public void setItemClickListener(OnViewClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setAddCartClickListener(OnViewClickListener addCartClickListener){
        this.addCartClickListener = addCartClickListener;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_catering_hotgood, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Image loading goes through the shared config from GlobalConfigHolder, with radius 5,
        // into the row's image view.
        GlobalConfigHolder.INSTANCE.getGlobalConfig(context).load(goodsList.get(position).getGoodsImage()).radius(5).into(holder.imgCateringHotgood);
        holder.tvCateringHotgoodName.setText(goodsList.get(position).getGoodsName());

        if (priceType==0) {
            holder.tvCateringHotgoodPrice.setText("￥"+priceFormat.format(goodsList.get(position).getDiancanPrice()));
        } else if (priceType==1) {
            holder.tvCateringHotgoodPrice.setText("￥"+priceFormat.format(goodsList.get(position).getWaimaiPrice()));
        }else if (priceType==2){
            holder.tvCateringHotgoodPrice.setText("￥"+priceFormat.format(goodsList.get(position).getDiancanPrice()));
        }

        // Each branch sets both views, so a recycled row never keeps the state of the goods it
        // showed before. A value of 0 shows the choose-spec label and hides the add-cart icon, and
        // any other value does the reverse.
        if (goodsList.get(position).getIsSingleSpec()==0)
        {//1-单规格，0-多规格
            holder.tvCateringHotgoodAddcart.setVisibility(View.GONE);
            holder.tvCateringHotgoodChoosespec.setVisibility(View.VISIBLE);
        }else{
            holder.tvCateringHotgoodAddcart.setVisibility(View.VISIBLE);
            holder.tvCateringHotgoodChoosespec.setVisibility(View.GONE);
        }


        // The position is read when the tap happens, not captured from this bind, because rows can
        // move after binding. getAdapterPosition returns NO_POSITION (-1) for a row that is being
        // removed. The listener field is also read at tap time, so it may be set after the rows
        // are bound.
        holder.itemView.setOnClickListener(v -> itemClickListener.onViewClick(v, holder.getAdapterPosition()));
        holder.rlCateringHotgoodAddcart.setOnClickListener(v -> addCartClickListener.onViewClick(v, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown.
        return goodsList == null? 0: goodsList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_catering_hotgood)
        ImageView imgCateringHotgood;
        @BindView(R.id.tv_catering_hotgood_name)
        TextView tvCateringHotgoodName;
        @BindView(R.id.tv_catering_hotgood_price)
        TextView tvCateringHotgoodPrice;
        @BindView(R.id.tv_catering_hotgood_addcart)
        ImageView tvCateringHotgoodAddcart;
        @BindView(R.id.rl_catering_hotgood_addcart)
        RelativeLayout rlCateringHotgoodAddcart;
        @BindView(R.id.tv_catering_hotgood_choosespec)
        TextView tvCateringHotgoodChoosespec;
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
