package app.auth.auth0

import kotlin.reflect.KFunction

/** Opens the global (web) login for an e-mail address; implemented by Auth0WebLogin. */
interface AuthenticationFlowLauncher {

    fun loginWithEmail(
        emailAddress: String,
        onSuccess: KFunction<Unit>,
        onFailure: (Exception) -> Unit
    )
}
