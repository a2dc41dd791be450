/*
 * A coordinator layout behaviour that fades in the first text view inside a toolbar as a
 * NestedScrollView scrolls. onLayoutChild records the toolbar height and makes the text
 * transparent. onNestedScroll then turns the scroll offset past that height into an alpha on a 0
 * to 255 scale, and applyToolbarAlpha divides it down to the view's 0 to 1 range.
 */
package com.galdenix.wifi.ui.behaviour

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView

class ToolbarAlphaTextScrollBehaviour(context: Context?, attrs: AttributeSet?) :
    CoordinatorLayout.Behavior<Toolbar>(context, attrs) {

    /**
     * Holds -1 until the first layout. The height measured there is the scroll offset at which
     * fading begins.
     */
    private var toolbarHeight = -1

    /**
     * Nested scrolls are accepted on any axis, but only from a NestedScrollView.
     */
    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: Toolbar,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ) = directTargetChild is NestedScrollView

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: Toolbar,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        if (target is NestedScrollView) {
            val alpha =
                if (toolbarHeight > target.scrollY) {
                    0f
                } else {
                    // The alpha rises three steps per pixel past the toolbar height. With height
                    // 56 and scrollY 100, (100 - 56) * 3 = 132, giving an alpha of about 0.52, and
                    // full opacity comes 85 pixels past the height.
                    val value = (target.scrollY - toolbarHeight) * 3
                    if (value >= 255) {
                        255f
                    } else {
                        value.toFloat()
                    }
                }
            applyToolbarAlpha(alpha, child)
        }
    }

    override fun onLayoutChild(
        parent: CoordinatorLayout,
        child: Toolbar,
        layoutDirection: Int
    ): Boolean {
        if (toolbarHeight != child.height) {
            toolbarHeight = child.height
        }
        // Each layout pass makes the text transparent again until the next nested scroll
        // recomputes it.
        applyToolbarAlpha(0f, child) // Reset fading back to 0
        // Returning false lets CoordinatorLayout lay out the toolbar itself.
        return false
    }

    override fun layoutDependsOn(parent: CoordinatorLayout, child: Toolbar, dependency: View) =
        dependency is NestedScrollView

    fun applyToolbarAlpha(alpha: Float, toolbar: Toolbar) {
        for (childIndex in 0..toolbar.childCount) {
            // Only the first AppCompatTextView child is faded, and any other children keep their
            // alpha.
            if (toolbar.getChildAt(childIndex) is AppCompatTextView) {
                toolbar.getChildAt(childIndex).alpha = alpha / 255f
                break
            }
        }
        toolbar.postInvalidate()
    }
}
