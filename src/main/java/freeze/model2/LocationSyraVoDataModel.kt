package freeze.model2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Deprecated in favour of the activeSyraVoId field; it keeps its serial name so existing
 * encoded values still decode.
 */
@Deprecated("use activeSyraVoId field")
@Serializable
@SerialName("com.galdenix.wifi.data.freeze.model.LocationSyraVoDataModel")
data class LocationSyraVoDataModel(
    val id: String,
    val enabled: Boolean
)
