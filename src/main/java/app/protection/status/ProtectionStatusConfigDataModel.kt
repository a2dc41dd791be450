/*
 * Serializable record of eleven boolean status flags, with a no-argument constructor and a shared
 * DEFAULT instance; ProtectionStatusMapper reads these flags to choose one protection state.
 */
package app.protection.status

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.mironex.data.datatrafficclient.ProtectionStatusConfigDataModel")
data class ProtectionStatusConfigDataModel(
    val isProtected: Boolean,
    val isOnNet: Boolean,
    val isOffNet: Boolean,
    val isVPNProfileRevoked: Boolean,
    val isRegistered: Boolean,
    val isUserDisabled: Boolean,
    val isSuspended: Boolean,
    val isInitializing: Boolean,
    val hasNoNetworkConnection: Boolean,
    val isHotspotEnabled: Boolean,
    val isOtherVpnActive: Boolean
) {
    /**
     * Passes false for all eleven flags in declaration order, so DEFAULT maps to NotAvailable
     * unless VPN permission was denied.
     */
    constructor() : this(false, false, false, false, false, false, false, false, false, false, false)

    companion object {
        // Instance with every flag cleared.
        @JvmField
        val DEFAULT = ProtectionStatusConfigDataModel()
    }
}
