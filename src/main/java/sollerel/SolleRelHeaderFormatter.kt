package sollerel

import android.content.res.Resources
import com.plumewifi.plume.R
import network.outage.GraphState

/**
 * A header's outage count and total time for SolleRelHistoryCard's export, as the history list's
 * header shows them.
 */
class SolleRelHeaderFormatter(
    val resources: Resources,
    private val minutesToHoursMinutesProvider: OutageDurationFormatter
) {
    fun formatHeader(header: GraphState.ListItem.Header, resources: Resources): String =
        resources.getQuantityString(
            R.plurals.network_outage_events_header_description_format,
            header.outageCount,
            header.outageCount,
            minutesToHoursMinutesProvider.formatDuration(header.totalOutageInMinutes)
        )
}
