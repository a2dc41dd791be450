package com.galdenix.residential.data.account.repository

import bd0.AccountUrlRequestData
import c41.AccountDestinationResult
import d41.AccountManagementRepository
import app.network.ServerEnvironment
import app.auth3.BasicAuthHeaderProvider
import app.mapping9.AccountUrlMapper
import app.mapping9.AccountUrlRequestMapper
import cloudconfig.CloudConfigurationAccessor
import vb0.AccountManageableFeature
import vb0.AccountUrlConfiguration
import vb0.PartnerManageableFeature
import app.accountmanagement.AccountManagementMapper
import zc0.AccountRemoteSource

class AccountUrlDataRepository(
    private val accountRemoteSource: AccountRemoteSource,
    private val accountUrlMapper: AccountUrlMapper,
    private val accountUrlRequestMapper: AccountUrlRequestMapper,
    private val webStoreUrlAuthTokenMapper: BasicAuthHeaderProvider,
    private val cloudConfigurationAccessor: CloudConfigurationAccessor,
    private val accountManagementStateDataToDomainMapper: AccountManagementMapper
) : AccountManagementRepository {

    /**
     * Unavailable is returned before any other configuration is read, so the partner flag and
     * account URL only matter when the account is manageable.
     */
    override suspend fun managementState(): AccountDestinationResult {
        val isAccountManageable = cloudConfigurationAccessor.getBoolean(AccountManageableFeature)
        if (!isAccountManageable) {
            return AccountDestinationResult.Unavailable
        }
        val isPartnerManageable = cloudConfigurationAccessor.getBoolean(PartnerManageableFeature)
        val accountUrl = cloudConfigurationAccessor.getString(AccountUrlConfiguration)
        // Partner-managed accounts use the configured URL directly; otherwise a URL is fetched
        // from the account service, which needs a network call.
        val url = if (isPartnerManageable) accountUrl else defaultUrl()
        // Both the chosen url and the raw configured accountUrl are passed, so the mapper can tell
        // them apart.
        return accountManagementStateDataToDomainMapper.map(
            AccountManagementMapper.MapperInput(isAccountManageable, url, isPartnerManageable, accountUrl)
        )
    }

    /**
     * Builds the auth header before choosing the base URL; the fetched result is mapped into the
     * returned string.
     */
    suspend fun defaultUrl(): String {
        val authToken = webStoreUrlAuthTokenMapper.buildAuthorizationHeader()
        // Dogfood and CI environments use the development dashboard; every other environment uses
        // the production account site.
        val environment = accountUrlRequestMapper.cloudEnvironmentAccessor.getEnvironment()
        // Development environments point to the development dashboard
        val baseUrl = if (environment == ServerEnvironment.DogfoodEnvironment || environment == ServerEnvironment.CiEnvironment) {
            "https://web-dev-dashboard.example"
        } else {
            "https://account.example"
        }
        return accountUrlMapper.invoke(accountRemoteSource.fetchAccountUrl(AccountUrlRequestData(baseUrl), authToken))
    }
}
