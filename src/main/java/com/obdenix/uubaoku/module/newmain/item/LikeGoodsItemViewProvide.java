/*
 * Renders one liked-goods entry in a multitype RecyclerView list. onCreateViewHolder inflates the
 * row, and ButterKnife binds its views. onBindViewHolder then fills the image, name, title, split
 * price and sale count. A tap on the row opens goods detail for the entry's goods id. A tap on the
 * cart area passes that id to the listener given through setOnClick. The listener and the last
 * cart-tap time are fields of the binder, so every row it binds shares them. As a result, the 700
 * ms tap guard applies across all rows, not to each row separately.
 */
package com.obdenix.uubaoku.module.newmain.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.loader.GlobalConfigHolder;
import com.obdenix.uubaoku.model.uu.UUGoods;
import com.obdenix.uubaoku.module.base.view.SquareImageView;
import com.obdenix.uubaoku.navigation.Navigator;
import com.obdenix.uubaoku.util.CommonUtils;

import me.drakeet.multitype.ItemViewBinder;

public class LikeGoodsItemViewProvide extends ItemViewBinder<LikeGoodsItem.ListBean,LikeGoodsItemViewProvide.ViewHolder>{

    /**
     * May stay null; a cart tap then only updates the tap time.
     */
    private onClick mOnClick;
    /**
     * Starting at 0 means the first cart tap always passes the 700 ms check, because the current
     * time is far larger.
     */
    private long mLasttime =  0;
    @Override
    @NonNull
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_like_goods1, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final LikeGoodsItem.ListBean item) {

        // With no images the load is skipped and the image view is cleared.
        if(item.getImages() != null && item.getImages().size() != 0){
            // Only the first image is shown, loaded at the size to400ImageUrl derives, with corner
            // radius 10.
            GlobalConfigHolder.INSTANCE.getGlobalConfig(holder.itemView.getContext()).load(CommonUtils.to400ImageUrl(item.getImages().get(0))).radius(10).into(holder.goods_img);
        }else{
            holder.goods_img.setImageDrawable(null);
        }
        holder.goods_name.setText(item.getGoodsName());
        holder.goods_title.setText(item.getGoodsTitle());
        // A buy price that parses to zero falls back to the member price. Whichever is used is
        // split at its '.': "12.50" shows "12" and ".50", and "12" shows "12" and ".0".
        String[] priceParts = (Double.parseDouble(item.getBuyPrice()) == 0 ? item.getMemberPrice() : item.getBuyPrice()).split("[.]");
        holder.goods_price_z.setText(priceParts[0]);
        holder.goods_price_x.setText("." + (priceParts.length > 1 ? priceParts[1] : "0"));
        // The sale count is shown followed by a fixed text suffix.
        holder.buy_goods_num.setText(item.getGoodsSaleNum()+"人购买");

        // Holders are reused across items, so each bind replaces the previous listener with one
        // that captures the current item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UUGoods uuGoods = new UUGoods();
                // Only the goods id is set on the otherwise empty UUGoods before it is handed to
                // the detail screen.
                uuGoods.GoodsId = item.getGoodsId();
                Navigator.openGoodsDetail(uuGoods);
            }
        });

        holder.rel_toCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ignore repeated taps within 700 ms
                if(System.currentTimeMillis() - mLasttime < 700){
                    return;
                }
                // The time is recorded before the listener check, so taps still restart the 700 ms
                // window when no listener is set.
                mLasttime = System.currentTimeMillis();
                if(mOnClick != null){
                    mOnClick.toCart(item.getGoodsId());
                }
            }
        });
    }


    public void setOnClick(onClick onClick){
        mOnClick = onClick;
    }

    /**
     * The fields are filled by the generated binding during construction and nulled by its unbind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rel_toCart)
        RelativeLayout rel_toCart;
        @BindView(R.id.goods_img)
        SquareImageView goods_img;
        @BindView(R.id.goods_name)
        TextView goods_name;
        @BindView(R.id.goods_title)
        TextView goods_title;
        @BindView(R.id.goods_price_z)
        TextView goods_price_z;
        @BindView(R.id.goods_price_x)
        TextView goods_price_x;
        @BindView(R.id.buy_goods_num)
        TextView buy_goods_num;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Implemented by the list's owner; it receives the goods id of the row whose cart area was
     * tapped.
     */
    public interface onClick{
        public void toCart(String goodsId);
    }
}
