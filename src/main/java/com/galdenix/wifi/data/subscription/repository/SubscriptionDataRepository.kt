/*
 * Turns cached subscription and location state into membership decisions, and runs the
 * purchase-acknowledgement flow. The query methods refresh `subscriptionSource` and then read its
 * first emission, so answers reflect the refreshed state. Each decision also depends on cloud
 * configuration flags. `acknowledgePurchase` builds authorization parameters from the transaction
 * and current location id, sends them to the remote source, then polls the location until its
 * service level becomes FULL.
 */
package com.galdenix.wifi.data.subscription.repository

import com.galdenix.common.logger.getGlobalLogger
import com.galdenix.wifi.data.location.model.ServiceLevelStatusDataModel
import com.galdenix.wifi.data.subscription.model.SubscriptionStateDataModel
import com.galdenix.wifi.data.subscription.model.SubscriptionStatusDataModel
import com.galdenix.wifi.domain.subscription.exception.ServiceLevelUpdateTimeoutDomainException
import app.subscription2.AuthorizeSubscriptionRequestDomainModel as AuthorizeSubscriptionRequest
import app.subscription2.MembershipAction
import app.subscription2.ServiceState
import locationsource.CurrentLocationSource
import location.LocationRepository
import subscriptionsource.SubscriptionRemoteSource
import subscriptionsource.SubscriptionSource
import subscription.mapping.SubscriptionStateDomainMapper
import subscription.mapping.SubscriptionStatusDomainMapper
import subscription.mapping.WebStoreUrlMapper
import billing.AuthorizationParams
import cloudconfig.CloudConfigurationAccessor
import subscriptionfeature.PurchaseFeature
import app.speedtest2.SubscriptionEnabledKey
import subscriptionrepository.SubscriptionRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

internal class SubscriptionDataRepository(
    private val remoteDataSource: SubscriptionRemoteSource,
    private val subscriptionSource: SubscriptionSource,
    private val currentLocationSource: CurrentLocationSource,
    private val locationRepository: LocationRepository,
    private val cloudConfigurationAccessor: CloudConfigurationAccessor,
    private val subscriptionModelDataToDomainMapper: SubscriptionStateDomainMapper,
    private val subscriptionStatusDataToDomainMapper: SubscriptionStatusDomainMapper,
    private val transactionIdToRenewSubscriptionRequestMapper: WebStoreUrlMapper
) : SubscriptionRepository {

    /**
     * Returns a membership action only for an `Enabled` state whose status the mapper can map; a
     * null mapping or any other state type yields `MembershipActionNone`.
     */
    override suspend fun membershipCapability(): MembershipAction {
        subscriptionSource.refresh()
        // `first()` takes one snapshot after the refresh instead of observing later changes.
        return when (val state = subscriptionSource.get().first()) {
            is SubscriptionStateDataModel.Enabled ->
                subscriptionStatusDataToDomainMapper.map(state.status)
                    ?.let { status ->
                        if (state.status == SubscriptionStatusDataModel.MustPurchase &&
                            isEnabled()
                        ) {
                            MembershipAction.StartMembership(status)
                        } else if (!cloudConfigurationAccessor.getBoolean(
                                PurchaseFeature.MembershipGate
                            )
                        ) {
                            // When the membership gate flag is off, the result is `None` unless
                            // the `MustPurchase` branch above has already matched. For example,
                            // status `MustPurchase` with the gate off and the feature disabled
                            // gives `None`.
                            MembershipAction.MembershipActionNone
                        } else if (isEnabled()) {
                            // This branch is reached only for non-`MustPurchase` statuses, or for
                            // `MustPurchase` when `isEnabled` was false above, with the gate on.
                            MembershipAction.SubscribeForMembership(status)
                        } else {
                            MembershipAction.MembershipActionNone
                        }
                    }
                    ?: MembershipAction.MembershipActionNone
            else -> MembershipAction.MembershipActionNone
        }
    }

    /**
     * True only when the state is `Enabled`, its status is `MustPurchase`, and the subscription
     * feature flag is on.
     */
    override suspend fun isMembershipRequired(): Boolean {
        subscriptionSource.refresh()
        return when (
            val statusDataModel = subscriptionSource.get().first()
        ) {
            is SubscriptionStateDataModel.Enabled -> when {
                statusDataModel.status == SubscriptionStatusDataModel.MustPurchase -> isEnabled()
                else -> false
            }
            else -> false
        }
    }

    suspend fun dataRequest(
        request: AuthorizeSubscriptionRequest
    ): AuthorizationParams {
        // `require` throws `IllegalArgumentException`. The transaction id is checked before the
        // location lookup, so an empty id never reaches `locationRepository`.
        require(request.transactionId.isNotEmpty()) {
            "TransactionId id cannot be empty."
        }

        val locationId = locationRepository.currentLocationId()
        require(locationId.isNotEmpty()) {
            "Current location id cannot be empty."
        }

        // Combines the validated request and location id into the parameters sent by
        // `acknowledgePurchase`.
        return transactionIdToRenewSubscriptionRequestMapper(
            WebStoreUrlMapper.MapperInput(
                request = request,
                locationId = locationId
            )
        )
    }

    suspend fun refreshLocationAndSubscriptionAfterAcknowledgement() {
        // Waits 10 seconds before the first refresh. Across the loop below, an exception comes
        // after 70 seconds of total delay: 10 here plus six 10-second retries.
        delay(10000L)
        subscriptionSource.refresh()
        currentLocationSource.refresh()

        // A null location counts as not FULL, so it keeps the loop polling.
        var currentLocation = currentLocationSource.get().first()
        var retryCount = 0

        // Polls until the location reports a full service level, giving up after 6 retries.
        while (currentLocation?.serviceLevelStatusDataModel != ServiceLevelStatusDataModel.FULL) {
            retryCount += 1
            delay(10000L)
            subscriptionSource.refresh()
            currentLocationSource.refresh()

            // On the sixth retry the exception is thrown after refreshing but before the location
            // is re-read.
            if (retryCount >= 6) {
                throw ServiceLevelUpdateTimeoutDomainException().also { exception ->
                    getGlobalLogger().log(exception)
                }
            }

            currentLocation = currentLocationSource.get().first()
        }
    }

    /**
     * If `dataRequest` fails its checks, nothing is sent and no polling happens. Polling starts
     * only after `authorizeSubscription` returns.
     */
    override suspend fun acknowledgePurchase(request: AuthorizeSubscriptionRequest) {
        remoteDataSource.authorizeSubscription(
            dataRequest(request)
        )
        refreshLocationAndSubscriptionAfterAcknowledgement()
    }

    /**
     * Unlike the query methods, this does not refresh the source; it maps each emission as it
     * arrives.
     */
    override suspend fun subscription(): Flow<ServiceState> {
        return subscriptionSource.get()
            .map(subscriptionModelDataToDomainMapper::map)
    }

    override suspend fun isEnabled(): Boolean =
        cloudConfigurationAccessor.getBoolean(SubscriptionEnabledKey.instance)
}
