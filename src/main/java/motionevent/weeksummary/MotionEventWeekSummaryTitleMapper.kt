/*
 * Picks the card title from a flag: true gives the empty-summary title and false the regular week
 * summary title, both resolved through the injected Resources.
 */
package motionevent.weeksummary

import android.content.res.Resources
import app.common.mapper2.UiMapper
import com.plumewifi.plume.R

class MotionEventWeekSummaryTitleMapper(
    private val resources: Resources
) : UiMapper<Boolean, String>() {
    override fun mapInput(input: Boolean): String {
        return resources.getString(
            if (input) {
                R.string.motion_event_week_summary_card_empty_title
            } else {
                R.string.motion_event_week_summary_card_title
            }
        )
    }
}
