/*
 * LTE connection state. Disabled carries no data, while Enabled carries device usages, service
 * activity, signal strength, usage time in milliseconds, event count and connection status.
 */
package network.domain

sealed class LteConnectionState {
    object Disabled : LteConnectionState()
    data class Enabled(
        val deviceUsages: Collection<LteDeviceUsageDomainModel>,
        val isServiceActive: Boolean,
        val signalStrength: LteSignalStrength,
        val usageTimeInMilliseconds: Long,
        val numberOfEvents: Int,
        val lteConnectionStatus: LteConnectionStatus
    ) : LteConnectionState()
}
