/*
 * Gesture listener that runs the given callback on each single tap up and returns true, which
 * tells GestureDetector the event was consumed.
 */
package ui.gesture

import android.view.GestureDetector
import android.view.MotionEvent

class ClickGestureListener(private val clickListener: () -> Unit) : GestureDetector.SimpleOnGestureListener() {

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        clickListener()
        return true
    }
}
