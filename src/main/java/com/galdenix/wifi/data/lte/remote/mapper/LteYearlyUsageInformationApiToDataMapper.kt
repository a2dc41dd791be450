/*
 * Builds a yearly outage summary from an ISP yearly outage response. It keeps only entries whose
 * outage year equals the requested year, sums their events and minutes, and concatenates their
 * monthly outage lists. That monthly list and the response's stats date range go to the monthly
 * mapper, whose result is embedded in the summary next to the caller's dates.
 */
package com.galdenix.wifi.data.lte.remote.mapper

import androidx.fragment.app.orZero
import util.reflect.DataMapper as Mapper
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.TimeZone
import lte.remote.model.IspMonthlyOutageApiModel as IspMonthlyUsageData
import lte.remote.model.IspYearlyOutageInformationResponseApiModel
import time.TimeConverter
import app.domain.Last30DaysUsageModel

class LteYearlyUsageInformationApiToDataMapper(
    private val timeConverter: TimeConverter,
    private val lteMonthlyUsageApiToDataMapper: LteMonthlyUsageApiToDataMapper
) : Mapper<LteYearlyUsageInformationApiToDataMapper.MapperInput, Last30DaysUsageModel.YearlyUsageSummary>() {

    /**
     * Both millisecond dates pass straight into the summary, and requestYear decides which outage
     * years are counted.
     */
    data class MapperInput(
        val ispYearlyOutageInformationResponse: IspYearlyOutageInformationResponseApiModel,
        val startDateInMilliseconds: Long,
        val endDateInMilliseconds: Long,
        val requestYear: Int
    )

    override fun mapToData(input: MapperInput): Last30DaysUsageModel.YearlyUsageSummary {
        val (ispYearlyOutageInformationResponse, startDateInMilliseconds, endDateInMilliseconds, requestYear) = input
        /**
         * A null data list becomes empty, which gives zero totals and no monthly outages. For
         * example, entries for 2023 and 2024 with requestYear 2024 keep only the 2024 entry.
         */
        val filteredOutageYearList =
            ispYearlyOutageInformationResponse.data?.filter { it.outageYear.year == requestYear }.orEmpty()
        val totalOutageEvents = (filteredOutageYearList.sumOf { it.totalOutageEventsPerYear }).orZero()
        val totalOutageMinutesPerYear =
            (filteredOutageYearList.sumOf { it.totalOutageTimePerYearInMinutes }).orZero()
        val totalOutageTimeMilliseconds = timeConverter.minutesToMilliseconds(totalOutageMinutesPerYear)
        // Start of the first matching outage year, or the requested start date when there is none
        val year =
            filteredOutageYearList.firstOrNull()?.outageYear?.let {
                // This is midnight UTC of that entry's date, so the device time zone does not
                // shift it.
                it.date.atStartOfDayIn(TimeZone.UTC).toEpochMilliseconds()
            } ?: startDateInMilliseconds
        val lastYearOutagesList = mutableListOf<IspMonthlyUsageData>()
        /**
         * Monthly outages from every matching entry are joined in list order.
         */
        filteredOutageYearList.onEach { yearlyUsageData ->
            lastYearOutagesList.addAll(yearlyUsageData.outagesPerYear)
        }
        val stateInDate = ispYearlyOutageInformationResponse.statsDateRange.start
        val endDate = ispYearlyOutageInformationResponse.statsDateRange.end
        /**
         * This uses the response's stats range, not the caller's start and end dates.
         */
        val usageInformation = lteMonthlyUsageApiToDataMapper.map(
            LteMonthlyUsageApiToDataMapper.MapperInput(lastYearOutagesList, stateInDate, endDate)
        )
        return Last30DaysUsageModel.YearlyUsageSummary(
            startDateInMilliseconds,
            endDateInMilliseconds,
            totalOutageEvents,
            totalOutageTimeMilliseconds,
            year,
            usageInformation
        )
    }

}
