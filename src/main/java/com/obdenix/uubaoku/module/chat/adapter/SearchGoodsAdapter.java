/*
 * Shows the goods found by a search, one row each, with the goods image, name, sharer's nickname
 * and formatted share time. Tapping a row builds a UUGoods that carries only the goods id and
 * passes it to Navigator.openGoodsDetail. Taps do not go through a listener.
 */
package com.obdenix.uubaoku.module.chat.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.model.uu.UUGoods;
import com.obdenix.uubaoku.module.chat.model.EntityModelBean;
import com.obdenix.uubaoku.navigation.Navigator;
import com.obdenix.uubaoku.util.DateUtil;

import java.util.List;

public class SearchGoodsAdapter extends RecyclerView.Adapter{

    private Context context;
    private GoodsClickListener listener = null;

    private List<EntityModelBean> goodsList;

    public SearchGoodsAdapter(Context context, List<EntityModelBean> goodsList){
        this.context = context;
        this.goodsList = goodsList;
    }

    public class GoodsViewHolder extends RecyclerView.ViewHolder {

        private ImageView goodsImage;
        private TextView goodsName;
        private TextView shareUserName;
        private TextView shareTime;

        public GoodsViewHolder(View view){
            super(view);

            goodsImage = (ImageView)view.findViewById(R.id.img_goods);
            goodsName = (TextView)view.findViewById(R.id.tet_goodsName);
            shareUserName = (TextView)view.findViewById(R.id.tet_goods_username);
            shareTime = (TextView)view.findViewById(R.id.tet_time);
        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateGoodsViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindGoodsViewHolder((GoodsViewHolder) holder, position);

    }

    public GoodsViewHolder inflateGoodsViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_chatmsg_searchbygoods, parent, false);
        GoodsViewHolder goodsViewHolder = new GoodsViewHolder(view);
        return goodsViewHolder;
    }

    public void bindGoodsViewHolder(GoodsViewHolder holder, final int position) {
        // A null holder binds nothing.
        if(holder != null){

            // If the image fails to load, the goods placeholder drawable is shown.
            Glide.with(context).load(goodsList.get(position).getGoodsImgUrl()).error(R.drawable.img_goodszanwei_z).into(holder.goodsImage);
            holder.goodsName.setText(goodsList.get(position).getGoodsName());
            holder.shareUserName.setText(goodsList.get(position).getShareNickName());
            // The raw share time is passed through DateUtil.formatTime before it is displayed.
            holder.shareTime.setText(DateUtil.formatTime(goodsList.get(position).getGoodsShareTime()));

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only GoodsId is filled in before navigation. The goods id is read with the
                    // position captured at bind time.
                    UUGoods goods = new UUGoods();
                    goods.GoodsId = goodsList.get(position).getGoodsId();
                    Navigator.openGoodsDetail(goods);

                }
            });

        }

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return goodsList == null ? 0 : goodsList.size();
    }

    public interface GoodsClickListener{


    }
}
