/*
 * Builds a last-30-days summary from a monthly outage response. Months are filtered by the
 * window's month numbers, and their per-month outage lists go through LteDailyUsageApiToDataMapper
 * to produce the daily usages. The event count and outage time are summed from the kept months.
 * When the summed minutes are zero, the total time is computed from the daily usages instead.
 */
package com.galdenix.wifi.data.lte.remote.mapper

import androidx.fragment.app.orZero
import lte.remote.model.IspLast30DaysOutageInformationResponseApiModel as LteLast30DaysOutageResponse
import com.galdenix.common.data.datetime.mapper.LongToLocalDateTimeMapper
import mapper.DomainMapper
import app.domain.Last30DaysUsageModel.Last30DaysUsageSummary as Last30DaysUsageModel
import time.TimeConverter
import app.mapper7.MidaNoHolder

class LteLast30DaysUsageApiToDataMapper(
    private val lteDailyUsageApiToDataMapper: LteDailyUsageApiToDataMapper,
    private val lteLast30DaysTotalUsageTimeCalculator: MidaNoHolder,
    private val longToLocalDateTimeMapper: LongToLocalDateTimeMapper,
    private val timeConverter: TimeConverter,
) : DomainMapper<LteLast30DaysUsageApiToDataMapper.MapperInput, Last30DaysUsageModel>() {

    data class MapperInput(
        val ispLast30DaysOutageInformationResponse: LteLast30DaysOutageResponse,
        val startDateInMilliseconds: Long,
        val endDateInMilliseconds: Long,
    )

    override fun map(input: MapperInput): Last30DaysUsageModel {
        /**
         * Holds a month number from 1 to 12, not a day, and lastMonthOfWindow does the same.
         */
        val firstDayOfPreviousMonth = longToLocalDateTimeMapper.toLocalDateTime(input.startDateInMilliseconds)
            .date.monthNumber
        val lastMonthOfWindow = longToLocalDateTimeMapper.toLocalDateTime(input.endDateInMilliseconds)
            .date.monthNumber
        /**
         * Keeps days whose month number is at or after the start date's month; when the window
         * runs into the next year, days up to the end date's month are kept too. A null
         * dailyOutages gives an empty list.
         */
        val last30DaysOutages = input.ispLast30DaysOutageInformationResponse.data?.filter {
            // For a start in December and an end in January, 1 is below 12, so months 12 and 1
            // pass. For March to April, every month from 3 to 12 passes.
            it.outageMonth.monthNumber >= firstDayOfPreviousMonth ||
                (lastMonthOfWindow < firstDayOfPreviousMonth && it.outageMonth.monthNumber <= lastMonthOfWindow)
        }.orEmpty()

        /**
         * flatMap joins each kept month's outage lists into the nested list the daily mapper
         * takes, and that mapper flattens them again.
         */
        val utcUsageEvents = lteDailyUsageApiToDataMapper.map(
            LteDailyUsageApiToDataMapper.MapperInput(
                dailyOutages = last30DaysOutages.flatMap { lteDayOutage -> lteDayOutage.outagesPerMonth },
                startDateInMilliseconds = input.startDateInMilliseconds,
                endDateInMilliseconds = input.endDateInMilliseconds,
            ),
        )
        return Last30DaysUsageModel(
            startDateInMilliseconds = input.startDateInMilliseconds,
            endDateInMilliseconds = input.endDateInMilliseconds,
            totalUsageEvents = last30DaysOutages.sumOf { it.totalOutageEventsPerMonth },
            totalUsageTimeInMilliseconds = last30DaysOutages.sumOf { it.totalOutageTimePerMonthInMinutes.orZero() }
                .let {
                    // If the summed minutes are zero, including when no months were kept, the
                    // total comes from lteLast30DaysTotalUsageTimeCalculator over the daily
                    // usages.
                    if (it == 0L) {
                        lteLast30DaysTotalUsageTimeCalculator.calculate(utcUsageEvents)
                    } else {
                        timeConverter.minutesToMilliseconds(it)
                    }
                },
            dailyUsages = utcUsageEvents,
        )
    }
}
