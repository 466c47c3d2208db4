package com.obdenix.uubaoku.module.recommend.view;

/**
 * What a TagViewGroup hands to TagClickListener.onTagClick: one label of the group. The labels are
 * TagTextViews, which callers cast it to.
 */
public interface TagInfo {
}
