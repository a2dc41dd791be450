/*
 * Holds a group-creation request with a typed network id and device MAC addresses.
 */
package app.devicegroup.update

import com.galdenix.common.data.networkaccess.model.NetworkAccessIdDataModel

class CreateDeviceGroupRequestDataModel(
    val name: String,
    val networkId: NetworkAccessIdDataModel,
    val deviceMacs: Collection<String>
)
