/*
 * Lists shared goods grouped by day: each row has a date header and a nested RecyclerView fed by a
 * new SearchGoodsAdapter for that day's items. Tapping the date hides or shows the nested list and
 * swaps the arrow drawn to the left of the date. The expanded state lives only in the row's views,
 * so every bind starts the day expanded with the down arrow.
 */
package com.obdenix.uubaoku.module.chat.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.chat.model.DataShareByGoodsBean;

import java.util.List;

public class GoodsShareAdapter extends RecyclerView.Adapter<GoodsShareAdapter.GoodsViewHolder> {
    private List<DataShareByGoodsBean> goodsDays;
    private Context context;

    public interface DataShareMarker {

    }

    private DataShareMarker listener = null;

    public GoodsShareAdapter(Context context, List<DataShareByGoodsBean> goodsDays) {
        this.context = context;
        this.goodsDays = goodsDays;
    }


    @Override
    public GoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_chatmessage_searchbygoods, parent, false);
        GoodsViewHolder holder = new GoodsViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final GoodsViewHolder holder, int position) {
        holder.itemView.setTag(position);
        holder.dateText.setText(goodsDays.get(position).getTimeDate());
        // A fresh inner adapter is built on every bind, so the nested list always reflects the day
        // bound now and never the one a recycled view held.
        SearchGoodsAdapter goodsAdapter = new SearchGoodsAdapter(context, goodsDays.get(position).getDataList());
        holder.goodsList.setAdapter(goodsAdapter);
        holder.goodsList.setVisibility(View.VISIBLE);
        Drawable arrowDown = context.getResources().getDrawable(R.drawable.img_zhenyu_buttom_jiantou);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first. Without this, the arrow would have zero-size bounds and draw
        // nothing.
        arrowDown.setBounds(0, 0, arrowDown.getMinimumWidth(), arrowDown.getMinimumHeight());
        holder.dateText.setCompoundDrawables(arrowDown, null, null, null);
        holder.dateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The nested list's current visibility drives the toggle. A visible list becomes
                // gone with the right arrow, and any other state becomes visible with the down
                // arrow.
                if (holder.goodsList.getVisibility() == View.VISIBLE) {
                    holder.goodsList.setVisibility(View.GONE);
                    Drawable drawablerUp = context.getResources().getDrawable(R.drawable.img_zhenyu_right_jiantou);
                    drawablerUp.setBounds(0, 0, drawablerUp.getMinimumWidth(), drawablerUp.getMinimumHeight());
                    holder.dateText.setCompoundDrawables(drawablerUp, null, null, null);
                } else {
                    holder.goodsList.setVisibility(View.VISIBLE);
                    Drawable drawablerUp = context.getResources().getDrawable(R.drawable.img_zhenyu_buttom_jiantou);
                    drawablerUp.setBounds(0, 0, drawablerUp.getMinimumWidth(), drawablerUp.getMinimumHeight());
                    holder.dateText.setCompoundDrawables(drawablerUp, null, null, null);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return goodsDays == null ? 0 : goodsDays.size();
    }

    public class GoodsViewHolder extends RecyclerView.ViewHolder {

        private RecyclerView goodsList;
        private TextView dateText;

        public GoodsViewHolder(View view) {
            super(view);
            goodsList = (RecyclerView) view.findViewById(R.id.rec_goodslist);
            dateText = (TextView) view.findViewById(R.id.tet_date);
        }
    }
}
