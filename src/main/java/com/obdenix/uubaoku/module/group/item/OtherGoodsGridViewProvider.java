/*
 * Shows a group-detail section of other goods as a nested two-column grid inside one row of an
 * outer multitype list. Each OtherGoodsBean row inflates a layout that holds a RecyclerView. Its
 * holder owns a MultiTypeAdapter that renders every ListBean with OtherGoodsItemViewProvider.
 * Binding a row hands the bean's list to the holder, which refills its own backing list and
 * refreshes the inner grid.
 */
package com.obdenix.uubaoku.module.group.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obdenix.uubaoku.R;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;
import com.obdenix.uubaoku.module.group.decoration.SpaceItemDecoration3;

public class OtherGoodsGridViewProvider extends ItemViewBinder<TjGroupDetailItem.OtherGoodsBean,OtherGoodsGridViewProvider.ViewHolder>{

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_null_recylerview, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull TjGroupDetailItem.OtherGoodsBean otherGoodsBean) {
        holder.setItems(otherGoodsBean.getList());
    }

    /**
     * The inner grid is built once per inflated row, so a recycled holder keeps its layout
     * manager, adapter and decoration and only swaps the data.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private MultiTypeAdapter adapter;
        private List items;
        private RecyclerView recyclerView;

        ViewHolder(View v) {
            super(v);
            recyclerView = (RecyclerView) v.findViewById(R.id.contentRv);
            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL));
            // The adapter is built over this list, so setItems refills it in place rather than
            // assigning a new list.
            items = new ArrayList();
            adapter = new MultiTypeAdapter(items);
            adapter.register(TjGroupDetailItem.OtherGoodsBean.ListBean.class,new OtherGoodsItemViewProvider());
            recyclerView.setAdapter(adapter);
            recyclerView.addItemDecoration(new SpaceItemDecoration3(5));
        }
        private void setItems(List items) {
            // A null list leaves the previous items in place, but the grid is still refreshed.
            if (items != null) {
                this.items.clear();
                this.items.addAll(items);
            }
            adapter.notifyDataSetChanged();
        }


    }
}
