/*
 * Converts the passwordless-login API response to the data model, flattening the nested refresh
 * token.
 */
package app.data.mapper

import app.data.api.PasswordlessLoginApiModel
import app.data.api.PasswordlessLoginDataModel
import mapper.DomainMapper
class SessionDurationMapper : DomainMapper<PasswordlessLoginApiModel, PasswordlessLoginDataModel>() {

    override fun map(input: PasswordlessLoginApiModel) =
        with(input) {
            // Only the pending token's lifetime is scaled: 300 seconds become 300000 milliseconds,
            // while the refresh token's lifetime stays in seconds.
            PasswordlessLoginDataModel(
                pendingToken = pendingToken,
                userId = userId,
                timeToLiveMilliseconds = timeToLiveSeconds * 1000,
                refreshToken = refreshToken.refreshToken,
                refreshTokenTimeToLiveSeconds = refreshToken.refreshTokenTimeToLiveSeconds
            )
        }
}
