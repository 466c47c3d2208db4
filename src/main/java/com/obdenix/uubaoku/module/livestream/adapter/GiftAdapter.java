/*
 * Shows gifts as a list of cards with image, title and price in 秀币, and gives the selected gift a
 * different background. RecyclerView's create and bind calls delegate to createGiftViewHolder and
 * bindViewHolder. Taps are passed to the listener with the row's position at the time of the tap.
 */
package com.obdenix.uubaoku.module.livestream.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.listener.OnItemClickListener;
import com.obdenix.uubaoku.module.livestream.model.GiftListBean;

import java.util.List;

public class GiftAdapter extends RecyclerView.Adapter {

    private OnItemClickListener listener;
    /**
     * The caller's list itself is kept, so changes the caller makes to it appear after the adapter
     * is notified.
     */
    private List<GiftListBean> gifts;
    private Context context;

    public GiftAdapter(Context context, List<GiftListBean> gifts) {
        this.context = context;
        this.gifts = gifts;
    }

    /**
     * Must be set before rows are bound; rows bound earlier get no click handler.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public GiftViewHolder createGiftViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.livestream_item_giftlist, parent, false);
        GiftViewHolder holder = new GiftViewHolder(view);
        return holder;
    }


    public void bindViewHolder(final GiftViewHolder holder, int position) {
        // The background follows each gift's selected flag, so changing the flag and rebinding
        // changes the highlight.
        if (gifts.get(position).isSelected()) {
            holder.background.setBackgroundResource(R.drawable.img_gift_itembg);
        } else {
            holder.background.setBackgroundResource(R.drawable.shape_gift_itembg);
        }
        Glide.with(context).load(gifts.get(position).getImageUrl()).into(holder.image);
        holder.titleText.setText(gifts.get(position).getTitle());
        holder.priceText.setText(gifts.get(position).getPrice() + "秀币");
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition is read when tapped, so it gives the row's position at the
                    // tap rather than at binding.
                    listener.onItemClick(v, holder.getLayoutPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return gifts == null ? 0 : gifts.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((GiftViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createGiftViewHolder(parent, viewType);
    }

    public class GiftViewHolder extends RecyclerView.ViewHolder {
        protected LinearLayout background;
        protected ImageView image;
        protected TextView titleText;
        protected TextView priceText;

        public GiftViewHolder(View itemView) {
            super(itemView);
            background = (LinearLayout) itemView.findViewById(R.id.lay_gift_bg);
            image = (ImageView) itemView.findViewById(R.id.img_gift);
            titleText = (TextView) itemView.findViewById(R.id.tet_gift_name);
            priceText = (TextView) itemView.findViewById(R.id.tet_gift_price);

        }
    }
}
