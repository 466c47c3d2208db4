/*
 * Renders a header row showing up to three top goods from a GetChoiceListBean, each slot leading
 * to the room that goods belongs to. onCreateViewHolder inflates item_livestream_choicetop.
 * onBindViewHolder shows or hides the strip and its slots according to the size of getTopGoodLost
 * and loads goods images with Glide through the constructor's Context. It also attaches click
 * handlers that pass a slot's room id to an optional OnRoomClickListener.
 */
package com.obdenix.uubaoku.module.livestream.itemprovider;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.livestream.model.GetChoiceListBean;

import me.drakeet.multitype.ItemViewBinder;

public class LiveStreamChoiceTopItemViewProvider extends ItemViewBinder<GetChoiceListBean, LiveStreamChoiceTopItemViewProvider.ViewHolder> {
    private OnRoomClickListener listener;
    private Context context;
    public void setListener(OnRoomClickListener listener) {
        this.listener = listener;
    }

    public LiveStreamChoiceTopItemViewProvider(Context context) {
        this.context = context;
    }
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_livestream_choicetop, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull GetChoiceListBean item) {
        // A null list and an empty list both hide the whole strip.
        if (item.getTopGoodLost() != null) {
            if (item.getTopGoodLost().size() == 0) {
                holder.lay_top.setVisibility(View.GONE);
            } else {
                holder.lay_top.setVisibility(View.VISIBLE);
                // Slots 2 and 3 are hidden first and reopened below only when the list is long
                // enough. This way a recycled holder that showed three goods shows no extra slots
                // for a shorter list. Example: size 2 shows slots 1 and 2 and leaves slot 3
                // hidden.
                holder.lay_goods2.setVisibility(View.GONE);
                holder.lay_goods3.setVisibility(View.GONE);
                // A null goods entity leaves that slot's image and name unset, but the slot
                // remains visible.
                if (item.getTopGoodLost().get(0).getGoodEntity() != null) {
                    Glide.with(context).load(item.getTopGoodLost().get(0).getGoodEntity().getImgUrl()).into(holder.img_goods1);
                    holder.tet_goods1.setText(item.getTopGoodLost().get(0).getGoodEntity().getGoodsName());
                }
                if (item.getTopGoodLost().size() > 1) {
                    holder.lay_goods2.setVisibility(View.VISIBLE);
                    if (item.getTopGoodLost().get(1).getGoodEntity() != null) {
                        Glide.with(context).load(item.getTopGoodLost().get(1).getGoodEntity().getImgUrl()).into(holder.img_goods2);
                        holder.tet_goods2.setText(item.getTopGoodLost().get(1).getGoodEntity().getGoodsName());
                    }
                    // The third slot is checked only inside the size > 1 branch, which any size
                    // above 2 already satisfies.
                    if (item.getTopGoodLost().size() > 2) {
                        holder.lay_goods3.setVisibility(View.VISIBLE);
                        if (item.getTopGoodLost().get(2).getGoodEntity() != null) {
                            Glide.with(context).load(item.getTopGoodLost().get(2).getGoodEntity().getImgUrl()).into(holder.img_goods3);
                            holder.tet_goods3.setText(item.getTopGoodLost().get(2).getGoodEntity().getGoodsName());
                        }
                    }
                }
            }
        } else {
            holder.lay_top.setVisibility(View.GONE);
        }

        // Each handler reads getTopGoodLost when clicked and uses the fixed index of its slot (0,
        // 1 or 2) to pick the room id. The listener field is also read at click time, so a
        // listener set after binding still applies.
        holder.lay_goods1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onRoomClick(item.getTopGoodLost().get(0).getRoomID());

                }
            }
        });
        holder.lay_goods2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onRoomClick(item.getTopGoodLost().get(1).getRoomID());

                }
            }
        });
        holder.lay_goods3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onRoomClick(item.getTopGoodLost().get(2).getRoomID());

                }
            }
        });
    }


    /**
     * Receives the room id of the clicked goods slot.
     */
    public interface OnRoomClickListener {
         void onRoomClick(String roomID);
    }
    static class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.lay_top)
        LinearLayout lay_top;
        @BindView(R.id.lay_goods1)
        LinearLayout lay_goods1;
        @BindView(R.id.img_goods1)
        ImageView img_goods1;
        @BindView(R.id.tet_goods1)
        TextView tet_goods1;
        @BindView(R.id.lay_goods2)
        LinearLayout lay_goods2;
        @BindView(R.id.img_goods2)
        ImageView img_goods2;
        @BindView(R.id.tet_goods2)
        TextView tet_goods2;
        @BindView(R.id.lay_goods3)
        LinearLayout lay_goods3;
        @BindView(R.id.img_goods3)
        ImageView img_goods3;
        @BindView(R.id.tet_goods3)
        TextView tet_goods3;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
