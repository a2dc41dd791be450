package app.debug.autosignin

import kotlinx.serialization.Serializable

/**
 * User name and password that a debug build signs in with automatically.
 */
@Serializable
data class DebugAutoSignInCredentials(
    val autoSignInUserName: String,
    val autoSignInPassword: String
)
