/*
 * Turns taps and drags on a graph view into view-coordinate points passed to a callback. It is
 * meant to serve as the gesture detector's listener, with the detector fed touch events by a touch
 * listener.
 */
package app.graph

import android.graphics.PointF
import android.view.GestureDetector
import android.view.MotionEvent

data class GraphGestureListener(
    private val onPlotClicked: (PointF) -> Unit
) : GestureDetector.OnGestureListener {
    override fun onShowPress(motionEvent: MotionEvent) {}

    override fun onSingleTapUp(motionEvent: MotionEvent): Boolean {
        onPlotClicked(PointF(motionEvent.x, motionEvent.y))
        return true
    }

    /**
     * Returning true claims the down event so the view goes on receiving the rest of the gesture.
     */
    override fun onDown(motionEvent: MotionEvent): Boolean = true

    override fun onFling(
        e1: MotionEvent,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean = false

    /**
     * Reports the current position on each scroll step, so dragging sends a stream of points.
     */
    override fun onScroll(
        e1: MotionEvent,
        motionEvent: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        onPlotClicked(PointF(motionEvent.x, motionEvent.y))
        return false
    }

    override fun onLongPress(motionEvent: MotionEvent) {}
}
