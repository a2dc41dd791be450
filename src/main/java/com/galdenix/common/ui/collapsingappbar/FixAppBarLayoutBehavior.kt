/*
 * An app bar behavior that, while a fling is running as a non-touch scroll, schedules a stop of
 * the nested scroll 300 ms after the bar reaches fully expanded or fully collapsed. Both the
 * pre-scroll and the post-scroll callbacks feed snapAfterFling. The pending runnable is kept in a
 * field so that only the latest one stays queued.
 */
package com.galdenix.common.ui.collapsingappbar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.google.android.material.appbar.AppBarLayout

class FixAppBarLayoutBehavior : AppBarLayout.Behavior {

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    private var snapRunnable: SnapRunnable? = null

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
        snapAfterFling(dy, child, target, type)
    }

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        super.onNestedScroll(
            coordinatorLayout,
            child,
            target,
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            type,
            consumed
        )
        snapAfterFling(dyUnconsumed, child, target, type)
    }

    fun snapAfterFling(
        dy: Int,
        child: AppBarLayout,
        target: View,
        type: Int
    ) {
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            val currentOffset = topAndBottomOffset
            // An offset of 0 means expanded, so an upward fling (dy < 0) there has hit the top. An
            // offset equal to minus totalScrollRange, for example -200 with a range of 200, means
            // collapsed, so a downward fling there has hit the bottom.
            if (dy < 0 && currentOffset == 0 || dy > 0 && currentOffset == -child.totalScrollRange) {
                // Removing the previously posted snap runnable means repeated edge hits
                // leave a single snap queued.
                snapRunnable?.let { it.view.removeCallbacks(it) }
                val runnable = SnapRunnable(target)
                snapRunnable = runnable
                target.postDelayed(runnable, 300)
            }
        }
    }

    /**
     * Ends the target's non-touch nested scroll, so the rest of the fling no longer drives the app
     * bar.
     */
    class SnapRunnable(val view: View) : Runnable {
        override fun run() {
            ViewCompat.stopNestedScroll(view, ViewCompat.TYPE_NON_TOUCH)
        }

    }
}
