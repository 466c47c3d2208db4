/*
 * Shows an AllPeopleBuyItem inside a nested RecyclerView. Each bind builds a new MultiTypeAdapter
 * that holds only that item and leaves drawing the cell to AllPeopleBuyGoodsItemViewProvider.
 */
package com.obdenix.uubaoku.module.order.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdenix.uubaoku.R;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

public class AllPeopleBuyItemViewProvider extends ItemViewBinder<AllPeopleBuyItem, AllPeopleBuyItemViewProvider.ViewHolder> {

    @NonNull
    @Override protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_allpeoplebuy, parent, false);
        return new ViewHolder(root);
    }

    @Override protected void onBindViewHolder(@NonNull ViewHolder holder,
            @NonNull AllPeopleBuyItem item) {
        // The inner list holds exactly one entry, the bound item. A recycled holder gets a new
        // adapter on each bind, so no earlier item stays in it.
        List<Object> items = new ArrayList<>();
        items.add(item);
        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        // This inner binder gets no add-to-cart listener, so its null check skips that callback.
        adapter.register(AllPeopleBuyItem.class, new AllPeopleBuyGoodsItemViewProvider());
        // The grid has two spans per row, so the single goods cell takes the left column.
        holder.contentRv.setLayoutManager(new GridLayoutManager(holder.itemView.getContext(), 2));
        holder.contentRv.setAdapter(adapter);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.contentRv) RecyclerView contentRv;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
