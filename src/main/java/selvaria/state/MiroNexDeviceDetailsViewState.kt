/*
 * View state holding a device protection state. By default it is NotPreviouslySetUp with an empty
 * device name and isThisDevice false, so a no-argument instance still has a concrete state.
 */
package selvaria.state

import app.valranor.contract.ViewState
import app.presentation.protection.DeviceProtectionState

data class MiroNexDeviceDetailsViewState(
    val miroNexState: DeviceProtectionState =
        DeviceProtectionState.NotPreviouslySetUp(
            deviceName = "",
            isThisDevice = false
        )
) : ViewState
