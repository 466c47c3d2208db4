/*
 * Holds one page of recommended entries and two float scroll values, and RecommendItem holds the
 * fields of a single entry. Nothing here computes or reads the scroll values; they are only stored
 * and returned.
 */
package com.obdenix.uubaoku.module.recommend.view;

import java.util.ArrayList;
import java.util.List;

public class RecommendPage {
    /**
     * Starts as an empty list, so getItems returns null only after setItems(null).
     */
    private List<RecommendItem> items;
    /**
     * Both scroll values stay 0 until a setter is called.
     */
    private float scrollRatio;
    private float scrollOffset;

    public RecommendPage() {
        items = new ArrayList<>();
    }

    public List<RecommendItem> getItems() {
        return items;
    }

    public void setItems(List<RecommendItem> items) {
        // Stores the caller's list itself, so later changes the caller makes to that list show up
        // here.
        this.items = items;
    }

    public float getScrollRatio() {
        return scrollRatio;
    }

    public void setScrollRatio(float scrollRatio) {
        this.scrollRatio = scrollRatio;
    }

    public float getScrollOffset() {
        return scrollOffset;
    }

    public void setScrollOffset(float scrollOffset) {
        this.scrollOffset = scrollOffset;
    }

    public static class RecommendItem {
        public String name;
        public String description;
        public int count;
        public String imageUrl;
        public int type;
        /**
         * Unlike the other item fields, timestamp is private and can only be reached through its
         * accessors.
         */
        private long timestamp;

        public long getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
