/*
 * Backs a grid of chosen images followed by one placeholder cell for adding more, until maxCount
 * images are present. Images are added and removed by index through the adapter, and callers read
 * the live list with getImagePaths. Taps on a cell's delete icon or delete area go to the item
 * listener with that cell's position.
 */
package com.obdenix.uubaoku.module.order.adapter;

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

public class NewImageSelectorAdapter extends BaseAdapter {

    static class SelectorViewHolder {
        ImageView imageView;
        ImageView deleteIv;
        View deleteView;
    }

    private List<String> imagePaths;
    private Context context;
    private int placeholderRes = R.drawable.img_photo;
    /**
     * Default limit of six; once the list size equals the limit the placeholder cell is no longer
     * offered.
     */
    private int maxCount = 6;
    private OnItemClickListener itemClickListener;

    public NewImageSelectorAdapter(Context context) {
        this.context = context;
        imagePaths = new ArrayList<>();
    }

    /**
     * Returns the internal list itself, so caller changes show up in the grid.
     */
    public List<String> getImagePaths() {
        return imagePaths;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void addImage(String path) {
        imagePaths.add(path);
    }

    public void removeImage(int position) {
        // The int overload removes by index, shifting later images down one place.
        imagePaths.remove(position);
    }

    public boolean isFull() {
        // Only exact equality with maxCount counts as full.
        return imagePaths.size() == maxCount;
    }

    @Override
    public int getCount() {
        // With maxCount 6, three images give four cells, the placeholder being index 3; six images
        // give six cells and no placeholder.
        if (imagePaths.size() == maxCount) {
            return maxCount;
        } else {
            return imagePaths.size() + 1;
        }
    }

    @Override
    public Object getItem(int position) {
        return imagePaths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        SelectorViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_image_selector_new, null);
            viewHolder = new SelectorViewHolder();
            viewHolder.imageView = (ImageView) convertView.findViewById(R.id.imageIv);
            viewHolder.deleteIv = (ImageView) convertView.findViewById(R.id.img_delete);
            viewHolder.deleteView = convertView.findViewById(R.id.view_delete);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (SelectorViewHolder) convertView.getTag();
        }

        // The cell at index size is the placeholder: it shows placeholderRes and hides both delete
        // controls.
        if (position == imagePaths.size()) {
            Glide.with(context).load(placeholderRes).into(viewHolder.imageView);
            viewHolder.deleteIv.setVisibility(View.GONE);
            viewHolder.deleteView.setVisibility(View.GONE);
        } else {
            viewHolder.deleteIv.setVisibility(View.VISIBLE);
            viewHolder.deleteView.setVisibility(View.VISIBLE);
            // Paths starting with "http" load as URLs; any other path loads as a local File.
            if (imagePaths.get(position).startsWith("http")) {
                Glide.with(context).load(imagePaths.get(position)).into(viewHolder.imageView);
            } else {
                Glide.with(context).load(new File(imagePaths.get(position))).into(viewHolder.imageView);
            }
        }
        // Listeners are reset on every getView so a recycled cell reports its current position; on
        // the placeholder they sit on hidden views.
        viewHolder.deleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, position);
                }
            }
        });
        viewHolder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, position);
                }
            }
        });

        return convertView;
    }

    /**
     * 图片删除监听
     *
     * @param itemClickListener
     */
    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
