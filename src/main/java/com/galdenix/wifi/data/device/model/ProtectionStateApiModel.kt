/*
 * Defines a closed set of stateless protection states that kotlinx.serialization can encode and
 * decode polymorphically.
 */
package com.galdenix.wifi.data.device.model

import kotlinx.serialization.Serializable

@Serializable
sealed class ProtectionStateApiModel {
    /**
     * These objects have no properties, so their encoded form carries only the type discriminator.
     */
    @Serializable
    object Disabled : ProtectionStateApiModel()

    @Serializable
    object HotspotEnabled : ProtectionStateApiModel()

    @Serializable
    object Initializing : ProtectionStateApiModel()

    @Serializable
    object InsideHomeProtected : ProtectionStateApiModel()

    @Serializable
    object IsVpnProfileRevoked : ProtectionStateApiModel()

    @Serializable
    object NoNetworkConnection : ProtectionStateApiModel()

    @Serializable
    object None : ProtectionStateApiModel()

    @Serializable
    object NotAvailable : ProtectionStateApiModel()

    @Serializable
    object OtherVpnActive : ProtectionStateApiModel()

    @Serializable
    object JalroLioProtected : ProtectionStateApiModel()

    @Serializable
    object Suspended : ProtectionStateApiModel()

    @Serializable
    object Unprotected : ProtectionStateApiModel()

    @Serializable
    object UserDeniedVpnPermission : ProtectionStateApiModel()
}
