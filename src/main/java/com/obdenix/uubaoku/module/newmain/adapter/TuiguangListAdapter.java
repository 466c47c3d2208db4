/*
 * Lists promoted goods in a RecyclerView with an image, name, two prices, a promotion count and a
 * start-to-end date range. The type given at construction switches the two action buttons: type 0
 * labels them for downloading a QR code and requesting compensation, and any other value labels
 * them for viewing promotion funds and promotion details. A tap on the first button opens an
 * activity chosen by type, and a tap on the second goes to the OnItemClickListener callback. A tap
 * on the row itself goes to the TuiguangListener, which finds the position through the view tag.
 * Both the callback and the listener are optional and are read when a tap arrives.
 */
package com.obdenix.uubaoku.module.newmain.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.listener.OnItemClickListener;
import com.obdenix.uubaoku.module.my.activity.GenuineGoldActivity;
import com.obdenix.uubaoku.module.newmain.activity.GetQRCodeActivity;
import com.obdenix.uubaoku.module.newmain.model.TuiguangListBean;

import java.text.SimpleDateFormat;
import java.util.List;

public class TuiguangListAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    public interface TuiguangListener {
        void onItemClick(View view, int position);
    }

    private Context context;
    private List<TuiguangListBean.ListBean> items;
    private TuiguangListener listener = null;
    /**
     * 0 selects the QR code and compensation actions; every other value selects the funds and
     * details actions.
     */
    private int type;
    /**
     * Receives taps on the compensation button, separately from the row-level listener.
     */
    private OnItemClickListener callback;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TuiguangViewHolder viewHolder = (TuiguangViewHolder) holder;
        bindItem(viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public TuiguangListAdapter(Context context, List<TuiguangListBean.ListBean> items, int type) {
        this.context = context;
        this.items = items;
        this.type = type;
    }

    public void setCallback(OnItemClickListener callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        // Handles row taps only; the position comes from the tag set in bindItem.
        if (listener != null)
            listener.onItemClick(view, (int) view.getTag());
    }

    public void setListener(TuiguangListener listener) {
        this.listener = listener;
    }

    public TuiguangViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_generalize_commodity, parent, false);
        TuiguangViewHolder vh = new TuiguangViewHolder(view);
        view.setOnClickListener(this);
        return vh;
    }

    public void bindItem(final TuiguangViewHolder holder, final int position) {
        // Stores the row's current position for onClick, which is registered once in createHolder.
        holder.itemView.setTag(position);
        Glide.with(context).load(items.get(position).getGoodsImage()).into(holder.picture);
        holder.titleText.setText(items.get(position).getGoodsName());
        holder.priceText.setText("￥" + items.get(position).getSpreadPrice());
        holder.purchaseText.setText("￥" + items.get(position).getCompensationPrice());
        holder.numText.setText(items.get(position).getSpreadNumber()+"");
        // A new formatter is built on every bind. The start and end values are both formatted as
        // year.month.day and joined with a hyphen.
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy.MM.dd");
        holder.dateText.setText(sdf.format(items.get(position).getStartTime())+"-"+sdf.format(items.get(position).getEndTime()));
        // Labels are reset on every bind, so a recycled row shows the wording for this adapter's
        // type.
        if (type==0){
            holder.qrCodeButton.setText("下载二维码");
            holder.compensationButton.setText("申请补偿");
        }else {
            holder.qrCodeButton.setText("查看推广金");
            holder.compensationButton.setText("推广明细");
        }
    // This listener is replaced on every bind and captures the bound position, so it reads the QR
    // code URL of the item the row showed when it was last bound.
    holder.qrCodeButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (type==0) {
                Intent intent = new Intent(context, GetQRCodeActivity.class);
                // The URL travels as the extra named content.
                intent.putExtra("content", items.get(position).getQrCodeUrl());
                context.startActivity(intent);
            }else {
                // Any type other than 0 opens the funds screen without extras.
                Intent intent = new Intent(context, GenuineGoldActivity.class);
                context.startActivity(intent);
            }
        }
    });
        holder.compensationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null)
                    callback.onItemClick(v, holder.getLayoutPosition());
            }
        });
        holder.picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public class TuiguangViewHolder extends RecyclerView.ViewHolder {
        public  ImageView picture;
        public  TextView titleText;
        public  TextView qrCodeButton;
        public  TextView compensationButton;
        public  TextView priceText;
        public  TextView purchaseText;
        public  TextView numText;
        public  TextView dateText;

        public TuiguangViewHolder(View itemView) {
            super(itemView);
            picture = (ImageView) itemView.findViewById(R.id.iv_picture);
            titleText = (TextView) itemView.findViewById(R.id.tv_title);
            qrCodeButton = (TextView) itemView.findViewById(R.id.tv_qr_code);
            compensationButton = (TextView) itemView.findViewById(R.id.tv_compensation);
            priceText = (TextView) itemView.findViewById(R.id.tv_price);
            purchaseText = (TextView) itemView.findViewById(R.id.tet_bucahng);
            numText = (TextView) itemView.findViewById(R.id.tv_num);
            dateText = (TextView) itemView.findViewById(R.id.tv_data);
        }
    }
}
