/*
 * Binds one subject's goods into cards with a 400-size image, a name, a title, a member price and
 * a struck-through original price. A card tap builds a UUGoods carrying only the goods id and
 * opens its detail page through Navigator. A buy tap starts login when no current user id is set;
 * otherwise it reports the layout position to the item listener. Both taps share one 700 ms
 * debounce timestamp, so only the first of any two taps within that window acts.
 */
package com.obdenix.uubaoku.module.goods.adapter;

import android.content.Context;
import android.graphics.Paint;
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
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.uu.UUGoods;
import com.obdenix.uubaoku.module.goods.model.SubjectListBean;
import com.obdenix.uubaoku.navigation.LoginChecker;
import com.obdenix.uubaoku.navigation.Navigator;
import com.obdenix.uubaoku.util.CommonUtils;

import java.util.List;

public class SubjectGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * May be null, which gives zero rows.
     */
    private List<SubjectListBean.ListBean.GoodsListBean> goodsList;
    /**
     * Target for buy-button taps. The button handler is attached only when this is set before the
     * row binds.
     */
    private OnItemClickListener itemClickListener;
    private long lastClickTime = 0;

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public SubjectGoodsAdapter(Context context, List<SubjectListBean.ListBean.GoodsListBean> goodsList) {
        this.context = context;
        this.goodsList = goodsList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Falls back to the parent's context, which Glide loading and the login check then use.
        if (context == null) context = viewGroup.getContext();
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        return new SubjectGoodsViewHolder(inflater.inflate(R.layout.item_recsubject_goods, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder == null) return;
        SubjectListBean.ListBean.GoodsListBean goods = goodsList.get(position);

        String url = goods.getGoodsImage();
        Glide.with(
                context
        ).load(CommonUtils.to400ImageUrl(url)).into(((SubjectGoodsViewHolder) holder).goodsImage);
        ((SubjectGoodsViewHolder) holder).goodsName.setText(goods.getGoodsName());
        ((SubjectGoodsViewHolder) holder).goodsTitle.setText(goods.getGoodsTitle());

        // The member price is shown as plain text, and the goods price appears after "原价" and a
        // currency sign. The strike-through flag is OR'd into the existing paint flags, so the
        // other flags are kept.
        if(goods.getGoodsPrice() == 0.0){
            ((SubjectGoodsViewHolder) holder).memberPrice.setText(""+goods.getMemberPrice());
            ((SubjectGoodsViewHolder) holder).originalPrice.setText("原价\uffe5"+goods.getGoodsPrice());
            ((SubjectGoodsViewHolder) holder).originalPrice.getPaint().setFlags(((SubjectGoodsViewHolder) holder).originalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }else{
            ((SubjectGoodsViewHolder) holder).memberPrice.setText(""+goods.getMemberPrice());
            ((SubjectGoodsViewHolder) holder).originalPrice.setText("原价\uffe5"+goods.getGoodsPrice());
            ((SubjectGoodsViewHolder) holder).originalPrice.getPaint().setFlags(((SubjectGoodsViewHolder) holder).originalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//中划线
        }
        if (itemClickListener != null) {
            ((SubjectGoodsViewHolder) holder).buyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap at 2000 ms followed by one at 2600 ms on any card or button of this
                    // adapter drops the second (600 < 700).
                    if (System.currentTimeMillis() - lastClickTime < 700) return;
                    lastClickTime = System.currentTimeMillis();
                    // An empty current user id means logged out. The tap then launches login and
                    // never reaches the listener.
                    if(StringUtils.isEmpty(App.getInstance().getCurrentUserId())){
                        LoginChecker.startOneLoginIfLoggedOut(context);
                    }else{
                        // The layout position is read at tap time and indexes goodsList.
                        itemClickListener.onItemClick(v, holder.getLayoutPosition());
                    }
                }
            });
        }
        ((SubjectGoodsViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (System.currentTimeMillis() - lastClickTime < 700) return;
                lastClickTime = System.currentTimeMillis();
                // Only the goods id is filled in, as text, before the detail page opens. The id
                // comes from the goods captured at bind time.
                UUGoods goods1 = new UUGoods();
                goods1.GoodsId = "" + goods.getGoodsId();
                Navigator.openGoodsDetail(goods1);
            }
        });
    }

    @Override
    public int getItemCount() {
        return goodsList == null ? 0 : goodsList.size();
    }


    public static class SubjectGoodsViewHolder extends RecyclerView.ViewHolder {
        ImageView goodsImage;
        TextView goodsName;
        TextView goodsTitle;
        TextView memberPrice;
        TextView originalPrice;
        TextView buyButton;


        public SubjectGoodsViewHolder(View itemView) {
            super(itemView);
            goodsImage = (ImageView) itemView.findViewById(R.id.img_item_rec_my_serve);
            goodsName = (TextView) itemView.findViewById(R.id.tet_item_rec_my_serve_name);
            goodsTitle = (TextView) itemView.findViewById(R.id.tet_item_rec_my_serve_title);
            memberPrice = (TextView) itemView.findViewById(R.id.tet_item_rec_my_serve_price);
            originalPrice = (TextView) itemView.findViewById(R.id.tet_item_rec_my_serve_price_yuan);
            buyButton = (TextView) itemView.findViewById(R.id.tet_item_rec_my_serve_jiyou);

        }
    }
}
