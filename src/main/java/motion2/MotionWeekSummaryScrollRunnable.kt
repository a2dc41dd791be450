/*
 * Runnable that smoothly scrolls the motion fragment's nested scroll view down to the top edge of
 * the weekly summary card.
 */
package motion2

import com.galdenix.residential.ui.motion.MotionFragment
import com.galdenix.wifi.ui.meldaro.weekmotion.MotionEventWeekSummaryCard
import com.plumewifi.plume.R

class MotionWeekSummaryScrollRunnable(
    private val fragment: MotionFragment
) : Runnable {

    override fun run() {
        val x = fragment.requireView().findViewById<MotionEventWeekSummaryCard>(R.id.motion_event_weekly_summary_card).top
        fragment.senseNestedScrollView.smoothScrollTo(0, x)
    }
}
