/*
 * Implements the outage repository by turning a chosen time range into one monthly statistics
 * request and mapping the answer to domain models. Each public method takes its range from one of
 * two factories: the previous-month range for yearly data and the thirty-day range for recent
 * data. It then calls the data source and applies the matching mapper.
 */
package com.galdenix.wifi.data.sollerel.repository

import com.galdenix.wifi.data.sollerel.mapper.SolleRelLast30DaysDataToDomainMapper
import com.galdenix.wifi.data.sollerel.mapper.SolleRelYearlyStatisticsDomainMapper
import app.sollerel.domain.SolleRelEventsDomainModel
import app.sollerel.domain.SolleRelPeriodDomainModel as SolleRelEventsPeriod
import app.sollerel.domain.SolleRelLast30DaysDomainModel
import app.sollerel.domain.SolleRelYearlyDomainModel
import outagemapper.GroupLast24HourAndMonthsProvider
import app.outage.SolleRelSummaryToDomainMapper as SolleRelMonthlyDataToEventsDomainMapper
import time.range.ThirtyDayTimeRangeFactory
import time.range.PreviousMonthTimeRangeFactory
import outagerepository.SolleRelRepository
import outagesource.SolleRelDataSource as SolleRelSource

internal class SolleRelDataRepository(
    private val solleRelSource: SolleRelSource,
    private val solleRelLast30DaysDataToDomainMapper: SolleRelLast30DaysDataToDomainMapper,
    private val solleRelMonthlyDataToEventsDomainMapper: SolleRelMonthlyDataToEventsDomainMapper,
    private val solleRelYearlyStatisticsDomainMapper: SolleRelYearlyStatisticsDomainMapper,
    private val lastDaysStatisticsRequestDataProvider: ThirtyDayTimeRangeFactory,
    private val yearlyStatisticsRequestDataProvider: PreviousMonthTimeRangeFactory,
    private val groupLast24HourAndMonthsProvider: GroupLast24HourAndMonthsProvider
) : SolleRelRepository {

    /**
     * Each month's outage entry is mapped to an event, the events are regrouped by the provider,
     * each group's intervals are reversed, and then the list of groups is reversed.
     */
    override suspend fun getSolleRelEvents(period: SolleRelEventsPeriod): Collection<SolleRelEventsDomainModel> {
        // This when is an expression with no else branch, so a new period value fails to compile
        // until it is handled here.
        val requestData = when (period) {
            SolleRelEventsPeriod.Yearly -> yearlyStatisticsRequestDataProvider.createPreviousMonthRange()
            SolleRelEventsPeriod.Last30Days -> lastDaysStatisticsRequestDataProvider.createLastThirtyDaysRange()
        }
        return solleRelSource.solleRelMonthlyStats(requestData)
            .outagesPerMonth.map {
                solleRelMonthlyDataToEventsDomainMapper.toDomain(it)
            }.groupOutagesIntoDurationDao()
            .reversed()
    }

    /**
     * Uses the thirty-day range and passes the whole statistics response to the last-30-days
     * mapper, not just its per-month list.
     */
    override suspend fun last30DaysOutageHistory(): SolleRelLast30DaysDomainModel {
        return solleRelSource.solleRelMonthlyStats(lastDaysStatisticsRequestDataProvider.createLastThirtyDaysRange())
            .let { solleRelLast30DaysDataToDomainMapper.toDomain(it) }
    }

    // Regroups the events through the provider, then reverses each event's intervals
    private fun List<SolleRelEventsDomainModel>.groupOutagesIntoDurationDao() =
        groupLast24HourAndMonthsProvider.group(this).map {
            // copy keeps the other fields of each grouped event and replaces only its interval
            // list.
            it.copy(outageIntervals = it.outageIntervals.reversed())
        }

    /**
     * Uses the same previous-month range that getSolleRelEvents uses for Yearly, and maps the
     * whole response.
     */
    override suspend fun last12MonthOutageHistory(): SolleRelYearlyDomainModel {
        return solleRelSource.solleRelMonthlyStats(yearlyStatisticsRequestDataProvider.createPreviousMonthRange())
            .let { solleRelYearlyStatisticsDomainMapper.toDomain(it) }
    }
}
