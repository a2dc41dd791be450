/*
 * Turns one yearly outage statistics response into one data model. The start and end of
 * statsDataRange become its dates. Each entry of data becomes one yearly events model, kept in
 * input order, so an empty data list gives an empty outagesPerYear.
 */
package app.outage

import mapper.DomainMapper
import network.outage2.SolleRelYearlyEventsDataModel
import network.outage2.SolleRelYearlyStatisticsDataModel
import o01.SolleRelYearlyStatisticsApiModel

/**
 * Maps the yearly outage statistics of the cloud to data models, each month through [solleRelTimeMonthlyApiToDataMapper].
 */
internal class SolleRelYearlyStatisticsApiToDataMapper(
    private val solleRelTimeMonthlyApiToDataMapper: SolleRelTimeMonthlyApiToDataMapper
) : DomainMapper<SolleRelYearlyStatisticsApiModel, SolleRelYearlyStatisticsDataModel>() {

    /**
     * The yearly totals are copied with the PerYear suffix dropped from their names. The per-month
     * minutes list becomes monthlyStats, one mapped entry for each month, in the same order.
     */
    override fun map(input: SolleRelYearlyStatisticsApiModel): SolleRelYearlyStatisticsDataModel {
        return SolleRelYearlyStatisticsDataModel(
            startDate = input.statsDataRange.start,
            endDate = input.statsDataRange.end,
            outagesPerYear = input.data.map { yearlyEvents ->
                SolleRelYearlyEventsDataModel(
                    outageYear = yearlyEvents.outageYear,
                    totalOutageEvents = yearlyEvents.totalOutageEventsPerYear,
                    totalOutageTimeInMinutes = yearlyEvents.totalOutageTimeInMinutesPerYear,
                    monthlyStats = yearlyEvents.totalOutageTimeInMinutesPerMonth.map { solleRelTimeMonthlyApiToDataMapper.map(it) }
                )
            }
        )
    }
}
