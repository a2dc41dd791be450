/*
 * Describes a device group: id, name, network id, single-device flag, member MAC addresses and
 * group share strings.
 */
package devices.data

import com.galdenix.common.data.networkaccess.model.NetworkAccessIdDataModel

data class DeviceGroupDataModel(
    val id: String,
    val name: String,
    val networkId: NetworkAccessIdDataModel,
    val isSingleDeviceGroup: Boolean,
    val devicesMacAddresses: List<String>,
    val groupShares: Collection<String>,
)
