/*
 * Shows spec entries as single-select chips: an entry flagged checked gets the highlighted text
 * colour and background, and the others get the plain style. A tap, limited to one per second,
 * first notifies the listener. It then rewrites the checked flag on every entry and asks
 * RecyclerView to rebind all rows, and onBindViewHolder applies the new styles. The selection is
 * stored in the model objects themselves, so the caller's list reflects it.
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
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

public class CateringSpecItemAdapter extends RecyclerView.Adapter<CateringSpecItemAdapter.ViewHolder> {
    private Context context;
    /**
     * Each entry's checked flag is the selection state, and getSpecName must be non-null for the
     * tap loop's equals call.
     */
    private List<SpecModel.SpecInfoBean.SpecListBean> specs;
    private OnViewClickListener itemClickListener;

    public void setOnItemClickListener(OnViewClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public CateringSpecItemAdapter(Context context, List<SpecModel.SpecInfoBean.SpecListBean> specs) {
        this.context = context;
        this.specs = specs;
    }

    @Override
    public CateringSpecItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_catering_specitem, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.tvItemCateringspecItem.setText(specs.get(position).getSpecName());

        // throttled item clicks, handled on the main thread
        com.jakewharton.rxbinding.view.RxView.clicks(holder.itemView)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((rx.functions.Action1<Void>) aVoid -> {
                    // The listener is called before the flags change, so at that moment the models
                    // still show the previous selection.
                    itemClickListener.onViewClick(holder.itemView,holder.getAdapterPosition());
                    // The match is by name, not by index. With names A, B, A and a tap on the
                    // third row, the first and third entries become checked and B unchecked.
                    for (SpecModel.SpecInfoBean.SpecListBean s : specs) {
                        if (s.getSpecName().equals(specs.get(position).getSpecName())){
                            s.setChecked(true);
                        }else {
                            s.setChecked(false);
                        }
                    }
                    specs.get(position).setChecked(true);
                    // Any row may have changed state, so all rows are rebound to pick up their new
                    // styles.
                    this.notifyDataSetChanged();
                });
        // Both branches set the colour and the background, so a rebind after a selection change
        // fully replaces the earlier style.
        if (specs.get(position).isChecked()){
            holder.tvItemCateringspecItem.setTextColor(Color.parseColor("#222222"));
            holder.tvItemCateringspecItem.setBackground(context.getResources().getDrawable( R.drawable.button_yellow_shape));
        }else {
            holder.tvItemCateringspecItem.setTextColor(Color.parseColor("#666666"));
            holder.tvItemCateringspecItem.setBackground(context.getResources().getDrawable( R.drawable.bg_but_white));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound.
        return specs == null ? 0 :specs.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type. RecyclerView then only reuses
        // a holder for the position it was created for.
        return position;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_cateringspec_item)
        TextView tvItemCateringspecItem;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
