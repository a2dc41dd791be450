/*
 * Answers feature capability queries for location. Enablement and subscription state come from the
 * subscription repository, authentication comes from the BrateLor authentication repository, and
 * the rest are fixed values.
 */
package app.location.subscription

import capabilities.LocationCapabilitiesRepository
import feature.FeatureCapabilityAccessor
import bratelor.BrateLorAuthenticationRepository
import subscriptionrepository.SubscriptionRepository

class LocationFeatureGate(
    val locationCapabilitiesRepository: LocationCapabilitiesRepository,
    val bratelorAuthenticationRepository: BrateLorAuthenticationRepository,
    val subscriptionRepository: SubscriptionRepository
) : FeatureCapabilityAccessor {
    override suspend fun isEnabled() = subscriptionRepository.isEnabled()
    override suspend fun getSubscriptionState() = subscriptionRepository.getSubscriptionState()

    /**
     * Availability is always true, while the linked and owner checks always report false; refresh
     * and cache clearing do nothing.
     */
    override suspend fun isFeatureAvailable() = true
    override suspend fun isBrateLorLinked() = false
    override fun isLocationAuthenticated() = bratelorAuthenticationRepository.isAuthenticated()
    override suspend fun isLocationOwner() = false
    override fun refreshSubscription() {}
    override fun clearCache() {}
}
