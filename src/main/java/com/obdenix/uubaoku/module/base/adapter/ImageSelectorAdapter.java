/*
 * AdapterView adapter for picking images. It holds a list of image paths and shows one extra add
 * slot after them until the limit of six is reached. The caller adds and removes paths. getView
 * draws the add placeholder in the slot just past the last path and loads every other slot through
 * Glide, either from a URL or from a local file.
 */
package com.obdenix.uubaoku.module.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片选择的适配器
 */
public class ImageSelectorAdapter extends BaseAdapter {

    private Context context;

    private List<String> paths;

    private int placeholderResId = R.drawable.ic_oder_photo1;//   + 号图片占位图

    private int maxCount = 6;//最大可选的图片数量

    public ImageSelectorAdapter(Context context) {
        this.context = context;
        paths = new ArrayList<>();
    }

    /**
     * 根据下标移除指定图片路径
     *
     * @param position 索引下标
     */
    public void removeItem(int position) {
        paths.remove(position);
    }

    /**
     * 添加图片路径
     *
     * @param path 图片路径
     */
    public void addItem(String path) {
        paths.add(path);
    }

    /**
     * @return boolean
     * @描述: 图片是否已经达到允许的最大值
     */
    public boolean isFull() {
        return paths.size() == maxCount;
    }

    /**
     * For example, with 2 paths the count is 3 and position 2 is the add slot. With 6 paths the
     * count is 6 and no add slot shows.
     */
    @Override
    public int getCount() {
        //图片达到最大可选数量时，不显示占位符
        if (paths.size() == maxCount) {
            return maxCount;
        } else {
            return paths.size() + 1;
        }
    }

    @Override
    public Object getItem(int position) {
        return paths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageViewHolder holder;
        // A recycled row reuses the holder stored in its tag, so findViewById runs only when a row
        // is first inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_image_selector, null);
            holder = new ImageViewHolder();
            holder.imageIv = (ImageView) convertView.findViewById(R.id.imageIv);
            holder.videoIcon = (ImageView) convertView.findViewById(R.id.img_video);
            convertView.setTag(holder);
        } else {
            holder = (ImageViewHolder) convertView.getTag();
        }
        if (position == paths.size()) {
            Glide.with(context).load(placeholderResId).into(holder.imageIv);
        } else {
            // Paths beginning with http are loaded as remote addresses, and anything else is
            // treated as a file on the device.
            if (paths.get(position).startsWith("http"))
                Glide.with(context).load(paths.get(position)).into(holder.imageIv);
            else
                Glide.with(context).load(new File(paths.get(position))).into(holder.imageIv);
            // With a limit of one, each image slot shows the video icon; with any other limit the
            // icon is hidden.
            if (maxCount == 1) {
                holder.videoIcon.setVisibility(View.VISIBLE);
            } else {
                holder.videoIcon.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    static class ImageViewHolder {
        ImageView imageIv;
        ImageView videoIcon;
    }

}
