/*
 * Shows a header row followed by group-buy goods cards. getItemViewType makes position 0 the VHTop
 * header and every other position an ItemViewHolder card, and each card reads goods at the same
 * index as its adapter position. topMode is fixed at construction and decides whether the header
 * offers a button that opens CapacityRobActivity or shows a no-data message with the button
 * hidden. Cards fill in prices, labels and counts from RecommandGoods and forward row clicks and
 * open-team button clicks to two optional listeners. Those listeners must be set before a row is
 * bound to take effect on it.
 */
package com.obdenix.uubaoku.module.group.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.listener.OnItemClickListener;
import com.obdenix.uubaoku.module.group.activity.CapacityRobActivity;
import com.obdenix.uubaoku.module.recommend.model.RecommandGoods;

import java.util.List;

public class NewYouwuTuangouAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<RecommandGoods> goods;
    private Context context;
    /**
     * A value of 0 wires the header button to CapacityRobActivity; any other value shows the
     * no-data text and hides the button.
     */
    private int topMode;
    private OnItemClickListener itemClickListener;
    private NewYouwuTuangouAdapter.OnItemChildClickListener itemChildClickListener;

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public NewYouwuTuangouAdapter(Context context, List<RecommandGoods> goods, int type) {
        this.context = context;
        this.goods = goods;
        this.topMode = type;
    }

    public void setItemChildClickListener(NewYouwuTuangouAdapter.OnItemChildClickListener itemChildClickListener) {
        this.itemChildClickListener = itemChildClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Falls back to the parent's context, so the header click can still start an activity when
        // the adapter was built with a null context.
        if (context == null) context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // viewType 0, which getItemViewType gives only for position 0, inflates the header; every
        // other value inflates a goods card.
        return viewType == 0 ? new VHTop(inflater.inflate(R.layout.item_youwutuangou_top, parent, false)) : new ItemViewHolder(inflater.inflate(R.layout.item_rec_youwutuangou, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder == null) return;
        if (holder instanceof VHTop) {
            // topMode never changes after construction, so every bind of the header takes the same
            // branch.
            if (topMode == 0)
                ((VHTop) holder).tet_toufang_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, CapacityRobActivity.class);
                        context.startActivity(intent);
                    }
                });
            else {
                ((VHTop) holder).tet_type.setText("小主，暂时没有相关数据哦！");
                ((VHTop) holder).tet_toufang_ok.setVisibility(View.GONE);
            }
        } else {
            // The adapter position is used directly as the list index, so goods.get(0) sits under
            // the header and the cards show indexes 1 to size-1.
            final RecommandGoods item = goods.get(position);
            // Glide is given the holder's own context here, not the stored context field.
            com.bumptech.glide.DrawableTypeRequest<String> requestBuilder = Glide.with(holder.itemView.getContext()).load(item.getImgUrl());
            ItemViewHolder itemholder = (ItemViewHolder) holder;
            requestBuilder.into(itemholder.goodsImage);
            // Types 1, 2 and 3 add a bracketed group label in front of the name; any other type
            // leaves nameText as it was.
            if (item.getTeamBuyType() == 1)
                itemholder.nameText.setText("【特价团】" + item.getGoodsName());
            else if (item.getTeamBuyType() == 2)
                itemholder.nameText.setText("【精选团】" + item.getGoodsName());
            else if (item.getTeamBuyType() == 3)
                itemholder.nameText.setText("【爆抢团】" + item.getGoodsName());
            itemholder.titleText.setText(item.getGoodsTitle());
            itemholder.tuanNumText.setText(item.getTeamBuyNum() + "人拼团价￥");
            // The price text must contain a '.'; a value whose text is 19.9 splits into "19" for
            // the integer view and ".9" for the decimal view, and text without a dot makes index 1
            // throw ArrayIndexOutOfBoundsException.
            String price = item.getTeamBuyPrice() + "";
            itemholder.tuanPriceText.setText(price.split("[.]")[0]);
            itemholder.tuanPriceDecimalText.setText("." + price.split("[.]")[1]);
            itemholder.originalPriceText.setText("￥" + item.getOriginalPrice());
            // ORs in the strike-through flag and keeps the paint's other flags.
            itemholder.originalPriceText.getPaint().setFlags(itemholder.originalPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            itemholder.joinNumText.setText(item.getTotalJoinNum() + "");
            // Each listener is attached only if it was set when the card was bound, and it reads
            // getLayoutPosition at click time, not the bind-time position.
            if (itemClickListener != null)
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemClickListener.onItemClick(v, holder.getLayoutPosition());
                    }
                });
            if (itemChildClickListener != null)
                itemholder.submitButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemChildClickListener.onItemChildClick(v, holder.getLayoutPosition());
                    }
                });
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives 1, so the header still shows. An empty list gives 0, which hides even
        // the header. A list of n goods gives one header plus n-1 cards.
        return goods == null ? 1 : goods.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 gets the header type; every other position is a goods card.
        return position == 0 ? 0 : 1;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        protected ImageView goodsImage;
        //标题
        protected TextView nameText;
        protected TextView titleText;
        //拼团人数
        protected TextView tuanNumText;
        //拼团价
        protected TextView tuanPriceText;
        //拼团价-小数点后
        protected TextView tuanPriceDecimalText;
        //原价
        protected TextView originalPriceText;
        //已有几人
        protected TextView joinNumText;
        //开团按钮
        protected TextView submitButton;

        /**
         * Looks up the nine card views once per inflated view, so binding only sets their content.
         */
        public ItemViewHolder(View view) {
            super(view);
            goodsImage = (ImageView) view.findViewById(R.id.img_huafei_goods);
            nameText = (TextView) view.findViewById(R.id.tet_huafei_name);
            titleText = (TextView) view.findViewById(R.id.tet_huafei_title);
            tuanNumText = (TextView) view.findViewById(R.id.tet_huafei_tuanNum);
            tuanPriceText = (TextView) view.findViewById(R.id.tet_huafei_tuanprice_z);
            tuanPriceDecimalText = (TextView) view.findViewById(R.id.tet_huafei_tuanprice_x);
            originalPriceText = (TextView) view.findViewById(R.id.tet_huafei_huiyuanPrice);
            joinNumText = (TextView) view.findViewById(R.id.tet_huafei_cantuan_num);
            submitButton = (TextView) view.findViewById(R.id.tet_kaituan_submit);
        }
    }

    public class VHTop extends RecyclerView.ViewHolder {
        @BindView(R.id.lay_no_data_rebatemingxi)
        LinearLayout lay_no_data_rebatemingxi;
        @BindView(R.id.tet_toufang_ok)
        TextView tet_toufang_ok;
        @BindView(R.id.tet_type)
        TextView tet_type;

        public VHTop(View itemView) {
            super(itemView);
            // ButterKnife.bind runs the generated VHTop binding, which fills the three annotated
            // fields or throws if one is missing.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Reports taps on a card's open-team button, together with the card's layout position at click
     * time.
     */
    public interface OnItemChildClickListener {
        void onItemChildClick(View view, int position);
    }
}
