package state

import device.presentation2.QuarantineState

/** What the device details screen's quarantine status reports to its view model (DeviceDetailsViewModel). */
interface QuarantineStatusListener {
    fun onQuarantineStatusRefresh(quarantineStatus: QuarantineState)

    fun onQuarantineStatusClick(quarantineStatus: QuarantineState)
}
