/*
 * RecyclerView adapter that inflates one fixed layout for every row and fills it through data
 * binding. Each bind attaches a binding to the row view, sets the current item on it, then hands
 * the binding, the item and the position to the subclass's convert hook.
 */
package com.obdenix.uubaoku.module.base.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obdenix.uubaoku.model.BaseBean;

import java.util.List;

public abstract class BindingListAdapter<B extends ViewDataBinding, M extends BaseBean> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<M> items;
    private int layoutId;


    public BindingListAdapter(int layoutId, List<M> items) {
        this.layoutId = layoutId;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching it keeps the layout's own params.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new BindingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The binding is looked up on every bind instead of being kept in the holder.
        B binding = DataBindingUtil.bind(holder.itemView);
        if (binding != null)
            binding.setVariable(3, items.get(position));//自动绑定M的变量
        convert(binding, items.get(position), position);

    }

    @Override
    public int getItemCount() {
        // Unlike BaseRecyclerAdapter, this count does not treat a null list as empty.
        return items.size();
    }

    protected abstract void convert(B binding, M m, int position);

    class BindingViewHolder extends RecyclerView.ViewHolder {

        BindingViewHolder(View itemView) {
            super(itemView);
        }
    }


}
