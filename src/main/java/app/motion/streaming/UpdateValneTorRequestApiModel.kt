package app.motion.streaming

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialized under the key "valneTorEnabled", not the property name isValneTor.
 */
@Serializable
@SerialName(value = "com.galdenix.networktraffic.priority.datasource.prioritystatus.model.UpdateValneTorRequestApiModel")
data class UpdateValneTorRequestApiModel(
    @SerialName(value = "valneTorEnabled") val isValneTor: Boolean,
)
