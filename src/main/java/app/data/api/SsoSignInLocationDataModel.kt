package app.data.api

/**
 * Written for the build from its callers (SsoSignInLocationApiToDataMapper,
 * SsoSignInLocationDataToDomainMapper); found under no name in either tree.
 */
data class SsoSignInLocationDataModel(
    val id: String,
    val name: String,
    val ssid: String,
)
