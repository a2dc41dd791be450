/*
 * Turns monthly outage totals into a month-by-month series between the start and end dates. Each
 * slot starts at 0, and an outage item sets its month's value to its time converted from minutes
 * to milliseconds. Each entry becomes one LteMonthlyUsageDataModel.
 */
package com.galdenix.wifi.data.lte.remote.mapper

import lte.remote.model.IspMonthlyOutageApiModel
import mapper.DomainMapper
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.DateTimeUnit
import app.domain.LteMonthlyUsageDataModel
import time.TimeConverter
import app.mapper7.TimeSeriesBuilder

class LteMonthlyUsageApiToDataMapper(
    private val timeConverter: TimeConverter,
    private val dateEventsPadder: TimeSeriesBuilder<IspMonthlyOutageApiModel, Long>,
) : DomainMapper<LteMonthlyUsageApiToDataMapper.MapperInput, List<LteMonthlyUsageDataModel>>() {

    data class MapperInput(
        val monthlyOutages: List<IspMonthlyOutageApiModel>,
        val startDate: LocalDateTime,
        val endDate: LocalDateTime,
    )

    override fun map(input: MapperInput): List<LteMonthlyUsageDataModel> {
        return dateEventsPadder.buildSeries(
            rawItems = input.monthlyOutages,
            startDateTime = input.startDate,
            endDateTime = input.endDate,
            timeUnits = DateTimeUnit.MONTH,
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
