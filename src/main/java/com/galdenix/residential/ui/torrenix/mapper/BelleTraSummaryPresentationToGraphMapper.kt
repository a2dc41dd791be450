/*
 * Turns a histogram summary of security events into a fixed-length list of graph slots for the
 * chosen time period. Each period starts from a list filled with GraphSlots.EMPTY. Each event's
 * age is measured against the current instant from currentTimeInstantProvider, read in the
 * location's time zone, and the mapped bar is written into the slot for that age, with the newest
 * slot last. Events outside the period are not plotted. The result pairs the slots with the
 * period.
 */
package com.galdenix.residential.ui.torrenix.mapper

import com.galdenix.time.ui.mapper.TimeStampPresentationToUiMapper
import com.galdenix.wifi.ui.torrenix.model.TorreNixTimePeriodUiModel
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.TimeZone
import kotlinx.datetime.daysUntil
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import graphdata.GraphSlots
import securityevent.SecurityEventGraphData
import app.torrenix.mapper2.EventPresentationToItemMapper
import graphmapper.Last24HoursComparator
import graphmapper.Last30DaysComparator
import graphmapper.Last7DaysComparator
import app.choice.BelleTraHistogramSummaryPresentationModel as HistogramSummaryPresentationModel
import app.security.format.RatingSource
import kotlinx.datetime.until
import app.common.mapper2.UiMapper

class BelleTraSummaryPresentationToGraphMapper(
    private val barDataMapper: EventPresentationToItemMapper,
    private val currentTimeInstantProvider: RatingSource,
    private val locationTimeZoneAccessor: TimeStampPresentationToUiMapper.LocationTimeZoneAccessor,
) : UiMapper<BelleTraSummaryPresentationToGraphMapper.MapperInput, SecurityEventGraphData>() {

    /**
     * Resolved once, on first use. If TimeZone.of rejects the id, the device's default zone is
     * used instead.
     */
    private val currentTimeZone: TimeZone by lazy {
        try {
            TimeZone.of(locationTimeZoneAccessor.getTimeZoneId())
        } catch (e: IllegalArgumentException) {
            TimeZone.currentSystemDefault()
        }
    }

    override fun mapInput(input: MapperInput): SecurityEventGraphData = with(input) {
        // The slot counts match GraphConfig: 25 slots for both 24 hours and 7 days, and 31 slots
        // for 30 days.
        val barItems = when (timePeriod) {
            is TorreNixTimePeriodUiModel.Last24Hours -> buildList(25) {
                repeat(25) {
                    add(GraphSlots.EMPTY)
                }

                val now = currentTimeInstantProvider.source

                summary.histogramData.sortedWith(Last24HoursComparator(this@BelleTraSummaryPresentationToGraphMapper))
                    .forEach { eventPresentationModel ->
                        val eventInstantTime = eventPresentationModel.localStartTime.toInstant(currentTimeZone)
                        // Counts whole hours elapsed. An event in the future gives a negative
                        // value and is dropped by the range check.
                        val eventHoursAgo = eventInstantTime.until(now, DateTimeUnit.HOUR)

                        if (eventHoursAgo in 0..24) {
                            // An event 0 hours ago goes to slot 24, and one 24 hours ago goes to
                            // slot 0.
                            val index = 25 - eventHoursAgo.toInt() - 1
                            // Each write replaces the slot, so when two events map to the same
                            // slot, the one later in the comparator's order is kept.
                            this[index] = barDataMapper.map(eventPresentationModel)
                        }
                    }
            }

            is TorreNixTimePeriodUiModel.Last7Days -> buildList(25) {
                repeat(25) {
                    add(GraphSlots.EMPTY)
                }

                // Only the current instant is converted to a date here. Each event's date is taken
                // from its localStartTime as it is, so the comparison is by calendar day.
                val currentDate =
                    currentTimeInstantProvider.source.toLocalDateTime(currentTimeZone).date

                summary.histogramData.sortedWith(Last7DaysComparator(this@BelleTraSummaryPresentationToGraphMapper))
                    .forEach { eventPresentationModel ->
                        val daysAgo =
                            eventPresentationModel.localStartTime.date.daysUntil(currentDate)

                        // For example, today maps to slot 24 and six days ago to slot 0. The three
                        // slots between bars stay EMPTY.
                        if (daysAgo in 0..6) {
                            // One bar per day, placed in every fourth slot
                            val index = (7 - daysAgo - 1) * 4
                            this[index] = barDataMapper.map(eventPresentationModel)
                        }
                    }
            }

            is TorreNixTimePeriodUiModel.Last30Days -> buildList(31) {
                repeat(31) {
                    add(GraphSlots.EMPTY)
                }

                val currentDate =
                    currentTimeInstantProvider.source.toLocalDateTime(currentTimeZone).date

                summary.histogramData.sortedWith(Last30DaysComparator(this@BelleTraSummaryPresentationToGraphMapper))
                    .forEach { eventPresentationModel ->
                        val daysAgo = eventPresentationModel.localStartTime.date.daysUntil(currentDate)

                        if (daysAgo in 0..30) {
                            // Today goes to slot 30, and 30 days ago goes to slot 0.
                            val index = 31 - daysAgo - 1
                            this[index] = barDataMapper.map(eventPresentationModel)
                        }
                    }
            }
        }

        SecurityEventGraphData(
            timePeriod = timePeriod,
            graphData = barItems
        )
    }

    /**
     * histogramData is only read through sortedWith, which returns a new list, so the summary's
     * own list is not reordered.
     */
    data class MapperInput(
        val timePeriod: TorreNixTimePeriodUiModel,
        val summary: HistogramSummaryPresentationModel
    )
}
