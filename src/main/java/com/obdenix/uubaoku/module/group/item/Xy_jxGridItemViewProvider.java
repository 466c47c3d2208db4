/*
 * Shows an Xy_jxGridItem as one row that holds its own grid RecyclerView of Xy_jxListItem cells.
 * The column count given to the provider, two by default, sets both the GridLayoutManager span and
 * the divisor Xy_jxListItemViewProvider uses for cell width. Each holder owns one MultiTypeAdapter
 * over a list it keeps, and binding copies the item's Data into that list and refreshes the grid.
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

public class Xy_jxGridItemViewProvider extends ItemViewBinder<Xy_jxGridItem,Xy_jxGridItemViewProvider.ViewHolder> {


    /**
     * Must be at least 1, because it becomes both the grid span and the integer divisor for cell
     * width.
     */
    private int columns;
    public Xy_jxGridItemViewProvider() {
        columns = 2;
    }
    public Xy_jxGridItemViewProvider(int columns) {
        this.columns =  columns;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_xy_jx_grid, parent, false);
        return new ViewHolder(root, columns);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Xy_jxGridItem item) {
        holder.setItems(item.Data);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private MultiTypeAdapter adapter;
        private List items;
        private RecyclerView recyclerView;

        private int columns;

        ViewHolder(View itemView, int columns) {
            super(itemView);

            this.columns = columns;
            this.recyclerView = (RecyclerView) itemView.findViewById(R.id.contentRv);
            recyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), columns));
            items = new ArrayList<>();
            adapter = new MultiTypeAdapter(items);
            adapter.register(Xy_jxListItem.class, new Xy_jxListItemViewProvider(columns));
            recyclerView.setAdapter(adapter);
            // Adding the spacing decoration once per holder, here rather than on each bind, keeps
            // rebinding from stacking spacing.
            recyclerView.addItemDecoration(new SpaceItemDecoration3(4));
        }

        private void setItems(List msg) {
            // A null Data leaves the current entries unchanged. A non-null list replaces them,
            // even when it is empty.
            if (msg != null) {
                items.clear();
                items.addAll(msg);
            }

            adapter.notifyDataSetChanged();
        }
    }
}
