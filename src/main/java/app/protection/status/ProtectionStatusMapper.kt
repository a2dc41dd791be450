/*
 * Reduces a status flag record plus the user's VPN permission answer to one
 * ProtectionStateDataModel. MapperInput carries both values into map. map checks the permission
 * case first, then walks an ordered when in which earlier flags shadow later ones, so reordering
 * its branches changes results.
 */
package app.protection.status

import com.galdenix.wifi.data.mironex.model.ProtectionStateDataModel

object ProtectionStatusMapper {
    data class MapperInput(
        val protectionStatusConfig: ProtectionStatusConfigDataModel,
        val isUserDeniedVpnPermission: Boolean,
    )

    /**
     * The client's status flags to one protection state: a denied VPN permission counts only while
     * unregistered; after that the first matching flag wins, in this order.
     */
    fun map(input: MapperInput): ProtectionStateDataModel {
        val status = input.protectionStatusConfig
        /**
         * Example: unregistered with permission denied gives UserDeniedVpnPermission even if
         * isInitializing is set; once isRegistered is true, the denial is ignored.
         */
        if (!status.isRegistered && input.isUserDeniedVpnPermission) {
            return ProtectionStateDataModel.UserDeniedVpnPermission
        }
        return when {
            status.isInitializing -> ProtectionStateDataModel.Initializing
            !status.isRegistered -> ProtectionStateDataModel.NotAvailable
            status.isUserDisabled -> ProtectionStateDataModel.Disabled
            status.isOtherVpnActive -> ProtectionStateDataModel.OtherVpnActive
            status.isVPNProfileRevoked -> ProtectionStateDataModel.IsVpnProfileRevoked
            // A protected state needs exactly one of isOnNet and isOffNet. With both or neither
            // set, a protected client falls through to Suspended, NoNetworkConnection,
            // HotspotEnabled or Unprotected.
            status.isProtected && !status.isOnNet && status.isOffNet -> ProtectionStateDataModel.JalroLioProtected
            status.isProtected && status.isOnNet && !status.isOffNet -> ProtectionStateDataModel.InsideHomeProtected
            status.isSuspended -> ProtectionStateDataModel.Suspended
            status.hasNoNetworkConnection -> ProtectionStateDataModel.NoNetworkConnection
            status.isHotspotEnabled -> ProtectionStateDataModel.HotspotEnabled
            else -> ProtectionStateDataModel.Unprotected
        }
    }
}
