package com.galdenix.authentication.data.repository

import analytics.AnalyticsUserProperties
import appconfig.DefaultDeepLinkConfigurationAccessor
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
import mapper.PasswordlessLoginDataToDomainMapper
import app.data.repository.LongKey
import app.data.repository.PreferenceStore
import app.data.repository.StringKey
import profile.LocationProfileProvider
import app.domain.usecase.AccountRepository
import auth.token.AccessToken
import auth.token.AuthenticationTokenInformationDataModel
import tokenexpiry.TokenTimeToLiveToExpiryTimestampResolver
import tokenstorage.AuthenticationTokenLocalSource

/**
 * Implements AccountRepository for passwordless sign-up and sign-in, password reset and token
 * verification, storing the tokens each remote response returns.
 */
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

    private val deepLinkConfigurationAccessor: DeepLinkConfigurationAccessor = DefaultDeepLinkConfigurationAccessor

    override suspend fun sendMagicLinkForSignUp(request: MagicLinkSignUpRequest): PasswordlessLogin {
        deepLinkConfigurationAccessor.signUpCompleteDeepLink()
        val model = locationProfileTypeDomainToDataModelMapper.map(profileTypeProvider.provide())
        val payload = magicLinkSignUpRequestDomainToDataMapper.map(
            MagicLinkSignUpMapper.MagicLinkSignUpMapperInput(
                request = request,
                deepLinkBaseUrl = "exampleapp://signUpComplete",
                wifiProfileType = model
            )
        )
        // Only the pending owner token is stored after sign-up; unlike sign-in, no refresh token
        // or refresh expiry is written.
        val response = authenticationSupportRemoteDataSource.createPasswordlessCustomer(payload)
        saveAuthenticationToken(response)
        return passwordlessLoginDataToDomainMapper.toDomain(response)
    }

    override suspend fun sendMagicLinkForSignIn(email: String): PasswordlessLogin {
        // Only UnauthorizedAccessDataException is converted to its domain form; any other failure
        // propagates unchanged.
        return try {
            val model = locationProfileTypeDomainToDataModelMapper.map(profileTypeProvider.provide())
            val response = authenticationSupportRemoteDataSource.sendMagicLinkForSignIn(
                email = email,
                authorizationType = model
            )
            // Refresh token and its expiry are written before the access token, so a failure in
            // saveAuthenticationToken can leave a refresh token without a matching access token.
            primitivePersistenceAccessor.putString(
                key = StringKey.RefreshToken,
                value = response.refreshToken
            )
            // The same timeToLiveMilliseconds drives both the refresh expiry and the access-token
            // expiry, so the two timestamps come from one TTL.
            primitivePersistenceAccessor.putLong(
                key = LongKey.RefreshTokenExpiresAt,
                value = tokenTimeToLiveToExpiryTimestampResolver.resolve(response.timeToLiveMilliseconds)
            )
            saveAuthenticationToken(response)
            passwordlessLoginDataToDomainMapper.toDomain(response)
        } catch (e: UnauthorizedAccessDataException) {
            throw UnauthorizedAccessDomainException(e)
        }
    }

    override suspend fun resetPassword(email: String) {
        deepLinkConfigurationAccessor.loginDeepLink()
        authenticationSupportRemoteDataSource.resetPassword(
            email = email,
            newPasswordUrl = "exampleapp://login",
            authorizationType = locationProfileTypeDomainToDataModelMapper.map(profileTypeProvider.provide())
        )
    }

    /**
     * Verifies the current token remotely and publishes the account id to analytics before mapping
     * the customer.
     */
    override suspend fun tokenVerification(): CustomerDomainModel {
        return try {
            authenticationSupportRemoteDataSource.verifyToken().apply {
                // The analytics update runs inside the try, so an unauthorized response skips it
                // and only the domain exception is thrown.
                globalAnalyticsReporter().updateUserProperties(
                    AnalyticsUserProperties("accountId".take(24) to accountId)
                )
            }.let {
                customerDataToDomainMapper.toDomain(it)
            }
        } catch (e: UnauthorizedAccessDataException) {
            throw UnauthorizedAccessDomainException(e)
        }
    }

    /**
     * Stores the response's pendingToken as an owner token, expiring at the timestamp resolved
     * from the response TTL.
     */
    private fun saveAuthenticationToken(
        response: PasswordlessLoginDataModel
    ) {
        authenticationTokenLocalSource.save(
            AuthenticationTokenInformationDataModel(
                token = AccessToken.OwnerToken(response.pendingToken),
                expiresAt = tokenTimeToLiveToExpiryTimestampResolver.resolve(response.timeToLiveMilliseconds)
            )
        )
    }
}
