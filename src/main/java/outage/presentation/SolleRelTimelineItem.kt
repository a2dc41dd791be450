/*
 * A timeline row is either a Header with a month selection's outage count and total outage
 * milliseconds, or an Event spanning a start and end time.
 */
package outage.presentation

import time.local.LocalizedTime

sealed class SolleRelTimelineItem {
    data class Header(
        val range: SolleRelMonthSelection,
        val outageCount: Int,
        val totalOutageInMilliseconds: Long
    ) : SolleRelTimelineItem()

    data class Event(
        val startTime: LocalizedTime,
        val endTime: LocalizedTime
    ) : SolleRelTimelineItem()
}
