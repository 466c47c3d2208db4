/*
 * Shows rebate records as display-only rows, each with a goods image loaded by Glide, a title, a
 * spec name, a formatted fee and a creation time. No click listener is attached to any view.
 */
package com.obdenix.uubaoku.module.capitalaccount.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.capitalaccount.model.FanxianBean;
import com.obdenix.uubaoku.util.NumberFormatter;

import java.util.List;

public class RebateAdapter extends RecyclerView.Adapter {

    private Context context;

    /**
     * Kept by reference; getItemCount returns 0 while it is null.
     */
    private List<FanxianBean.ListBean> dataList;

    public RebateAdapter(Context context, List<FanxianBean.ListBean> dataList){
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createItemHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindItem((RebateViewHolder) viewHolder, i);
    }



    public RebateViewHolder createItemHolder(ViewGroup viewGroup, int i){

        View view = LayoutInflater.from(context).inflate(R.layout.item_rec_rebate,viewGroup,false);

        return new RebateViewHolder(view);
    }

    public void bindItem(RebateViewHolder viewHolder, int i){
        // A null holder binds nothing.
        if (viewHolder!=null){

            // The image is requested again on every bind, replacing what the recycled view held.
            Glide.with(context).load(dataList.get(i).getItemImg()).into(viewHolder.goodsImage);
            viewHolder.nameText.setText(dataList.get(i).getItemTitle());
            viewHolder.specText.setText(dataList.get(i).getSpecShowName());
            // The U+FFE5 sign goes in front of the text that NumberFormatter returns for the fee.
            viewHolder.priceText.setText("\uffe5"+ NumberFormatter.format(dataList.get(i).getRebateFee()));
            // Set on every bind, so recycled rows always show their own time.
            viewHolder.timeText.setText(dataList.get(i).getTKCreateTime());

        }
    }


    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }


    /**
     * Finds each child view once, when the row is created.
     */
    public class RebateViewHolder extends RecyclerView.ViewHolder {

        private ImageView goodsImage;
        private TextView nameText;
        private TextView specText;
        private TextView priceText;
        private TextView timeText;


        public RebateViewHolder(View itemView){
            super(itemView);

            goodsImage = (ImageView) itemView.findViewById(R.id.igm_goods);
            nameText = (TextView) itemView.findViewById(R.id.tet_goodsName);
            specText = (TextView) itemView.findViewById(R.id.tet_goodsguige);
            priceText = (TextView) itemView.findViewById(R.id.tet_goodsprice);
            timeText = (TextView) itemView.findViewById(R.id.tet_time);
        }

    }

}
