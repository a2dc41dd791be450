/*
 * Data-layer request naming one network and the ids of the devices to approve.
 */
package app.networkaccess.mapping

import com.galdenix.common.data.networkaccess.model.NetworkAccessIdDataModel

data class ApproveDevicesRequestDataModel(
    val networkId: NetworkAccessIdDataModel,
    val devicesIds: Collection<String>
)
