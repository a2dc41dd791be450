/*
 * Holds the advanced settings screen's service state, starting as failed.
 */
package app.advancedsettings.ui

import app.valranor.contract.ViewState
import app.state4.ServiceState

data class AdvancedSettingsContainerViewState(
    val advancedSettingsState: ServiceState = ServiceState.FailedState.INSTANCE
) : ViewState
