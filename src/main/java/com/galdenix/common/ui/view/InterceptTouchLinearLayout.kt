/*
 * LinearLayout whose children can be cut off from touch input: while shouldInterceptTouch is true
 * the layout claims every event itself, otherwise normal LinearLayout interception applies.
 */
package com.galdenix.common.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout

class InterceptTouchLinearLayout @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet?
) :
    LinearLayout(context, attributeSet, 0) {

    var shouldInterceptTouch = false

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (shouldInterceptTouch) return true

        return super.onInterceptTouchEvent(ev)
    }
}
