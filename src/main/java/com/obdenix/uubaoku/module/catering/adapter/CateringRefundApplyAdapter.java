/*
 * Shows a list of strings as rows that switch between a selected and an unselected background when
 * tapped, and forwards each tap to a listener. Selection lives in checkedStates, keyed by
 * position. onBindViewHolder reads that map to choose the background, so a recycled holder shows
 * the state of its new row. The click handler flips both the map entry and the visible background,
 * then notifies the listener.
 */
package com.obdenix.uubaoku.module.catering.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.newmain.view.OnViewClickListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CateringRefundApplyAdapter extends RecyclerView.Adapter<CateringRefundApplyAdapter.ViewHolder> {
    private List<String> items;
    private Context context;
    private OnViewClickListener itemClickListener;
    /**
     * Holds only the selected positions. Every stored value is true, so the presence of a key
     * alone marks a row as selected.
     */
    private Map<Integer,Boolean> checkedStates = new HashMap<>();

    public void setOnItemClickListener(OnViewClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public CateringRefundApplyAdapter(List<String> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public CateringRefundApplyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_catering_applyrefund, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tvItemCateringApplyrefund.setText(items.get(position));
        // The background is chosen on every bind, so a holder reused from another row does not
        // keep that row's check mark.
        holder.tvItemCateringChoose.setBackgroundResource(checkedStates.containsKey(position)
                ? R.drawable.ic_apply_choose : R.drawable.shape_gray_bian);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Tapping row 2 once adds key 2 and shows the check mark. A second tap removes the
                // key and restores the gray border. The key is the position captured when the row
                // was bound.
                if (checkedStates.containsKey(position)){
                    checkedStates.remove(position);
                    holder.tvItemCateringChoose.setBackgroundResource(R.drawable.shape_gray_bian  );
                }else {
                    checkedStates.put(position,true);
                    holder.tvItemCateringChoose.setBackgroundResource(R.drawable.ic_apply_choose  );
                }

                // Runs after the toggle. setOnItemClickListener must have been called first, or
                // the tap throws a NullPointerException.
                itemClickListener.onViewClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_catering_applyrefund)
        TextView tvItemCateringApplyrefund;
        @BindView(R.id.tv_item_catering_choose)
        TextView tvItemCateringChoose;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
