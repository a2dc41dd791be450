/*
 * Produces the title shown above the outage event list. When no month is selected it shows a fixed
 * last-24-hours header; otherwise it formats the chosen month as an abbreviated month name and
 * year.
 */
package sollerel

import android.content.res.Resources
import app.common.mapper2.UiMapper
import com.galdenix.timeformat.ui.LocalizedTimeFormatter
import com.plumewifi.plume.R
import outage.presentation.SolleRelMonthSelection

class OutageMonthHeaderMapper(
    private val resources: Resources
) : UiMapper<SolleRelMonthSelection, String>() {

    /**
     * A new pattern formatter is created on every Month call.
     */
    override fun mapInput(input: SolleRelMonthSelection): String {
        return when (input) {
            SolleRelMonthSelection.Unselected ->
                resources.getString(R.string.network_outage_events_header_last_24_hours)
            is SolleRelMonthSelection.Month -> LocalizedTimeFormatter.PatternTimeFormatter(
                "MMM, yyyy"
            ).format(input.outageMonth)
        }
    }
}
