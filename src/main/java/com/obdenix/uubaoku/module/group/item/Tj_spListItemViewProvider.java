/*
 * Shows a row holding a two-column grid of goods. Each holder builds its own RecyclerView, backed
 * by a MultiTypeAdapter over a private list, with Tj_ListItemViewProvider drawing the cells.
 * Binding only copies the row's Data into that list.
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

/**
 * 特价拼团集合Item
 */
public class Tj_spListItemViewProvider extends ItemViewBinder<Tj_spListItem, Tj_spListItemViewProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_tj_list, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final Tj_spListItem list) {
        // Null Data leaves the grid showing the goods from the previous bind.
        holder.setItems(list.Data);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView recyclerView;

        private List items;
        private MultiTypeAdapter adapter;

        ViewHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.contentRv);
            items = new ArrayList<>();
            adapter = new MultiTypeAdapter(items);
            adapter.register(Tj_ListItem.class, new Tj_ListItemViewProvider());
            recyclerView.setAdapter(adapter);
            // Two spans across, scrolling down: five goods fill three rows, and the last row holds
            // one cell.
            recyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 2, GridLayoutManager.VERTICAL, false));
            // The decoration is added once, in the constructor; adding it on each bind would stack
            // the spacing.
            recyclerView.addItemDecoration(new SpaceItemDecoration3(4));
        }

        /**
         * Refills the shared list in place and always notifies, so an empty list empties the grid.
         */
        private void setItems(List<Tj_ListItem> Data) {
            if (Data != null) {
                items.clear();
                items.addAll(Data);
            }
            adapter.notifyDataSetChanged();
        }
    }
}
