/*
 * Immutable screen state holding two flags, both false by default.
 */
package app.networkcontrol

import app.valranor.contract.ViewState

data class NetworkControlViewState(
        val isBasicMode: Boolean = false,
        val isTimeoutAvailable: Boolean = false
) : ViewState
