/*
 * SSO sign-in settings: sign-in link, API URL context and session-share flag.
 */
package auth.domain2

data class SsoSignInConfigurationDomainModel(
    val ssoSignInLink: String,
    val apiUrlContext: String,
    val isSessionShareEnabled: Boolean,
)
