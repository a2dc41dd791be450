/*
 * A closed set of protection states, each a field-less serializable singleton, so `when` over a
 * state can be exhaustive and a state can be stored as data.
 */
package com.galdenix.wifi.data.mironex.model

import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization tags each subclass with its serial name, by default the fully qualified
 * class name, so renaming or moving an object changes the encoded value.
 */
@Serializable
sealed class ProtectionStateDataModel {

    @Serializable
    object Initializing : ProtectionStateDataModel()

    @Serializable
    object Unprotected : ProtectionStateDataModel()

    @Serializable
    object OtherVpnActive : ProtectionStateDataModel()

    @Serializable
    object NoNetworkConnection : ProtectionStateDataModel()

    @Serializable
    object UserDeniedVpnPermission : ProtectionStateDataModel()

    @Serializable
    object JalroLioProtected : ProtectionStateDataModel()

    @Serializable
    object InsideHomeProtected : ProtectionStateDataModel()

    @Serializable
    object Disabled: ProtectionStateDataModel()

    @Serializable
    object IsVpnProfileRevoked : ProtectionStateDataModel()

    @Serializable
    object HotspotEnabled: ProtectionStateDataModel()

    @Serializable
    object None: ProtectionStateDataModel()

    @Serializable
    object NotAvailable: ProtectionStateDataModel()

    @Serializable
    object Suspended : ProtectionStateDataModel()

    companion object
}
