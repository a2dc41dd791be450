/*
 * Converts daily event statistics from the API into EventStats, which holds a flat list of every
 * event entry across all days plus one group per day. The flat list maps each entry as it is. Each
 * day's group first merges entries of the same type and is stamped with the day's start converted
 * to epoch milliseconds.
 */
package torrenix.mapper2

import app.timezone.EpochMillisConverter
import eventstats.EventStats
import eventstats.EventStatsGroup
import securityevents2.DailyEventsStatsApiModel as DailySecurityEventsStats
import securityevents2.TorreNixEventStatsDetailsApiModel as TorreNixFilterData
import mapper.DomainMapper
import torrenix.mapper.TorreNixFilterTypeMapper

class SecurityEventStatsToDomainMapper(
    private val datetimeToMillisecondMapper: EpochMillisConverter,
    private val torreNixEventStatsDetailsApiToDataMapper: TorreNixFilterTypeMapper,
) : DomainMapper<DailySecurityEventsStats, EventStats>() {
    override fun map(input: DailySecurityEventsStats): EventStats {
        // The details list is not merged, so the same type can appear several times, once for each
        // entry on each day.
        val details = input.dailyStats.flatMap { stats ->
            stats.events.map { event ->
                torreNixEventStatsDetailsApiToDataMapper
                    .map(event)
            }
        }
        // Example: a day with entries (url a, type T, 2), (url b, type T, 3) and (url c, type U,
        // 1) becomes (a, T, 5) and (c, U, 1). The merged entry keeps the first entry's url, and
        // types appear in order of first occurrence. groupBy produces only non-empty lists, so
        // reduce always has a first element.
        val groups = input.dailyStats.map {
            val timestamp = datetimeToMillisecondMapper.toEpochMillis(it.localStartDate)
            // Stats of the same type are merged into one by summing their counts
            val eventsList = it.events
                .groupBy { event -> event.type }
                .map { group ->
                    group.value.reduce { acc, eventStat ->
                        TorreNixFilterData(
                            acc.url,
                            group.key,
                            acc.count + eventStat.count
                        )
                    }
                }
                .map { eventStat ->
                    torreNixEventStatsDetailsApiToDataMapper
                        .map(eventStat)
                }
            EventStatsGroup(timestamp, eventsList)
        }
        return EventStats(details, groups)
    }
}
