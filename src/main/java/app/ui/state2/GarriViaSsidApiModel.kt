/*
 * Serializable wire model wrapping a single SSID string, with a fixed class-level serial name.
 */
package app.ui.state2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.wifi.data.flex.model.GarriViaSsidApiModel")
data class GarriViaSsidApiModel(
    val ssid: String
)
