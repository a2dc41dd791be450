/*
 * Resolves where account management should send the user. When the manage-account flag is off, it
 * stops at NotManageable. Otherwise it reads the partner flag and the configured account URL. With
 * the partner flag on, the configured URL is used; with it off, defaultUrl asks the remote source
 * for a URL, sending a basic auth header. The mapper then receives the chosen URL along with both
 * flags and the raw configured URL.
 */
package com.galdenix.residential.data.account.repository

import account.url.model.AccountUrlRequestDataModel as AccountUrlRequestData
import app.accountmanagement.model.AccountDestinationResult
import accountmanagement.AccountManagementRepository
import app.network.ServerEnvironment
import app.auth3.BasicAuthHeaderProvider
import app.mapping9.AccountUrlMapper
import app.mapping9.AccountUrlRequestMapper
import cloudconfig.CloudConfigurationAccessor
import com.galdenix.featureconfiguration.data.configuration.account.model.AccountFeatureConfigurationDataModel.ManageAccountEnabledKey as AccountManageableFeature
import vb0.AccountUrlConfiguration
import vb0.PartnerManageableFeature
import app.accountmanagement.AccountManagementMapper
import accountsource.AccountRemoteSource

class AccountUrlDataRepository(
    private val accountRemoteSource: AccountRemoteSource,
    private val accountUrlMapper: AccountUrlMapper,
    private val accountUrlRequestMapper: AccountUrlRequestMapper,
    private val webStoreUrlAuthTokenMapper: BasicAuthHeaderProvider,
    private val cloudConfigurationAccessor: CloudConfigurationAccessor,
    private val accountManagementStateDataToDomainMapper: AccountManagementMapper
) : AccountManagementRepository {

    override suspend fun managementState(): AccountDestinationResult {
        val isAccountManageable = cloudConfigurationAccessor.getBoolean(AccountManageableFeature)
        if (!isAccountManageable) {
            return AccountDestinationResult.NotManageable
        }
        val isPartnerManageable = cloudConfigurationAccessor.getBoolean(PartnerManageableFeature)
        val accountUrl = cloudConfigurationAccessor.getString(AccountUrlConfiguration)
        // The remote default-URL request runs only when the partner flag is false, so
        // partner-managed accounts make no network call here.
        val url = if (isPartnerManageable) accountUrl else defaultUrl()
        // isAccountManageable is always true at this point because the false case has already
        // returned.
        return accountManagementStateDataToDomainMapper.map(
            AccountManagementMapper.MapperInput(isAccountManageable, url, isPartnerManageable, accountUrl)
        )
    }

    /**
     * Combines the auth header, the environment-dependent base URL and the remote account-URL
     * call, and returns the mapped string.
     */
    suspend fun defaultUrl(): String {
        val authToken = webStoreUrlAuthTokenMapper.buildAuthorizationHeader()
        // Only the Dogfood and CI environments use the development dashboard base. Every other
        // environment, including any not listed, uses the account base.
        val environment = accountUrlRequestMapper.cloudEnvironmentAccessor.getCloudConfiguration()
        // Development environments point to the development dashboard
        val baseUrl = if (environment == ServerEnvironment.DogfoodEnvironment.INSTANCE || environment == ServerEnvironment.CiEnvironment.INSTANCE) {
            "https://web-dev-dashboard.example"
        } else {
            "https://account.example"
        }
        // The base URL is wrapped in a request model and sent with the auth header, and
        // AccountUrlMapper converts the remote response into the returned string.
        return accountUrlMapper.invoke(accountRemoteSource.accountUrl(AccountUrlRequestData(baseUrl), authToken))
    }
}
