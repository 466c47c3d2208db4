/*
 * Shows a page of other goods as a two-column grid nested inside one row of an outer list. Each
 * ViewHolder builds its inner RecyclerView, GridLayoutManager and MultiTypeAdapter once, in its
 * constructor. A bind only swaps the contents of the holder's own list. The adapter keeps a
 * reference to that list, so the list is cleared and refilled in place rather than replaced.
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

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

/*
 * 其它商品（两列网格）
 */
public class XyOtherGoodsGridViewProvider extends ItemViewBinder<XyGroupDetailItem.OtherGoodsBean, XyOtherGoodsGridViewProvider.ViewHolder> {
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The layout must contain a RecyclerView with id contentRv, which the ViewHolder looks up.
        View root = inflater.inflate(R.layout.item_null_recylerview, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull XyGroupDetailItem.OtherGoodsBean item) {
        holder.setItems(item.getList());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView recyclerView;
        private MultiTypeAdapter adapter;
        /**
         * The adapter holds this exact list object, so setItems changes it in place.
         */
        private List items;

        /**
         * The spacing decoration is added here, once per holder, instead of in onBindViewHolder,
         * so rebinding a recycled holder does not stack extra spacing.
         */
        ViewHolder(View itemView) {
            super(itemView);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.contentRv);
            GridLayoutManager manager = new GridLayoutManager(itemView.getContext(), 2);
            recyclerView.setLayoutManager(manager);
            this.items = new ArrayList();
            adapter = new MultiTypeAdapter(items);
            adapter.register(XyGroupDetailItem.OtherGoodsBean.ListBean.class, new XyOtherGoodsItemViewProvider());
            recyclerView.setAdapter(adapter);
            recyclerView.addItemDecoration(new SpaceItemDecoration3(5));
        }

        /**
         * Copies the given entries into the holder's list. A null argument keeps the previous
         * entries, and the adapter is told to redraw in both cases.
         */
        private void setItems(List items) {
            if (items != null) {
                this.items.clear();
                this.items.addAll(items);
            }
            adapter.notifyDataSetChanged();
        }

    }
}
