/*
 * Maps the indexes 0 to 10 to TagAlignment values and back. Both lookups share one static
 * SparseArray, which is filled on the first call to either. getPosition goes from an index to its
 * alignment, and getIndex finds the key stored for an alignment.
 */
package com.obdenix.uubaoku.module.recommend.view;

import android.util.SparseArray;

public class GoodsPositionMap {
    private static SparseArray<TagAlignment> positionMap;

    /**
     * For an index outside 0 to 10 this returns null, because SparseArray.get gives null for a
     * missing key.
     */
    public static TagAlignment getPosition(int index) {
        if (positionMap == null) {
            initMap();
        }
        return positionMap.get(index);
    }
    public static int getIndex(TagAlignment align) {
        if (positionMap == null) {
            initMap();
        }
        return positionMap.keyAt(positionMap.indexOfValue(align));
    }

    private static void initMap() {
        positionMap = new SparseArray<>();
        positionMap.put(0, TagAlignment.CENTER);
        positionMap.put(1, TagAlignment.RIGHT_BOTTOM);
        positionMap.put(2, TagAlignment.RIGHT_BOTTOM_STRAIGHT);
        positionMap.put(3, TagAlignment.RIGHT_CENTER);
        positionMap.put(4, TagAlignment.RIGHT_TOP);
        positionMap.put(5, TagAlignment.RIGHT_TOP_STRAIGHT);
        positionMap.put(6, TagAlignment.LEFT_BOTTOM);
        positionMap.put(7, TagAlignment.LEFT_BOTTOM_STRAIGHT);
        positionMap.put(8, TagAlignment.LEFT_CENTER);
        positionMap.put(9, TagAlignment.LEFT_TOP);
        positionMap.put(10, TagAlignment.LEFT_TOP_STRAIGHT);
    }
}
