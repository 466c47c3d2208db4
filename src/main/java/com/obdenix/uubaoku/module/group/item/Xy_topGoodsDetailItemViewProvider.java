/*
 * Fills the goods-detail header from a Xy_Item: an image banner, the state, name, title and number
 * texts, three purchase counts and a progress bar. A ConvenientBanner shows the images through
 * LocalImageHolderView, which loads each URL with Glide into a square image.
 */
package com.obdenix.uubaoku.module.group.item;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.hll.android.utils.StringUtils;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.view.SquareImageView;

import me.drakeet.multitype.ItemViewBinder;

public class Xy_topGoodsDetailItemViewProvider extends ItemViewBinder<Xy_Item, Xy_topGoodsDetailItemViewProvider.ViewHolder> {


	@NonNull
	@Override
	protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
		View root = inflater.inflate(R.layout.item_xy_goodsdetail_top, parent, false);
		return new ViewHolder(root);
	}

	@Override
	protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Xy_Item item) {
		// With images present, the banner loops and turns every 3000 ms; a null or empty list
		// still goes to setPages, but without looping or turning.
		if (item.getImages() != null && item.getImages().size() != 0) {
			holder.banner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
				@Override
				public LocalImageHolderView createHolder() {
					return new LocalImageHolderView();
				}
			}, item.getImages()).setCanLoop(true).startTurning(3000);
		} else {
			holder.banner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
				@Override
				public LocalImageHolderView createHolder() {
					return new LocalImageHolderView();
				}
			}, item.getImages());
		}

		holder.detail_type.setText(item.getState());
		holder.goods_name.setText(item.getGoodsName());
		holder.goods_title.setText(item.getGoodsTitle());
		holder.lucky_num.setText(item.getTuanNo());
		// Appending "" makes the counts strings, so the text overload of setText is used instead
		// of setText(int), which would treat the number as a resource id.
		holder.total_num.setText(item.getTotalBuyNum() + "");
		holder.join_num.setText(item.getHasBuyNum() + "");
		holder.surplus_num.setText(item.getRemainBuyNum() + "");

		// The float cast avoids integer division: 30 bought of 120 gives 0.25 × 100 = 25.0, shown
		// as 25. With a zero total the result is NaN or infinity, which the int cast turns into 0
		// or Integer.MAX_VALUE.
		float progress = (float) item.getHasBuyNum() / item.getTotalBuyNum() * 100;
		holder.progress.setProgress((int) progress);

	}


	/**
	 * Banner page holder: createView must run before UpdateUI, because it creates the
	 * SquareImageView that UpdateUI loads into.
	 */
	public class LocalImageHolderView implements Holder<String> {
		private ImageView imageView;

		@Override
		public View createView(Context context) {
			imageView = new SquareImageView(context);
			imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			return imageView;
		}

		@Override
		public void UpdateUI(Context context, int position, String data) {
			// If the URL is empty, no load starts and the view keeps its current image; otherwise
			// ic_jiazai shows while loading and on failure.
			if (!StringUtils.isEmpty(data)) {
				Glide.with(context).load(data).placeholder(R.drawable.ic_jiazai)
						.error(R.drawable.ic_jiazai).into(imageView);
			}

		}
	}

	static class ViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.banner)
		ConvenientBanner banner;
		@BindView(R.id.xy_detaile_goods_type)
		TextView detail_type;
		@BindView(R.id.xy_detaile_goods_name)
		TextView goods_name;
		@BindView(R.id.xy_detaile_goods_title)
		TextView goods_title;
		@BindView(R.id.lucky_num)
		TextView lucky_num;
		@BindView(R.id.progress)
		ProgressBar progress;
		@BindView(R.id.total_num)
		TextView total_num;
		@BindView(R.id.join_num)
		TextView join_num;
		@BindView(R.id.surplus_num)
		TextView surplus_num;

		public ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);

		}
	}
}
