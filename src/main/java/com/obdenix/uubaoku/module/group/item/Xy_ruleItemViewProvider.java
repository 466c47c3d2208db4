/*
 * Shows the fixed rule layout for each Xy_ruleItem; binding does nothing because the marker item
 * carries no data. The holder calls ButterKnife.bind but declares no @BindView fields.
 */
package com.obdenix.uubaoku.module.group.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.obdenix.uubaoku.R;

import me.drakeet.multitype.ItemViewBinder;

public class Xy_ruleItemViewProvider extends ItemViewBinder<Xy_ruleItem, Xy_ruleItemViewProvider.ViewHolder> {


	@NonNull
	@Override
	protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
		View root = inflater.inflate(R.layout.item_xy_rule, parent, false);
		return new ViewHolder(root);
	}

	/**
	 * Nothing to reset on recycle: the row's content comes entirely from the layout.
	 */
	@Override
	protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final Xy_ruleItem item) {


	}


	static class ViewHolder extends RecyclerView.ViewHolder {


		public ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}
}
