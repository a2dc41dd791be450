/*
 * Builds the last-30-days graph model by converting each daily domain entry through
 * DailyStatsMapper, sorting the results and copying the time zone identifier unchanged.
 */
package app.usage.presentation

import app.sollerel.domain.SolleRelLast30DaysDomainModel
import outage.presentation.SolleRelLast30DaysGraphPresentationModel
import app.mapping4.PresentationMapper

class DailyStatsListMapper(
    private val dailyStatsDomainToPresentationMapper: DailyStatsMapper
) : PresentationMapper<SolleRelLast30DaysDomainModel, SolleRelLast30DaysGraphPresentationModel>() {

    override fun map(input: SolleRelLast30DaysDomainModel): SolleRelLast30DaysGraphPresentationModel {
        return SolleRelLast30DaysGraphPresentationModel(
            dailyOutages = input.dailyOutages
                .map(dailyStatsDomainToPresentationMapper::toPresentation)
                .sortedWith(DailyOutageComparator()),
            timeZoneIdentifier = input.timeZoneIdentifier
        )
    }
}
