package com.galdenix.wifi.data.subscription.repository

import app.screen.AuthenticationTokenRepository
import cloudconfig.CloudConfigurationAccessor
import app.config.LegacyConfigKey.IspRenewalEnabledKey.INSTANCE
import app.config.LegacyLinkKey.IspRenewalUrlKey.INSTANCE
import app.config.LegacyLinkKey.SubscriptionRenewalAndPaymentsKey.INSTANCE
import app.config.LegacyLinkKey.SubscriptionRenewalBuildInOptimizationLinkKey.INSTANCE
import app.config.LegacyLinkKey.SubscriptionRenewalMotionDetectionLinkKey.INSTANCE
import app.config.LegacyLinkKey.SubscriptionRenewalPersonalizedControlsLinkKey.INSTANCE
import app.customer.CustomerRepository
import environment.CloudEnvironmentConfigurationAccessor
import kotlinx.coroutines.flow.j
import locationsource.CurrentLocationSource
import app.subscription2.PurchaseAction
import app.subscription2.SubscriptionLearnMoreUrlsDomainModel as SubscriptionLearnMoreUrls
import subscriptionrepository.RenewMembershipLinkRepository

internal class RenewMembershipLinkDataRepository(
    private val customerRepository: CustomerRepository,
    private val authenticationTokenRepository: AuthenticationTokenRepository,
    private val currentLocationSource: CurrentLocationSource,
    private val cloudConfigurationAccessor: CloudConfigurationAccessor,
    private val cloudEnvironmentConfigurationAccessor: CloudEnvironmentConfigurationAccessor
) : RenewMembershipLinkRepository {

    /**
     * Gives a web-store purchase only when ISP renewal is enabled. Otherwise it returns no action
     * without reading the token, customer or location.
     */
    override suspend fun renewMembershipLink(): PurchaseAction {
        return if (cloudConfigurationAccessor.getBoolean(IspRenewalEnabledKey)) {
            PurchaseAction.WebStorePurchase(buildUrl())
        } else {
            PurchaseAction.PurchaseActionNone
        }
    }

    private suspend fun buildUrl(): String {
        // Throws IllegalStateException when no token is held, so no link is built without
        // credentials.
        val authToken = checkNotNull(authenticationTokenRepository.navigator?.value) {
            "authentication token cant be null"
        }
        val customerId = customerRepository.getCachedCustomer()
        // The customer id and token go in the user-info part of the URL, ahead of the environment
        // base URL.
        val baseUrlWithAuthInfo = StringBuilder().apply {
            append("https://")
            append(customerId)
            append(":")
            append(authToken)
            append("@")
            append(cloudEnvironmentConfigurationAccessor.environmentConfiguration.baseUrl)
        }.toString()
        val finalUrl = StringBuilder().apply {
            append(baseUrlWithAuthInfo)
            // The redirect URI is the configured renewal URL, then a slash and the current
            // location id, followed by "&userInfo".
            append("/provisioning/oauth/authorize?client_id=plumeWebStore&response_type=code&redirect_uri=")
            append(cloudConfigurationAccessor.getString(IspRenewalUrlKey))
            append("/")
        }.toString()
        val location = currentLocationSource.getCurrentLocation().j()
        return finalUrl + location?.id + "&userInfo"
    }

    /**
     * Reads the four renewal links in the positional order that SubscriptionLearnMoreUrls expects.
     */
    override fun getRenewalLinkConfiguration(): SubscriptionLearnMoreUrls {
        val renewal = cloudConfigurationAccessor.getString(SubscriptionRenewalAndPaymentsKey)
        val motion = cloudConfigurationAccessor.getString(SubscriptionRenewalMotionDetectionLinkKey)
        val buildIn = cloudConfigurationAccessor.getString(
            SubscriptionRenewalBuildInOptimizationLinkKey
        )
        val personalized = cloudConfigurationAccessor.getString(
            SubscriptionRenewalPersonalizedControlsLinkKey
        )
        return SubscriptionLearnMoreUrls(renewal, motion, buildIn, personalized)
    }
}
