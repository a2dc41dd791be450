/*
 * Backs the account flows for passwordless sign-up, magic-link sign-in, password reset and token
 * verification. It calls AuthenticationSupportRemoteDataSource and maps each result to a domain
 * model. Every remote call carries the current profile type, taken from LocationProfileProvider
 * and converted by ProfileTypeDomainToDataMapper. Both magic-link flows save the returned pending
 * token as an access token through saveAuthenticationToken before mapping the response. Sign-in
 * also stores the refresh token and its expiry in PreferenceStore. Sign-in and token verification
 * rethrow UnauthorizedAccessDataException as UnauthorizedAccessDomainException.
 */
package com.galdenix.authentication.data.repository

import app.util.map.AnalyticsEvent3 as AnalyticsUserProperties
import deeplink.DefaultDeepLinkConfigurationAccessor
import app.data.api.PasswordlessLoginDataModel
import cloudconfig.CloudConfigurationAccessor
import com.galdenix.authentication.data.datasource.remote.AuthenticationSupportRemoteDataSource
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.common.domain.exception.UnauthorizedAccessDomainException
import com.galdenix.wifi.data.exception.UnauthorizedAccessDataException
import app.person.model2.CustomerDomainModel
import deeplink.DeepLinkConfigurationAccessor
import auth.domain2.MagicLinkSignUpRequest
import auth.domain2.PasswordlessLogin
import app.location.mapper.ProfileTypeDomainToDataMapper
import app.data.mapper.CustomerToDomainMapper
import app.data.mapper.MagicLinkSignUpMapper
import app.data.mapper.SessionTokenMapper as PasswordlessLoginDataToDomainMapper
import app.data.repository.LongKey
import app.data.repository.PreferenceStore
import app.data.repository.StringKey
import locationprofile.LocationProfileProvider
import app.domain.usecase.AccountRepository
import app.auth.TokenValue as AccessToken
import app.auth.TokenData as AuthenticationTokenInformationDataModel
import app.timing.TokenTimeToLiveToExpiryTimestampResolver
import accesstoken.persistence.TokenStorage as AuthenticationTokenLocalSource

class AuthenticationSupportDataRepository(
    private val profileTypeProvider: LocationProfileProvider,
    private val locationProfileTypeDomainToDataModelMapper: ProfileTypeDomainToDataMapper,
    private val authenticationSupportRemoteDataSource: AuthenticationSupportRemoteDataSource,
    private val passwordlessLoginDataToDomainMapper: PasswordlessLoginDataToDomainMapper,
    private val customerDataToDomainMapper: CustomerToDomainMapper,
    private val cloudConfigurationAccessor: CloudConfigurationAccessor,
    private val magicLinkSignUpRequestDomainToDataMapper: MagicLinkSignUpMapper,
    private val primitivePersistenceAccessor: PreferenceStore,
    private val tokenTimeToLiveToExpiryTimestampResolver: TokenTimeToLiveToExpiryTimestampResolver,
    private val authenticationTokenLocalSource: AuthenticationTokenLocalSource
) : AccountRepository {

    /**
     * Fixed to the DefaultDeepLinkConfigurationAccessor object instead of being passed in through
     * the constructor.
     */
    private val deepLinkConfigurationAccessor: DeepLinkConfigurationAccessor = DefaultDeepLinkConfigurationAccessor

    /**
     * The token is saved before mapping, so if the remote call throws, nothing is stored. Unlike
     * sign-in, only the access token is saved here, and data exceptions pass through without being
     * translated.
     */
    override suspend fun sendMagicLinkForSignUp(request: MagicLinkSignUpRequest): PasswordlessLogin {
        deepLinkConfigurationAccessor.signUpCompleteDeepLink()
        val model = locationProfileTypeDomainToDataModelMapper.map(profileTypeProvider.get())
        val payload = magicLinkSignUpRequestDomainToDataMapper.map(
            MagicLinkSignUpMapper.MapperInput(
                magicLinkSignUpRequest = request,
                signUpDeepLink = "exampleapp://signUpComplete",
                profileType = model
            )
        )
        val response = authenticationSupportRemoteDataSource.createPasswordlessCustomer(payload)
        saveAuthenticationToken(response)
        return passwordlessLoginDataToDomainMapper.map(response)
    }

    override suspend fun sendMagicLinkForSignIn(email: String): PasswordlessLogin {
        // Only UnauthorizedAccessDataException is converted, and other failures propagate
        // unchanged. If a later step fails, values already written to PreferenceStore stay in
        // place.
        return try {
            val model = locationProfileTypeDomainToDataModelMapper.map(profileTypeProvider.get())
            val response = authenticationSupportRemoteDataSource.sendMagicLinkForSignIn(
                email = email,
                profileType = model
            )
            primitivePersistenceAccessor.putString(
                StringKey.RefreshToken,
                response.refreshToken
            )
            // This refresh-token expiry and the access-token expiry in saveAuthenticationToken
            // both come from the same timeToLiveMilliseconds, each through its own calculateExpiry
            // call.
            primitivePersistenceAccessor.putLong(
                LongKey.RefreshTokenExpiresAt,
                tokenTimeToLiveToExpiryTimestampResolver.calculateExpiry(response.timeToLiveMilliseconds)
            )
            saveAuthenticationToken(response)
            passwordlessLoginDataToDomainMapper.map(response)
        } catch (e: UnauthorizedAccessDataException) {
            throw UnauthorizedAccessDomainException(e)
        }
    }

    /**
     * Passes the fixed login link as the reset link, along with the current profile type. It
     * returns nothing, so success means only that no exception was thrown.
     */
    override suspend fun resetPassword(email: String) {
        deepLinkConfigurationAccessor.loginDeepLink()
        authenticationSupportRemoteDataSource.resetPassword(
            email = email,
            resetPasswordLink = "exampleapp://login",
            profileType = locationProfileTypeDomainToDataModelMapper.map(profileTypeProvider.get())
        )
    }

    /**
     * The analytics user property is set inside apply, so it is reported only after the remote
     * call returns, and before the result is mapped to the domain model.
     */
    override suspend fun tokenVerification(): CustomerDomainModel {
        return try {
            authenticationSupportRemoteDataSource.tokenVerification().apply {
                // take(24) limits the key to 24 characters; "accountId" has 9, so it passes
                // through unchanged.
                globalAnalyticsReporter().setUserProperties(
                    AnalyticsUserProperties("accountId".take(24) to accountId)
                )
            }.let {
                customerDataToDomainMapper.map(it)
            }
        } catch (e: UnauthorizedAccessDataException) {
            throw UnauthorizedAccessDomainException(e)
        }
    }

    /**
     * Wraps the response's pendingToken as an AccessToken with an absolute expiry from
     * calculateExpiry, then writes it through the token storage's writeJson.
     */
    private fun saveAuthenticationToken(
        response: PasswordlessLoginDataModel
    ) {
        authenticationTokenLocalSource.writeJson(
            AuthenticationTokenInformationDataModel(
                type = AccessToken.AccessToken(response.pendingToken),
                expireAt = tokenTimeToLiveToExpiryTimestampResolver.calculateExpiry(response.timeToLiveMilliseconds)
            )
        )
    }
}
