/*
 * Closed set of two credential shapes, so a when over AuthToken can match both cases without an
 * else branch.
 */
package app.capability

sealed class AuthToken {
    data class WithExchangeToken(
        val saToken: String,
        val saUrl: String,
        val appType: String
    ) : AuthToken()

    data class WithSamsungAuthenticationToken(
        val authUrl: String,
        val authCode: String,
        val codeVerifier: String,
        val appType: String
    ) : AuthToken()
}
