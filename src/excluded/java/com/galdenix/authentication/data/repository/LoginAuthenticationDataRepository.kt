package com.galdenix.authentication.data.repository

import datasource.AuthenticationSource
import deployment.trackUserDeployment
import auth.domain2.LoginWithEmailAndPasswordResult
import auth.domain2.LoginWithEmailRequest
import auth.domain2.LoginWithGlobalAuthRequest
import environment.CloudEnvironmentConfigurationAccessor
import logindata.LoginResultData
import mapper.LoginResultToDomainMapper
import mapper.LoginWithCredentialsRequestToDataMapper
import mapper.LoginWithGlobalAuthRequestToDataMapper
import partnerconfig.PartnerCloudConfigurationRefresherDataSource
import app.data.repository.PreferenceStore
import app.data.repository.StringKey
import repository.LoginWithCredentialsRepository
import repository.LoginWithGlobalAuthRepository

/**
 * Handles credential and global-auth logins, recording the deployment and any partner
 * configuration on success.
 */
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
     * Non-success results are mapped straight to the domain without side effects.
     */
    override suspend fun authenticate(input: LoginWithEmailRequest): LoginWithEmailAndPasswordResult {
        val result =
            authenticationSource.loginWithCredentials(loginWithCredentialsRequestToDataMapper.map(input)).also { result ->
                if (result is LoginResultData.Success) {
                    result.authentication.trackUserDeployment(
                        cloudEnvironmentConfigurationAccessor.cloudEnvironment().deployment()
                    )
                    // Partner configuration is refreshed before the partner id is persisted; if
                    // the refresh throws, no id is stored and the login result is not returned.
                    result.partnerId?.let {
                        partnerCloudConfigurationRefresherDataSource.refresh(it)
                        primitivePersistenceAccessor.putString(
                            key = StringKey.PartnerId,
                            value = it
                        )
                    }
                }
            }
        return loginResultToDomainMapper.toDomain(result)
    }

    /**
     * Unlike the credential login, the result type is not checked here: deployment tracking always
     * runs and nothing is returned, so failures surface only as exceptions from the source.
     */
    override suspend fun authenticate(input: LoginWithGlobalAuthRequest) {
        val result =
            authenticationSource.loginWithGlobalAuth(loginWithGlobalAuthRequestToDataMapper.map(input))
        result.authentication.trackUserDeployment(
            cloudEnvironmentConfigurationAccessor.cloudEnvironment().deployment()
        )
    }
}
