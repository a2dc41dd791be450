/*
 * Pairs a username with a password; as a data class, equality and copy cover both strings.
 */
package app.debug.signin

data class DebugAutoSignInUiModel(
    val username: String,
    val password: String,
)
