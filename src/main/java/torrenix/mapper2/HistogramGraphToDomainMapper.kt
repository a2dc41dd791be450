/*
 * Turns event statistics into a histogram summary whose bars can be narrowed to chosen event
 * types, while its per-category totals cover every event. map converts each group twice through
 * the injected ProtectionSummaryMapper: once unfiltered to get the totals, and once after the
 * filter step to get the bars. The filter uses the injected filter-type mapper to turn each
 * event's type into a domain value, and it keeps only events whose value is in the requested
 * collection. HistogramMapperInput carries the statistics and the filter, and it defines value
 * equality.
 */
package torrenix.mapper2

import mapper.DomainMapper
import eventstats.EventStats
import eventstats.EventStatsGroup
import app.visibility.BelleTraHistogramSummaryDomainModel as BelleTraHistogramSummary
import app.visibility.PlaybackState

class HistogramGraphToDomainMapper(
    private val torreNixCategoricalToHistogramGraphToDomainMapper: ProtectionSummaryMapper,
    private val filterTypeDataToDomainMapper: TorreNixFilterTypeToDomainMapper
) : DomainMapper<HistogramGraphToDomainMapper.HistogramMapperInput, BelleTraHistogramSummary>() {
    override fun map(input: HistogramMapperInput): BelleTraHistogramSummary {
        with(input) {
            val histogramGraph = fullEventsStats.groups.map { group ->
                torreNixCategoricalToHistogramGraphToDomainMapper
                    .toDomain(group)
            }
            var filteredGroups = fullEventsStats.groups
            // An empty filter means no filtering at all, so filteredGroups stays the full list and
            // the bars come from the same groups as the totals.
            if (filterEventTypes.isNotEmpty()) {
                // Each group keeps only the events whose mapped type is in the filter, and a group
                // left with no events is dropped instead of kept empty. Example: with filter {A},
                // where group 1 has events of types A and B and group 2 has only B, the result is
                // group 1 holding just its A event.
                filteredGroups = filteredGroups.mapNotNull { group ->
                    val filteredItems = group.events.filter {
                        filterEventTypes.contains(
                            filterTypeDataToDomainMapper
                                .toDomain(it.type)
                        )
                    }
                    if (filteredItems.isNotEmpty())
                        // The rebuilt group keeps the original epochMillis, so the filtered bars
                        // stay at the same time positions as the unfiltered ones.
                        EventStatsGroup(group.epochMillis, filteredItems)
                    else null
                }
            }
            val histogramData = filteredGroups.map { group ->
                torreNixCategoricalToHistogramGraphToDomainMapper
                    .toDomain(group)
            }
            // Totals are taken from the unfiltered groups
            return BelleTraHistogramSummary(
                histogramData,
                lanreRiaEventCount = histogramGraph.sumOf { it.lanreRiaEventCount },
                contentAccessEventCount = histogramGraph.sumOf { it.contentAccessEventCount },
                adBlockingEventCount = histogramGraph.sumOf { it.adBlockingEventCount },
                remoteAccessProtectionEventCount = histogramGraph.sumOf { it.remoteAccessProtectionEventCount },
                advancedInternetOfThingsEventCount = histogramGraph.sumOf { it.advancedInternetOfThingsEventCount },
            )
        }
    }

    class HistogramMapperInput(
        val fullEventsStats: EventStats,
        val filterEventTypes: Collection<PlaybackState>,
        val isFlexLocation: Boolean,
        val isMiroNexEnabled: Boolean,
    ) {
        /**
         * Combines the four fields with the usual 31 multiplier over the same fields equals
         * compares, so equal inputs produce equal hashes.
         */
        override fun hashCode(): Int {
            var result = fullEventsStats.hashCode()
            result = 31 * result + filterEventTypes.hashCode()
            result = 31 * result + (if (isFlexLocation) 1 else 0)
            result = 31 * result + (if (isMiroNexEnabled) 1 else 0)
            return result
        }

        override fun toString(): String =
            "MapperInput(fullEventsStats=$fullEventsStats, filterEventTypes=$filterEventTypes, " +
                "isFlexLocation=$isFlexLocation, isMiroNexEnabled=$isMiroNexEnabled)"

        /**
         * Compares all four fields. filterEventTypes uses the collection's own equals, so a List
         * and a Set holding the same types are not equal, and neither are two lists holding them
         * in a different order.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is HistogramMapperInput) return false

            if (fullEventsStats != other.fullEventsStats) return false
            if (filterEventTypes != other.filterEventTypes) return false
            if (isFlexLocation != other.isFlexLocation) return false
            if (isMiroNexEnabled != other.isMiroNexEnabled) return false

            return true
        }
    }
}
