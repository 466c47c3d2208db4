package com.obdenix.uubaoku.module.recommend.view;

/**
 * Where a tag's labels sit relative to its anchor dot: to the LEFT_ or RIGHT_ of it, raised
 * (TOP), level (CENTER) or lowered (BOTTOM). The _STRAIGHT forms put the label at the same height
 * as the plain TOP/BOTTOM forms but without the slanted connector line; CENTER centres the label
 * over the dot. GoodsPositionMap numbers them 0 to 10.
 */
public enum TagAlignment {
    LEFT_TOP, LEFT_CENTER, LEFT_BOTTOM, LEFT_TOP_STRAIGHT, LEFT_BOTTOM_STRAIGHT,
    RIGHT_TOP, RIGHT_CENTER, RIGHT_BOTTOM, RIGHT_TOP_STRAIGHT, RIGHT_BOTTOM_STRAIGHT,
    CENTER;

    public boolean isLeft() {
        return name().startsWith("LEFT");
    }
}
