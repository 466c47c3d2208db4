/*
 * Shows a "guess you like" goods list in which position 0 is always a top row. That row carries an
 * empty-state image and message, and they stay visible only while the goods list is null or empty.
 * Every later position binds goods[position - 1] into a VHGood holder. A tap on the card opens
 * goods detail through Navigator, and a tap on the add-to-cart icon goes to the registered
 * OnItemClickListener. The goods list is the caller's own, passed in the constructor.
 */
package com.obdenix.uubaoku.module.goods.adapter;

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

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.listener.OnItemClickListener;
import com.obdenix.uubaoku.model.uu.UUGoods;
import com.obdenix.uubaoku.module.base.view.SquareImageView;
import com.obdenix.uubaoku.module.goods.model.CainilikeGoodsBean;
import com.obdenix.uubaoku.navigation.Navigator;
import com.obdenix.uubaoku.util.NumberFormatter;

import java.util.List;

public class CainiLikeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context context;
    private List<CainilikeGoodsBean.ListBean> goods;
    private OnItemClickListener clickListener;
    /**
     * The top row's message is replaced only when this differs from the empty string; otherwise
     * the layout's own text stays.
     */
    private String emptyText="";

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.clickListener = onItemClickListener;
    }

    public CainiLikeAdapter(Context context, List<CainilikeGoodsBean.ListBean> goods) {
        this.context = context;
        this.goods = goods;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Falls back to the parent's context when the constructor received null.
        if (context == null) {
            context = parent.getContext();

        }
        LayoutInflater mLayoutInflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder vh;
        // View type 0 is the top row and anything else is a goods card, matching getItemViewType.
        if (viewType==0){
            vh = new TopViewHolder(mLayoutInflater.inflate(R.layout.item_rec_cainilike_top,parent,false));
        }else {
            vh = new VHGood(mLayoutInflater.inflate(R.layout.item_cainilike_goods, parent, false));
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder == null) {
            return;
        }
        if (holder instanceof TopViewHolder){
            ((TopViewHolder) holder).topImage.setImageResource(R.drawable.img_nodata1);
            if (!"".equals(emptyText)){
                ((TopViewHolder) holder).errorMessage.setText(emptyText);
            }
            // INVISIBLE rather than GONE, so the top row keeps its space when goods exist.
            if (goods==null||goods.size()==0){
                ((TopViewHolder) holder).topLayout.setVisibility(View.VISIBLE);
            }else {
                ((TopViewHolder) holder).topLayout.setVisibility(View.INVISIBLE);
            }
        }else {
        // The top row takes position 0, so goods rows are offset by one.
        final int index = position - 1;

        // The first image is loaded only when the images list is present and non-empty.
        if(goods.get(index).getImages()!=null&&goods.get(index).getImages().size()!=0){
            Glide.with(holder.itemView.getContext()).load(goods.get(index).getImages().get(0)).into(((VHGood) holder).goods_img);
        }

        ((VHGood) holder).goods_name.setText(goods.get(index).getGoodsName());
        ((VHGood) holder).goods_title.setText(goods.get(index).getGoodsTitle());

        // show the member price when there is no buy price, split into integer and decimal parts
        if (goods.get(index).getBuyPrice() == 0.0) {
            // For example, a member price of 12.5 becomes the text "12.5", which splits into "12"
            // and ".5".
            String PriceText = goods.get(index).getMemberPrice()+"";
            ((VHGood) holder).goods_price_z.setText(PriceText.split("[.]")[0]);
            ((VHGood) holder).goods_price_x.setText("."+PriceText.split("[.]")[1]);
        } else {
            String PriceText = goods.get(index).getBuyPrice()+"";
            ((VHGood) holder).goods_price_z.setText(PriceText.split("[.]")[0]);
            ((VHGood) holder).goods_price_x.setText("."+PriceText.split("[.]")[1]);
        }
        ((VHGood) holder).tet_markprice.setText("市场价" + " ￥" + NumberFormatter.format(goods.get(index).getMarketPrice()));
        ((VHGood) holder).buy_goods_num.setText(goods.get(index).getGoodsSaleNum() + "人购买");
        ((VHGood) holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the goods id is set on the object handed to Navigator.
                UUGoods uuGoods = new UUGoods();
                uuGoods.GoodsId = "" + goods.get(index).getGoodsId();
                Navigator.openGoodsDetail(uuGoods);

            }
        });
        ((VHGood) holder).img_addtocart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener!=null){
                    // getLayoutPosition is read at click time, so it gives the holder's position
                    // when tapped, not the position when it was bound; the top row is left out,
                    // so the listener gets the index into the goods list.
                    clickListener.onItemClick(v,holder.getLayoutPosition()-1);
                }
            }
        });
    }
    }




    @Override
    public int getItemCount() {
        // A null or empty list still yields 1 item, so the top row with its empty state is always
        // shown.
        if (goods!=null&&goods.size()!=0){
            return goods.size()+1;
        }else {
            return 1;
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the top row; every other position is a goods card.
        return position==0?0:1;
    }

    /**
     * Fields are filled by ButterKnife.bind through the generated VHGood_ViewBinding, so each
     * field name must match the assignments made there.
     */
    public class VHGood extends RecyclerView.ViewHolder {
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
        @BindView(R.id.img_addtocart)
        ImageView img_addtocart;
        @BindView(R.id.tet_markprice)
        TextView tet_markprice;
        public VHGood(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Looks up its views by hand, without ButterKnife, and only onBindViewHolder reads the three
     * fields.
     */
    public class TopViewHolder extends RecyclerView.ViewHolder {
        private ImageView topImage;
        private TextView errorMessage;
        private RelativeLayout topLayout;

        public TopViewHolder(View itemView) {
            super(itemView);
            topImage = (ImageView) itemView.findViewById(R.id.img_bee);
            errorMessage = (TextView) itemView.findViewById(R.id.cainilike_retop_errormessag);
            topLayout = (RelativeLayout) itemView.findViewById(R.id.cainilike_retop_rl);
        }
    }
}
