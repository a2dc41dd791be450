/*
 * Single-flag request body whose property has no @SerialName, so its JSON key stays privateMode.
 */
package wifi.brabetec.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.wifi.data.wifinetwork.model.PrivateModeRequestApiModel")
data class PrivateModeRequestApiModel(val privateMode: Boolean)
