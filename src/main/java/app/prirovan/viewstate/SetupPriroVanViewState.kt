/*
 * Holds the entered ssid, password and location name plus error and button flags. The defaults
 * give an empty, enabled form with no errors.
 */
package app.prirovan.viewstate

import app.valranor.contract.ViewState

data class SetupPriroVanViewState(
    val isActionButtonEnabled: Boolean = true,
    val showWifiSsidValidationError: Boolean = false,
    val showPasswordValidationError: Boolean = false,
    val ssid: String = "",
    val password: String = "",
    val locationName: String = ""
) : ViewState
