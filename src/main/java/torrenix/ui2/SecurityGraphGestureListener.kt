/*
 * Gesture callbacks for the month summary graph. A single tap or a drag selects the column under
 * the finger through selectColumn, and other gestures are ignored.
 */
package torrenix.ui2

import android.graphics.PointF
import android.view.GestureDetector
import android.view.MotionEvent
import com.galdenix.wifi.ui.torrenix.SecurityEventMonthSummaryGraph

class SecurityGraphGestureListener (
        private val graph: SecurityEventMonthSummaryGraph
) : GestureDetector.OnGestureListener {
    /**
     * Returning true on down lets the detector go on receiving the rest of the touch sequence.
     */
    override fun onDown(e: MotionEvent): Boolean {
        return true
    }

    override fun onShowPress(e: MotionEvent) {

    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        graph.selectColumn(PointF(e.x, e.y))
        return true
    }

    override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        // Uses the current point of the scroll, so the selection follows the finger.
        graph.selectColumn(PointF(e2.x, e2.y))
        return false
    }

    override fun onLongPress(e: MotionEvent) {

    }

    override fun onFling(
        e1: MotionEvent,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        return false
    }
}
