/*
 * Copies each month's outage count and total milliseconds into the UI model one to one, keeping
 * list order and passing the time zone through unchanged.
 */
package sollerel

import app.common.mapper2.UiMapper
import network.outage.MonthlyOutage
import network.outage.SolleRelYearlyUiModel
import outage.presentation.SolleRelYearlyPresentationModel

/** The yearly history's months for SolleRelHistoryCard, in order, with the location's time zone. */
class SolleRelMonthlyUiMapper : UiMapper<SolleRelYearlyPresentationModel, SolleRelYearlyUiModel>() {
    override fun mapInput(input: SolleRelYearlyPresentationModel): SolleRelYearlyUiModel =
        SolleRelYearlyUiModel(
            monthlyOutages = input.monthlyOutages.map {
                // Only the count and total time are carried over; an empty month list maps to an
                // empty list.
                MonthlyOutage(
                    outageCount = it.outageCount,
                    totalOutageMilliseconds = it.totalOutageMilliseconds
                )
            },
            timeZoneIdentifier = input.timeZoneIdentifier
        )
}
