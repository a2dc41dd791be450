/*
 * Sealed hierarchy of the two request shapes for obtaining authentication, so a `when` over it can
 * cover both variants without an else branch.
 */
package auth.token2

sealed class AuthRequest {

    data class WithExchangeToken(
        val saToken: String,
        val saUrl: String,
        val appType: String = "androidPlume",
        val refreshToken: String,
    ) : AuthRequest()

    data class WithSamsungAuthenticationToken(
        val authUrl: String,
        val authCode: String,
        val codeVerifier: String,
        val appType: String = "androidPlume",
    ) : AuthRequest()
}
