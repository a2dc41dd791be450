/*
 * Serializable error payload with a numeric status code and a message, nested under
 * StandardErrorApiResponse's error field.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.source.network.model.ErrorApiResponse")
data class ErrorApiResponse(
    val statusCode: Int,
    val message: String
)
