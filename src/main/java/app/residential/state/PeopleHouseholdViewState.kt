/*
 * Carries the household device count and AI security flag, defaulting to zero and false.
 */
package app.residential.state

import app.valranor.contract.ViewState

data class PeopleHouseholdViewState(
    val houseHoldDeviceCount: Int = 0,
    val isAiSecurityEnabled: Boolean = false
) : ViewState
