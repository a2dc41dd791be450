/*
 * Serializable wrapper that nests one network record under a single wifiNetwork field.
 */
package secure

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.wifi.data.wifinetwork.model.secure.WifiNetworkRootApiModel")
data class WifiNetworkRootApiModel(val wifiNetwork: WifiNetworkApiModel)
