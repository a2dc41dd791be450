/*
 * Implements the authentication source by calling the remote authentication and customer services
 * and writing the resulting tokens, user id, partner id and expiry time into the shared preference
 * store for later reads. There are three sign-in paths: credentials, global auth tokens and
 * magic-link email. The global-token path relies on fetchDefaultCustomer to pick one customer from
 * those the token can see. pollForPartnerId reads back the partner id, which only
 * sendMagicLinkEmail writes here.
 */
package com.galdenix.authentication.datasource.datasource

import app.authentication.AuthDetailsMapper
import app.authentication.AuthenticationResultMapper
import app.authentication.NotificationOptionsMapper
import app.authentication.SessionMapper
import authmodel.AuthenticatedCustomer
import authmodel.GlobalAuthTokens
import authmodel.LoginCredentials
import app.data.api.LoginRequestBody as LoginRequest
import authmodel.LoginResult
import authmodel.MagicLinkRequest
import authmodel.SignInLinkResponse
import authsource.AuthenticationSource
import app.data.repository.StringKey.PartnerId as PartnerIdKey
import cloudenvironment.CloudEnvironmentIdProvider
import com.galdenix.authentication.datasource.service.AuthenticationService
import com.galdenix.authentication.datasource.service.GlobalCustomersService
import com.galdenix.common.domain.exception.NoInternetConnectionDomainException
import com.galdenix.common.domain.exception.UnauthorizedAccessDomainException
import io.ktor.serialization.JsonConvertException
import json.JsonCoder
import kotlinx.coroutines.delay
import app.data.repository.LongKey
import app.data.repository.PreferenceStore
import app.data.repository.StringKey
import app.network.tokenrefresh.TimestampProvider
import app.tracing.Logger2

internal class AuthenticationDataSource(
    private val authenticationService: AuthenticationService,
    private val primitivePersistenceAccessor: PreferenceStore,
    private val loginRequestToApiMapper: SessionMapper,
    private val loginResponseApiToDataModelMapper: AuthDetailsMapper,
    private val globalCustomersService: GlobalCustomersService,
    jsonCoder: JsonCoder,
    private val cloudEnvironmentIdProvider: CloudEnvironmentIdProvider,
    private val sendMagicLinkEmailRequestDataToApiMapper: NotificationOptionsMapper,
    private val customerToDataMapper: AuthenticationResultMapper,
    private val logger: Logger2,
) : AuthenticationSource {

    /**
     * Always the system clock rather than a constructor argument, so the expiry times written
     * below come from real time.
     */
    private val nowProvider: TimestampProvider = TimestampProvider.SystemTimestampProvider.INSTANCE

    override suspend fun pollForPartnerId(): String? {
        // Retries every two seconds until the service answers
        while (true) {
            try {
                // A missing stored partner id becomes an empty string, and the request is still
                // sent with it.
                val partnerId = primitivePersistenceAccessor.readText(PartnerIdKey) ?: ""
                return authenticationService.customer(partnerId).partnerId.also {
                    primitivePersistenceAccessor.putString(StringKey.AccessToken, partnerId)
                }
            } catch (e: UnauthorizedAccessDomainException) {
                logger.log(e)
            } catch (e: NoInternetConnectionDomainException) {
                logger.log(e)
            } catch (e: JsonConvertException) {
                logger.log(e)
            }
            delay(2000)
        }
    }

    override suspend fun authenticateWithGlobalAuthenticationToken(
        globalAuthTokens: GlobalAuthTokens
    ): AuthenticatedCustomer {
        // The three token values are written before the customer lookup, so they stay stored even
        // if fetchDefaultCustomer throws. UserId and the cloud environment id are written only
        // after it succeeds.
        primitivePersistenceAccessor.putString(
            StringKey.RefreshToken,
            globalAuthTokens.refreshToken
        )
        primitivePersistenceAccessor.putString(
            StringKey.AccessToken,
            "Bearer ${globalAuthTokens.accessToken}"
        )
        primitivePersistenceAccessor.putLong(
            LongKey.AccessTokenExpireAt,
            globalAuthTokens.expireAt
        )
        // The lookup receives the bare access token, not the Bearer-prefixed value stored above.
        return fetchDefaultCustomer(globalAuthTokens.accessToken).also { response ->
            primitivePersistenceAccessor.putString(StringKey.UserId, response.userId)
            primitivePersistenceAccessor.putString(
                StringKey.GlobalAuthCloudEnvironmentId,
                response.cloudEnvironmentId
            )
        }
    }

    override suspend fun sendMagicLinkEmail(data: MagicLinkRequest): SignInLinkResponse {
        val request = sendMagicLinkEmailRequestDataToApiMapper.map(data)
        val result = authenticationService.sendMagicLinkToSignIn(request)
        // Refresh token, partner id and user id come straight from the service result; this path
        // writes no access token.
        primitivePersistenceAccessor.putString(
            StringKey.RefreshToken,
            result.tokens.refreshToken
        )
        primitivePersistenceAccessor.putString(PartnerIdKey, result.partnerId)
        primitivePersistenceAccessor.putString(
            StringKey.UserId,
            result.userId
        )
        // Expiry is stored as an absolute time: the relative seconds are scaled by 1000 and added
        // to now, e.g. expiresInSeconds 3600 at now 1_000_000 gives 4_600_000.
        primitivePersistenceAccessor.putLong(
            LongKey.AccessTokenExpireAt,
            nowProvider.getCurrentTime() + (result.expiresInSeconds * 1000L)
        )
        return result
    }

    override suspend fun authenticateWithCredentials(
        loginCredentials: LoginCredentials
    ): LoginResult {
        val apiRequest: LoginRequest = loginRequestToApiMapper.map(loginCredentials)
        // If the mapper returns anything but LoginResult.Success, the cast throws and the generic
        // catch turns it into a Failure, so nothing is stored; any service error except a lost
        // connection ends the same way.
        return try {
            val apiResponse = authenticationService.authenticate(apiRequest)
            (loginResponseApiToDataModelMapper.map(apiResponse) as LoginResult.Success).also {
                primitivePersistenceAccessor.putString(
                    StringKey.AccessToken,
                    it.accessToken
                )
                primitivePersistenceAccessor.putString(
                    StringKey.UserId,
                    it.userId
                )
                // Unlike sendMagicLinkEmail, expiresIn is added to now without scaling.
                primitivePersistenceAccessor.putLong(
                    LongKey.AccessTokenExpireAt,
                    nowProvider.getCurrentTime() + it.expiresIn
                )
            }
        } catch (noInternetConnectionDomainException: NoInternetConnectionDomainException) {
            // This clause must stay before the generic one so a lost connection reaches the caller
            // as an exception instead of a LoginResult.Failure.
            throw noInternetConnectionDomainException
        } catch (error: Exception) {
            LoginResult.Failure(error)
        }
    }

    suspend fun fetchDefaultCustomer(accessToken: String): AuthenticatedCustomer {
        val customers: List<AuthenticatedCustomer> =
            globalCustomersService.fetchGlobalCustomers(accessToken).map { customer ->
                customerToDataMapper.map(customer)
            }
        val activeCloudEnvironmentId = cloudEnvironmentIdProvider.cloudEnvironmentId

        // Prefers the customer in the active cloud environment, else the first one: with customers
        // in environments A then B, active B returns B and active C returns A. An empty list makes
        // first() throw NoSuchElementException.
        return customers.firstOrNull { customer -> customer.cloudEnvironmentId == activeCloudEnvironmentId } ?:
        customers.first()
    }
}
