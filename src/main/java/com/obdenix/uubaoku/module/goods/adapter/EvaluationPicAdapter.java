/*
 * Shows evaluation pictures from a list of URLs, one square image per URL, each loaded with Glide.
 * Tapping a picture opens ImageActivity with that URL in the "imgUrl" extra. The list passed to
 * the constructor is stored by reference, so later changes to it show only after the caller
 * notifies the adapter.
 */
package com.obdenix.uubaoku.module.goods.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.ImageActivity;
import com.obdenix.uubaoku.module.base.view.SquareImageView;

import java.util.List;

public class EvaluationPicAdapter extends RecyclerView.Adapter {
    private List<String> pics;
    private Context context;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every row is a picture, so the holder is always the PicViewHolder built by
        // createPicViewHolder.
        bindPic((PicViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createPicViewHolder(parent, viewType);
    }

    LayoutInflater inflater;

    public EvaluationPicAdapter(Context context, List<String> pics) {
        this.context = context;
        this.pics = pics;
        inflater = LayoutInflater.from(context);
    }

    public PicViewHolder createPicViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_evaluation_pic, parent, false);
        return new PicViewHolder(view);
    }

    /**
     * The click listener captures the position at bind time and reads pics again on click, so it
     * opens whichever URL sits at that index when the picture is tapped.
     */
    public void bindPic(PicViewHolder holder, final int position) {
        Glide.with(context).load(pics.get(position)).into(holder.picIv);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context, ImageActivity.class);
                intent.putExtra("imgUrl",pics.get(position));
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row per URL; an empty list shows nothing.
        return pics.size();
    }

    public class PicViewHolder extends RecyclerView.ViewHolder {
        SquareImageView picIv;

        public PicViewHolder(View itemView) {
            super(itemView);
            picIv = (SquareImageView) itemView.findViewById(R.id.img_evaluation);
        }
    }
}
