/*
 * Lists group-buy offers in a RecyclerView, each row with a selection icon, picture, goods name,
 * group size, group price, market price and joined count. createHolder inflates the row and
 * registers the adapter as its click listener. bindItem fills the row and tags it with its
 * position. onClick reads that tag and hands the view and position to the optional
 * TeamBuyListener, so whoever sets the listener decides what a tap does.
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
import com.obdenix.uubaoku.module.newmain.model.GetTeamListBean;

import java.util.List;

public class TeamBuyAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    public interface TeamBuyListener {
        void onItemClick(View view, int position);
    }

    private Context context;
    /**
     * Held by reference. getItemCount returns 0 when it is null, but bindItem indexes it directly.
     */
    private List<GetTeamListBean.ListBean> items;
    private TeamBuyListener listener = null;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TeamBuyViewHolder viewHolder = (TeamBuyViewHolder) holder;
        bindItem(viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public TeamBuyAdapter(Context context, List<GetTeamListBean.ListBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onClick(View view) {
        // The position comes from the tag written in bindItem, which is rewritten each time the
        // view is bound to another item.
        if (listener != null)
            listener.onItemClick(view, (int) view.getTag());
    }

    public void setListener(TeamBuyListener listener) {
        this.listener = listener;
    }

    public TeamBuyViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_custom_list, parent, false);
        TeamBuyViewHolder vh = new TeamBuyViewHolder(view);
        // One listener serves each view for its whole life; the tapped item is identified from the
        // tag rather than captured here.
        view.setOnClickListener(this);
        return vh;
    }

    public void bindItem(final TeamBuyViewHolder holder, final int position) {
        holder.itemView.setTag(position);
        // Reads the isSelect field directly. Both icon states are set, so recycling cannot carry
        // over another row's selection.
        holder.addIcon.setImageResource(items.get(position).isSelect ? R.drawable.generalize_commodity_yes
                : R.drawable.generalize_commodity_no);
        Glide.with(context).load(items.get(position).getImgUrl()).into(holder.picture);
        holder.title.setText(items.get(position).getGoodsName());
        // Each number is joined to fixed label text, so a group size of 3 produces 3 followed by
        // the group-size suffix.
        holder.teamText.setText(items.get(position).getTeamBuyNum() + "人团");
        // Each price gets a currency sign and a space before the value as the bean returns it,
        // with no rounding or formatting.
        holder.priceText.setText("¥ " + items.get(position).getTeamBuyPrice());
        holder.marketPriceText.setText("市场价 ¥ " + items.get(position).getMarketPrice());
        holder.allTeamText.setText("已有" + items.get(position).getHasJoinedNum() + "人参团");
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public class TeamBuyViewHolder extends RecyclerView.ViewHolder {
        public ImageView addIcon;
        public ImageView picture;
        public TextView title;
        public TextView teamText;
        public TextView priceText;
        public TextView marketPriceText;
        public TextView allTeamText;

        public TeamBuyViewHolder(View itemView) {
            super(itemView);
            addIcon = (ImageView) itemView.findViewById(R.id.iv_add);
            picture = (ImageView) itemView.findViewById(R.id.iv_picture);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            teamText = (TextView) itemView.findViewById(R.id.tv_team);
            priceText = (TextView) itemView.findViewById(R.id.tv_price);
            marketPriceText = (TextView) itemView.findViewById(R.id.tv_market_price);
            allTeamText = (TextView) itemView.findViewById(R.id.tv_all_team);
        }
    }
}
