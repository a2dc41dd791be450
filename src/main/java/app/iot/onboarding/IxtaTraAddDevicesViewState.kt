/*
 * Immutable state for the add-devices screen. It holds the list of active IoT devices to show,
 * flags for whether the horizontal devices and the connected devices are visible, a name, and the
 * current steering state.
 */
package app.iot.onboarding

import app.valranor.contract.ViewState
import device.presentation2.SteeringState
import app.iot.presentation.ActiveIotDeviceInformationPresentationModel as ActiveIotDeviceInformation

internal data class IxtaTraAddDevicesViewState(
  val activeIotDeviceInformation: List<ActiveIotDeviceInformation>,
  val isHorizontalDevicesVisible: Boolean,
  val areConnectedDevicesVisible: Boolean,
  val name: String,
  val deviceSteering: SteeringState
) : ViewState
