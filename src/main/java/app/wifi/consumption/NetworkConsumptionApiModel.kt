package app.wifi.consumption

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Network consumption with optional download and upload values.
 */
@Serializable
@SerialName("com.galdenix.wifi.data.mostactivedevices.model.NetworkConsumptionApiModel")
data class NetworkConsumptionApiModel(
    val download: Float? = null,
    val upload: Float? = null,
)
