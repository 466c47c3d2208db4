/*
 * Binding adapter that turns taps and long presses on each row's root view into callbacks that
 * carry the row's position. Both listeners are optional and can be set at any time.
 */
package com.obdenix.uubaoku.module.base.adapter;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.obdenix.uubaoku.model.BaseBean;

import java.util.List;

public class ClickBindingAdapter<B extends ViewDataBinding, M extends BaseBean> extends BindingListAdapter<B, M> {
    private OnChildLongClickListener longClickListener;
    private OnChildClickListener clickListener;

    public ClickBindingAdapter(int layoutId, List<M> items) {
        super(layoutId, items);

    }

    public void setClickListener(OnChildClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setLongClickListener(OnChildLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }


    @Override
    protected void convert(B binding, M m,int position) {
        // Handlers are set again on every bind, and the listener fields are read only when the tap
        // happens, so a listener set after binding still receives events. The position passed on
        // is the one captured at bind time.
        binding.getRoot().setOnClickListener(v -> {
            if (clickListener != null) clickListener.onChildClick(v, position);
        });
        binding.getRoot().setOnLongClickListener(v -> {
            if (longClickListener != null) longClickListener.onChildLongClick(v, position);
            // The long press is consumed only when a listener handled it, so no click follows.
            return longClickListener != null;
        });
        // Applies pending binding changes at once so the row shows its item before it is drawn.
        binding.executePendingBindings();

    }


    public interface OnChildLongClickListener {
        void onChildLongClick(View childView, int childAtPosition);
    }

    public interface OnChildClickListener {
        void onChildClick(View childView, int childAtPosition);
    }


}
