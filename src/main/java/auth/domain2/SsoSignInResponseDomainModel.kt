/*
 * SSO sign-in response with account and customer ids, tokens, locations, and a time to live in
 * milliseconds.
 */
package auth.domain2

data class SsoSignInResponseDomainModel(
    val accountId: String,
    val refreshToken: String,
    val timeToLiveMilliseconds: Long,
    val customerId: String,
    val locations: List<SsoSignInLocationDomainModel>,
    val sessionToken: String,
)
