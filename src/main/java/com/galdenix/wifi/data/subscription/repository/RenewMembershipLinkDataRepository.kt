/*
 * Decides whether membership renewal opens a web-store purchase and, if so, builds its link from
 * the customer id, access token, cloud host, configured redirect base and current location id.
 * renewMembershipLink checks a cloud boolean flag first, so buildUrl runs, and needs a token, only
 * when the flag is on. getRenewalLinkConfiguration separately reads four configured link strings
 * into one learn-more object.
 */
package com.galdenix.wifi.data.subscription.repository

import auth.domain.AuthenticationTokenRepository
import cloudconfig.CloudConfigurationAccessor
import app.config.LegacyConfigKey.IspRenewalEnabledKey
import app.config.LegacyLinkKey.IspRenewalUrlKey
import app.config.LegacyLinkKey.SubscriptionRenewalAndPaymentsKey
import app.config.LegacyLinkKey.SubscriptionRenewalBuildInOptimizationLinkKey
import app.config.LegacyLinkKey.SubscriptionRenewalMotionDetectionLinkKey
import app.config.LegacyLinkKey.SubscriptionRenewalPersonalizedControlsLinkKey
import customerrepository.CustomerRepository
import cloudenvironment.CloudEnvironmentConfigurationAccessor
import kotlinx.coroutines.flow.first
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
     * When the flag is false this returns PurchaseActionNone without reading the token, customer
     * id or location.
     */
    override suspend fun renewMembershipLink(): PurchaseAction {
        return if (cloudConfigurationAccessor.getBoolean(IspRenewalEnabledKey.INSTANCE)) {
            PurchaseAction.WebStorePurchase(buildUrl())
        } else {
            PurchaseAction.PurchaseActionNone
        }
    }

    private suspend fun buildUrl(): String {
        // A missing token, or a token whose value is null, throws IllegalStateException, so the
        // caller gets an exception rather than PurchaseActionNone.
        val authToken = checkNotNull(authenticationTokenRepository.getAccessToken()?.value) {
            "authentication token cant be null"
        }
        val customerId = customerRepository.getCustomerId()
        val baseUrlWithAuthInfo = StringBuilder().apply {
            append("https://")
            append(customerId)
            append(":")
            append(authToken)
            append("@")
            append(cloudEnvironmentConfigurationAccessor.getCloudConfiguration().host)
        }.toString()
        val finalUrl = StringBuilder().apply {
            append(baseUrlWithAuthInfo)
            // The redirect_uri value begins here and is completed by the configured renewal URL, a
            // slash and the location id.
            append("/provisioning/oauth/authorize?client_id=plumeWebStore&response_type=code&redirect_uri=")
            append(cloudConfigurationAccessor.getString(IspRenewalUrlKey.INSTANCE))
            append("/")
        }.toString()
        // Only the first value the location flow emits is used; if it is null, string
        // concatenation appends the text "null".
        val location = currentLocationSource.get().first()
        // For example, location id "L1" gives ...redirect_uri=<renewalUrl>/L1&userInfo.
        return finalUrl + location?.id + "&userInfo"
    }

    override fun getRenewalLinkConfiguration(): SubscriptionLearnMoreUrls {
        val renewal = cloudConfigurationAccessor.getString(SubscriptionRenewalAndPaymentsKey.INSTANCE)
        val motion = cloudConfigurationAccessor.getString(SubscriptionRenewalMotionDetectionLinkKey.INSTANCE)
        val buildIn = cloudConfigurationAccessor.getString(
            SubscriptionRenewalBuildInOptimizationLinkKey.INSTANCE
        )
        val personalized = cloudConfigurationAccessor.getString(
            SubscriptionRenewalPersonalizedControlsLinkKey.INSTANCE
        )
        // The arguments are positional, so their order must match the constructor's parameter
        // order.
        return SubscriptionLearnMoreUrls(renewal, motion, buildIn, personalized)
    }
}
