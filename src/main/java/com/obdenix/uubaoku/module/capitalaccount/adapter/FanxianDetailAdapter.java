/*
 * Shows rebate entries in a RecyclerView, one row per entry with its date, its amount and an icon
 * for settled or pending. RecyclerView calls onCreateViewHolder and onBindViewHolder, and both
 * pass straight to the public inflateViewHolder and bindViewHolder. The list is held by reference
 * from the constructor, so getItemCount and every bind read the caller's list.
 */
package com.obdenix.uubaoku.module.capitalaccount.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.capitalaccount.model.FanxianBean;

import java.text.SimpleDateFormat;
import java.util.List;

public class FanxianDetailAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * May be null; getItemCount then reports zero rows, so no row is ever bound against it.
     */
    private List<FanxianBean.ListBean> rebateItems;

    public FanxianDetailAdapter(Context context, List<FanxianBean.ListBean> rebateItems) {
        this.context = context;
        this.rebateItems = rebateItems;
    }

    /**
     * Looks up the three row views once per inflated row, so each bind only sets their content.
     */
    public class FanxianDetailViewHolder extends RecyclerView.ViewHolder {
        private ImageView statusIcon;
        private TextView timeText;
        private TextView amountText;

        public FanxianDetailViewHolder(View itemView) {
            super(itemView);
            statusIcon = (ImageView) itemView.findViewById(R.id.img_zijin_rebate);
            timeText = (TextView) itemView.findViewById(R.id.tet_time);
            amountText = (TextView) itemView.findViewById(R.id.tet_money);
        }
    }

    @Override
    public int getItemCount() {
        return rebateItems == null ? 0 : rebateItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only FanxianDetailViewHolder
        // instances.
        bindViewHolder((FanxianDetailViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public FanxianDetailViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, so RecyclerView attaches the row itself while the
        // parent still supplies the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_rec_rebatedmingxi, parent, false);
        return new FanxianDetailViewHolder(view);
    }

    public void bindViewHolder(FanxianDetailViewHolder holder, int position) {
        if (holder != null) {
            // A new formatter is built on each bind, and its pattern keeps the year, month and day
            // with no time of day.
            SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd");
            holder.timeText.setText(timeFormat.format(rebateItems.get(position).getFanLiTime()));
            holder.amountText.setText("￥" + rebateItems.get(position).getFanLiAmount());

            // Only an isSettle of exactly 1 picks the settled icon. Any other value, including 0,
            // shows the waiting icon, and because both branches set an image a recycled holder
            // never keeps the previous row's icon.
            if (rebateItems.get(position).getIsSettle() == 1) {
                holder.statusIcon.setImageResource(R.drawable.img_fanli_item);
            } else {
                holder.statusIcon.setImageResource(R.drawable.img_zijin_rebate_wait);
            }
        }
    }
}
