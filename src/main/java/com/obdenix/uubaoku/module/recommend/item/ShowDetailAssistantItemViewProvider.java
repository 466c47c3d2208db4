/*
 * Shows one assistant goods entry of a recommendation detail as a row in a MultiType list.
 * onCreateViewHolder inflates item_assitant_goods, and the ViewHolder fills its view fields
 * through ButterKnife. onBindViewHolder then writes the image, name and price into those views and
 * hides the add-to-cart icon. It also sets a tap handler that opens either the article detail
 * screen or the video detail screen, chosen by the entry's media type.
 */
package com.obdenix.uubaoku.module.recommend.item;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.recommend.activity.RecommendDetailActivity;
import com.obdenix.uubaoku.module.recommend.activity.VideoRecommendDetailActivity;
import com.obdenix.uubaoku.module.recommend.model.TuijianDetailBean;

import me.drakeet.multitype.ItemViewBinder;

public  class ShowDetailAssistantItemViewProvider extends ItemViewBinder<TuijianDetailBean.AssistantlistBean, ShowDetailAssistantItemViewProvider.ViewHolder> {



    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself; true
        // would attach it twice.
        View view = inflater.inflate(R.layout.item_assitant_goods, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull TuijianDetailBean.AssistantlistBean item) {
        // A null image replaces any pending load with the placeholder, and a null name clears
        // the text, so a recycled row never keeps the previous entry's content.
        if (item.getGoodsImage()!=null){
            Glide.with(holder.itemView.getContext()).load(item.getGoodsImage()).error(R.drawable.img_goodszanwei_z).into(holder.goods_img);
        } else {
            Glide.with(holder.itemView.getContext()).load((String) null).error(R.drawable.img_goodszanwei_z).into(holder.goods_img);
        }
        if (item.getRecommendName()!=null){
            holder.goods_name.setText(item.getRecommendName());
        } else {
            holder.goods_name.setText("");
        }
        // The price is appended to the yuan sign as it is, so a price of 12 shows as ¥12.
        holder.goods_price.setText("¥"+item.getPrice());
        // The add-to-cart icon from the shared layout is hidden on every row of this list.
        holder.img_addcart.setVisibility(View.GONE);
        // A new listener is set on each bind and replaces the one from the row's previous entry,
        // so a tap always acts on the item bound last.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A media type of 0 opens RecommendDetailActivity, and any other value, for
                // example 1, opens VideoRecommendDetailActivity. Both receive the id as text under
                // "recommendId", so an id of 42 is sent as "42".
                if (item.getMediaType()==0) {
                    Intent intent = new Intent(holder.itemView.getContext(), RecommendDetailActivity.class);
                    intent.putExtra("recommendId", "" + item.getRecommendId());
                    holder.itemView.getContext().startActivity(intent);
                }else {
                    Intent intent = new Intent(holder.itemView.getContext(), VideoRecommendDetailActivity.class);
                    intent.putExtra("recommendId", "" + item.getRecommendId());
                    holder.itemView.getContext().startActivity(intent);
                }
            }
        });
    }



    /**
     * The fields start empty and are filled by ButterKnife.bind in the constructor from the views
     * of itemView with the matching ids.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.goods_img)
        ImageView goods_img;
        @BindView(R.id.goods_name)
        TextView goods_name;
        @BindView(R.id.goods_price)
        TextView goods_price;
        @BindView(R.id.buy_num)
        TextView buy_num;
        @BindView(R.id.img_addcart)
        ImageView img_addcart;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
