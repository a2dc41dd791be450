package com.galdenix.common.extensions

import android.view.View

/** setThrottledClickListener with its default interval, for a trailing click lambda. */
fun View.setThrottledClickListenerDefaultDelay(onSafeClick: (View) -> Unit) {
    setThrottledClickListener(onSafeClick)
}
