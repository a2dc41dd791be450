package requestcontent

import kotlinx.serialization.Serializable

/** The body of the login-options request: the e-mail the options are asked for. */
@Serializable
data class LoginRequestBody(val email: String)
