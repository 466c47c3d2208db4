/*
 * Shows the logo of each new xiuke entry, using the same cell layout as the hot list. Tapping any
 * cell opens ShowerHotlistActivity with type 1. The create and bind helpers do the work for
 * onCreateViewHolder and onBindViewHolder, and a null list yields zero cells.
 */
package com.obdenix.uubaoku.module.xiukeshop.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.xiukeshop.activity.ShowerHotlistActivity;
import com.obdenix.uubaoku.module.xiukeshop.model.XiuchangBean;

import java.util.List;

public class NewXiukeAdapter extends RecyclerView.Adapter{
    /**
     * Kept by reference from the constructor and read on every bind.
     */
    private List<XiuchangBean.NewXiukeListBean> newList;
    private Context context;

    public NewXiukeAdapter(Context context, List<XiuchangBean.NewXiukeListBean> newList) {
        this.context = context;
        this.newList = newList;
    }

    public class NewXiukeViewHolder extends RecyclerView.ViewHolder {
        private ImageView xiukeImage;

        public NewXiukeViewHolder(View rootView) {
            super(rootView);
            xiukeImage = (ImageView) rootView.findViewById(R.id.img_xiuke);
        }
    }

    public NewXiukeViewHolder createNewViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_rec_xiukehotandnew,parent,false);
        NewXiukeViewHolder viewHolder = new NewXiukeViewHolder(view);
        return viewHolder;
    }

    public void bindViewHolder(NewXiukeViewHolder holder, int position) {
        if(holder != null) {
            // If the logo load fails, the placeholder avatar is shown.
            Glide.with(context).load(newList.get(position).getLogoUrl()).error(R.drawable.img_touxiang_zanwei).into(holder.xiukeImage);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ShowerHotlistActivity.class);
                    // type 1 is the only extra, and it is the same for every cell, so which entry
                    // was tapped does not reach the opened screen.
                    intent.putExtra("type", 1);
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createNewViewHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only returns NewXiukeViewHolder, so this cast matches every holder
        // this adapter creates.
        bindViewHolder((NewXiukeViewHolder)holder,position);
    }

    @Override
    public int getItemCount() {
        return newList == null ? 0 : newList.size();
    }
}
