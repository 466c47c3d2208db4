/*
 * Shows the specs of one attribute group as tappable chips, and after a tap exactly one chip is
 * checked. bindItem writes the spec name, paints the chip from its checked flag and installs a
 * click handler. That handler first notifies the listener from setItemClickListener, then marks
 * only the tapped spec as checked in the shared list and redraws every chip. The checked state
 * lives in the spec beans themselves, so it survives rebinding and is seen by anything else
 * holding the list.
 */
package com.obdenix.uubaoku.module.catering.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.catering.model.SpecModel;
import com.obdenix.uubaoku.module.newmain.view.OnViewClickListener;

import java.util.List;

public class CateringAttrBeanAdapter extends RecyclerView.Adapter<CateringAttrBeanAdapter.ViewHolder> {
    private Context context;
    /**
     * The click handler changes these beans in place; a null list gives zero items.
     */
    private List<SpecModel.SpecInfoBean.SpecListBean> specs;
    /**
     * Invoked on every chip tap without a null check, so it must be set first.
     */
    private OnViewClickListener itemClickListener;

    public void setItemClickListener(OnViewClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public CateringAttrBeanAdapter(Context context, List<SpecModel.SpecInfoBean.SpecListBean> specs) {
        this.specs = specs;
        this.context = context;
    }

    @Override
    public CateringAttrBeanAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final CateringAttrBeanAdapter.ViewHolder holder, final int position) {
        bindItem(holder, position);
    }

    public CateringAttrBeanAdapter.ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_catering_specitem, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }


    public void bindItem(final ViewHolder holder, final int position) {
        holder.tvItemCateringspecItem.setText(specs.get(position).getSpecName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before the checked flags change, so during the call specs
                // still holds the previous selection.
                itemClickListener.onViewClick(v, holder.getAdapterPosition());
                // Radio-style selection. Example: tapping index 2 of four specs leaves the flags
                // false, false, true, false.
                for (int i = 0; i < specs.size(); i++) {
                    if (i == position) {
                        specs.get(i).setChecked(true);
                    } else {
                        specs.get(i).setChecked(false);
                    }
                }
                // All chips are rebound, not just the two that changed, so the previously checked
                // chip is repainted as unchecked.
                notifyDataSetChanged();
            }
        });
        // Both branches set color and background, because holders are recycled between chips with
        // different states.
        if (specs.get(position).isChecked()) {
            holder.tvItemCateringspecItem.setTextColor(Color.parseColor("#222222"));
            holder.tvItemCateringspecItem.setBackground(context.getResources().getDrawable(R.drawable.button_yellow_shape));
        } else {
            holder.tvItemCateringspecItem.setTextColor(Color.parseColor("#666666"));
            holder.tvItemCateringspecItem.setBackground(context.getResources().getDrawable(R.drawable.bg_but_white));
        }
    }

    @Override
    public int getItemCount() {
        // A null spec list yields zero chips instead of throwing.
        return specs == null ? 0 : specs.size();
    }

    /**
     * Its single field is filled by ButterKnife.bind through
     * CateringAttrBeanAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_cateringspec_item)
        TextView tvItemCateringspecItem;

        ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

}
