/*
 * Describes the serialized gateway network payload: Wi-Fi networks, devices and locations, each
 * location carrying person IDs. locations and personIds default to empty, so payloads lacking
 * those fields still decode.
 */
package app.gateway2

import com.galdenix.wifi.data.device.model.DeviceApiModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.common.data.welrivan.datasource.model.GatewayNetworkApiModel")
data class GatewayNetworkApiModel(
    val wifiNetworks: List<GatewayWifiNetworkApiModel>,
    val devices: List<DeviceApiModel>,
    val locations: List<GatewayLocationApiModel> = emptyList()
)

/** A location of the gateway's account, as DeviceSelectionMapper reads it. */
@Serializable
data class GatewayLocationApiModel(
    val locationId: String,
    val personIds: List<String> = emptyList()
)
