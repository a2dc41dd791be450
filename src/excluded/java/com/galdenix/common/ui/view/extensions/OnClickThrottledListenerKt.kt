/*
 * Wraps the callback in an OnClickThrottledListener and installs it as this view's click listener.
 */
package com.galdenix.common.ui.view.extensions

import android.view.View

import com.galdenix.common.ui.view.extensions.OnClickThrottledListener

fun View.setThrottledClickListener(onSafeClick: (View) -> Unit) {
    setOnClickListener(
        OnClickThrottledListener(
            onClick = onSafeClick,
        )
    )
}
