/*
 * Binds campaign rows to a RecyclerView: a logo loaded with Glide, a name, and the click, sign-up
 * and share fees, each shown as a per-person reward. The share button looks active or grey
 * according to getIsEnableShare. A press is forwarded to the OnItemClickListener only when that
 * flag is 1 and at least 700 ms have passed since the last accepted press. Tapping elsewhere on
 * the row opens YouChangShareDetailActivity with the row's share image URL.
 */
package com.obdenix.uubaoku.module.merchant.adapter;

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
import com.obdenix.uubaoku.module.merchant.activity.YouChangShareDetailActivity;
import com.obdenix.uubaoku.module.xiukeshop.model.YouChangShareBean;

import java.util.List;

public class YouChangShareAdapter extends RecyclerView.Adapter<YouChangShareAdapter.YouChangShareViewHolder> {
    /**
     * One timestamp serves the whole adapter, so the 700 ms gap applies across all rows, not per
     * row.
     */
    private long lastClickTime = 0;

    public class YouChangShareViewHolder extends RecyclerView.ViewHolder {
        private ImageView logoView;
        private TextView nameView, clickNumView, signUpNumView, shareNumView;
        private TextView shareButton;

        public YouChangShareViewHolder(View itemView) {
            super(itemView);
            logoView = itemView.findViewById(R.id.img_gg);
            nameView = itemView.findViewById(R.id.tet_ggname);
            clickNumView = itemView.findViewById(R.id.tet_clickNum);
            signUpNumView = itemView.findViewById(R.id.tet_baomingNum);
            shareNumView = itemView.findViewById(R.id.tet_spNum);
            shareButton = itemView.findViewById(R.id.tet_share);
        }
    }

    private Context context;
    private OnItemClickListener listener;
    private List<YouChangShareBean.ListBean> list;

    public YouChangShareAdapter(Context context, List<YouChangShareBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public YouChangShareViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_youchangshare_rec, parent, false);
        YouChangShareViewHolder holder = new YouChangShareViewHolder(view);
        return holder;

    }

    @Override
    public void onBindViewHolder(YouChangShareViewHolder holder, final int position) {
        if (holder != null) {
            Glide.with(context).load(list.get(position).getADLogo()).into(holder.logoView);
            holder.nameView.setText(list.get(position).getADName());
            holder.clickNumView.setText("奖励" + list.get(position).getClickFee() + "/人");
            holder.signUpNumView.setText("奖励" + list.get(position).getBaoMingFee() + "/人");
            holder.shareNumView.setText("奖励" + list.get(position).getShareFee() + "/人");
            // Only the value 1 counts as enabled. Any other value gets the grey background, and
            // its presses are dropped in the click handler below.
            if (list.get(position).getIsEnableShare() == 1) {
                holder.shareButton.setBackgroundResource(R.drawable.shape_yellow_tet4);
            } else
                holder.shareButton.setBackgroundResource(R.drawable.shape_gray_tet3);
            holder.shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A press within 700 ms of the last accepted one is ignored; for example, of
                    // presses at 1000 and 1500 ms the second returns early. The time is recorded
                    // before the enabled check, so a press on a grey button also starts a new 700
                    // ms window.
                    if (System.currentTimeMillis() - lastClickTime < 700)
                        return;
                    lastClickTime = System.currentTimeMillis();
                    if (listener != null && list.get(position).getIsEnableShare() == 1) {
                        // The listener gets the holder's current layout position, while the
                        // enabled check above uses the position captured at bind time.
                        listener.onItemClick(v, holder.getLayoutPosition());
                    }
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(context, YouChangShareDetailActivity.class);
                    // The URL is passed under the key "IMGGG", which the detail activity must read
                    // with the same key.
                    intent.putExtra("IMGGG",list.get(position).getShareImagUrl());
                    context.startActivity(intent);
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound.
        return list == null ? 0 : list.size();
    }

}
