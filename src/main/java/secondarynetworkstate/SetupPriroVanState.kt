package secondarynetworkstate

import app.valranor.contract.ViewState

/**
 * The secondary network setup screen: the entered name and password, the location they are for
 * and which of the two the cloud rejected as already in use.
 */
data class SetupPriroVanState(
    val wifiName: String = "",
    val password: String = "",
    val locationName: String = "",
    val wifiNameError: Boolean = false,
    val wifiPasswordError: Boolean = false,
    val isActionButtonEnabled: Boolean = true
) : ViewState {
    val nextEnabled: Boolean get() = isActionButtonEnabled
    val wifiPassword: String get() = password
    val ssidAlreadyUsed: Boolean get() = wifiNameError
    val passwordAlreadyUsed: Boolean get() = wifiPasswordError
}
