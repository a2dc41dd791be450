package view

import android.view.View

/** True while the view is attached to a window (drawing and redraw loops need it). */
fun View.isAttached(): Boolean = isAttachedToWindow
