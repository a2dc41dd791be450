/*
 * Holds captive portal network setup screen state, defaulting to an enabled button, no SSID error,
 * blank fields and guest Wi-Fi off.
 */
package setup.captiveportal

import app.valranor.contract.ViewState

data class SetupCaptivePortalNetworkViewState(
    val captivePortalUsageLimit: Int = 20,
    val isActionButtonEnabled: Boolean = true,
    val showWifiSsidValidationError: Boolean = false,
    val ssid: String = "",
    val locationName: String = "",
    val isGuestWifiEnabled: Boolean = false
) : ViewState
