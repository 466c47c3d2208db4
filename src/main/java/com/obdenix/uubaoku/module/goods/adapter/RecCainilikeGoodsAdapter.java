/*
 * Shows a RecyclerView of goods cards from a list held by reference. Each card loads the first
 * image with a center crop and rounded corners, and shows the name, title, a price split into
 * whole and fractional parts, the market price and the sale count. Tapping a card opens the goods
 * detail screen through Navigator, using a UUGoods that carries only the GoodsId. Tapping the cart
 * icon forwards the view and the holder's current layout position to the OnItemClickListener, if
 * one is set.
 */
package com.obdenix.uubaoku.module.goods.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.listener.OnItemClickListener;
import com.obdenix.uubaoku.model.uu.UUGoods;
import com.obdenix.uubaoku.module.goods.model.CainilikeGoodsBean;
import com.obdenix.uubaoku.module.newmain.view.GlideRoundTransform;
import com.obdenix.uubaoku.navigation.Navigator;
import com.obdenix.uubaoku.util.CommonUtils;
import com.obdenix.uubaoku.util.NumberFormatter;

import java.util.List;

public class RecCainilikeGoodsAdapter extends RecyclerView.Adapter
{
    private Context context;

    /**
     * The list passed to the constructor, not a copy. A null list makes getItemCount return 0.
     */
    private List<CainilikeGoodsBean.ListBean> goods;

    private OnItemClickListener itemClickListener;

    public void setItemClickListener(OnItemClickListener itemClickListener)
    {
        this.itemClickListener = itemClickListener;
    }

    public RecCainilikeGoodsAdapter(
        Context context,
        List<CainilikeGoodsBean.ListBean> list)
    {
        this.context = context;
        this.goods = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Every view type gets the same card layout.
        return createGoodsViewHolder(parent, viewType);
    }

    public ViewHolder createGoodsViewHolder(
        ViewGroup parent,
        int viewType)
    {
        View view = LayoutInflater.from(context).inflate(R.layout.item_cainilike_goods,parent,false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        bindGoodsViewHolder((ViewHolder) holder, position);
    }

    public void bindGoodsViewHolder(ViewHolder holder, final int position)
    {
        if (holder != null)
        {
            // With at least one image, loads the first URL rewritten by CommonUtils.to400ImageUrl,
            // applying CenterCrop and then GlideRoundTransform with radius 5.
            if (goods.get(position).getImages() != null && goods.get(position).getImages().size() != 0)
            {
                Glide.with(holder.itemView.getContext())
                        .load(CommonUtils.to400ImageUrl(goods.get(position).getImages().get(0)))
                        .transform(new CenterCrop(holder.itemView.getContext()),
                            new GlideRoundTransform(holder.itemView.getContext(),
                                5))
                        .into(holder.goods_img);
            }
            else
            {
                // With no images, the pending Glide request is cleared and the drawable removed,
                // so a recycled card does not show the previous goods' picture.
                Glide.clear(holder.goods_img);
                holder.goods_img.setImageDrawable(null);
            }
            holder.goods_name.setText(goods.get(position).getGoodsName());
            holder.goods_title.setText(goods.get(position).getGoodsTitle());
            // A buy price of 0 falls back to the member price.
            if(goods.get(position).getBuyPrice()==0.00){
                String s = goods.get(position).getMemberPrice()+"";
                // The price text is split at the dot into two views. For a value printing as 12.5,
                // goods_price_z gets "12" and goods_price_x gets "." followed by "5".
                holder.goods_price_z.setText(s.split("[.]")[0]);
                holder.goods_price_x.setText(".")   ;
                holder.goods_price_x.append(s.split("[.]")[1]);
            }else{
                String s = goods.get(position).getBuyPrice()+"";
                holder.goods_price_z.setText(s.split("[.]")[0]);
                holder.goods_price_x.setText(".")   ;
                holder.goods_price_x.append(s.split("[.]")[1]);
            }
            // The market price is shown through NumberFormatter.format, after a label and the yuan
            // sign.
            holder.tet_markprice.setText("市场价"+"  "+"￥"+ NumberFormatter.format(goods.get(position).getMarketPrice()));
            holder.buy_goods_num.setText(goods.get(position).getGoodsSaleNum()+"人购买");
            // The card click uses the position captured at bind time.
            holder.itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    UUGoods uuGoods = new UUGoods();
                    // GoodsId is stored as the string form of the bean's id.
                    uuGoods.GoodsId = goods.get(position).getGoodsId()+"";

                    Navigator.openGoodsDetail(uuGoods);
                }
            });

            // The cart click reads getLayoutPosition when tapped, not the captured position, and
            // does nothing if no listener is set.
            holder.img_addtocart.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (itemClickListener != null)
                    {
                        itemClickListener.onItemClick(v, holder.getLayoutPosition());
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount()
    {
        // Treats a null list as empty.
        return goods == null ? 0 : goods.size();
    }

    /**
     * The fields are filled by ButterKnife.bind through the generated
     * RecCainilikeGoodsAdapter$ViewHolder_ViewBinding.
     */
    public class ViewHolder extends RecyclerView.ViewHolder
    {

        @BindView(R.id.goods_img)
        com.obdenix.uubaoku.module.base.view.SquareImageView goods_img;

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

        @BindView(R.id.img_addtocart)
        ImageView img_addtocart;
        @BindView(R.id.tet_markprice)
        TextView tet_markprice;

        public ViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
