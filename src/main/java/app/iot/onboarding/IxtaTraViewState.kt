/*
 * Screen state that wraps a single IoT device-information model and adds no fields of its own.
 */
package app.iot.onboarding

import app.valranor.contract.ViewState
import app.iot.presentation.IxtaTraDeviceInformationPresentationModel as IotDeviceInformation

internal data class IxtaTraViewState(val iotDeviceInformation: IotDeviceInformation) : ViewState
