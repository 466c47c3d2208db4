/*
 * Hosts a centre-cropped picture and lays each tag group over it by the page's ratios, keeping the
 * groups and their RecommendPage models in two parallel lists with matching indexes. The current
 * edit mode, listeners and shown or hidden state are stored here and pushed both to existing
 * groups and to every group added later, so those setters may be called before or after
 * setTagList. Positions are never stored in pixels: onLayout turns the model ratios into
 * coordinates on every pass.
 */
package com.obdenix.uubaoku.module.recommend.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * A picture with tags on it (recommendation images and the video tag layer). Each RecommendPage of
 * the tag list becomes one TagViewGroup whose dot sits at (scrollRatio, scrollOffset) of this
 * view's size. setTagList replaces the tags, addTag appends one, moveTagGroup/removeTagGroup edit
 * them (the page's ratios follow a move); toggleTags shows or hides them all. In edit mode the
 * groups can be dragged (the scroll listener decides where they go).
 */
public class TagImageView extends FrameLayout {
    private final ImageView imageView;
    /**
     * Parallel to models, index for index; addTag and removeTagGroup change both together.
     */
    private final List<TagViewGroup> groups = new ArrayList<>();
    private final List<RecommendPage> models = new ArrayList<>();
    private TagViewGroup.TagClickListener clickListener;
    private TagViewGroup.TagGroupScrollListener scrollListener;
    private boolean editMode;
    private boolean tagsShown = true;

    public TagImageView(Context context) {
        this(context, null);
    }

    public TagImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImageUrl(String url) {
        // Binds the load to this view's own context; loadImage uses the one passed in instead.
        Glide.with(getContext()).load(url).into(imageView);
    }

    public void loadImage(String url, Context context) {
        Glide.with(context).load(url).into(imageView);
    }

    /** Fixes the picture's height in pixels. */
    public void setImageUrlHeight(int height) {
        // The layout params exist from the constructor's addView, so this only overwrites the
        // height.
        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
        lp.height = height;
        imageView.setLayoutParams(lp);
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        for (TagViewGroup g : groups) g.setEditMode(editMode);
    }

    public void setTagGroupClickListener(TagViewGroup.TagClickListener listener) {
        clickListener = listener;
        for (TagViewGroup g : groups) g.setTagClickListener(listener);
    }

    public void setTagGroupScrollListener(TagViewGroup.TagGroupScrollListener listener) {
        scrollListener = listener;
        for (TagViewGroup g : groups) g.setScrollListener(listener);
    }

    public void setTagList(List<RecommendPage> pages) {
        for (TagViewGroup g : groups) removeView(g);
        groups.clear();
        models.clear();
        // Null clears all tags and adds none.
        if (pages != null) for (RecommendPage p : pages) addTag(p);
    }

    public void addTag(RecommendPage page) {
        TagViewGroup g = new TagViewGroup(getContext(), page);
        g.setEditMode(editMode);
        g.setTagClickListener(clickListener);
        g.setScrollListener(scrollListener);
        // New groups follow the current toggle, so a tag added while tags are hidden stays hidden.
        g.setVisibility(tagsShown ? VISIBLE : GONE);
        groups.add(g);
        models.add(page);
        addView(g, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void removeTagGroup(TagViewGroup group) {
        int i = groups.indexOf(group);
        // A group not held here is ignored.
        if (i < 0) return;
        groups.remove(i);
        models.remove(i);
        removeView(group);
    }

    public void moveTagGroup(TagViewGroup group, float ratioX, float ratioY) {
        group.getModel().setScrollRatio(ratioX);
        group.getModel().setScrollOffset(ratioY);
        // Only the model changes here; the new ratios take effect when onLayout runs again.
        requestLayout();
    }

    public void toggleTags() {
        tagsShown = !tagsShown;
        for (TagViewGroup g : groups) g.setVisibility(tagsShown ? VISIBLE : GONE);
    }

    public TagViewGroup getTagGroup(int index) {
        return groups.get(index);
    }

    public View getTagView(int index) {
        return groups.get(index);
    }

    public List<RecommendPage> getTagGroupModels() {
        return models;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // FrameLayout places every child first; the loop then moves each tag group so its dot
        // lands on its ratios.
        super.onLayout(changed, left, top, right, bottom);
        int w = right - left, h = bottom - top;
        for (TagViewGroup g : groups) {
            // Subtracting the anchor puts the dot, not the group's corner, on the point: w 1000,
            // ratio 0.3 and anchorX 14 give x 286.
            int x = (int) (g.getModel().getScrollRatio() * w) - g.getAnchorX();
            int y = (int) (g.getModel().getScrollOffset() * h) - g.getAnchorY();
            g.layout(x, y, x + g.getMeasuredWidth(), y + g.getMeasuredHeight());
        }
    }
}
