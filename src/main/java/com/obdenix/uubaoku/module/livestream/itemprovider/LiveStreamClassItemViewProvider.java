/*
 * Renders a list row holding a nested RecyclerView of columns and lets the user pick exactly one
 * column. onCreateViewHolder inflates item_livestream_class and binds its RecyclerView through
 * ButterKnife; onBindViewHolder casts the row and installs a fresh ClickBindingAdapter over the
 * columns list given to the constructor. That list is shared by every bound row and holds the
 * selection through each bean's select flag. A tap rewrites the flags, redraws the adapter and
 * reports the chosen bean to any listener set by setListener.
 */
package com.obdenix.uubaoku.module.livestream.itemprovider;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.databinding.ColumnItemBinding;
import com.obdenix.uubaoku.module.base.adapter.ClickBindingAdapter;
import com.obdenix.uubaoku.module.livestream.model.ColumnListBean;
import com.obdenix.uubaoku.module.livestream.model.LiveStreamClassItem;

import java.util.List;

public class LiveStreamClassItemViewProvider extends me.drakeet.multitype.ItemViewBinder {
    /**
     * Shared, mutable source of the nested rows; taps rewrite its select flags, so any caller
     * holding the same list sees the new selection.
     */
    private List<ColumnListBean> columns;
    private Context context;
    private LiveStreamClassItemViewProvider.ColumnSelectListener listener;

    public LiveStreamClassItemViewProvider(List<ColumnListBean> columns, Context context) {
        this.columns = columns;
        this.context = context;
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        // The casts assume this binder is registered only for LiveStreamClassItem and only
        // receives holders made by inflateViewHolder; any other pairing throws ClassCastException.
        bindItem((ViewHolder) holder, (LiveStreamClassItem) item);
    }

    @Override
    @NonNull
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflateViewHolder(inflater, parent);
    }

    @NonNull
    protected ViewHolder inflateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_livestream_class, parent, false);
        return new LiveStreamClassItemViewProvider.ViewHolder(root);
    }

    protected void bindItem(@NonNull ViewHolder holder, @NonNull LiveStreamClassItem item) {
        // A new adapter is built on every bind; the bound item is not read, so every row shows the
        // same columns list.
        ClickBindingAdapter columnAdapter = new ClickBindingAdapter<ColumnItemBinding, ColumnListBean>(R.layout.item_livestream_classitem, columns) {
            @Override
            protected void convert(ColumnItemBinding binding, ColumnListBean
                    item, int position) {
                super.convert(binding, item, position);
                binding.setColumn(item);
                // The colour follows the select flag: a selected column gets the highlight colour
                // and the others get the normal text colour.
                if (item.isSelect()) {
                    binding.nameText.setTextColor(Color.parseColor("#FFA019"));
                } else {
                    binding.nameText.setTextColor(Color.parseColor("#222222"));
                }
                binding.getRoot().setOnClickListener(v -> {
                    // single selection: clear every column, then mark the tapped one
                    for (int i = 0; i < columns.size(); i++) {
                        columns.get(i).setSelect(false);
                    }
                    columns.get(position).setSelect(true);
                    if (item.isSelect()) {
                        binding.nameText.setTextColor(Color.parseColor("#FFA019"));
                    } else {
                        binding.nameText.setTextColor(Color.parseColor("#222222"));
                    }
                    // Rebinds every visible column so the one deselected by the loop above loses
                    // its highlight; without this, only the tapped row would repaint.
                    notifyDataSetChanged();
                    // The listener is optional and is read at tap time, so one set after binding
                    // still receives the event.
                    if (LiveStreamClassItemViewProvider.this.listener != null) {
                        LiveStreamClassItemViewProvider.this.listener.onColumnSelected(item);
                    }
                });
            }
        };
        holder.recycle_view.setAdapter(columnAdapter);
    }

    public void setListener(LiveStreamClassItemViewProvider.ColumnSelectListener listener) {
        this.listener = listener;
    }

    public interface ColumnSelectListener {
        void onColumnSelected(ColumnListBean bean);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recycle_view)
        RecyclerView recycle_view;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
