/*
 * Shows a whole Jx_spListItem as one outer row holding its own vertical RecyclerView, whose
 * entries are drawn by Jx_ywListItemViewProvider. Each ViewHolder builds its inner list, adapter
 * and divider once in its constructor; each bind then replaces the inner list's contents with the
 * item's Data and refreshes that adapter.
 */
package com.obdenix.uubaoku.module.group.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obdenix.uubaoku.R;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

public class Jx_spListItemViewProvider extends ItemViewBinder<Jx_spListItem, Jx_spListItemViewProvider.ViewHolder> {
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_jx_goods_list, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Jx_spListItem item) {
        holder.setItems(item.Data);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView recyclerView;
        private MultiTypeAdapter adapter;
        /**
         * The list the adapter was built with; setItems changes it in place, so the adapter is
         * never handed a new list.
         */
        private List items;
        ViewHolder(View view) {
            super(view);
            recyclerView = (RecyclerView) view.findViewById(R.id.contentRv);
            recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
            items = new ArrayList<>();
            adapter = new MultiTypeAdapter(items);
            adapter.register(Jx_ListItem.class, new Jx_ywListItemViewProvider());
            // Added once per holder here; adding it during binding would stack one more divider on
            // every rebind.
            recyclerView.addItemDecoration(new DividerItemDecoration(view.getContext(), DividerItemDecoration.VERTICAL));
            recyclerView.setAdapter(adapter);
        }

        private void setItems(List mitems) {
            // A null Data leaves the previous item's entries in place, yet the adapter is still
            // refreshed below.
            if (mitems != null) {
                items.clear();
                items.addAll(mitems);
            }
            adapter.notifyDataSetChanged();
        }
    }
}
