/*
 * Holds the PPPoE settings for the advanced configuration screen, plus an action-in-progress flag
 * that starts false.
 */
package pppoe

import app.valranor.contract.ViewState

internal data class AdvancedConfigurationPppoeViewState(
    val pppoeConfiguration: PppoeConfigurationPresentationModel,
    val isActionInProgress: Boolean = false
) : ViewState
