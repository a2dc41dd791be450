/*
 * Sealed set of sign-in stages, where only the account-type stage carries data.
 */
package app.auth.model

sealed class AuthState {
    object SignedOut : AuthState()
    object AwaitingEmail : AuthState()
    object AwaitingPassword : AuthState()
    /**
     * accountTypes is a var, so the held collection can be swapped after the state is built.
     */
    data class UsernameAndPasswordWithAccountType(var accountTypes: Collection<LoginAccountType>) : AuthState()
    object Verifying : AuthState()
    object Completed : AuthState()
    object Failed : AuthState()
}
