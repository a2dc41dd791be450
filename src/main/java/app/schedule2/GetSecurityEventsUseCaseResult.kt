package app.schedule2

import app.dorreren.SecurityEventDomainModel2 as SecurityEventDomainModel

/**
 * Result of a security events request: a page of [events] and the point from which loading
 * more events continues.
 */
data class GetSecurityEventsUseCaseResult(
    /**
     * Whether more events are available to load.
     */
    val shouldLoadMore: Boolean,
    /**
     * Timestamp from which more events are loaded.
     */
    val loadMoreFromTimestamp: Long,
    val events: List<SecurityEventDomainModel>,
    val locationTimeZone: String
)
