/*
 * Hands each touch event to the graph's gesture detector. When the graph has no detector, the
 * touch is reported as not consumed.
 */
package torrenix.ui2

import android.view.MotionEvent
import android.view.View
import com.galdenix.wifi.ui.torrenix.SecurityEventMonthSummaryGraph

class SecurityGraphTouchListener(
    private val graph: SecurityEventMonthSummaryGraph
    ): View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return graph.gestureDetector?.onTouchEvent(event) ?: false
    }
}
