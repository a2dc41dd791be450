/*
 * Builds the login request model from an Auth0 Credentials result. The user id comes from the
 * profile id, falling back to the "sub" entry of the profile's extra info.
 */
package auth.mappers

import app.auth.model.LoginWithGlobalAuthRequestPresentationModel as LoginRequestPresentationModel
import app.mapping4.PresentationMapper
import com.auth0.android.result.Credentials

class CredentialsToUserMapper : PresentationMapper<Credentials, LoginRequestPresentationModel>() {
    override fun map(input: Credentials): LoginRequestPresentationModel {
        val user = input.user
        // Without a profile id, the "sub" claim of the extra info is used
        val id = user.getId() ?: user.getExtraInfo()?.toMap()?.let {
            // The String? cast accepts a null value under the key, but a non-string value throws
            // ClassCastException.
            if (it.containsKey("sub")) it["sub"] as String? else null
        }
        // A missing id or refresh token becomes an empty string, so the model always receives
        // non-null strings. The expiry is expiresAt in epoch milliseconds.
        return LoginRequestPresentationModel(
            userId = id ?: "",
            accessToken = input.accessToken,
            accessTokenExpiryTimestampMilliseconds = input.expiresAt.time,
            refreshToken = input.refreshToken ?: "",
        )
    }
}
