package app.data.api

import kotlinx.serialization.Serializable

/**
 * Written for the build from its callers: a location of the partner sign-in response
 * (SsoSignInResponseApiModel names it LocationApiModel, SsoSignInLocationApiToDataMapper
 * SsoSignInLocationApiModel); found under neither name in either tree. The ssid may be missing.
 */
@Serializable
data class SsoSignInLocationApiModel(
    val id: String,
    val name: String,
    val ssid: String? = null,
)
