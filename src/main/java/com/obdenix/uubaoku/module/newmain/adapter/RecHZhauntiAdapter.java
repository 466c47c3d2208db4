/*
 * Fills a RecyclerView with topic cards from ShouyeBean1 data, each showing a hashtag-style title
 * and an image with rounded top corners, and opens SubjectListActivity when a card is tapped. The
 * list starts empty and setZhuantiList replaces it wholesale without notifying, so callers refresh
 * the adapter after setting it.
 */
package com.obdenix.uubaoku.module.newmain.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.goods.activity.SubjectListActivity;
import com.obdenix.uubaoku.module.newmain.model.ShouyeBean1;
import com.obdenix.uubaoku.module.order.item.RoundedCornersTransformation;

import java.util.ArrayList;
import java.util.List;

public class RecHZhauntiAdapter extends RecyclerView.Adapter<RecHZhauntiAdapter.ZhuanTiViewHolder> {
	private Context context;
	private List<ShouyeBean1.ClassLitBean.ZhuanTiListBean> zhuantiList;

	public RecHZhauntiAdapter(Context context) {
		this.context = context;
		this.zhuantiList = new ArrayList<>();
	}

	public void setZhuantiList(List<ShouyeBean1.ClassLitBean.ZhuanTiListBean> zhuantiList) {
		this.zhuantiList = zhuantiList;
	}

	@NonNull
	@Override
	public ZhuanTiViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.item_rec_hzhuanti, parent, false);
		return new ZhuanTiViewHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull ZhuanTiViewHolder holder, int position) {
		if (holder != null) {
			ShouyeBean1.ClassLitBean.ZhuanTiListBean zhuantiBean = zhuantiList.get(position);
			// A name longer than seven characters keeps its first seven and gets an ellipsis
			// inside the hashes, e.g. the ten-character ABCDEFGHIJ becomes #ABCDEFG...#, while a
			// seven-character name shows whole. The name must be non-null.
			if (zhuantiBean.getBannerName().length() > 7) {
				holder.nameView.setText("#"+zhuantiBean.getBannerName().substring(0,7)+"...#");
			} else {
				holder.nameView.setText("#"+zhuantiBean.getBannerName()+"#");
			}
			// Applies the project's rounded-corner transformation to the top corners only.
			Glide.with(context).load(zhuantiBean.getImageUrl())
					.bitmapTransform(new Transformation[]{new RoundedCornersTransformation(context, 10, 0, RoundedCornersTransformation.CornerType.TOP)})
					.into(holder.imageView);

			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					String linkUrl = zhuantiBean.getLinkUrl();
					Intent intent = new Intent(context, SubjectListActivity.class);
					// The subject id is the text after the first /index/ in the link, up to any
					// later /index/. For example, shop/index/42 gives 42. A link without /index/
					// makes the [1] index throw.
					intent.putExtra("ParentTypeId",linkUrl.split("/index/")[1]);
					context.startActivity(intent);
				}
			});
		}
	}

	@Override
	public int getItemCount() {
		return zhuantiList == null ? 0 : zhuantiList.size();
	}

	public class ZhuanTiViewHolder extends RecyclerView.ViewHolder {
		private TextView nameView;
		private ImageView imageView;
		public ZhuanTiViewHolder(@NonNull View itemView) {
			super(itemView);
			nameView = (TextView) itemView.findViewById(R.id.tet_name);
			imageView = (ImageView) itemView.findViewById(R.id.img_zhuanti);
		}
	}
}
