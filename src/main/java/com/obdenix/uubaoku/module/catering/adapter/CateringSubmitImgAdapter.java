/*
 * Shows up to six chosen images as thumbnails, each with a delete button, followed by an add tile
 * while fewer than six are held. getItemCount and getItemViewType together fix the layout: image
 * rows (type 0) take positions 0 to size-1 and read imgPaths at that position, and the add tile
 * (type 1) sits at position size. Taps are passed to the two caller-set listeners along with the
 * holder's current position. The adapter never changes imgPaths itself.
 */
package com.obdenix.uubaoku.module.catering.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.view.SquareImageView;
import com.obdenix.uubaoku.module.newmain.view.OnViewClickListener;

import java.util.List;

public class CateringSubmitImgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<String> imgPaths;
    private Context context;
    /**
     * Both listeners are called without a null check, so set them before rows can be tapped.
     */
    private OnViewClickListener addImgListener;
    private OnViewClickListener deleteListener;

    public void setAddImgListener(OnViewClickListener addImgListener) {
        this.addImgListener = addImgListener;
    }

    public void setDeleteListener(OnViewClickListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public CateringSubmitImgAdapter(List<String> imgPaths, Context context) {
        this.imgPaths = imgPaths;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Type 0 is an image row. Any other type gets the add-tile layout.
        if (viewType == 0) {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.item_catering_submitcomment_img, parent, false);
            holder = new HaveImgViewHolder(view);
        } else {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.item_catering_submitcomment_noimg, parent, false);
            holder = new NoImgViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) == 1) {
            ((NoImgViewHolder) holder).viewItemCateringSubmitcommentNoimg
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // getAdapterPosition is read at tap time, so the position is current
                            // even if rows moved after binding. For the add tile it equals
                            // imgPaths.size().
                            addImgListener.onViewClick(view, holder.getAdapterPosition());
                        }
                    });
        } else {
            HaveImgViewHolder holder1 = (HaveImgViewHolder) holder;
            holder1.imgItemCateringSubmitCommentDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Image rows come first, so this position indexes the same entry in imgPaths
                    // that the caller should remove.
                    deleteListener.onViewClick(view, holder.getAdapterPosition());
                }
            });
            // An image row's position is always below imgPaths.size(), so this get stays in range.
            Glide.with(context).load(imgPaths.get(position)).into(holder1.imgItemCateringSubmitcomment);
        }
    }

    @Override
    public int getItemCount() {
        // For example, 3 paths give 4 rows (three images plus the tile), 6 paths give 6 rows with
        // no tile, 0 paths give one row (the tile alone), and more than 6 give 0 rows.
        if (imgPaths.size() == 6) {
            return 6;
        } else if (imgPaths.size() >= 0 && imgPaths.size() < 6) {
            return imgPaths.size() + 1;
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With six paths every row is an image. With none, position 0 is the tile. Otherwise only
        // position == size is the tile: with 2 paths, positions 0 and 1 are type 0 and position 2
        // is type 1.
        if (imgPaths.size() == 6) {
            return 0;
        } else if (imgPaths.size() == 0) {
            return 1;
        } else {
            if (position == imgPaths.size()) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    static class HaveImgViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_item_catering_submitcomment)
        SquareImageView imgItemCateringSubmitcomment;
        @BindView(R.id.img_item_catering_submitcomment_delete)
        ImageView imgItemCateringSubmitCommentDelete;

        HaveImgViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class NoImgViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_item_catering_submitcomment_noimg)
        View viewItemCateringSubmitcommentNoimg;

        NoImgViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
