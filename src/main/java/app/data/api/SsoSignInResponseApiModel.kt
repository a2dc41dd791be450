/*
 * Holds the decoded SSO sign-in response: customer, locations, optional account id, and tokens.
 */
package app.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.data.api.SsoSignInLocationApiModel as LocationApiModel

/**
 * The class-level SerialName keeps the serial descriptor name stable if the class is renamed or
 * moved.
 */
@Serializable
@SerialName("com.galdenix.authentication.data.model.SsoSignInResponseApiModel")
data class SsoSignInResponseApiModel(
    val customerId: String,
    val locations: List<LocationApiModel>,
    val accountId: String?,
    val sessionToken: String,
    //Time-To-Live of SessionToken. Unit: seconds.
    @SerialName("ttl")
    val timeToLiveSeconds: Long,
    val refreshToken: String,
)
