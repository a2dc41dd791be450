/*
 * Reduces one group of event statistics to a single histogram point. It sums the event counts by
 * filter type and stamps the point with the group's time.
 */
package torrenix.mapper2

import app.visibility.BelleTraHistogramGraphDomainModel as BelleTraHistogramGraph
import mapper.DomainMapper
import securitydata.DataModelFilterType
import eventstats.EventStatsGroup
import kotlinx.datetime.TimeZone
import time.TimeZoneHelper

class ProtectionSummaryMapper(
    private val dateProvider: TimeZoneHelper,
) : DomainMapper<EventStatsGroup, BelleTraHistogramGraph>() {
    override fun map(input: EventStatsGroup): BelleTraHistogramGraph {
        var lanreRiaEventsCount = 0
        var contentAccessEventsCount = 0
        var adBlockingEventsCount = 0
        var remoteAccessProtectionCount = 0
        var anomalyDetectionEventCount = 0
        // Events of the same type add up, so two SecureAndProtect events with counts 3 and 4 give
        // a lanreRia count of 7. Other events are dropped, and any category with no events stays
        // 0.
        input.events.forEach {
            when (it.type) {
                DataModelFilterType.SecureAndProtect -> lanreRiaEventsCount += it.count
                DataModelFilterType.ContentAccess -> contentAccessEventsCount += it.count
                DataModelFilterType.IpThreatInbound -> remoteAccessProtectionCount += it.count
                DataModelFilterType.AdBlocking -> adBlockingEventsCount += it.count
                DataModelFilterType.IotProtect -> anomalyDetectionEventCount += it.count
                DataModelFilterType.Other -> { /* not counted */ }
            }
        }
        return BelleTraHistogramGraph(
            dateProvider.epochToLocalDateTime(input.epochMillis, TimeZone.UTC),
            lanreRiaEventsCount,
            contentAccessEventsCount,
            adBlockingEventsCount,
            remoteAccessProtectionCount,
            anomalyDetectionEventCount,
        )
    }
}
