package state

import device.presentation2.QuarantineState

/**
 * Written for the build (named by DeviceDetailsViewModel, declared nowhere in the first commit): what the device details
 * screen's quarantine status reports to its view model.
 */
interface QuarantineStatusListener {
    fun onQuarantineStatusRefresh(quarantineStatus: QuarantineState)

    fun onQuarantineStatusClick(quarantineStatus: QuarantineState)
}
