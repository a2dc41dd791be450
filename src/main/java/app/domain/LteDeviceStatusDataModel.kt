package app.domain

import app.device.models.DeviceDomainModel

/**
 * The LTE status of the location read for the home usage card: service state, per-device usage,
 * known devices, signal strength and the usage summary of the period.
 */
data class LteDeviceStatusDataModel(
    val lteServiceState: LteServiceState,
    val deviceDataUsages: Collection<LteDeviceDataUsageDataModel>,
    val devices: Collection<DeviceDomainModel>,
    val signalStrength: Int,
    val usageSummary: UsageSummary
) {
    /** Total LTE usage time and number of usage events in the period. */
    data class UsageSummary(
        val usageTimeInMilliseconds: Long,
        val numberOfEvents: Int
    )
}
