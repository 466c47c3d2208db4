/*
 * Shows a ranking list with one row per PaihangBean.ListBean: rank number, nickname, total
 * commission and an avatar with rounded corners loaded by Glide. Rows have no click handling;
 * bindItem only writes row content.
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
import com.obdenix.uubaoku.module.capitalaccount.model.PaihangBean;
import com.obdenix.uubaoku.module.order.item.RoundedCornersTransformation;

import java.util.List;

public class RankingAdapter extends RecyclerView.Adapter  {

    private Context context;

    /**
     * Kept by reference; getItemCount returns 0 while it is null.
     */
    private List<PaihangBean.ListBean> dataList;

    public RankingAdapter(Context context, List<PaihangBean.ListBean> dataList){
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createItemHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindItem((RankingViewHolder) viewHolder, i);
    }



    public RankingViewHolder createItemHolder(ViewGroup viewGroup, int i){

        View view = LayoutInflater.from(context).inflate(R.layout.item_paihang,viewGroup,false);

        return new RankingViewHolder(view);
    }

    public void bindItem(RankingViewHolder viewHolder, int i){
        // A null holder binds nothing.
        if (viewHolder!=null){
            // Joining with "" makes each value a String before setText, so numbers are shown as
            // text and a null value shows as the text "null".
            viewHolder.rankText.setText(""+dataList.get(i).getRankNo());
            viewHolder.nameText.setText(""+dataList.get(i).getNickName());
            viewHolder.moneyText.setText(""+dataList.get(i).getTotalCommission());

            // Glide.with(context) uses the context given to the constructor, and the
            // transformation rounds every corner (CornerType.ALL).
            Glide.with(context).load(dataList.get(i).getFaceImg())
                    //设置圆角
                    .bitmapTransform(new RoundedCornersTransformation(context, 10, 0, RoundedCornersTransformation.CornerType.ALL))
                    .into(viewHolder.avatarImage);

        }
    }


    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }


    /**
     * Finds each child view once, when the row is created.
     */
    public class RankingViewHolder extends RecyclerView.ViewHolder {
        private ImageView avatarImage;
        private TextView rankText;
        private TextView nameText;
        private TextView moneyText;


        public RankingViewHolder(View itemView){
            super(itemView);
            avatarImage = (ImageView) itemView.findViewById(R.id.img_user);
            rankText = (TextView) itemView.findViewById(R.id.tet_paiming);
            nameText = (TextView) itemView.findViewById(R.id.tet_userName);
            moneyText = (TextView) itemView.findViewById(R.id.tet_usermoney);
        }

    }
}
