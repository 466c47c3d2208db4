/*
 * Backs a RecyclerView number pad: each string in the list becomes one fixed-height TextView key,
 * and a click goes to the listener's number or delete callback depending on whether that key's
 * label is empty.
 */
package com.base.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Keys of the number pad: each label is a key; the key with an empty label (the last one) deletes.
 */
public class KeyboardAdapter extends RecyclerView.Adapter<KeyboardAdapter.KeyHolder> {

    /**
     * Both callbacks get the clicked view, its holder and its current adapter position, which
     * indexes the list given to the constructor.
     */
    public interface OnKeyClickListener {
        void onNumberClick(View view, RecyclerView.ViewHolder holder, int position);

        void onDeleteClick(View view, RecyclerView.ViewHolder holder, int position);
    }

    private final Context context;
    private final List<String> keys;
    private OnKeyClickListener listener;

    public KeyboardAdapter(Context context, List<String> keys) {
        this.context = context;
        this.keys = keys;
    }

    public void setOnKeyClickListener(OnKeyClickListener listener) {
        this.listener = listener;
    }

    @Override
    public KeyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView key = new TextView(context);
        key.setGravity(Gravity.CENTER);
        key.setTextSize(22);
        // Key height is 54 dp converted to pixels: at density 2.0 this is 108 px, with any
        // fraction dropped by the int cast.
        float density = context.getResources().getDisplayMetrics().density;
        key.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (54 * density)));
        return new KeyHolder(key);
    }

    @Override
    public void onBindViewHolder(final KeyHolder holder, int position) {
        final String label = keys.get(position);
        // An empty label is shown as a fixed delete caption, and the flag is captured for the
        // click handler.
        final boolean delete = label.isEmpty();
        holder.key.setText(delete ? "删除" : label);
        holder.key.setOnClickListener(v -> {
            // The listener is read at click time, so one set after binding still takes effect;
            // with none set, clicks do nothing.
            if (listener == null) return;
            // Uses the live adapter position, not the bound one, which can be stale after items
            // move; it can be RecyclerView.NO_POSITION (-1) while an update is pending.
            int pos = holder.getAdapterPosition();
            if (delete) listener.onDeleteClick(v, holder, pos);
            else listener.onNumberClick(v, holder, pos);
        });
    }

    @Override
    public int getItemCount() {
        return keys.size();
    }

    static class KeyHolder extends RecyclerView.ViewHolder {
        final TextView key;

        KeyHolder(TextView key) {
            super(key);
            this.key = key;
        }
    }
}
