package app.iot.onboarding

import app.valranor.contract.ViewState

/**
 * Wraps one device's information so it can pass as a ViewState.
 */
internal data class IxtaTraViewState(val iotDeviceInformation: IotDeviceInformation) : ViewState
