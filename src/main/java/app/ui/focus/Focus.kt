package app.ui.focus

import android.view.View

/** Moves the input focus onto this view. */
fun View.focusOn() {
    requestFocus()
}
