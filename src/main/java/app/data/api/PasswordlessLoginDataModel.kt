/*
 * Plain passwordless login result, holding the refresh token and its lifetime as separate flat
 * fields.
 */
package app.data.api

data class PasswordlessLoginDataModel(
    val pendingToken: String,
    val timeToLiveMilliseconds: Long,
    val userId: String,
    val refreshToken: String,
    val refreshTokenTimeToLiveSeconds: Long
)
