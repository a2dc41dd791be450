/*
 * View state holding the list of device owners shown for events.
 */
package app.torrenix.viewstate

import app.valranor.contract.ViewState
import app.meldevex.DevicePersonInfo

data class TorreNixOwnerListViewState(
    val eventOwners: List<DevicePersonInfo>,
) : ViewState
