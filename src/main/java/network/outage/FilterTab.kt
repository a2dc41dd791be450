package network.outage

import androidx.annotation.StringRes
import com.plumewifi.plume.R

/**
 * The period tabs of the outage history, with the text each tab shows.
 */
enum class FilterTab(@StringRes val label: Int) {
    HistoryFilterDay(R.string.network_outage_history_filter_30_days),
    HistoryFilterWeek(R.string.network_outage_history_filter_12_months)
}
