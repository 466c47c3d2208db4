/*
 * Supplies a MultiType row for FourImgButItem that inflates item_img_but and turns taps on its
 * four layouts into index strings. onCreateViewHolder inflates the row, and ButterKnife fills the
 * holder's fields. onBindViewHolder then sets one click listener per layout. Each listener reads
 * onItemClick at tap time, so a callback set after binding still gets taps, and taps are dropped
 * while it is null.
 */
package com.obdenix.uubaoku.module.group.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdenix.uubaoku.R;

import me.drakeet.multitype.ItemViewBinder;

public class FourImgButItemViewProvider extends ItemViewBinder<FourImgButItem,FourImgButItemViewProvider.ViewHolder> {



    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.lin_bao)
        LinearLayout bao;
        @BindView(R.id.lin_money)
        LinearLayout money;
        @BindView(R.id.lin_gong)
        LinearLayout gong;
        @BindView(R.id.lin_tao)
        LinearLayout tao;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @NonNull
    @Override
    protected FourImgButItemViewProvider.ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent only
        // supplies layout params.
        View root = layoutInflater.inflate(R.layout.item_img_but, viewGroup, false);
        return new FourImgButItemViewProvider.ViewHolder(root);
    }


    /**
     * One callback shared by every row this provider binds.
     */
    public OnItemClick onItemClick ;




    @Override
    protected void onBindViewHolder(@NonNull FourImgButItemViewProvider.ViewHolder viewHolder, @NonNull FourImgButItem fourImgButItem) {
        viewHolder.bao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClick != null){
                    onItemClick.onClick("0");
                }
            }
        });

        viewHolder.money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClick != null){
                    onItemClick.onClick("1");
                }
            }
        });
        viewHolder.gong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClick != null){
                    onItemClick.onClick("2");
                }
            }
        });
        viewHolder.tao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClick != null){
                    onItemClick.onClick("3");
                }
            }
        });

    }

    public void setOnItemClick(OnItemClick onItemClick){
        this.onItemClick = onItemClick ;
    }


    /**
     * index is the tapped layout's position, "0" to "3".
     */
    public interface OnItemClick{
        void onClick(String index);
    }


}
