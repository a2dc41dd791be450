/*
 * Serializable freeze-state request in which every field is optional and defaults to null.
 */
package freeze.model

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.datetime.LocalDateTime

@Serializable
@SerialName("com.galdenix.common.data.freeze.datasource.remote.model.FreezeStateRequestApiModel")
data class FreezeStateRequestApiModel(
    @Contextual val expiresAt: LocalDateTime? = null,
    val includedDeviceMacs: List<String>? = null,
    val includedPersonIds: List<String>? = null
)
