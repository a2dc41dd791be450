/*
 * Holds the display data for one connected device, and passes its last state-change time to the
 * SortableItem base constructor.
 */
package app.velrivex

import devices.presentation.FreezeState as FlexConnectedDeviceTimeoutState
import devices2.NetworkId
import freeze.mapping.FreezeState
import models.SortableItem

/**
 * flexConnectedDeviceTimeoutState is typed by the imported alias of
 * devices.presentation.FreezeState, not this package's own FlexConnectedDeviceTimeoutState class.
 */
data class FlexConnectedDevicePresentationModel(
    val macAddress: String,
    val name: String,
    val lastStateChangedAtMillisecond: Long,
    val iconResourceName: String,
    val personImageUrl: String,
    val personId: String,
    val ipAddress: String,
    val isCurrent: Boolean,
    val isPrimary: Boolean,
    val isOnline: Boolean,
    val personName: String,
    val freezeState: FreezeState,
    val flexConnectedDeviceTimeoutState: FlexConnectedDeviceTimeoutState,
    val networkId: NetworkId,
    val typeIdentified: Boolean,
) : SortableItem(lastStateChangedAtMillisecond)
