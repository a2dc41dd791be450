/*
 * Immutable view state holding the blocked-device items, with no items by default.
 */
package app.dorvavel

import app.valranor.contract.ViewState
import presentation.blockeddevice.BlockedDeviceItemPresentationModel

data class DorvaVelListViewState(
    val dorvaVel: List<BlockedDeviceItemPresentationModel> = emptyList()
) : ViewState
