/*
 * Describes a person update keyed by id; decoding needs only id, and omitted optional fields
 * become null.
 */
package app.person.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.wifi.data.person.model.UpdatePersonRequestApiModel")
data class UpdatePersonRequestApiModel(
    val id: String,
    val nickname: String? = null,
    val imageId: String? = null,
    val email: String? = null,
    val homeAwayNotification: Boolean? = null
)
