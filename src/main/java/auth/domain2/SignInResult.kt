/*
 * Sign-in outcome with customer and account ids; the incorrect-app case adds a universal link and
 * profile status.
 */
package auth.domain2

import app.event.Status

sealed class SignInResult {
    data class SignedIn(val customerId: String, val accountId: String) : SignInResult()
    data class SignedInWithIncorrectApp(
        val customerId: String,
        val accountId: String,
        val universalLink: String,
        val profileType: Status
    ) : SignInResult()
}
