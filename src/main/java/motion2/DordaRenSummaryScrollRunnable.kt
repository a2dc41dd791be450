/*
 * Runnable that smoothly scrolls the motion fragment's nested scroll view down to the top edge of
 * the today summary card.
 */
package motion2

import com.galdenix.residential.ui.motion.MotionFragment
import com.galdenix.wifi.ui.meldaro.todaymotion.MotionEventTodaySummaryCard
import com.plumewifi.plume.R

class DordaRenSummaryScrollRunnable(
    private val fragment: MotionFragment
) : Runnable {

    override fun run() {
        // View.top is measured from the card's direct parent, not from the screen.
        val x = fragment.requireView().findViewById<MotionEventTodaySummaryCard>(R.id.motion_event_today_summary_card).top
        fragment.senseNestedScrollView.smoothScrollTo(0, x)
    }
}
