/*
 * Describes a token response body. Each property is tied to its JSON key through SerialName. The
 * first six keys are required, and the rest become null when absent.
 */
package id0

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails when any non-null key is missing. The class-level SerialName names the type's
 * descriptor, not a JSON key.
 */
@Serializable
@SerialName("com.galdenix.residential.data.bratelor.remote.model.BrateLorAuthenticationTokenResponseApiModel")
data class BrateLorAuthenticationTokenResponseApiModel(
    @SerialName("access_token") val access_token: String,
    @SerialName("token_type") val token_type: String,
    @SerialName("access_token_expires_in") val access_token_expires_in: Int,
    @SerialName("refresh_token") val refresh_token: String,
    @SerialName("refresh_token_expires_in") val refresh_token_expires_in: Int,
    @SerialName("userId") val userId: String,
    @SerialName("scope") val scope: String? = null,
    @SerialName("client_id") val client_id: String? = null,
    @SerialName("inputEmailID") val inputEmailID: String? = null,
    @SerialName("api_server_url") val api_server_url: String? = null,
    @SerialName("close") val close: String? = null,
    @SerialName("closedAction") val closedAction: String? = null,
)
