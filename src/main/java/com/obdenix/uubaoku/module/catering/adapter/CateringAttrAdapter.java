/*
 * Displays attribute groups, each row a group title above a three-column grid of that group's
 * specs. bindItem builds a fresh CateringAttrBeanAdapter for the row's spec list and attaches it
 * to the nested RecyclerView. When a spec in the grid is tapped, the group's index and the tapped
 * spec's name go to the IndexedCallback set through setSpecClickListener. Which spec is checked
 * within a group is handled by the nested adapter.
 */
package com.obdenix.uubaoku.module.catering.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.listener.IndexedCallback;
import com.obdenix.uubaoku.module.catering.model.SpecModel;
import com.obdenix.uubaoku.module.newmain.view.OnViewClickListener;

import java.util.List;

public class CateringAttrAdapter extends RecyclerView.Adapter<CateringAttrAdapter.ViewHolder> {
    private Context context;
    private List<SpecModel.GoodsAttrBean> attrs;
    /**
     * Replaced on every bind, so it refers to the grid of the most recently bound row only; each
     * row's nested list keeps its own adapter.
     */
    private CateringAttrBeanAdapter beanAdapter;
    /**
     * Receives (group index, spec name). It is invoked without a null check, so it must be set
     * before the first spec tap.
     */
    private IndexedCallback specClickListener;

    public CateringAttrAdapter(Context context, List<SpecModel.GoodsAttrBean> attrs) {
        this.context = context;
        this.attrs = attrs;
    }

    public void setSpecClickListener(IndexedCallback specClickListener) {
        this.specClickListener = specClickListener;
    }

    @Override
    public CateringAttrAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final CateringAttrAdapter.ViewHolder holder, final int position) {
        bindItem(holder, position);
    }

    public CateringAttrAdapter.ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_catering_spec, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    public void bindItem(final CateringAttrAdapter.ViewHolder holder, int position) {
        // Captured by the spec listener below to identify the group in the callback; the row's
        // data here is read with position.
        final int adapterPosition = holder.getAdapterPosition();
        beanAdapter = new CateringAttrBeanAdapter(context, attrs.get(position).getSpecList());
        // A new GridLayoutManager with span count 3 is set on each bind, so specs lay out three
        // per line; seven specs take three lines (3, 3, 1).
        holder.gvItemCateringSpecList.setLayoutManager(new GridLayoutManager(context, 3));
        holder.gvItemCateringSpecList.setAdapter(beanAdapter);
        holder.tvItemCateringSpecTitle.setText(attrs.get(position).getSpecGroupName());
        beanAdapter.setItemClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position) {

                // Here position is the tapped spec's index in the nested list and shadows the
                // outer parameter. Example: tapping the second spec of group 0 calls onResult(0,
                // name of SpecList item 1).
                specClickListener.onResult(adapterPosition, attrs.get(adapterPosition).SpecList.get(position).getSpecName());
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row per attribute group; attrs must not be null.
        return attrs.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_catering_spec_title)
        TextView tvItemCateringSpecTitle;
        @BindView(R.id.gv_item_catering_spec_list)
        RecyclerView gvItemCateringSpecList;

        ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
