/*
 * Shows a row that holds a nested vertical list of goods. Each ViewHolder owns its own
 * RecyclerView, adapter and inner Tj_goodsItemViewProvider. Binding copies the row's Data into the
 * inner list. When an outer listener is set, binding also hooks the inner provider's but_jyd
 * callback so those taps reach the outer listener.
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

import me.drakeet.multitype.MultiTypeAdapter;
import me.drakeet.multitype.ItemViewBinder;

/**
 * 拼团列表循环Item
 */
public class Tj_goodsListItemViewProvider extends ItemViewBinder<Tj_spListItem, Tj_goodsListItemViewProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_tj_goods_list, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final Tj_spListItem list) {
        // Null Data keeps the goods from the previous bind; see setItems.
        holder.setItems(list.Data);

        if (mOnItomClickLitener != null) {
            // The inner provider belongs to this holder, so each bind replaces its listener; inner
            // rows bound before this call keep their older handler.
            holder.mTj_goodsItemViewProvider.setOnItomClickLitener1(new Tj_goodsItemViewProvider.OnItomClickLitener1() {
                @Override
                public void click(View view, int postion, Tj_ListItem item) {
                    // Reports the outer row position with the goods of the tapped inner row.
                    mOnItomClickLitener.click(view, holder.getLayoutPosition(), item);
                }
            });

        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView recyclerView;

        /**
         * This same list object is handed to the adapter, so clearing and refilling it changes
         * what the adapter shows once it is notified.
         */
        private List items;
        private MultiTypeAdapter adapter;

        private Tj_goodsItemViewProvider mTj_goodsItemViewProvider;

        ViewHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.contentRv);
            items = new ArrayList<>();
            adapter = new MultiTypeAdapter(items);
            adapter.register(Tj_ListItem.class, mTj_goodsItemViewProvider = new Tj_goodsItemViewProvider());
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        }

        /**
         * With null Data the old items stay but the adapter is still told to redraw; an empty list
         * empties the nested list.
         */
        private void setItems(List<Tj_ListItem> Data) {
            if (Data != null) {
                items.clear();
                items.addAll(Data);
            }
            adapter.notifyDataSetChanged();
        }
    }

    private OnItomClickLitener1 mOnItomClickLitener;

    /**
     * Must be called before rows are bound, because bind hooks the inner provider only when this
     * field is non-null.
     */
    public void setOnItomClickLitener1(OnItomClickLitener1 mOnItomClickLitener) {
        this.mOnItomClickLitener = mOnItomClickLitener;
    }

    //内部类
    public interface OnItomClickLitener1 {
        void click(View view, int postion, Tj_ListItem item);
    }


}
