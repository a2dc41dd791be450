/*
 * Pairs an owner or co-manager access token with its expiry timestamp.
 */
package auth.token

data class AuthenticationTokenInformationDataModel(
    val accessToken: AccessToken,
    val tokenExpiresAtTimestamp: Long,
)
