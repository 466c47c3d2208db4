/*
 * Shows one group of other goods as a nested two-column grid inside a single list row.
 * onCreateViewHolder inflates a layout that holds a RecyclerView. The ViewHolder gives that
 * RecyclerView a grid manager, spacing and its own MultiTypeAdapter, which renders each ListBean
 * through BqOtherGoodsItemViewProvider. onBindViewHolder hands the bean's list to setItems, which
 * copies it into the adapter's backing list and refreshes the grid.
 */
package com.obdenix.uubaoku.module.group.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.group.decoration.SpaceItemDecoration3;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;
import me.drakeet.multitype.ItemViewBinder;

public class BqOtherGoodsGridViewProvider extends ItemViewBinder<BqGroupDetailItem.OtherGoodsBean, BqOtherGoodsGridViewProvider.ViewHolder> {
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.item_null_recylerview, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull BqGroupDetailItem.OtherGoodsBean item) {
        viewHolder.setItems(item.getList());

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView recyclerView;
        /**
         * The adapter shares this backing list, so setItems must change it in place; assigning a
         * new list here would leave the adapter showing the old one.
         */
        private List items;

        private MultiTypeAdapter adapter;

        ViewHolder(View itemView) {
            super(itemView);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.contentRv);
            GridLayoutManager layoutManager = new GridLayoutManager(itemView.getContext(), 2);
            recyclerView.setLayoutManager(layoutManager);
            items = new ArrayList<>();
            adapter = new MultiTypeAdapter(items);
            adapter.register(BqGroupDetailItem.OtherGoodsBean.ListBean.class, new BqOtherGoodsItemViewProvider());
            recyclerView.setAdapter(adapter);
            // This runs once per holder; doing it at bind time would add one more decoration on
            // each bind.
            recyclerView.addItemDecoration(new SpaceItemDecoration3(5));
        }

        private void setItems(List items) {
            // A null list keeps the previous cells, though the adapter is still notified.
            if (items != null) {
                this.items.clear();
                this.items.addAll(items);
            }
            adapter.notifyDataSetChanged();
        }
    }
}
