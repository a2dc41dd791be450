package eventstats

import app.security.model2.TorreNixEventDetailsDataModel

/** Security event statistics of a period: every event detail, and the details grouped per time slot. */
data class EventStats(
    val stats: List<TorreNixEventDetailsDataModel>,
    val groups: List<EventStatsGroup>,
)
