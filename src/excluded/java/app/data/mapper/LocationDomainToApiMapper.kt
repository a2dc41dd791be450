/*
 * Turns a domain global-auth login request into its request data model; the tokens, the user id
 * and the access token expiry are copied unchanged, the expiry under a new name.
 */
package app.data.mapper

import util.reflect.DataMapper
import auth.domain2.LoginWithGlobalAuthRequest
import login.GlobalAuthRequestData

class LocationDomainToApiMapper :
    DataMapper<LoginWithGlobalAuthRequest, GlobalAuthRequestData>() {

    override fun mapToData(input: LoginWithGlobalAuthRequest) = GlobalAuthRequestData(
        accessToken = input.accessToken,
        refreshToken = input.refreshToken,
        tokenExpiryMilliseconds = input.accessTokenExpiryMilliseconds,
        userId = input.userId
    )
}
