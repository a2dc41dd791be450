package app.usage.presentation

import app.sollerel.domain.SolleRelYearlyItemDomainModel
import outage.presentation.SolleRelMonth
import app.mapping4.PresentationMapper

/**
 * One month of a yearly summary: the month, its outage count and its total outage milliseconds,
 * from the domain model's minutes.
 */
class MonthlyDurationMapper : PresentationMapper<SolleRelYearlyItemDomainModel, SolleRelMonth>() {

    override fun map(input: SolleRelYearlyItemDomainModel): SolleRelMonth {
        return SolleRelMonth(
            outageMonth = input.monthStartDate,
            outageCount = input.totalOutageEvents,
            totalOutageMilliseconds = input.totalOutageTimeInMinutes * 60_000L
        )
    }
}
