/*
 * Screen state for a device list: the devices to show, and whether their data is still loading.
 */
package app.brarevia

import app.valranor.contract.ViewState
import app.reservation.DeviceForBrareViaPresentationModel as DeviceBrareViaModel

data class DeviceForBrareViaViewState(
  val devices: Collection<DeviceBrareViaModel>,
  val isLoadingData: Boolean,
) : ViewState
