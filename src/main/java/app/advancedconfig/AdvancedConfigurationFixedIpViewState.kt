/*
 * Immutable screen state that pairs the fixed-IP form fields with a flag for an action in
 * progress.
 */
package app.advancedconfig

import app.valranor.contract.ViewState

data class AdvancedConfigurationFixedIpViewState(
    val fields: FixedIpConfigurationPresentationModel,
    val isActionInProgress: Boolean = false
) : ViewState
