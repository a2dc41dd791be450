/*
 * View state carrying only a device name, which is empty by default.
 */
package selvaria.state

import app.valranor.contract.ViewState

data class MiroNexNotSetupDeviceViewState(
    val deviceName: String = ""
) : ViewState
