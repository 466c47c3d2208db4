/*
 * Inflates the grid layout for a Xy_luckListItem row, but binding sets nothing, so each row shows
 * the layout's default content and none of the item's page data. The holder keeps no view
 * references, so there is no per-row state to reset when a row is recycled.
 */
package com.obdenix.uubaoku.module.group.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obdenix.uubaoku.R;

import me.drakeet.multitype.ItemViewBinder;

public class Xy_luckListItemViewProvider extends ItemViewBinder<Xy_luckListItem, Xy_luckListItemViewProvider.ViewHolder> {
	@NonNull
	@Override
	protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
		View root = inflater.inflate(R.layout.item_xy_jx_grid, parent, false);
		return new ViewHolder(root);
	}

	@Override
	protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Xy_luckListItem item) {

	}

	static class ViewHolder extends RecyclerView.ViewHolder {


		ViewHolder(View itemView) {
			super(itemView);

		}
	}
}
