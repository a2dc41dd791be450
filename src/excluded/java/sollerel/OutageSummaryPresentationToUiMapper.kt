/*
 * Converts a monthly outage summary from the presentation layer into the UI model by copying its
 * month info, percentage and total outage fields unchanged.
 */
package sollerel

import app.common.mapper2.UiMapper
import network.outage.MonthlyOutage
import outage.presentation.SolleRelMonth

class OutageSummaryPresentationToUiMapper :
    UiMapper<SolleRelMonth, MonthlyOutage>() {
    override fun mapInput(input: SolleRelMonth): MonthlyOutage {
        return MonthlyOutage(
            monthInfo = input.monthInfo,
            monthlyPercentage = input.monthlyPercentage,
            monthlyTotalOutage = input.monthlyTotalOutage
        )
    }
}
