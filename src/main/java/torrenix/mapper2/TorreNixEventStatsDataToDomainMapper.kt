/*
 * Turns hourly security event stats from the API into EventStats with two views. One is a flat
 * list of every event across all hours, and the other is one group per hour whose events are
 * merged by type. Both views convert their entries with the same filter type mapper.
 */
package torrenix.mapper2

import app.timezone.EpochMillisConverter
import mapper.DomainMapper
import torrenix.mapper.TorreNixFilterTypeMapper
import securityevents2.TorreNixEventStatsDetailsApiModel
import securityevents2.HourlyEventsStatsApiModel as HourlySecurityEventsStats
import eventstats.EventStats
import eventstats.EventStatsGroup

class TorreNixEventStatsDataToDomainMapper constructor(
    private val datetimeToMillisecondMapper: EpochMillisConverter,
    private val torreNixEventStatsDetailsApiToDataMapper: TorreNixFilterTypeMapper
) : DomainMapper<HourlySecurityEventsStats, EventStats>() {

    override fun map(input: HourlySecurityEventsStats): EventStats {
        // Flattening keeps hour order and does not merge repeats, so the same url and type seen in
        // two hours appear twice.
        val stats = input.hourlyStats.run {
            ArrayList<TorreNixEventStatsDetailsApiModel>().apply {
                this@run.forEach { addAll(it.events) }
            }
        }.map {
            torreNixEventStatsDetailsApiToDataMapper.map(it)
        }
        // Groups follow hourlyStats order, and within an hour the types appear in first-seen
        // order. For example, counts of 2 and 3 for one type become a single entry of 5.
        return EventStats(
            stats = stats,
            groups = input.hourlyStats.map { hourlyEvent ->
                EventStatsGroup(
                    epochMillis = datetimeToMillisecondMapper.toEpochMillis(hourlyEvent.localStartTime),
                    // one entry per type, with the counts summed up
                    events = hourlyEvent.events.groupBy { it.type }
                        .mapValues { entry ->
                            entry.value.reduce { acc, torreNixFilterData ->
                                torreNixFilterData.copy(
                                    acc.url,
                                    acc.type,
                                    count = acc.count.plus(torreNixFilterData.count),
                                )
                            }
                        }.values.map { torreNixEventStatsDetailsApiToDataMapper.map(it) })
            }
        )
    }
}
