package com.galdenix.common.ui.widget.stackedbottomnavigationview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat

/** Slides a view out of sight while the content scrolls down and back in when it scrolls up. */
abstract class HideOnScrollBehavior<V : View>(context: Context, attrs: AttributeSet?) :
    CoordinatorLayout.Behavior<V>(context, attrs) {

    enum class ScrollState { SCROLLED_UP, SCROLLED_DOWN }

    var pendingAction: Runnable? = null

    /** The view that slides; by default the child the behavior is set on. */
    open fun findHideableView(view: View): View = view

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean = axes == ViewCompat.SCROLL_AXIS_VERTICAL

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        if (dyConsumed > 0) {
            slideToState(child, ScrollState.SCROLLED_DOWN)
        } else if (dyConsumed < 0) {
            slideToState(child, ScrollState.SCROLLED_UP)
        }
    }

    fun slideToState(view: View, state: ScrollState) {
        val hideableView = findHideableView(view)
        hideableView.animate().translationY(
            if (state == ScrollState.SCROLLED_UP) 0f else hideableView.height.toFloat()
        )
    }
}
