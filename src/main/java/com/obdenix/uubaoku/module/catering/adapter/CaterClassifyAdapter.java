/*
 * Shows goods classes as selectable rows, one per CateringNormalGoodsClass. RecyclerView calls
 * onCreateViewHolder and onBindViewHolder, which hand off to inflateViewHolder and bindItem.
 * bindItem writes the class name, styles the row from its isSelect flag and forwards row taps to
 * the listener set through setItemClickListener. The list is held by reference, so changes to it
 * show only after the adapter is notified.
 */
package com.obdenix.uubaoku.module.catering.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.catering.model.CateringNormalGoodsClass;
import com.obdenix.uubaoku.module.newmain.view.OnViewClickListener;

import java.util.List;

public class CaterClassifyAdapter extends RecyclerView.Adapter<CaterClassifyAdapter.ViewHolder> {
    private Context context;
    /**
     * Positions index straight into this list and getItemCount reads its size, so it must not be
     * null.
     */
    private List<CateringNormalGoodsClass> classes;
    /**
     * Invoked on every row tap without a null check, so it must be set before the first tap.
     */
    private OnViewClickListener itemClickListener;

    public void setItemClickListener(OnViewClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public CaterClassifyAdapter(Context context, List<CateringNormalGoodsClass> classes) {
        this.context = context;
        this.classes = classes;
    }

    @Override
    public CaterClassifyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final CaterClassifyAdapter.ViewHolder holder, final int position) {
        bindItem(holder, position);
    }

    public CaterClassifyAdapter.ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent still supplies
        // the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_caterclassify, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    public void bindItem(final CaterClassifyAdapter.ViewHolder holder, int position) {
        holder.tvItemClassifyName.setText(classes.get(position).getClassName());
        holder.itemView.setOnClickListener(v -> {
            // Read at tap time rather than captured at bind, so a row that has moved reports its
            // current index; it is NO_POSITION (-1) while the row is being removed.
            final int pos = holder.getAdapterPosition();
            itemClickListener.onViewClick(holder.itemView, pos);
        });
        // Both branches set text color, bold and background, because a recycled holder keeps
        // whatever styling its last row had. Only an isSelect of exactly 1 counts as selected.
        if (classes.get(position).getIsSelect() == 1) {
            holder.tvItemClassifyName.setTextColor(Color.parseColor("#333333"));
            holder.tvItemClassifyName.getPaint().setFakeBoldText(true);
            holder.rlItemClassify.setBackgroundColor(Color.parseColor("#ffffff"));
        } else {
            holder.rlItemClassify.setBackgroundColor(Color.parseColor("#F5F5F5"));
            holder.tvItemClassifyName.setTextColor(Color.parseColor("#666666"));
            holder.tvItemClassifyName.getPaint().setFakeBoldText(false);
        }


    }

    @Override
    public int getItemCount() {
        return classes.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_classify_name)
        TextView tvItemClassifyName;
        @BindView(R.id.rl_item_classify)
        RelativeLayout rlItemClassify;

        /**
         * ButterKnife.bind fills the two annotated fields through
         * CaterClassifyAdapter$ViewHolder_ViewBinding, so the fields are usable once the
         * constructor returns.
         */
        ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

}
