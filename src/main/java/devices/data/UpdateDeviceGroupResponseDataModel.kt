/*
 * Group id, name, network id and member MAC addresses, with no single-device flag or shares.
 */
package devices.data

import com.galdenix.common.data.networkaccess.model.NetworkAccessIdDataModel

data class UpdateDeviceGroupResponseDataModel(
    val id: String,
    val name: String,
    val networkId: NetworkAccessIdDataModel,
    val devicesMacAddresses: List<String>
)
