/*
 * Converts a data-layer protection state into the API-layer state with the same name. Each case
 * maps to exactly one case, and no states are merged or dropped.
 */
package protection.state.mapper

import com.galdenix.wifi.data.device.model.ProtectionStateApiModel
import com.galdenix.wifi.data.mironex.model.ProtectionStateDataModel
import util.reflect.DataMapper

internal class ProtectionStateDataToApiMapper : DataMapper<ProtectionStateDataModel, ProtectionStateApiModel>() {

    /**
     * This when is used as an expression and has no else branch, so it compiles only while every
     * ProtectionStateDataModel case is listed. A new data case therefore needs its own line here
     * and a matching ProtectionStateApiModel case. The arms match by equality on single values, so
     * each output is the one API value named the same as its input.
     */
    override fun mapToData(input: ProtectionStateDataModel): ProtectionStateApiModel = when (input) {
        ProtectionStateDataModel.None -> ProtectionStateApiModel.None
        ProtectionStateDataModel.InsideHomeProtected -> ProtectionStateApiModel.InsideHomeProtected
        ProtectionStateDataModel.JalroLioProtected -> ProtectionStateApiModel.JalroLioProtected
        ProtectionStateDataModel.Disabled -> ProtectionStateApiModel.Disabled
        ProtectionStateDataModel.Suspended -> ProtectionStateApiModel.Suspended
        ProtectionStateDataModel.Initializing -> ProtectionStateApiModel.Initializing
        ProtectionStateDataModel.NoNetworkConnection -> ProtectionStateApiModel.NoNetworkConnection
        ProtectionStateDataModel.HotspotEnabled -> ProtectionStateApiModel.HotspotEnabled
        ProtectionStateDataModel.OtherVpnActive -> ProtectionStateApiModel.OtherVpnActive
        ProtectionStateDataModel.UserDeniedVpnPermission -> ProtectionStateApiModel.UserDeniedVpnPermission
        ProtectionStateDataModel.NotAvailable -> ProtectionStateApiModel.NotAvailable
        ProtectionStateDataModel.Unprotected -> ProtectionStateApiModel.Unprotected
        ProtectionStateDataModel.IsVpnProfileRevoked -> ProtectionStateApiModel.IsVpnProfileRevoked
    }
}
