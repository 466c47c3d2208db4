/*
 * Lists showker goods, one row each, with a centre-cropped image, the name, the current price and
 * a struck-through market price, both formatted from a string resource. Each row's tag holds its
 * bound position. The adapter itself is the click listener on every row view and passes that tag
 * on to the registered OnItemClickListener. The buy button opens the goods detail screen through
 * Navigator using only the goods id and the adapter's lastImageUrl. updateData replaces both the
 * list and the URL.
 */
package com.obdenix.uubaoku.module.newmain.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.model.uu.UUGoods;
import com.obdenix.uubaoku.module.xiukeshop.model.ShowkerNormalBodyBean;
import com.obdenix.uubaoku.navigation.Navigator;

import java.util.List;

public class ShowkerAdapter extends RecyclerView.Adapter implements View.OnClickListener
{

    public interface OnItemClickListener
    {
        void onItemClick(View view, int position);
    }

    private Context context;
    private List<ShowkerNormalBodyBean> goodsList;
    private OnItemClickListener listener = null;
    /**
     * The same URL is passed to every buy-button tap. It changes only through the constructor or
     * updateData.
     */
    String lastImageUrl;
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        bindHolder((ShowkerViewHolder)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return createHolder(parent, viewType);
    }

    public ShowkerAdapter(Context context, List<ShowkerNormalBodyBean> goodsList,String lastImageUrl)
    {
        this.context = context;
        this.goodsList = goodsList;
        this.lastImageUrl =  lastImageUrl;
    }
    /**
     * Swaps in a new list and image URL and lists every row anew.
     */
    public void updateData(List<ShowkerNormalBodyBean> goodsList,String lastImageUrl ){
        this.goodsList = goodsList;
        this.lastImageUrl = lastImageUrl;

        notifyDataSetChanged();
    }
    public ShowkerViewHolder createHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(context).inflate(R.layout.item_all_goods_showker, parent, false);
        ShowkerViewHolder holder = new ShowkerViewHolder(view);
        // The adapter is set once per inflated view as its shared click listener. The position
        // comes from the tag rather than from a per-row closure.
        view.setOnClickListener(this);
        return holder;
    }

    public void bindHolder(final ShowkerViewHolder holder, final int position)
    {
        // The tag is reset on every bind, so a recycled view reports its current position. onClick
        // relies on this tag being set before any tap.
        holder.itemView.setTag(position);
        final ShowkerNormalBodyBean bean  = goodsList.get(position);


            Glide.with(context).load(bean.getGoodsImage())
                .centerCrop().into(holder.goodsImage);
        holder.titleText.setText(goodsList.get(position).getGoodsName());
        // The same format resource is used for both prices, so only the number differs between the
        // two texts.
        holder.priceNewText.setText(String.format(context.getResources().getString(R.string.all_showker_price_text), goodsList.get(position).getGoodsPrice()));
        holder.priceOldText.setText(String.format(context.getResources().getString(R.string.all_showker_price_text), goodsList.get(position).getMarketPrice()));
        // setFlags replaces the whole flag set, so after the third call the paint carries exactly
        // anti-aliasing and strike-through.
        holder.priceOldText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        holder.priceOldText.getPaint().setAntiAlias(true);//抗锯齿
        holder.priceOldText.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.buyButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                UUGoods goods = new UUGoods();
                // Only the goods id is filled in on the new UUGoods, converted to a String, before
                // it is passed to Navigator.
                goods.GoodsId = goodsList.get(position).getGoodsId()+"";

                Navigator.openGoodsDetailWithXiuke(lastImageUrl,goods);
            }
        });
    }

    @Override
    public int getItemCount()
    {
        // A null list yields zero rows.
        return goodsList == null ? 0 : goodsList.size();
    }

    @Override
    public void onClick(View v)
    {
        if (listener != null)
        {
            // The tag is the Integer stored in bindHolder, unboxed here. Taps are dropped while no
            // listener is set.
            listener.onItemClick(v, (int) v.getTag());
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener)
    {
        this.listener = listener;
    }

    public class ShowkerViewHolder extends RecyclerView.ViewHolder
    {
        public ImageView goodsImage;
        public TextView titleText;
        public TextView priceNewText;
        public TextView priceOldText;
        public Button buyButton;

        public ShowkerViewHolder(View view)
        {
            super(view);
            goodsImage = (ImageView) view.findViewById(R.id.iv_all_goods_showker);
            titleText = (TextView) view.findViewById(R.id.tv_all_showker_title);
            priceNewText = (TextView) view.findViewById(R.id.tv_all_showker_price_new);
            priceOldText = (TextView) view.findViewById(R.id.tv_all_showker_price_old);
            buyButton = (Button) view.findViewById(R.id.btn_panic_buying);
        }
    }
}
