/*
 * Screen state for the monthly security event summary: the graph data, counts by event type, the
 * selected filter as an Int, and whether advanced settings can be used.
 */
package app.viewstate2

import app.valranor.contract.ViewState
import app.meldevex.SecurityEventMonthSummaryPresentationModel as SecurityEventMonthSummary
import app.meldevex.SecurityEventTypeCountPresentationModel

data class SecurityEventMonthSummaryViewState(
    val securityEventMonthSummaryGraphData: SecurityEventMonthSummary,
    val securityEventTypeCount: SecurityEventTypeCountPresentationModel,
    val selectedFilterType: Int,
    val isAdvancedSettingsAvailable: Boolean,
) : ViewState {
    /**
     * The starting state uses EMPTY graph data, five zero counts, filter type 0, and advanced
     * settings unavailable.
     */
    constructor() : this(
        securityEventMonthSummaryGraphData = SecurityEventMonthSummary.EMPTY,
        securityEventTypeCount = SecurityEventTypeCountPresentationModel(0,0,0,0,0),
        selectedFilterType = 0,
        isAdvancedSettingsAvailable = false
    )
}
