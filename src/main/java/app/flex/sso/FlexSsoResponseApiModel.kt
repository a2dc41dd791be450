/*
 * Serializable shape of the SSO lookup response; every field defaults to null, so absent keys
 * decode without error.
 */
package app.flex.sso

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.flex.data.lookup.FlexSsoResponseApiModel")
data class FlexSsoResponseApiModel(
    val uri: String? = null,
    val login: String? = null,
    val logout: String? = null,
    val refreshToken: String? = null
)
