/*
 * Status of an owner's devices as one of two variants, location or person. Both share the device
 * count and three flags; only the person variant adds identity, connection state and access
 * outcome.
 */
package app.device.domain

import person.domain.Outcome

sealed class OwnerDeviceStatus {
    abstract val devicesCount: Int
    abstract val hasThisDeviceAssigned: Boolean
    abstract val isAiSecurityEnabled: Boolean
    abstract val isFreezeFeatureEnabled: Boolean

    /**
     * The location variant adds only a timeout flag to the shared fields.
     */
    data class Location(
        override val devicesCount: Int,
        val isTimeoutActive: Boolean,
        override val hasThisDeviceAssigned: Boolean,
        override val isAiSecurityEnabled: Boolean,
        override val isFreezeFeatureEnabled: Boolean,
    ) : OwnerDeviceStatus()

    /**
     * In this variant primaryDeviceMacAddress is non-null, unlike in
     * DeviceOwnerDevicesDomainModel.
     */
    data class Person(
        override val devicesCount: Int,
        val id: String,
        val name: String,
        val imageUrl: String,
        val primaryDeviceMacAddress: String,
        val isTimeoutActive: Boolean,
        override val hasThisDeviceAssigned: Boolean,
        override val isAiSecurityEnabled: Boolean,
        override val isFreezeFeatureEnabled: Boolean,
        val isConnectedNow: Boolean,

        val connectionStateChangeTimestamp: Long,
        val accessType: Outcome,
    ) : OwnerDeviceStatus()
}
