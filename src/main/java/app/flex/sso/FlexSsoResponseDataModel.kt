/*
 * Data-layer SSO lookup response whose four fields are never null.
 */
package app.flex.sso

data class FlexSsoResponseDataModel(
    val uri: String,
    val login: String,
    val logout: String,
    val refreshToken: String
)
