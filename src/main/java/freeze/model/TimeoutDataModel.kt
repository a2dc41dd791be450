/*
 * Serializable timeout model whose device MAC and person ID lists are non-null and default to
 * empty, unlike the nullable lists in the API models.
 */
package freeze.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.datetime.LocalDateTime

@Serializable
@SerialName("com.galdenix.common.data.freeze.datasource.remote.model.TimeoutDataModel")
data class TimeoutDataModel(
    val expiresAt: LocalDateTime?,
    val isAllDevicesFrozen: Boolean,
    val includedDeviceMacs: List<String> = emptyList(),
    val includedPersonIds: List<String> = emptyList()
)
