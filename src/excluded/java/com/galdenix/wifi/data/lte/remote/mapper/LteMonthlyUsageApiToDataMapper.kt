package com.galdenix.wifi.data.lte.remote.mapper

import api.LteTimeEvent
import mapper.DomainMapper as DependencyProvider
import dates.startOfDayInMilliseconds
import datetime.LocalDateTimeValue
import datetime.TimeUnits
import domain.LteMonthlyUsageDataModel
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
            timeUnits = TimeUnits.MONTHS,
            initialValue = { 0L },
            applyItem = { map, outageItem ->
                map[outageItem.timestamp.startOfDayInMilliseconds()] =
                    timeConverter.minutesToMilliseconds(outageItem.durationMinutes)
            },
        ).map { (timeMillis, outageMillis) ->
            LteMonthlyUsageDataModel(
                timeMillis = timeMillis,
                outageMillis = outageMillis,
            )
        }
    }
}
