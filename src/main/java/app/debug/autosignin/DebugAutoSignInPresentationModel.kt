/*
 * Immutable pair of user name and password strings, compared by value.
 */
package app.debug.autosignin

public data class DebugAutoSignInPresentationModel(
    public val autoSignInUserName: String,
    public val autoSignInPassword: String
)
