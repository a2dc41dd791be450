/*
 * Serializable schedule request; its type is plain text, not an enum.
 */
package freeze.model2

import freeze.model2.SyraVoApiModel.SyraVoIntervalApiModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name, not the package, identifies this type when encoded.
 */
@Serializable
@SerialName("com.galdenix.wifi.data.freeze.model.LocationSyraVoRequestApiModel")
data class LocationSyraVoRequestApiModel(
    val type: String,
    val schedules: List<SyraVoIntervalApiModel>,
    val name: String
)
