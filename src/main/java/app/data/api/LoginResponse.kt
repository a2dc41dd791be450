package app.data.api

import customer.model.CustomerApiModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The answer of the sign-in: the access token, its time to live in seconds, and the customer (include=user). */
@Serializable
data class LoginResponse(
    @SerialName("id")
    val authToken: String,
    @SerialName("ttl")
    val timeToLiveSeconds: Long? = null,
    val userId: String,
    @SerialName("user")
    val customer: CustomerApiModel,
)
