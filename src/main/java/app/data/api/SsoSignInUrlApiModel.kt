/*
 * Holds the serializable response that carries a single SSO URI string.
 */
package app.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.authentication.data.model.SsoSignInUrlApiModel")
data class SsoSignInUrlApiModel(
    val ssoUri: String,
)
