// Stand-in for FlowLayout's TagFlowLayout: a FlowLayout of tags from a TagAdapter; a tap calls the tag-click listener and
// toggles the tag's selection, reported to the select listener.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {
    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    private TagAdapter adapter;
    private OnTagClickListener tagClickListener;
    private OnSelectListener selectListener;
    private final Set<Integer> selected = new HashSet<>();

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        adapter.attach(this);
        selected.clear();
        rebuild();
    }

    public TagAdapter getAdapter() {
        return adapter;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        tagClickListener = listener;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        selectListener = listener;
    }

    @SuppressWarnings("unchecked")
    void rebuild() {
        removeAllViews();
        if (adapter == null) return;
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final View tag = adapter.getView(this, i, adapter.getItem(i));
            final FrameLayout wrapper = new FrameLayout(getContext());
            LayoutParams lp = tag.getLayoutParams() != null ? generateLayoutParams(tag.getLayoutParams()) : generateDefaultLayoutParams();
            tag.setLayoutParams(new FrameLayout.LayoutParams(lp.width, lp.height));
            wrapper.addView(tag);
            tag.setSelected(selected.contains(i));
            wrapper.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every tap toggles the tag with no cap, since the library's max_select
                    // attribute, which limits how many tags may be selected, is not read here.
                    if (!selected.remove(position)) selected.add(position);
                    tag.setSelected(selected.contains(position));
                    if (selectListener != null) selectListener.onSelected(new HashSet<>(selected));
                    if (tagClickListener != null) tagClickListener.onTagClick(tag, position, TagFlowLayout.this);
                }
            });
            addView(wrapper, lp);
        }
    }
}
