/*
 * Shows a Xy_spListItem as one row holding its own nested RecyclerView grid of LuckyListItem
 * cells. Each holder builds its adapter once, when it is created; binding copies the item's Data
 * into the holder's backing list and refreshes the adapter. The columns value goes to the cell
 * provider, while the grid is fixed at three spans.
 */
package com.obdenix.uubaoku.module.group.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.group.decoration.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

public class Xy_spListItemViewProvider extends ItemViewBinder<Xy_spListItem, Xy_spListItemViewProvider.ViewHolder> {

	/**
	 * Three unless the int constructor overrides it; passed through the holder to
	 * Lucky_ywListItemViewProvider, not to the layout manager.
	 */
	private int columns = 3;//默认3

	public Xy_spListItemViewProvider() {
	}

	public Xy_spListItemViewProvider(int columns) {
		this.columns = columns;
	}

	@NonNull
	@Override
	protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
		View root = inflater.inflate(R.layout.item_xy_list, parent, false);
		return new ViewHolder(root, columns);
	}

	@Override
	protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Xy_spListItem item) {
		holder.setItems(item.Data);
	}

	static class ViewHolder extends RecyclerView.ViewHolder {
		private RecyclerView recyclerView;
		private List items;
		private MultiTypeAdapter adapter;
		private int columns;

		ViewHolder(View itemView, int columns) {
			super(itemView);
			this.columns = columns;
			recyclerView = (RecyclerView) itemView.findViewById(R.id.contentRv);
			// Span count 3 and orientation 1 (vertical) are literals, so columns does not change
			// how many cells appear per line.
			recyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3, 1, false));
			items = new ArrayList();
			adapter = new MultiTypeAdapter(items);

			adapter.register(LuckyListItem.class, new Lucky_ywListItemViewProvider(columns));

			recyclerView.setAdapter(adapter);
			recyclerView.addItemDecoration(new SpaceItemDecoration(10));
		}

		private void setItems(List list) {
			// A null list keeps the previous contents, but the adapter is still notified.
			if (list != null) {
				items.clear();
				items.addAll(list);
			}
			adapter.notifyDataSetChanged();
		}
	}
}
