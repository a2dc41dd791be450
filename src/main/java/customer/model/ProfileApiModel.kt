/*
 * Serializable profile holding only a type string; the person model nests it.
 */
package customer.model

import kotlinx.serialization.Serializable

@Serializable
data class ProfileApiModel(
    val type: String,
)
