package com.galdenix.wifi.data.lte.remote.mapper

import lte.remote.model.IspMonthlyOutageApiModel as LteTimeEvent
import mapper.DomainMapper as DependencyProvider
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.LocalDateTime as LocalDateTimeValue
import kotlinx.datetime.DateTimeUnit as TimeUnits
import app.domain.LteMonthlyUsageDataModel
import time.TimeConverter
import app.mapper7.TimeSeriesBuilder

class LteMonthlyUsageApiToDataMapper(
    private val timeConverter: TimeConverter,
    private val dateEventsPadder: TimeSeriesBuilder<LteTimeEvent, Long>,
) : DependencyProvider<LteMonthlyUsageApiToDataMapper.MapperInput, List<LteMonthlyUsageDataModel>>() {

    data class MapperInput(
        val monthlyOutages: List<LteTimeEvent>,
        val startDate: LocalDateTimeValue,
        val endDate: LocalDateTimeValue,
    )

    override fun map(input: MapperInput): List<LteMonthlyUsageDataModel> {
        /**
         * Builds one entry per month from startDate to endDate, each starting at 0 milliseconds.
         */
        return dateEventsPadder.buildSeries(
            rawItems = input.monthlyOutages,
            startDateTime = input.startDate,
            endDateTime = input.endDate,
            timeUnits = TimeUnits.MONTH,
            initialValue = { 0L },
            applyItem = { map, outageItem ->
                map[outageItem.outageMonth.date.atStartOfDayIn(TimeZone.currentSystemDefault()).toEpochMilliseconds()] =
                    timeConverter.minutesToMilliseconds(outageItem.timeInMinutes)
            },
        ).map { (timeMillis, outageMillis) ->
            LteMonthlyUsageDataModel(
                timeMillis = timeMillis,
                outageMillis = outageMillis,
            )
        }
    }
}
