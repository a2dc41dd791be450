/*
 * Models LTE data usage as per-device entries, each linking a device MAC and network ID to a usage
 * percentage.
 */
package lte.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.wifi.data.lte.remote.model.LteDataUsageApiModel")
data class LteDataUsageApiModel(val deviceUsagePercentage: List<LteDeviceDataUsageApiModel>) {

    /**
     * The JSON key deviceMac fills deviceMacAddress; the other fields use their own property names
     * as keys.
     */
    @Serializable
    @SerialName("com.galdenix.wifi.data.lte.remote.model.LteDataUsageApiModel.LteDeviceDataUsageApiModel")
    data class LteDeviceDataUsageApiModel(
        @SerialName("deviceMac") val deviceMacAddress: String,
        val networkId: String,
        val deviceUsagePercentage: Float
    )
}
