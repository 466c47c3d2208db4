/*
 * Shows promotable goods in a RecyclerView, each row with a selection icon, image, name, title and
 * two prices. The adapter itself is the click listener for every row. createHolder attaches it to
 * the inflated root, and bindItem stores the row's position in the view tag. onClick reads that
 * tag back and passes the view and position to the optional PromotionListener.
 */
package com.obdenix.uubaoku.module.newmain.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.newmain.model.TuiguangBean;

import java.util.List;

public class PromotionAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    public interface PromotionListener {
        void onItemClick(View view, int position);
    }

    private Context context;
    /**
     * Kept by reference, so the caller's changes show up once the adapter is notified.
     */
    private List<TuiguangBean.ListBean> items;
    private PromotionListener listener = null;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PromotionViewHolder viewHolder = (PromotionViewHolder) holder;
        bindItem(viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public PromotionAdapter(Context context, List<TuiguangBean.ListBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onClick(View view) {
        // bindItem refreshes the tag on every bind, so a recycled view reports the position it
        // currently shows. The cast unboxes the Integer that bindItem stored.
        if (listener != null)
            listener.onItemClick(view, (int) view.getTag());
    }

    public void setListener(PromotionListener listener) {
        this.listener = listener;
    }

    public PromotionViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_generalize, parent, false);
        PromotionViewHolder vh = new PromotionViewHolder(view);
        // Attached once per inflated view rather than on every bind, because the position travels
        // in the tag.
        view.setOnClickListener(this);
        return vh;
    }

    public void bindItem(final PromotionViewHolder holder, final int position) {
        holder.itemView.setTag(position);
        // isSelect chooses between the checked and unchecked icon on every bind, so a recycled row
        // never keeps another item's state.
        holder.addIcon.setImageResource(items.get(position).isSelect() ? R.drawable.generalize_commodity_yes
                : R.drawable.generalize_commodity_no);
        // If the image fails to load, Glide shows the no-data drawable instead.
        Glide.with(context).load(items.get(position).getGoodsImage()).error(R.drawable.img_nodata3).into(holder.picture);
        holder.title.setText(items.get(position).getGoodsName());
        holder.numText.setText(items.get(position).getGoodsTitle());
        // Prefixing an empty string turns each price into text for setText.
        holder.priceText.setText("" + items.get(position).getSpreadPrice());
        holder.allTeamText.setText("" + items.get(position).getCompensationPrice());
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public class PromotionViewHolder extends RecyclerView.ViewHolder {
        public ImageView addIcon;
        public ImageView picture;
        public TextView title;
        public TextView numText;
        public TextView priceText;
        public TextView allTeamText;

        public PromotionViewHolder(View itemView) {
            super(itemView);
            addIcon = (ImageView) itemView.findViewById(R.id.iv_add);
            picture = (ImageView) itemView.findViewById(R.id.iv_picture);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            numText = (TextView) itemView.findViewById(R.id.tv_num);
            priceText = (TextView) itemView.findViewById(R.id.tv_price);
            allTeamText = (TextView) itemView.findViewById(R.id.tv_all_team);
        }
    }
}
