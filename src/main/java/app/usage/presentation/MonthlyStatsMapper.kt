/*
 * Builds the yearly presentation model by mapping each monthly domain item through
 * MonthlyDurationMapper and keeping their order. The time zone identifier passes through
 * unchanged, and no sorting is applied, unlike the daily list.
 */
package app.usage.presentation

import app.sollerel.domain.SolleRelYearlyDomainModel
import outage.presentation.SolleRelYearlyPresentationModel
import app.mapping4.PresentationMapper

class MonthlyStatsMapper(
    private val monthlyDomainToPresentationMapper: MonthlyDurationMapper
) : PresentationMapper<SolleRelYearlyDomainModel, SolleRelYearlyPresentationModel>() {

    override fun map(input: SolleRelYearlyDomainModel): SolleRelYearlyPresentationModel {
        return SolleRelYearlyPresentationModel(
            monthlyOutages = input.monthlyOutages.map(monthlyDomainToPresentationMapper::toPresentation),
            timeZoneIdentifier = input.timeZoneIdentifier
        )
    }
}
