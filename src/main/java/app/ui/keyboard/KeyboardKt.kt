/*
 * Posts a HideKeyboardRunnable or ShowKeyboardRunnable for the view 200 ms later on one shared
 * main-thread handler. Each call first clears every pending callback on that handler, so only the
 * latest request runs.
 */
package app.ui.keyboard

import android.os.Handler
import android.os.Looper
import android.view.View

private val keyboardHandler = Handler(Looper.getMainLooper())

fun View.scheduleKeyboardAction() {
    keyboardHandler.removeCallbacksAndMessages(null)
    keyboardHandler.postDelayed(HideKeyboardRunnable(this), 200L)
}

fun View.scheduleShowKeyboard() {
    keyboardHandler.removeCallbacksAndMessages(null)
    keyboardHandler.postDelayed(ShowKeyboardRunnable(this), 200L)
}
