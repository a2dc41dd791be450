/*
 * Bridges ItemTouchHelper drag events to two replaceable lambdas, which default to the no-op swap
 * objects. onMove passes the results of e() on both holders to onStartItemSwap and always accepts
 * the move. onMoved runs the base behaviour, then passes the from and to positions to
 * onStopItemSwap. Swipes follow the given directions but are ignored.
 */
package com.galdenix.common.ui

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import itemtouch.ItemTouchDirection

class RecyclerViewTouchItemCallback(dragDirection: ItemTouchDirection, swipeDirection: ItemTouchDirection) :
    ItemTouchHelper.SimpleCallback(dragDirection.directions, swipeDirection.directions) {

    var onStartItemSwap: (source: Int, target: Int) -> Unit = StartItemSwapCallback
    var onStopItemSwap: (source: Int, target: Int) -> Unit = StopItemSwapCallback

    override fun onMove(
        recyclerView: RecyclerView,
        source: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        onStartItemSwap(source.e(), target.e())
        // Returning true tells ItemTouchHelper the move took place, so it goes on to call onMoved.
        return true
    }

    override fun onMoved(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        fromPos: Int,
        target: RecyclerView.ViewHolder,
        toPos: Int,
        x: Int,
        y: Int
    ) {
        super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y)
        onStopItemSwap(fromPos, toPos)
    }

    override fun onSwiped(
        viewHolder: RecyclerView.ViewHolder,
        direction: Int
    ) {
    }
}
