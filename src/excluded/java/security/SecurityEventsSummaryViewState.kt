/*
 * Holds a security events summary for display as a view state; with no arguments it has zero
 * events, the Empty unassigned-devices summary and no people.
 */
package security

import app.valranor.contract.ViewState
import person.security.PersonSecurityEventsSummaryPresentationModel
import person.security.UnassignedDevicesEventsSummaryPresentationModel

data class SecurityEventsSummaryViewState(
    val totalEventsCount: Int = 0,
    val unassignedDevicesEventsSummary: UnassignedDevicesEventsSummaryPresentationModel = UnassignedDevicesEventsSummaryPresentationModel.Empty,
    val peopleEventsSummary: Collection<PersonSecurityEventsSummaryPresentationModel> = listOf()
): ViewState
