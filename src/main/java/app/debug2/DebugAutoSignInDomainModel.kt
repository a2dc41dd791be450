/*
 * An immutable user name and password pair, compared by value.
 */
package app.debug2

data class DebugAutoSignInDomainModel(
    val autoSignInUserName: String,
    val autoSignInPassword: String
)
