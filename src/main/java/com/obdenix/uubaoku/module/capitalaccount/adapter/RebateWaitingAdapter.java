/*
 * Shows FanxianBean.ListBean rows like the plain rebate list, but switches between a bottom layout
 * and a time line according to getTXStatus. Status 0 shows the bottom layout and hides the time;
 * any other status hides the layout and shows the creation time. The OnItemClickListener given to
 * setListener receives the holder's layout position when the rebate text is tapped.
 */
package com.obdenix.uubaoku.module.capitalaccount.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.listener.OnItemClickListener;
import com.obdenix.uubaoku.module.capitalaccount.model.FanxianBean;
import com.obdenix.uubaoku.util.NumberFormatter;

import java.util.List;

public class RebateWaitingAdapter extends RecyclerView.Adapter {

    private Context context;

    /**
     * Must be set before rows bind: bindItem attaches the rebate text handler only when this is
     * non-null, so a listener set later reaches only rows bound after that.
     */
    private OnItemClickListener listener ;
    private List<FanxianBean.ListBean> dataList;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public RebateWaitingAdapter(Context context, List<FanxianBean.ListBean> dataList){
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createItemHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindItem((RebateWaitingViewHolder) viewHolder, i);
    }



    public RebateWaitingViewHolder createItemHolder(ViewGroup viewGroup, int i){

        View view = LayoutInflater.from(context).inflate(R.layout.item_rec_rebatewaiting,viewGroup,false);

        return new RebateWaitingViewHolder(view);
    }

    public void bindItem(RebateWaitingViewHolder viewHolder, int i){
        if (viewHolder!=null){

            Glide.with(this.context).load(dataList.get(i).getItemImg()).into(viewHolder.goodsImage);
            viewHolder.nameText.setText(dataList.get(i).getItemTitle());
            viewHolder.specText.setText(dataList.get(i).getSpecShowName());
            viewHolder.priceText.setText("\uffe5"+NumberFormatter.format(dataList.get(i).getRebateFee()));
            // Both branches set both visibilities, so a recycled row never keeps the other
            // status's views.
            if (dataList.get(i).getTXStatus()==0){
                viewHolder.bottomLayout.setVisibility(View.VISIBLE);
                viewHolder.timeText.setVisibility(View.GONE);
            }else {
                viewHolder.bottomLayout.setVisibility(View.GONE);
                viewHolder.timeText.setVisibility(View.VISIBLE);
                viewHolder.timeText.setText(dataList.get(i).getTKCreateTime());
            }

            // With a null listener no handler is set, and a recycled row keeps any handler from an
            // earlier bind.
            if (listener!=null){
                viewHolder.rebateText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getLayoutPosition is read at click time, so it follows moves that
                        // happened after this bind.
                        listener.onItemClick(v, viewHolder.getLayoutPosition());
                    }
                });
            }

        }
    }


    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }


    /**
     * Finds each child view once, including the bottom layout switched by status.
     */
    public class RebateWaitingViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout bottomLayout;
        private ImageView goodsImage;
        private  TextView nameText;
        private  TextView specText;
        private  TextView priceText;
        private  TextView rebateText;
        private TextView  timeText;


        public RebateWaitingViewHolder(View itemView){
            super(itemView);

            goodsImage = (ImageView) itemView.findViewById(R.id.igm_goods);
            nameText = (TextView) itemView.findViewById(R.id.tet_goodsName);
            specText = (TextView) itemView.findViewById(R.id.tet_goodsguige);
            priceText = (TextView) itemView.findViewById(R.id.tet_goodsprice);
            rebateText = (TextView) itemView.findViewById(R.id.tet_fanxian);
            timeText = (TextView) itemView.findViewById(R.id.tet_time);
            bottomLayout = (RelativeLayout) itemView.findViewById(R.id.rel_item_bottom);
        }

    }
}
