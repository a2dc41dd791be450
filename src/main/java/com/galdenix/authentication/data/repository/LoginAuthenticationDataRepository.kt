/*
 * Performs email-and-password logins and global-auth-token logins through AuthenticationSource.
 * The credential flow maps the domain request to a data request and authenticates. On a Success
 * result, it records the user's deployment against the current cloud configuration name, then
 * reports and stores any partner id. Finally it maps the result back to the domain. The
 * global-auth flow records the deployment for the returned user and returns nothing.
 */
package com.galdenix.authentication.data.repository

import authsource.AuthenticationSource
import app.analytics4.trackUserDeployment
import auth.domain2.LoginWithEmailAndPasswordResult
import auth.domain2.LoginWithEmailRequest
import auth.domain2.LoginWithGlobalAuthRequest
import cloudenvironment.CloudEnvironmentConfigurationAccessor
import authmodel.LoginResult as LoginResultData
import mapper.LoginResultToDomainMapper
import mapper.LoginWithCredentialsRequestToDataMapper
import mapper.LoginWithGlobalAuthRequestToDataMapper
import app.config.PartnerIdTracker as PartnerCloudConfigurationRefresherDataSource
import app.data.repository.PreferenceStore
import app.data.repository.StringKey
import repository.LoginWithCredentialsRepository
import repository.LoginWithGlobalAuthRepository

class LoginAuthenticationDataRepository(
    private val authenticationSource: AuthenticationSource,
    private val partnerCloudConfigurationRefresherDataSource: PartnerCloudConfigurationRefresherDataSource,
    private val primitivePersistenceAccessor: PreferenceStore,
    private val loginWithCredentialsRequestToDataMapper: LoginWithCredentialsRequestToDataMapper,
    private val loginResultToDomainMapper: LoginResultToDomainMapper,
    private val loginWithGlobalAuthRequestToDataMapper: LoginWithGlobalAuthRequestToDataMapper,
    private val cloudEnvironmentConfigurationAccessor: CloudEnvironmentConfigurationAccessor
) : LoginWithCredentialsRepository, LoginWithGlobalAuthRepository {

    /**
     * The side effects run inside also, so the unchanged data result is what gets mapped
     * afterwards. Results other than Success skip tracking and partner-id handling but are still
     * mapped and returned.
     */
    override suspend fun authenticate(input: LoginWithEmailRequest): LoginWithEmailAndPasswordResult {
        val result =
            authenticationSource.authenticateWithCredentials(loginWithCredentialsRequestToDataMapper.map(input)).also { result ->
                if (result is LoginResultData.Success) {
                    trackUserDeployment(
                        result.userId, cloudEnvironmentConfigurationAccessor.getCloudConfiguration().name
                    )
                    // A null partnerId skips both reporting and saving, so any PartnerId value
                    // stored earlier stays as it was.
                    result.partnerId?.let {
                        partnerCloudConfigurationRefresherDataSource.reportPartnerId(it)
                        primitivePersistenceAccessor.putString(
                            StringKey.PartnerId,
                            it
                        )
                    }
                }
            }
        return loginResultToDomainMapper.toDomain(result)
    }

    /**
     * The result is used without a type check, and its userId is read directly for tracking.
     */
    override suspend fun authenticate(input: LoginWithGlobalAuthRequest) {
        val result =
            authenticationSource.authenticateWithGlobalAuthenticationToken(loginWithGlobalAuthRequestToDataMapper.map(input))
        trackUserDeployment(
            result.userId, cloudEnvironmentConfigurationAccessor.getCloudConfiguration().name
        )
    }
}
