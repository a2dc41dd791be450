/*
 * Immutable list-row data for a device, combining its identity and connection status with its
 * owner's details and its timeout and freeze states.
 */
package devices.presentation

import freeze.mapping.FreezeState as DeviceFreezePresentationModel
import time.local.LocalizedTime

/**
 * The timeoutState field uses this package's FreezeState, while freezeState uses the
 * freeze.mapping type imported under an alias, so the two fields hold different types.
 */
data class DeviceItemPresentationModel(
    val macAddress: String,
    val ipAddress: String,
    val personId: String,
    val personImageUrl: String,
    val personName: String,
    val connectionMedium: ConnectionMedium,
    val icon: String,
    val name: String,
    val isCurrentDevice: Boolean,
    val isPrimaryDevice: Boolean,
    val isConnected: Boolean,
    val timeoutState: FreezeState,
    val lastConnectedAtLocalizedTime: LocalizedTime,
    val hasTypingMessage: Boolean,
    val freezeState: DeviceFreezePresentationModel,
    val isConnectedToFlex: Boolean,
    val isFlexLocation: Boolean,
    val isPeopleCapable: Boolean
)
