package launchmodel

/**
 * What the SSO sign-in screen hands back to the launch screen when it could not sign in.
 */
sealed class SsoSignInResult {
    /** No account matches the partner's sign-in. */
    object AccountNotFound : SsoSignInResult()

    /** The partner signed the user in; isEnabled is true when the cloud then refused the account. */
    data class Success(val isEnabled: Boolean) : SsoSignInResult()
}
