/*
 * Supplies a MultiType row for GoodsDetailNullItem that inflates item_goodsdetailnull and forwards
 * taps on its one layout to a listener. The listener must be set before a holder is bound.
 * onBindViewHolder attaches a click handler only if mOnClickToFengmangshiLister is non-null at
 * that moment.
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

public class GoodsDetailNullItemProvider extends ItemViewBinder<GoodsDetailNullItem,GoodsDetailNullItemProvider.ViewHolder> {

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.lay_goodsdetailnull_fengmangshi)
        LinearLayout mLayout;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * The handler reads this field at tap time, so replacing the listener also affects rows
     * already bound.
     */
    private OnClickToFengmangshiLister mOnClickToFengmangshiLister;

    public void setOnClickToFengmangshiLister(OnClickToFengmangshiLister onClickToFengmangshiLister) {
        mOnClickToFengmangshiLister = onClickToFengmangshiLister;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View root = layoutInflater.inflate(R.layout.item_goodsdetailnull, viewGroup, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull GoodsDetailNullItem nullItem) {
        if (mOnClickToFengmangshiLister != null) {
            viewHolder.mLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                     mOnClickToFengmangshiLister.Click(v);
                }
            });
        }
    }

    public interface OnClickToFengmangshiLister {
        /**
         * view is the tapped layout.
         */
        public void Click(View view);
    }
}
