/*
 * A BaseAdapter that shows a grid of images, one per URL string in the list. getView inflates a
 * cell only when no convertView is given and stores a ViewHolder in the view's tag. A reused cell
 * reads its holder back from the tag and only loads a new URL into it. The holder's image field is
 * filled by ButterKnife.bind.
 */
package com.obdenix.uubaoku.module.freeprobation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;

import java.util.List;

public class ReportImgGridAdapter extends BaseAdapter {


    private List<String> items;
    private Context context;


    public ReportImgGridAdapter(Context context, List<String> items) {

        this.items = items;
        this.context = context;

    }

    @Override
    public int getCount() {
        // The list must be non-null, because its size is read directly.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position, so ids are not stable across changes to the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {


            convertView = LayoutInflater.from(context).inflate(R.layout.item_report_img, null);
            holder = new ViewHolder(convertView);
            // Storing the holder in the tag lets recycled cells skip the ButterKnife lookup in the
            // else branch.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        String url = items.get(position);

        // Glide takes its context from the image view, so the adapter's own context is used only
        // for inflation.
        DrawableRequestBuilder<String> requestBuilder = Glide.with(holder.grid_img.getContext()).load(url);

        requestBuilder.into(holder.grid_img);


        return convertView;
    }

    /**
     * ButterKnife.bind fills grid_img through the R.id.grid_img binding when the holder is
     * created.
     */
    class ViewHolder {
        @BindView(R.id.grid_img)
        ImageView grid_img;

        public ViewHolder(View view) {

            ButterKnife.bind(this, view);
        }

    }
}
