package app.data.api

import kotlinx.serialization.Serializable

/** The body of the e-mail and password sign-in (POST api/Customers/login). */
@Serializable
data class LoginRequestBody(
    val email: String,
    val password: String,
)
