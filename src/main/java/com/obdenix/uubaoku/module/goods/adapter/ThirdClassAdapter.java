/*
 * Fills a grid of third-level classes, each cell showing an image and a name. A tap on a cell
 * reports that class's id and name to the listener. An empty or null list turns into a single
 * placeholder cell with fixed text and image, and no click handler is set on it.
 */
package com.obdenix.uubaoku.module.goods.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.hll.android.utils.StringUtils;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.model.uu.Class;
import com.obdenix.uubaoku.module.base.view.SquareImageView;

import java.util.ArrayList;
import java.util.List;

public class ThirdClassAdapter extends BaseAdapter {
    private Context context;
    private List<Class> classes;
    public OnClassSelectedListener listener;

    public ThirdClassAdapter(Context context) {
        this.context = context;
        this.classes=new ArrayList<>();
    }
    public interface OnClassSelectedListener{
        void onClassSelected(long classId, String className);
    }

    public ThirdClassAdapter(Context context, List<Class> classes) {
        this.context = context;
        // Null becomes an empty list, so the size checks below never meet null.
        if (classes != null) this.classes = classes;
        else  this.classes = new ArrayList<>();
    }

    @Override
    public int getCount() {
        // An empty list still yields one cell, the placeholder drawn in getView.
        if (classes.size() == 0) return 1;

        return classes.size();
    }

    @Override
    public Object getItem(int position) {
        return classes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The placeholder gets id 0; otherwise the class id is the row id.
        if (classes.size()==0)return 0;
        return classes.get(position).ClassId;
    }



    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shop_class_third, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The placeholder cell gets fixed text, a fixed drawable and a white background.
        if (classes.size() == 0) {
            holder.nameTv.setText("暂时没商品");
            holder.imgIv.setImageResource(R.drawable.img_nodata_huafei);
            holder.imgIv.setBackgroundColor(holder.imgIv.getResources().getColor(R.color.white));
        } else {
            final Class item = classes.get(position);
            holder.nameTv.setText(item.ClassName);
            // With an image URL, the picture loads through Glide on a white background. Otherwise
            // Glide is given a null model, which clears whatever a reused cell was still showing.
            if (!StringUtils.isEmpty(item.ImgUrl)) {
                Glide.with(context).load(item.ImgUrl).into(holder.imgIv);
                holder.imgIv.setBackgroundColor(holder.imgIv.getResources().getColor(R.color.white));
            } else {
                Glide.with(context).load((String) null).into(holder.imgIv);
            }
            // The listener is read at click time, so a listener set after binding still gets the
            // tap.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(listener!=null)listener.onClassSelected(item.ClassId,item.ClassName);
                }
            });
        }

        return convertView;
    }
    public void setListener(OnClassSelectedListener listener){
        this.listener=listener;
    }
    /**
     * It extends RecyclerView.ViewHolder but is only kept as a view tag. Its itemView is the
     * cell's root view, which carries the click listener.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgIv)
        SquareImageView imgIv;
        @BindView(R.id.nameTv)
        TextView nameTv;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
