/*
 * RecyclerView that, during a settling fling, keeps its parent from intercepting touches and stops
 * the fling once it cannot scroll in one direction, returning false for that event.
 */
package com.galdenix.common.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class InterceptTouchRecyclerView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet?
) : RecyclerView(context, attributeSet, 0) {
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        val isScrolling = scrollState == SCROLL_STATE_SETTLING
        // super runs before the settling check, so its own touch handling sees every event even
        // when false is returned.
        val actualIntercept: Boolean = super.onInterceptTouchEvent(ev)
        if (isScrolling) {
            parent.requestDisallowInterceptTouchEvent(true)
            // A settling scroll that has reached the top or bottom edge is stopped.
            if (!canScrollVertically(-1) || !canScrollVertically(1)) {
                stopScroll()
                return false
            }
        }
        return actualIntercept
    }
}
