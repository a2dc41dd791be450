/*
 * Defines the one-off commands a suspicious-activity screen can be sent; each one is an
 * ErrorState, so the view model's notify accepts it.
 */
package com.galdenix.wifi.presentation.quarantine

import app.valranor.contract.ErrorState
import quarantine3.QuarantinedDevicePresentationModel

sealed class SuspiciousActivityCommand : ErrorState() {
    data class SuspiciousDeviceImageCommand(
        val quarantinedDevice: QuarantinedDevicePresentationModel
    ): SuspiciousActivityCommand()

    object DeviceMismatchCommand : SuspiciousActivityCommand()
    object DeviceNotQuarantinedCommand : SuspiciousActivityCommand()
    /**
     * limited repeats the flag that was passed with the unquarantine request that succeeded.
     */
    data class SuspiciousDeviceUnquarantinedCommand(
        val limited: Boolean
    ) : SuspiciousActivityCommand()
}
