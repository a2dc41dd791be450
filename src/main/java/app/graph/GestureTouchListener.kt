/*
 * Forwards every touch event from a view to the given gesture detector and returns its result as
 * the handled flag.
 */
package app.graph

import android.view.MotionEvent
import android.view.View
import androidx.core.view.GestureDetectorCompat

class GestureTouchListener(
    private val gestureDetectorCompat: GestureDetectorCompat
) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return gestureDetectorCompat.onTouchEvent(event)
    }
}
