/*
 * Lists rebate records with the same row layout and the same binding as the detail list: a date,
 * an amount with a ￥ prefix and a settled or pending icon. onCreateViewHolder and onBindViewHolder
 * delegate to inflateViewHolder and bindViewHolder, which work on the FanxianRecordViewHolder
 * declared further down.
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

public class FanxianRecordAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Kept by reference and may be null; a null list counts as zero rows.
     */
    private List<FanxianBean.ListBean> rebateItems;

    public FanxianRecordAdapter(Context context, List<FanxianBean.ListBean> rebateItems) {
        this.context = context;
        this.rebateItems = rebateItems;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Safe to cast because inflateViewHolder is the only source of holders for this adapter.
        bindViewHolder((FanxianRecordViewHolder) holder, position);
    }

    public FanxianRecordViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so that RecyclerView can add the row itself.
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_rec_rebatedmingxi, parent, false);
        return new FanxianRecordViewHolder(view);
    }

    public void bindViewHolder(FanxianRecordViewHolder holder, int position) {
        if (holder != null) {
            // The pattern drops the time of day, and a fresh formatter is created per bind.
            SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd");
            holder.timeText.setText(timeFormat.format(rebateItems.get(position).getFanLiTime()));
            // The amount is appended to the ￥ sign in its default string form.
            holder.amountText.setText("￥" + rebateItems.get(position).getFanLiAmount());

            // The value 1 means settled; every other value falls to the waiting icon. Setting the
            // image in both branches clears any icon left over from a recycled row.
            if (rebateItems.get(position).getIsSettle() == 1) {
                holder.statusIcon.setImageResource(R.drawable.img_fanli_item);
            } else {
                holder.statusIcon.setImageResource(R.drawable.img_zijin_rebate_wait);
            }
        }
    }

    /**
     * Caches the icon, time and amount views found in the inflated row.
     */
    public class FanxianRecordViewHolder extends RecyclerView.ViewHolder {

        private ImageView statusIcon;
        private TextView timeText;
        private TextView amountText;

        public FanxianRecordViewHolder(View itemView) {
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
}
