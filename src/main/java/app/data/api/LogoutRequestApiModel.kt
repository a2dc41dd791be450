/*
 * Logout request data: partner id, refresh token and an app id that may be null.
 */
package app.data.api

data class LogoutRequestApiModel(
    val partnerId: String,
    val appId: String?,
    val refreshToken: String
)
