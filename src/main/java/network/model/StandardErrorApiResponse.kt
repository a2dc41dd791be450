/*
 * Serializable wrapper whose single error field holds the ErrorApiResponse status code and
 * message.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.source.network.model.StandardErrorApiResponse")
data class StandardErrorApiResponse(
    val error: ErrorApiResponse
)
