package app.activity

/**
 * Signs the user out of the global (web) authentication session; implemented by
 * Auth0AuthenticationSignOut.
 */
interface GlobalAuthenticator {

    fun signOut(onSuccess: () -> Unit, onFailure: (Exception) -> Unit)
}
