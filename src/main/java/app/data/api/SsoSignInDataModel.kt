package app.data.api

/**
 * Written for the build from its callers (SsoSignInApiToDataMapper, SsoSignInDataToDomainMapper);
 * found under no name in either tree. The time to live is in milliseconds.
 */
data class SsoSignInDataModel(
    val accountId: String,
    val refreshToken: String,
    val timeToLiveMilliseconds: Long,
    val customerId: String,
    val locations: List<SsoSignInLocationDataModel>,
    val sessionToken: String,
)
