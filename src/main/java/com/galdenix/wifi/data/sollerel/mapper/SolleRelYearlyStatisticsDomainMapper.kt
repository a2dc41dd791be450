/*
 * Builds a yearly outage view with one entry per month. It starts on the first day of the start
 * month and runs to the end date. Monthly totals from the input fill the matching month slots, and
 * months without data keep a summary of zero minutes and zero events. All conversions between
 * dates and milliseconds use the location's time zone.
 */
package com.galdenix.wifi.data.sollerel.mapper

import com.galdenix.time.ui.mapper.TimeStampPresentationToUiMapper
import network.outage2.SolleRelMonthlyEventsDataModel
import network.outage2.SolleRelMonthlyStatisticsDataModel
import dateutil.withDefaults
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import mapper.DomainMapper
import app.sollerel.domain.SolleRelYearlyDomainModel
import app.sollerel.domain.SolleRelYearlyItemDomainModel
import outagesummary.SolleRelSummary
import app.mapper7.TimeSeriesBuilder
import app.timezone.EpochMillisConverter

class SolleRelYearlyStatisticsDomainMapper(
    private val padder: TimeSeriesBuilder<SolleRelMonthlyEventsDataModel, SolleRelSummary>,
    private val locationTimeZoneAccessor: TimeStampPresentationToUiMapper.LocationTimeZoneAccessor,
    private val localDateTimeToLongMapper: EpochMillisConverter
) : DomainMapper<SolleRelMonthlyStatisticsDataModel, SolleRelYearlyDomainModel>() {

    override fun map(input: SolleRelMonthlyStatisticsDataModel): SolleRelYearlyDomainModel {
        // The reported range uses the exact input start, not the start of the month that the
        // series is built from.
        val startDateInMillis = input.startDate.toEpochMillis()
        val endDateInMillis = input.endDate.toEpochMillis()
        // First day of the start month
        val startDate = LocalDateTime(input.startDate.year, input.startDate.monthNumber, 1, 0, 0)
        // applyItem replaces the slot for the item's month with that item's totals instead of
        // adding to them. If two items fall in the same month, the later one wins.
        val paddedData = padder.buildSeries(
            rawItems = input.outagesPerMonth,
            startDateTime = startDate,
            endDateTime = input.endDate,
            timeUnits = DateTimeUnit.MONTH,
            initialValue = { SolleRelSummary(0L, 0) },
            applyItem = { map: MutableMap<Long, SolleRelSummary>, item: SolleRelMonthlyEventsDataModel ->
                map[item.outageMonth.withDefaults().toEpochMillis()] = SolleRelSummary(
                    totalOutageTimeInMinutes = item.totalOutageTimeInMinutes,
                    totalOutageEvents = item.totalOutageEvents
                )
            },
            timeZone = TimeZone.of(locationTimeZoneAccessor.getTimeZoneId())
        ).map { (startDate, netUseItem) ->
            SolleRelYearlyItemDomainModel(
                monthStartDate = startDate,
                totalOutageTimeInMinutes = netUseItem.totalOutageTimeInMinutes,
                totalOutageEvents = netUseItem.totalOutageEvents
            )
        }
        return SolleRelYearlyDomainModel(
            startDateInMilliseconds = startDateInMillis,
            endDateInMilliseconds = endDateInMillis,
            monthlyOutages = paddedData,
            timeZoneIdentifier = locationTimeZoneAccessor.getTimeZoneId()
        )
    }

    /**
     * Reads the zone id through the accessor on every call, so the range and the month keys are
     * computed in the zone that is current at that time.
     */
    private fun LocalDateTime.toEpochMillis() =
        localDateTimeToLongMapper.toEpochMillisInZone(this, locationTimeZoneAccessor.getTimeZoneId())
}
