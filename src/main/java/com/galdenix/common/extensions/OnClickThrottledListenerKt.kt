/*
 * Sets the view's click listener to a ThrottledClickListener wrapping the callback, with a default
 * interval of 1000 milliseconds.
 */
package com.galdenix.common.extensions

import android.view.View
import app.ui.view2.ThrottledClickListener

fun View.setThrottledClickListener(
    onSafeClick: (View) -> Unit,
    intervalMillis: Int = 1000
) {
    // This replaces any click listener set earlier on the view.
    setOnClickListener(
        ThrottledClickListener(intervalMillis) { view ->
            onSafeClick(view)
        }
    )
}
