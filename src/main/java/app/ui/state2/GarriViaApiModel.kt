/*
 * Serializable wire model: the JSON key "wifi" fills wifiSettings, while network uses its own
 * property name.
 */
package app.ui.state2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class-level serial name, not the Kotlin package, is the type name kotlinx.serialization uses
 * for this class.
 */
@Serializable
@SerialName("com.galdenix.wifi.data.flex.model.GarriViaApiModel")
data class GarriViaApiModel(
    @SerialName("wifi") val wifiSettings: GarriViaSsidApiModel,
    val network: TalbeNexApiModel
)
