/*
 * Shows goods cards, each with an image, name, title, a member price split into integer and
 * decimal parts, a struck-through market price and an action text. Tapping the action text reports
 * the view and its layout position to an optional itemClickListener. Tapping anywhere else on the
 * row opens YoutaoWebActivity on the goods link, or shows a toast when the link is empty. The
 * listener is checked at bind time, so it must be set before rows are bound.
 */
package com.obdenix.uubaoku.module.capitalaccount.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hll.android.utils.StringUtils;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.listener.OnItemClickListener;
import com.obdenix.uubaoku.module.merchant.activity.YoutaoWebActivity;
import com.obdenix.uubaoku.module.xiukeshop.model.YoutaoGoodsBean;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.List;

public class YoutaoGoodsAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<YoutaoGoodsBean.ListBean> goodsList;
    /**
     * Rows bound while this is null get no listener on their action text.
     */
    private OnItemClickListener itemClickListener;

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public YoutaoGoodsAdapter(Context context, List<YoutaoGoodsBean.ListBean> goodsList) {
        this.context = context;
        this.goodsList = goodsList;
    }

    public class GoodsViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView nameText;
        TextView titleText;
        TextView priceText;
        TextView priceDecimalText;
        TextView marketPriceText;
        TextView actionText;

        public GoodsViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.img_item_rec_my_serve);
            nameText = (TextView) itemView.findViewById(R.id.tet_item_rec_my_serve_name);
            titleText = (TextView) itemView.findViewById(R.id.tet_item_rec_my_serve_title);
            priceText = (TextView) itemView.findViewById(R.id.tet_item_rec_my_serve_price);
            priceDecimalText = (TextView) itemView.findViewById(R.id.tet_item_rec_my_serve_price_x);
            marketPriceText = (TextView) itemView.findViewById(R.id.tet_item_rec_my_serve_price_yuan);
            actionText = (TextView) itemView.findViewById(R.id.tet_item_rec_my_serve_jiyou);
        }
    }

    @Override
    public int getItemCount() {
        return goodsList == null ? 0 : goodsList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((GoodsViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public GoodsViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Inflated from item_rec_nodata with attachToRoot false, so RecyclerView adds the row.
        View view = LayoutInflater.from(context).inflate(R.layout.item_rec_nodata, parent, false);
        return new GoodsViewHolder(view);
    }

    public void bindViewHolder(final GoodsViewHolder holder, final int position) {
        if (holder != null) {
            Glide.with(this.context).load(goodsList.get(position).getImageUrl()).into(holder.imageView);
            holder.nameText.setText(goodsList.get(position).getGoodsName());
            holder.titleText.setText(goodsList.get(position).getGoodsTitle());
            // memberPrice is already text, and the split on a literal dot needs it to contain a
            // dot. For example "99.00" shows "99" in one field and ".00" in the other.
            holder.priceText.setText(goodsList.get(position).getMemberPrice().split("[.]")[0]);
            holder.priceDecimalText.setText("." + goodsList.get(position).getMemberPrice().split("[.]")[1]);
            holder.marketPriceText.setText("市场价￥" + goodsList.get(position).getMarketPrice());
            //添加删除线
            holder.marketPriceText.getPaint().setFlags(holder.marketPriceText.getPaintFlags() | 16);


            if (itemClickListener != null) {
                holder.actionText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports holder.getLayoutPosition() at tap time rather than the position
                        // captured at bind.
                        itemClickListener.onItemClick(v, holder.getLayoutPosition());
                    }
                });
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The link is read when the row is tapped, using the position captured at bind
                    // time.
                    String goodsUrl = goodsList.get(position).getLinkUrl();
                    // An empty link shows a load-error toast instead of opening a page.
                    if (StringUtils.isEmpty(goodsUrl)) {
                        ToastUtils.showToast(context, "网络加载出错了！");
                    } else {
                        Intent intent = new Intent(context, YoutaoWebActivity.class);
                        intent.putExtra("goodsUrl", goodsUrl);
                        // The activity starts from the row view's context, while the toast uses
                        // the adapter's context.
                        holder.itemView.getContext().startActivity(intent);
                    }
                }
            });
        }
    }
}
