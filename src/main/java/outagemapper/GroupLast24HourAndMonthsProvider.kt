package outagemapper

import app.outage.OutageSummaryCalculator
import app.sollerel.domain.SolleRelEventsDomainModel
import app.sollerel.domain.SolleRelRange

/**
 * Regroups monthly outage events: the outages that ended within the last day form their own group (the last-24-hours
 * range, [SolleRelRange.Year]) after the months, which keep their other outages; groups left without outages are dropped.
 */
internal class GroupLast24HourAndMonthsProvider(
    private val outageSummaryCalculator: OutageSummaryCalculator
) {

    fun group(monthlyEvents: List<SolleRelEventsDomainModel>): List<SolleRelEventsDomainModel> {
        val lastDay = monthlyEvents.flatMap { it.outageIntervals }.filter { outageSummaryCalculator.isWithinLastDay(it) }
        val months = monthlyEvents.map { month ->
            outageSummaryCalculator.summarize(
                month.outageIntervals.filterNot { outageSummaryCalculator.isWithinLastDay(it) },
                month.range
            )
        }
        return (months + outageSummaryCalculator.summarize(lastDay, SolleRelRange.Year))
            .filter { it.outageIntervals.isNotEmpty() }
    }
}
