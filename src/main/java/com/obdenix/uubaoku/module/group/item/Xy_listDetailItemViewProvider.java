/*
 * Renders a detail row with three tappable sections. One opens the image-text detail screen with
 * the bound item's goods info, one opens the before-record screen with the product ID given to the
 * provider, and the third has an empty listener. The product ID is fixed per provider instance and
 * shared by every row it binds, while goods info comes from each item.
 */
package com.obdenix.uubaoku.module.group.item;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.group.activity.BeforeRecordActivity;
import com.obdenix.uubaoku.module.group.activity.ImageTextDetailActivity;

import me.drakeet.multitype.ItemViewBinder;

public class Xy_listDetailItemViewProvider extends ItemViewBinder<Xy_listDetailItem, Xy_listDetailItemViewProvider.ViewHolder> {

	/**
	 * Set once in the constructor; every row this provider binds sends this same value as the
	 * "productID" extra.
	 */
	String productID;

	public Xy_listDetailItemViewProvider(String productID) {
		this.productID = productID;
	}

	@NonNull
	@Override
	protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
		View root = inflater.inflate(R.layout.item_xy_listdetail, parent, false);
		return new ViewHolder(root);
	}

	@Override
	protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final Xy_listDetailItem item) {
		// Listeners are replaced on each bind, so a recycled holder launches with the item it was
		// last bound to; the anonymous classes capture holder and item, which is why both
		// parameters are final.
		holder.lin_img_tv_detail.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent it = new Intent(holder.itemView.getContext(), ImageTextDetailActivity.class);
				it.putExtra("goodsInfo", item.getGoodsInfo());
				holder.itemView.getContext().startActivity(it);
			}
		});
		holder.lin_before_record.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent it = new Intent(holder.itemView.getContext(), BeforeRecordActivity.class);
				it.putExtra("productID", productID);
				holder.itemView.getContext().startActivity(it);
			}
		});
		holder.lin_order_share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});

	}

	static class ViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.lin_img_tv_detail)
		LinearLayout lin_img_tv_detail;
		@BindView(R.id.lin_before_record)
		LinearLayout lin_before_record;
		@BindView(R.id.lin_order_share)
		LinearLayout lin_order_share;


		public ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}
}
