/*
 * Adapter hooks that receive accepted moves as adapter positions and each drag frame's position.
 */
package com.obdenix.uubaoku.listener

import android.support.v7.widget.RecyclerView

interface OnItemDragListener {
	fun onItemMove(fromPosition: Int, toPosition: Int)
	fun onItemDraw(viewHolder: RecyclerView.ViewHolder, isDragging: Boolean, dX: Float, y: Float)
}
