package app.data.api

import kotlinx.serialization.Serializable

/**
 * A location of the partner sign-in response (SsoSignInResponseApiModel names it LocationApiModel,
 * SsoSignInLocationApiToDataMapper SsoSignInLocationApiModel). The ssid may be missing.
 */
@Serializable
data class SsoSignInLocationApiModel(
    val id: String,
    val name: String,
    val ssid: String? = null,
)
