/*
 * View state for the primary device, which is Unknown until a value is given.
 */
package devicelist

import app.valranor.contract.ViewState
import devicestate.PrimaryDeviceState

data class PrimaryDeviceInfoViewState(
    val primaryDeviceInfo: PrimaryDeviceState = PrimaryDeviceState.Unknown
) : ViewState
