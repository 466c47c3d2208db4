/*
 * Configures drag-only reordering for a RecyclerView through ItemTouchHelper. It allows drags in
 * four directions and no swipes, and only starts a drag when the caller asks for one. onMove
 * decides from view types whether a move is allowed, and tells the adapter about each accepted
 * move if it implements OnItemDragListener. Holders that implement ItemTouchStateListener hear
 * about select and clear. isDragging is set in getAnimationDuration, reset in clearView, and
 * passed to the adapter on every drag frame.
 */
package com.obdenix.uubaoku.listener

import android.graphics.Canvas
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.helper.ItemTouchHelper

class DragItemCallback : ItemTouchHelper.Callback() {

    private val TAG = DragItemCallback::class.java.canonicalName
    private var isDragging: Boolean = false

    /**
     * A long press never starts a drag, so drags must be started elsewhere, for example with
     * ItemTouchHelper.startDrag.
     */
    override fun isLongPressDragEnabled(): Boolean {
        return false
    }

    /**
     * The swipe flags are 0, so swiping is not enabled and onSwiped is left empty.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        return makeMovementFlags(dragFlags, 0)
    }

    /**
     * Returns true only when both holders share one view type outside 0, 1, 2, 4 and 6. For
     * example, two type-3 holders can swap, but type 3 onto type 5 is refused. The adapter is told
     * the adapter positions before true is returned.
     */
    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        // View types 0, 2, 4 and 6 can neither be moved nor be a drop target
        if (viewHolder.itemViewType == 0
                || viewHolder.itemViewType == 2
                || viewHolder.itemViewType == 4
                || viewHolder.itemViewType == 6) {
            return false
        }
        if (target.itemViewType == 2 || target.itemViewType == 0 || target.itemViewType == 4 || target.itemViewType == 6) {
            return false
        }
        // Items only move among items of the same view type
        if (viewHolder.itemViewType != target.itemViewType) {
            return false
        }
        // View type 1 does not move either
        if (viewHolder.itemViewType == 1 && target.itemViewType == 1) {
            return false
        }
        // If the adapter lacks this interface, true is still returned, but no adapter code is
        // called.
        if (recyclerView.adapter is OnItemDragListener) {
            (recyclerView.adapter as OnItemDragListener).onItemMove(viewHolder.adapterPosition, target.adapterPosition)
        }
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    /**
     * Drag state ends here, so the next onItemDraw calls report false until an animation duration
     * is requested again.
     */
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        isDragging = false
        if (viewHolder is ItemTouchStateListener) {
            viewHolder.onItemClear()
        }
    }

    /**
     * The idle state is skipped, so onItemSelected runs only for an active drag or swipe, and
     * never for a null holder.
     */
    override fun onSelectedChanged(holder: RecyclerView.ViewHolder?, actionState: Int) {
        if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
            return
        }
        if (holder is ItemTouchStateListener) {
            holder.onItemSelected()
        }
    }

    /**
     * Setting the flag here is a side effect: any request for an animation duration marks the drag
     * as in progress.
     */
    override fun getAnimationDuration(recyclerView: RecyclerView, animationType: Int, animateDx: Float, animateDy: Float): Long {
        isDragging = true
        return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy)
    }

    /**
     * The y sent to the adapter is absolute inside the list (top 200 and dY -50 give 150), while
     * dX stays relative. super still applies the default translation.
     */
    override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && recyclerView.adapter is OnItemDragListener) {
            (recyclerView.adapter as OnItemDragListener).onItemDraw(viewHolder, isDragging, dX, viewHolder.itemView.top + dY)
        }
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

}
