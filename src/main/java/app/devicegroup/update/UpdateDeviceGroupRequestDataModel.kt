/*
 * Mutable group-update request whose network id is a NetworkAccessIdDataModel rather than a plain
 * string.
 */
package app.devicegroup.update

import com.galdenix.common.data.networkaccess.model.NetworkAccessIdDataModel

data class UpdateDeviceGroupRequestDataModel(
    var name: String,
    var groupId: String,
    var deviceMacAddresses: Collection<String>,
    var networkId: NetworkAccessIdDataModel,
)
