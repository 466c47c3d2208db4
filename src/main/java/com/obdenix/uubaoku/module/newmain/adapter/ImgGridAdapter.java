/*
 * Feeds a list of image URLs into an AdapterView, one image per entry, each loaded by Glide with a
 * placeholder that also serves as the error image. Rows are recycled through a holder kept in the
 * view's tag. Every image opens the same detail screen for the single recommendId given at
 * construction, and the launch is handed to LoginChecker.
 */
package com.obdenix.uubaoku.module.newmain.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.recommend.activity.RecommendDetailActivity;
import com.obdenix.uubaoku.navigation.LoginChecker;

import java.util.List;

public class ImgGridAdapter extends BaseAdapter {
    private List<String> imageUrls;
    private Context context;
    private String recommendId;

    public ImgGridAdapter(Context context, List<String> imageUrls, String recommendId) {
        this.imageUrls = imageUrls;
        this.context = context;
        this.recommendId = recommendId;
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public Object getItem(int i) {
        return imageUrls.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Position doubles as the id, so ids follow positions and shift whenever the list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            // Inflated with no parent, so the row root's layout params are not resolved against
            // the grid; the new holder is cached in the tag for reuse.
            view = LayoutInflater.from(context).inflate(R.layout.item_img_grid, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            // Recycled views already carry their holder, so the view lookup is not repeated.
            viewHolder = (ViewHolder) view.getTag();
        }
        String imageUrl = imageUrls.get(i);
        // Null entries cancel any pending load and show the placeholder.
        if (imageUrl != null) {
            Glide.with(viewHolder.grid_img.getContext())
                    .load(imageUrl)
                    .placeholder(R.drawable.ic_jiazai)
                    .error(R.drawable.ic_jiazai)
                    .into(viewHolder.grid_img);
        } else {
            Glide.with(viewHolder.grid_img.getContext())
                    .load((String) null)
                    .placeholder(R.drawable.ic_jiazai)
                    .error(R.drawable.ic_jiazai)
                    .into(viewHolder.grid_img);
        }

        // The listener is replaced on every bind. It ignores the position and always opens the
        // detail for the adapter-wide recommendId, passing the intent to LoginChecker.
        viewHolder.grid_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, RecommendDetailActivity.class);
                intent.putExtra("recommendId", recommendId);
                LoginChecker.startIfLoggedIn(context, intent);
            }
        });

        return view;
    }


    class ViewHolder {
        @BindView(R.id.grid_img)
        ImageView grid_img;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
