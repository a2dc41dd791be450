/*
 * Makes RecyclerView items reorderable by vertical drag only, with swiping turned off. Each move
 * is reported to two callbacks the caller sets: onStartItemSwap when an item is dragged over a
 * target, and onStopItemSwap after the move is applied, with the from and to positions.
 */
package com.galdenix.common.ui

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class ItemDragSwipeCallback : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {

    var onStartItemSwap: (Int, Int) -> Unit = { _, _ -> }
    var onStopItemSwap: (Int, Int) -> Unit = { _, _ -> }

    override fun onMove(
        recyclerView: RecyclerView,
        source: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        onStartItemSwap(source.absoluteAdapterPosition, target.absoluteAdapterPosition)
        // Returning true accepts every move, so ItemTouchHelper goes on to call onMoved, which
        // fires onStopItemSwap.
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit

    override fun onMoved(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        fromPos: Int,
        target: RecyclerView.ViewHolder,
        toPos: Int,
        x: Int,
        y: Int,
    ) {
        super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y)
        onStopItemSwap(fromPos, toPos)
    }
}
