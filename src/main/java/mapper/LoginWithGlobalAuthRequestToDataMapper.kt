package mapper

import auth.domain2.LoginWithGlobalAuthRequest
import authmodel.GlobalAuthTokens
import util.reflect.DataMapper

/** The tokens of a global-auth login request as the data source stores them. */
class LoginWithGlobalAuthRequestToDataMapper : DataMapper<LoginWithGlobalAuthRequest, GlobalAuthTokens>() {
    override fun mapToData(input: LoginWithGlobalAuthRequest): GlobalAuthTokens =
        GlobalAuthTokens(
            accessToken = input.accessToken,
            refreshToken = input.refreshToken,
            expireAt = input.accessTokenExpiryTimestampMilliseconds,
        )
}
