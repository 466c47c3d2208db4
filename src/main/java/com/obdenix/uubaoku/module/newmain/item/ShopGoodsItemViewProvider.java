/*
 * Renders a recommended goods row with its picture, its name, a price whose decimal part is drawn
 * smaller, a stock and sales line, and a check box that mirrors the item's select flag.
 * onCreateViewHolder inflates the row and its holder binds the views, then onBindViewHolder fills
 * them each time a holder is reused. Row taps go to OnItomClickLitener if one was set.
 */
package com.obdenix.uubaoku.module.newmain.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.util.SpanUtils2;

import me.drakeet.multitype.ItemViewBinder;

public class ShopGoodsItemViewProvider extends ItemViewBinder<GetRecommendGoodsItem.ListBean, ShopGoodsItemViewProvider.ViewHolder> {
    private OnItomClickLitener onItomClickLitener;

    public void setOnItomClickLitener(OnItomClickLitener onItomClickLitener) {
        this.onItomClickLitener = onItomClickLitener;
    }
    public IsSelect isSelect;
    public interface OnItomClickLitener{
        public void onItemClick(View view,GetRecommendGoodsItem.ListBean listBean);
    }

    public interface IsSelect{
        public void onItemSelect(int pos, GetRecommendGoodsItem.ListBean listBean);
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_get_shop_goods, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull GetRecommendGoodsItem.ListBean item) {

        // A null URL is still handed to Glide, so the request on this recycled image view is
        // replaced rather than left showing an earlier goods picture.
        if(item.getImageUrl() != null) {
            Glide.with(holder.itemView.getContext()).load(item.getImageUrl()).into(holder.goods_img);
        } else {
            Glide.with(holder.itemView.getContext()).load((String) null).into(holder.goods_img);
        }
        holder.goods_name.setText(item.getGoodsName());
        String price=item.getMemberPrice();
        // The span runs from the decimal point to the end at 0.8 of the size. For 12.50 the point
        // is at index 2 and the length is 5, so ".50" is shrunk.
        holder.goods_price.setText(SpanUtils2.relativeSizeSpan(price,price.indexOf("."),price.length(),0.8f));
        // The text reads 库存 (stock) and its count, then a bar, then 销量 (sales) and its count.
        holder.goods_num.setText("库存 "+item.getStockNum()+" | 销量: "+item.getGoodsSaleNum());
      // Set in both cases because a recycled holder keeps the previous row's check state.
      if(item.getSelect()) {
          holder.goods_check.setChecked(true);
      }else {
          holder.goods_check.setChecked(false);
      }
      holder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Passes the tapped view and the bound item; with no listener set, the tap is ignored.
            if(onItomClickLitener!=null){
                    onItomClickLitener.onItemClick(view,item);
            }
        }
    });

    }

    public void setIsSelect(IsSelect isSelect){
        this.isSelect=isSelect;
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.goods_img)
        ImageView goods_img;
        @BindView(R.id.goods_name)
        TextView goods_name;
        @BindView(R.id.goods_price)
        TextView goods_price;
        @BindView(R.id.goods_num)
        TextView goods_num;
        @BindView(R.id.goods_check)
        CheckBox goods_check;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
