/*
 * View state for one device profile info, which starts from its Empty value.
 */
package app.state

import app.valranor.contract.ViewState
import model.DeviceProfileInfo

data class DeviceProfileInfoViewState(
    val deviceProfileInfo: DeviceProfileInfo = DeviceProfileInfo.Empty
) : ViewState
