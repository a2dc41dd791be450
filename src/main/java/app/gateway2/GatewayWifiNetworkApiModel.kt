package app.gateway2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Wi-Fi network entry within [GatewayNetworkApiModel]
 */
@Serializable
@SerialName("com.galdenix.common.data.welrivan.datasource.model.GatewayWifiNetworkApiModel")
data class GatewayWifiNetworkApiModel(
    val ssid: String?,
    val encryptionKeys: List<String>,
)
