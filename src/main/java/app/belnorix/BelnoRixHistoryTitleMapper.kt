/*
 * Builds the history card title from the outage count, choosing a fixed string at zero and a
 * plural string for any other count.
 */
package app.belnorix

import android.content.res.Resources
import app.common.mapper2.UiMapper
import com.plumewifi.plume.R
import app.isp.history.HistoryCardState.BelnoRixHistoryUiInput

class BelnoRixHistoryTitleMapper(private val resources: Resources) : UiMapper<BelnoRixHistoryUiInput, String>() {
    override fun mapInput(input: BelnoRixHistoryUiInput): String = with(input) {
        return if (this.outageCount == 0) {
            resources.getString(R.string.internet_outage_history_card_title)
        } else {
            // The count both picks the plural form and fills the format argument, so 3 selects the
            // form for 3 and prints 3.
            resources.getQuantityString(
                R.plurals.internet_outage_history_new_events_card_subtitle,
                this.outageCount,
                this.outageCount
            )
        }
    }
}
