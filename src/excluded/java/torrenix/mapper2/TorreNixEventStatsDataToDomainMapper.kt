package torrenix.mapper2

import app.timezone.EpochMillisConverter
import mapper.DomainMapper as DependencyProvider
import torrenix.mapper.TorreNixFilterTypeMapper
import eventapi.DigitalSecurityFilterData
import eventapi.HourlySecurityEventsStats
import eventdata.EventStats
import eventdata.EventStatsGroup

class TorreNixEventStatsDataToDomainMapper constructor(
    private val datetimeToMillisecondMapper: EpochMillisConverter,
    private val torreNixEventStatsDetailsApiToDataMapper: TorreNixFilterTypeMapper
) : DependencyProvider<HourlySecurityEventsStats, EventStats>() {

    override fun map(input: HourlySecurityEventsStats): EventStats {
        // Flattens every hour's filter entries into one list, keeping hour order; duplicates
        // across hours are kept, not merged.
        val stats = input.hourlyEvents.run {
            ArrayList<DigitalSecurityFilterData>().apply {
                this@run.forEach { addAll(it.filterData) }
            }
        }.map {
            torreNixEventStatsDetailsApiToDataMapper.map(it)
        }
        return EventStats(
            stats = stats,
            timeEvents = input.hourlyEvents.map { hourlyEvent ->
                EventStatsGroup(
                    datetime = datetimeToMillisecondMapper.toEpochMillis(dateTime = hourlyEvent.datetime),
                    // one entry per type, with the counts summed up
                    events = hourlyEvent.filterData.groupBy { it.type }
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
