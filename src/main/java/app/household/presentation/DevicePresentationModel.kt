/*
 * Holds what a screen needs to draw one household device: identity, icon, connection flags, freeze
 * state and a display status.
 */
package app.household.presentation

import freeze.mapping.FreezeState

data class DevicePresentationModel(
    val macAddress: String,
    val iconResourceName: String,
    val name: String,
    val isPrimary: Boolean,
    val isCurrent: Boolean,
    val isConnected: Boolean,
    val status: DeviceStatus,
    val freezeState: FreezeState,
    val lastConnectedAtTimestamp: Long,
    val isConnectedToFlex: Boolean
) {
    sealed class DeviceStatus {
        object ActiveStatus : DeviceStatus()
        object PendingStatus : DeviceStatus()
        object IdleStatus : DeviceStatus()
        object OfflineStatus : DeviceStatus()
        /**
         * Only Timeout carries data, the seconds left; the other statuses are singleton objects.
         */
        data class Timeout(
            val remainingSeconds: Long
        ) : DeviceStatus()
    }
}
