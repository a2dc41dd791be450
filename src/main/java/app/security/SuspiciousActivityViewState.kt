/*
 * View state carrying one quarantined device model, defaulting to a no-argument instance.
 */
package app.security

import app.valranor.contract.ViewState
import quarantine3.QuarantinedDevicePresentationModel

data class SuspiciousActivityViewState(
    val quarantinedDevice: QuarantinedDevicePresentationModel = QuarantinedDevicePresentationModel()
) : ViewState
