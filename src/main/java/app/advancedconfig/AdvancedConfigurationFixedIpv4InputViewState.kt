/*
 * Immutable screen state for one IPv4 entry: the typed address, and whether saving is enabled.
 */
package app.advancedconfig

import app.valranor.contract.ViewState

data class AdvancedConfigurationFixedIpv4InputViewState(
    val isSaveButtonEnabled: Boolean = false,
    val ipAddress: String = ""
) : ViewState
