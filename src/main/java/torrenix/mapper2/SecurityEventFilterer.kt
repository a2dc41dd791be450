/*
 * Narrows a set of hourly security event counts to a single event category. The chosen category's
 * counts are passed through, and the other three are replaced by a grid of zeros. NONE returns the
 * given object itself, not a copy.
 */
package torrenix.mapper2

import com.galdenix.torrenix.domain.model.SecurityEventFilterType
import security.datamodel.HourlySecurityEventsDataModel

internal class SecurityEventFilterer {

    fun filterEvents(
        allEvents: HourlySecurityEventsDataModel,
        eventFilter: SecurityEventFilterType
    ): HourlySecurityEventsDataModel {
        return if (eventFilter == SecurityEventFilterType.NONE) {
            allEvents
        } else {
            // Each of the four categories keeps its counts only when the filter names it. For
            // example, AD_BLOCKING keeps adBlockingHourlyEventCountsPerDay and zeroes the other
            // three. A filter value that names none of the four zeroes all of them.
            HourlySecurityEventsDataModel(
                adBlockingHourlyEventCountsPerDay = if (eventFilter == SecurityEventFilterType.AD_BLOCKING) {
                    allEvents.adBlockingHourlyEventCountsPerDay
                } else {
                    emptyHeatmapCounts
                },
                lanreRiaHourlyEventCountsPerDay = if (eventFilter == SecurityEventFilterType.ONLINE_PROTECTION) {
                    allEvents.lanreRiaHourlyEventCountsPerDay
                } else {
                    emptyHeatmapCounts
                },
                contentAccessHourlyEventCountsPerDay = if (eventFilter == SecurityEventFilterType.CONTENT_ACCESS) {
                    allEvents.contentAccessHourlyEventCountsPerDay
                } else {
                    emptyHeatmapCounts
                },
                anomalyDetectionHourlyEventCountsPerDay = if (eventFilter == SecurityEventFilterType.ANOMALY_DETECTION) {
                    allEvents.anomalyDetectionHourlyEventCountsPerDay
                } else {
                    emptyHeatmapCounts
                }
            )
        }
    }

    // 30 x 24 grid of zero counts
    private val emptyHeatmapCounts = ArrayList<ArrayList<Int>>(30).apply {
        // The grid is built once, when the filterer is constructed, even though it is declared
        // below filterEvents. The same list object is returned for every zeroed category and on
        // every call, so a change made to it would show up in all of them.
        repeat(30) {
            add(ArrayList<Int>(24).apply {
                repeat(24) {
                    add(0)
                }
            })
        }
    }

}
