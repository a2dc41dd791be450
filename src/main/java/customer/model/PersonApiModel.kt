/*
 * Serializable pairing of an image id with a nested profile model.
 */
package customer.model

import kotlinx.serialization.Serializable

@Serializable
data class PersonApiModel(
    val imageId: String,
    val profile: ProfileApiModel
)
