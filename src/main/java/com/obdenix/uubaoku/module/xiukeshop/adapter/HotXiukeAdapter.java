/*
 * Shows the logo of each hot xiuke entry in a single-image cell. Tapping any cell opens
 * ShowerHotlistActivity with no extras. onCreateViewHolder and onBindViewHolder hand off to the
 * create and bind helpers, and a null list yields zero cells.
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

public class HotXiukeAdapter extends RecyclerView.Adapter{
    /**
     * Kept by reference from the constructor and read on every bind.
     */
    private List<XiuchangBean.HotXiukeListBean> hotList;
    private Context context;

    public HotXiukeAdapter(Context context, List<XiuchangBean.HotXiukeListBean> hotList) {
        this.context = context;
        this.hotList = hotList;
    }

    public class HotXiukeViewHolder extends RecyclerView.ViewHolder {
        private ImageView xiukeImage;

        public HotXiukeViewHolder(View rootView) {
            super(rootView);
            xiukeImage = (ImageView) rootView.findViewById(R.id.img_xiuke);
        }
    }

    public HotXiukeViewHolder createHotViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_rec_xiukehotandnew,parent,false);
        HotXiukeViewHolder viewHolder = new HotXiukeViewHolder(view);
        return viewHolder;
    }

    public void bindViewHolder(HotXiukeViewHolder holder, int position) {
        if(holder != null) {
            // The logo URL comes from the entry at this position; if the load fails, the
            // placeholder avatar is shown.
            Glide.with(context).load(hotList.get(position).getLogoUrl()).error(R.drawable.img_touxiang_zanwei).into(holder.xiukeImage);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // No entry data is attached, so the same screen opens whichever cell is
                    // tapped; it is started from the context given to the constructor.
                    Intent intent = new Intent(context, ShowerHotlistActivity.class);
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHotViewHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever returns HotXiukeViewHolder, so this cast matches every
        // holder this adapter creates.
        bindViewHolder((HotXiukeViewHolder)holder,position);
    }

    @Override
    public int getItemCount() {
        return hotList == null ? 0 : hotList.size();
    }
}
