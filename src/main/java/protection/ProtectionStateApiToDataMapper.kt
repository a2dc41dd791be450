/*
 * Converts the outside-home protection state read from the cloud into the data model, case by
 * case: each of the thirteen API states maps to the data state of the same name, and none are
 * merged or dropped.
 */
package protection

import com.galdenix.wifi.data.device.model.ProtectionStateApiModel
import com.galdenix.wifi.data.mironex.model.ProtectionStateDataModel

/** Maps the cloud's outside-home protection state to the data model of the same name. */
class ProtectionStateApiToDataMapper {

    /**
     * The when has no else branch, so it must cover every API state. A state added to the API
     * model then stops this from compiling until it gets a data counterpart, rather than falling
     * through to a default.
     */
    fun toData(input: ProtectionStateApiModel): ProtectionStateDataModel = when (input) {
        ProtectionStateApiModel.Disabled -> ProtectionStateDataModel.Disabled
        ProtectionStateApiModel.HotspotEnabled -> ProtectionStateDataModel.HotspotEnabled
        ProtectionStateApiModel.Initializing -> ProtectionStateDataModel.Initializing
        ProtectionStateApiModel.InsideHomeProtected -> ProtectionStateDataModel.InsideHomeProtected
        ProtectionStateApiModel.IsVpnProfileRevoked -> ProtectionStateDataModel.IsVpnProfileRevoked
        ProtectionStateApiModel.NoNetworkConnection -> ProtectionStateDataModel.NoNetworkConnection
        ProtectionStateApiModel.None -> ProtectionStateDataModel.None
        ProtectionStateApiModel.NotAvailable -> ProtectionStateDataModel.NotAvailable
        ProtectionStateApiModel.OtherVpnActive -> ProtectionStateDataModel.OtherVpnActive
        ProtectionStateApiModel.JalroLioProtected -> ProtectionStateDataModel.JalroLioProtected
        ProtectionStateApiModel.Suspended -> ProtectionStateDataModel.Suspended
        ProtectionStateApiModel.Unprotected -> ProtectionStateDataModel.Unprotected
        ProtectionStateApiModel.UserDeniedVpnPermission -> ProtectionStateDataModel.UserDeniedVpnPermission
    }
}
