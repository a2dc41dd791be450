package app.data.api

/**
 * The partner sign-in answer in the data layer, between SsoSignInApiToDataMapper and
 * SsoSignInDataToDomainMapper. The time to live is in milliseconds.
 */
data class SsoSignInDataModel(
    val accountId: String,
    val refreshToken: String,
    val timeToLiveMilliseconds: Long,
    val customerId: String,
    val locations: List<SsoSignInLocationDataModel>,
    val sessionToken: String,
)
