package authmodel

import app.data.api.RefreshTokenApiModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The answer of the passwordless sign-in request (POST api/Customers/passwordlessToken); ttl in seconds. */
@Serializable
data class SignInLinkResponse(
    val userId: String,
    // The pending token ("id", as PasswordlessLoginApiModel reads it): stored under PartnerId and polled with.
    @SerialName("id")
    val partnerId: String? = null,
    @SerialName("ttl")
    val expiresInSeconds: Long,
    @SerialName("refreshToken")
    val tokens: RefreshTokenApiModel,
)
