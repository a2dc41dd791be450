package app.data.api

/**
 * A location of the partner sign-in in the data layer, between SsoSignInLocationApiToDataMapper and
 * SsoSignInLocationDataToDomainMapper.
 */
data class SsoSignInLocationDataModel(
    val id: String,
    val name: String,
    val ssid: String,
)
