/*
 * Holds a sign-on response's four string values, all of them non-null.
 */
package app.sso

data class FlexSsoResponseDomainModel(
    val uri: String,
    val login: String,
    val logout: String,
    val refreshToken: String,
)
