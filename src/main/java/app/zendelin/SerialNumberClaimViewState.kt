/*
 * Immutable state of the serial number claim screen. Every flag defaults to false.
 */
package app.zendelin

import app.valranor.contract.ViewState

data class SerialNumberClaimViewState(
    val canSubmitSerialNumber: Boolean = false,
    val showErrorOverlay: Boolean = false,
    val showClaimingProgress: Boolean = false,
    val showSerialNumberError: Boolean = false
) : ViewState
