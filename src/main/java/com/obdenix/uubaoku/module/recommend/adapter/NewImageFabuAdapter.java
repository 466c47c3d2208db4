/*
 * Feeds a grid of picked images, given as local file paths or http URLs, and while fewer than
 * maxCount are held adds one trailing cell showing the add placeholder. Callers change the list
 * through addImages and removeImage; neither calls notifyDataSetChanged, so the owner must refresh
 * the view afterwards. Taps on a cell's delete controls go to the registered listener with that
 * cell's position, and the adapter itself removes nothing.
 */
package com.obdenix.uubaoku.module.recommend.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.listener.OnItemClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 发布界面显示列表adapter
 */

public class NewImageFabuAdapter extends BaseAdapter {
    private OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private Context context;
    private List<String> images;
    private int placeholderResId = R.drawable.ic_oder_photo1;
    private int maxCount = 6;

    public NewImageFabuAdapter(Context context) {
        this.context = context;
        images = new ArrayList<>();
    }

    /**
     * Changes both the cell count and whether bound images show the video icon, which appears only
     * when this is 1.
     */
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void addImages(List<String> images) {
        this.images.addAll(images);
    }

    public void removeImage(int position) {
        this.images.remove(position);
    }

    public boolean isFull() {
        return images.size() == maxCount;
    }

    public int getImageCount() {
        return images.size();
    }

    @Override
    public int getCount() {
        // With maxCount 6, three images give four cells, the last being the placeholder; six
        // images give exactly six cells and no placeholder.
        if (images.size() == maxCount) {
            return maxCount;
        }
        // one extra slot for the "add" placeholder
        return images.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_image_selector_new, null);
            viewHolder = new ViewHolder();
            viewHolder.image = (ImageView) convertView.findViewById(R.id.imageIv);
            viewHolder.deleteImage = (ImageView) convertView.findViewById(R.id.img_delete);
            viewHolder.deleteView = convertView.findViewById(R.id.view_delete);
            viewHolder.videoIcon = (ImageView) convertView.findViewById(R.id.img_video);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The placeholder sits at index images.size(), a cell getCount only yields when the list
        // holds fewer than maxCount images.
        if (position == images.size()) {
            Glide.with(context).load(placeholderResId).into(viewHolder.image);
            viewHolder.deleteImage.setVisibility(View.GONE);
            viewHolder.deleteView.setVisibility(View.GONE);
        } else {
            viewHolder.deleteImage.setVisibility(View.VISIBLE);
            viewHolder.deleteView.setVisibility(View.VISIBLE);
            // Strings starting with "http" are loaded as URLs; anything else is treated as a local
            // file path.
            if (images.get(position).startsWith("http")) {
                Glide.with(context).load(images.get(position)).into(viewHolder.image);
            } else {
                Glide.with(context).load(new File(images.get(position))).into(viewHolder.image);
            }
            if (maxCount == 1) {
                viewHolder.videoIcon.setVisibility(View.VISIBLE);
            } else {
                viewHolder.videoIcon.setVisibility(View.GONE);
            }
        }
        // Listeners are reattached on every bind because recycled views would otherwise report the
        // position of the cell they were first bound to.
        viewHolder.deleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    viewHolder.videoIcon.setVisibility(View.GONE);
                    itemClickListener.onItemClick(v, position);
                }
            }
        });
        viewHolder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    viewHolder.videoIcon.setVisibility(View.GONE);
                    itemClickListener.onItemClick(v, position);
                }
            }
        });
        return convertView;
    }

    /**
     * Cached in the row's tag so recycled rows skip the findViewById lookups.
     */
    static class ViewHolder {
        ImageView image;
        ImageView deleteImage;
        View deleteView;
        ImageView videoIcon;
    }
}
