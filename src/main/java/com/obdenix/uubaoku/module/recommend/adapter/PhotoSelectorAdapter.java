/*
 * Shows a row of photos, each loaded by Glide from a string, with one highlighted as selected. The
 * highlight comes from selectedPosition, compared with each row's position at bind time. A tap
 * stores the tapped position and reports it to the OnItemClickListener. Neither a tap nor
 * setSelectedPosition notifies the list, so the caller must refresh it for the border to move.
 */
package com.obdenix.uubaoku.module.recommend.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.listener.OnItemClickListener;

import java.util.List;

public class PhotoSelectorAdapter extends RecyclerView.Adapter<PhotoSelectorAdapter.PhotoViewHolder> {
    private Context context;
    /**
     * Starts at 0, so the first photo is highlighted before any tap; a value outside the list,
     * such as -1, highlights none.
     */
    private int selectedPosition = 0;
    private List<String> photos;
    private OnItemClickListener listener;

    public PhotoSelectorAdapter(Context context, List<String> photos) {
        this.context = context;
        this.photos = photos;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_rec_articleseletorphoto, parent, false);
        return new PhotoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final PhotoViewHolder holder, int position) {
        if (holder == null || photos == null) return;
        Glide.with(context).load(photos.get(position)).into(holder.photo);
        if (selectedPosition == position) {
            holder.photo.setBackgroundResource(R.drawable.shape_yellowb3_bian5);
        } else {
            holder.photo.setBackgroundResource(R.drawable.shape_black_3);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener, taps leave the selection unchanged.
                if (listener == null) return;
                // Read at tap time so the saved index matches the row's current place in the list.
                selectedPosition = holder.getAdapterPosition();
                listener.onItemClick(view, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return photos == null ? 0 : photos.size();
    }

    public class PhotoViewHolder extends RecyclerView.ViewHolder {
        private ImageView photo;

        public PhotoViewHolder(View view) {
            super(view);
            photo = (ImageView) view.findViewById(R.id.img_photo);
        }
    }
}
