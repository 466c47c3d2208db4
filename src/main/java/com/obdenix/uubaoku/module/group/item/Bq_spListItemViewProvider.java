/*
 * Shows one outer row that holds a nested vertical list of goods rows. Each outer holder builds
 * its own inner RecyclerView, adapter and goods provider once. Binding copies the item's Data list
 * into the inner adapter. Taps on inner rows are forwarded to an optional listener, together with
 * the outer row's position.
 */
package com.obdenix.uubaoku.module.group.item;

import android.support.annotation.NonNull;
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

public class Bq_spListItemViewProvider extends ItemViewBinder<Bq_spListItem, Bq_spListItemViewProvider.ViewHolder> {

    /**
     * This listener must be set before rows are bound, since onBindViewHolder reads it only while
     * it binds.
     */
    private OnItemClicklerter mOnItemClicklerter;


    public void setOnItemClicklerter(OnItemClicklerter onItemClicklerter) {
        mOnItemClicklerter = onItemClicklerter;
    }



    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_bq_goods_list, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull Bq_spListItem item) {

        // This replaces the inner list contents, then refreshes the nested adapter.
        holder.setItems(item.Data);
        // When no listener is set, the inner provider keeps any click handler from an earlier bind
        // of the same holder.
        if(mOnItemClicklerter != null){
            holder.mBq_goodsListItemViewProvider.setOnItemclick(new Bq_goodsListItemViewProvider.OnItemclick() {
                @Override
                public void itemClick(View view, int position, Bq_goodsListItem item) {
                    // The position passed on is the outer row's layout position, read at tap time.
                    // The inner row's position is dropped.
                    mOnItemClicklerter.OnitemClick(view,holder.getLayoutPosition(),item);
                }
            });
        }





    }


    /**
     * Each holder owns its inner list, adapter and provider, so recycled outer rows reuse them
     * instead of building new ones.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView recyclerView;
        private List items;
        private MultiTypeAdapter adapter;
        private Bq_goodsListItemViewProvider mBq_goodsListItemViewProvider;

        ViewHolder(View itemView) {
            super(itemView);
            // The item_bq_goods_list layout must contain a RecyclerView with id contentRv, or this
            // cast or the next call fails.
            recyclerView =(RecyclerView) itemView.findViewById(R.id.contentRv);
            recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            items = new ArrayList();
            // The adapter keeps this items list. setItems therefore edits it in place and does not
            // replace it.
            adapter = new MultiTypeAdapter(items);

            mBq_goodsListItemViewProvider = new Bq_goodsListItemViewProvider();
            adapter.register(Bq_goodsListItem.class,mBq_goodsListItemViewProvider);

            recyclerView.setAdapter(adapter);
        }

        private void setItems(List newItems) {
            // A null list keeps the previous contents shown, but the adapter is notified all the
            // same.
            if (newItems != null) {
                items.clear();
                items.addAll(newItems);
            }
            adapter.notifyDataSetChanged();
        }
    }

    public interface OnItemClicklerter{
        void OnitemClick(View view ,int position, Bq_goodsListItem item);
    }
}
