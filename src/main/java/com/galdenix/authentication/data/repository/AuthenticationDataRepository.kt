/*
 * Signs users in and supplies the SSO configuration for the current partner environment. load
 * picks the partner's SSO method, fetches its sign-in URL by partner id, and maps that URL with
 * the session-share flag into a domain configuration. save maps the credentials to a request and
 * logs in remotely. It then tags analytics with the account id, stores the token with an expiry
 * computed from its time-to-live, and maps the response. Any failure along the save path is
 * rethrown as a mapped domain exception.
 */
package com.galdenix.authentication.data.repository

import app.util.map.AnalyticsEvent3
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.common.domain.exception.NonSsoPartnerDomainException
import auth.domain2.Credentials2
import auth.domain2.LoginResponse
import auth.domain2.SsoSignInConfiguration
import app.domain.usecase.AuthRepository
import app.data.mapper.AuthenticationMethodMapper
import app.data.mapper.CustomerRecordDataToDomainMapper
import app.data.mapper.ExceptionToDomainExceptionMapper
import app.data.mapper.SsoSignInMapper
import wifi.deeplink.DeepLinkConfigProvider
import app.auth5.AuthMethod
import app.data.source.AuthenticationDataSource2
import data.source.AuthenticationSupportRepository
import app.timing.TokenTimeToLiveToExpiryTimestampResolver
import app.auth.TokenData as AuthenticationTokenInformationDataModel
import app.auth.TokenValue as AccessToken
import accesstoken.persistence.TokenStorage as AuthenticationTokenLocalSource

class AuthenticationDataRepository constructor(
    private val authenticationRemoteSource: AuthenticationDataSource2,
    private val authenticationTokenLocalSource: AuthenticationTokenLocalSource,
    private val loginResponseDataToDomainMapper: CustomerRecordDataToDomainMapper,
    private val signInWithUsernameAndPasswordRequestMapper: AuthenticationMethodMapper,
    private val signInDataToDomainExceptionMapper: ExceptionToDomainExceptionMapper,
    private val ssoSignInConfigurationDataToDomainMapper: SsoSignInMapper,
    private val partnerEnvironmentConfigurationAccessor: DeepLinkConfigProvider,
    private val ssoSource: AuthenticationSupportRepository,
    private val tokenTimeToLiveToExpiryTimestampResolver: TokenTimeToLiveToExpiryTimestampResolver
) : AuthRepository {

    /**
     * Retrieves the SSO sign-in configuration of the partner's SSO authentication method.
     */
    override suspend fun load(): SsoSignInConfiguration {
        // Only the first SSO entry is used when several exist. With none, the partner counts as
        // non-SSO and the call fails before any remote request.
        val ssoConfig = partnerEnvironmentConfigurationAccessor.config.authenticationConfigs
            .filterIsInstance<AuthMethod.Sso>()
            .firstOrNull() ?: throw NonSsoPartnerDomainException()
        val ssoSignInUrlDataModel = ssoSource.url(ssoConfig.partnerId)
        return ssoSignInConfigurationDataToDomainMapper.map(
            input = SsoSignInMapper.MapperInput(
                ssoSignInUrlDataModel = ssoSignInUrlDataModel,
                isSessionShareEnabled = ssoConfig.isSessionShareEnabled
            )
        )
    }

    override suspend fun save(credentials: Credentials2): LoginResponse {
        try {
            // Every step inside the try, including request mapping and token storage, sends its
            // exception through the domain exception mapper below.
            val request = signInWithUsernameAndPasswordRequestMapper.map(credentials)
            val response = authenticationRemoteSource.loginWithUserPass(request)
            // "accountId" has 9 characters, so take(24) leaves the key unchanged.
            globalAnalyticsReporter().setUserProperties(
                AnalyticsEvent3("accountId".take(24) to response.customer.accountId)
            )
            val authenticationTokenDataModel = AuthenticationTokenInformationDataModel(
                type = AccessToken.AccessToken(response.authToken),
                expireAt = tokenTimeToLiveToExpiryTimestampResolver.calculateExpiry(
                    timeToLive = response.authTokenExpiryMilliseconds
                )
            )
            // The token is persisted before the response is mapped, so a mapping failure still
            // leaves it stored.
            authenticationTokenLocalSource.writeJson(authenticationTokenDataModel)
            return loginResponseDataToDomainMapper.map(response)
        } catch (exception: Exception) {
            throw signInDataToDomainExceptionMapper.map(exception)
        }
    }

    override fun current(): Boolean {
        return false
    }
}
