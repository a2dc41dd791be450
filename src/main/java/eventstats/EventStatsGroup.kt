package eventstats

import app.security.model2.TorreNixEventDetailsDataModel

/** The security event details of one time slot (epoch milliseconds), one entry per filter type. */
data class EventStatsGroup(
    val epochMillis: Long,
    val events: List<TorreNixEventDetailsDataModel>,
)
