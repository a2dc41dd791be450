/*
 * A ViewPager that sets side padding from the screen width and can slide its children away in a
 * chain animation.
 */
package com.galdenix.common.ui.core.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager
import animation.AnimationHelper
import app.listeners2.AnimationEndListener
import kotlin.jvm.JvmOverloads

class SpringAnimatedViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    fun applyDefaultPadding() {
        setPadding(18)
    }

    /**
     * Jumps to page 0, collects the non-null children, and chains them in reverse order from
     * position 0 to one pixel past the screen width; with no children nothing runs and the
     * listener is never called.
     */
    fun hideAnimated(animationEndListener: () -> Unit = {}) {
        currentItem = 0
        val allChildren = mutableListOf<View>().apply {
            (0..<childCount).forEach { i -> getChildAt(i)?.let(::add) }
        }
        if (allChildren.isNotEmpty()) {
            AnimationHelper.startChainAnimation(
                endCallback = AnimationEndListener(
                    this,
                    animationEndListener
                ),
                viewList = allChildren.reversed(),
                startPosition = 0F,
                finalPosition = allChildren[0].context.resources.displayMetrics.widthPixels + 1F
            )
        }
    }

    fun setPadding(percentage: Int) {
        // The argument is a divisor: 18 on a 1080 px wide screen gives 60 px on each side, and 0
        // throws ArithmeticException.
        val padding = resources.displayMetrics.widthPixels / percentage
        setPadding(padding, 0, padding, 0)
    }
}
