package privatewifi

import app.valranor.contract.ViewState

/**
 * Private Wi-Fi device alerts card: the alert setting and whether randomized MAC addresses are on;
 * the card shows only when they are (the view model and the card).
 */
data class PrivateWifiDeviceNotificationViewState(
    val isNotificationEnabled: Boolean = false,
    val isRandomizedMacEnabled: Boolean = false,
) : ViewState {
    val isCardVisible: Boolean get() = isRandomizedMacEnabled
    val isEnabled: Boolean get() = isNotificationEnabled
}
