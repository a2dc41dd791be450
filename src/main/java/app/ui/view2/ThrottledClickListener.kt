/*
 * A click listener that drops clicks arriving within intervalMillis of the last click it accepted.
 */
package app.ui.view2

import android.os.SystemClock
import android.view.View

class ThrottledClickListener(
    private var intervalMillis: Int,
    private val onThrottledClick: (View) -> Unit
) : View.OnClickListener {
    private var lastClickTime: Long = 0
    /**
     * With an interval of 500, clicks at 1000, 1300 and 1600 ms pass, drop and pass. The first
     * click is measured from zero on the elapsed-realtime clock.
     */
    override fun onClick(v: View) = if ((SystemClock.elapsedRealtime() - lastClickTime) < intervalMillis) {
        Unit
    } else {
        lastClickTime = SystemClock.elapsedRealtime()
        onThrottledClick(v)
    }
}
