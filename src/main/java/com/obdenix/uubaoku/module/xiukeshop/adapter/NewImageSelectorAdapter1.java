/*
 * Backs a grid of picked photos for upload, with a trailing add cell while there is room. Callers
 * change the photos through addPhoto, removePhoto or the list from getPhotoPaths, and then refresh
 * the grid, because these methods do not notify. Each photo cell shows delete controls, and taps
 * on them go to the item click listener with that cell's position.
 */
package com.obdenix.uubaoku.module.xiukeshop.adapter;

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

public class NewImageSelectorAdapter1 extends BaseAdapter {
    private Context context;
    /**
     * Each entry is either a URL or a local file path; getView picks how to load it by whether it
     * starts with "http".
     */
    private List<String> photoPaths;

    private int placeholderRes;
    /**
     * Defaults to 6; getCount stops showing the add cell once the list holds exactly this many
     * photos.
     */
    private int maxCount;
    private OnItemClickListener itemClickListener;


    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public NewImageSelectorAdapter1(Context context) {
        this.context = context;
        this.photoPaths = new ArrayList<>();
        placeholderRes = R.drawable.ic_oder_photo1;
        maxCount = 6;
    }

    public List<String> getPhotoPaths() {
        return photoPaths;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void addPhoto(String photoPath) {
        photoPaths.add(photoPath);
    }

    public void removePhoto(int position) {
        // Removes by index, so position must be inside the list.
        photoPaths.remove(position);
    }

    @Override
    public int getCount() {
        // Example with maxCount 6: 3 photos give 4 cells, the last one being the add cell; 6
        // photos give exactly 6 cells with no add cell. Only equality is checked, so any other
        // size gets size + 1 cells.
        if (photoPaths.size() == maxCount) {
            return maxCount;
        }
        return photoPaths.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // Only photo cells map to a list entry here; the add cell's position equals the list size.
        return photoPaths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ImageSelectorViewHolder holder;
        // A recycled row reuses the holder stored in its tag, so the views are looked up once per
        // inflated row.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_image_selector_new, null);
            holder = new ImageSelectorViewHolder();
            holder.photoIv = (ImageView) convertView.findViewById(R.id.imageIv);
            holder.deleteIv = (ImageView) convertView.findViewById(R.id.img_delete);
            holder.deleteView = convertView.findViewById(R.id.view_delete);

            convertView.setTag(holder);
        } else {
            holder = (ImageSelectorViewHolder) convertView.getTag();
        }

        // 最后一个item，显示加号图片
        if (position == photoPaths.size()) {
            Glide.with(context).load(placeholderRes).placeholder(R.drawable.ic_oder_photo1).into(holder.photoIv);
            holder.deleteIv.setVisibility(View.GONE);
            holder.deleteView.setVisibility(View.GONE);
        } else {
            holder.deleteIv.setVisibility(View.VISIBLE);
            holder.deleteView.setVisibility(View.VISIBLE);
            // Anything that starts with "http" is loaded as a URL; any other string is wrapped in
            // a File and loaded from disk.
            if (photoPaths.get(position).startsWith("http")) {
                Glide.with(context).load(photoPaths.get(position)).into(holder.photoIv);
            } else
                Glide.with(context).load(new File(photoPaths.get(position))).into(holder.photoIv);
        }
        // The listeners are set again on every getView, so the captured position always matches
        // the cell being shown, including recycled rows. The icon and the larger delete area
        // report the same position.
        holder.deleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null)
                    itemClickListener.onItemClick(v, position);
            }
        });
        holder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null)
                    itemClickListener.onItemClick(v, position);
            }
        });
        return convertView;
    }

    static class ImageSelectorViewHolder {
        ImageView photoIv;
        ImageView deleteIv;
        View deleteView;
    }
}
