/*
 * Serializable request body. autoProvisionedLocationId is written and read under the key
 * locationUUID, while the other fields keep their property names.
 */
package app.gateway2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.common.data.welrivan.datasource.model.GatewayNetworkRequestApiModel")
data class GatewayNetworkRequestApiModel(
    val customerId: String,
    val locationId: String,
    val deviceIp: String,
    @SerialName("locationUUID") val autoProvisionedLocationId: String,
)
