/*
 * Sends purchase acknowledgements and reads subscription state through SubscriptionService. A
 * cloud configuration flag gates reads. When the flag is on, the subscription and the service
 * level are merged into one API model before mapping, and a 401 error response becomes an
 * unauthorized data exception.
 */
package com.galdenix.wifi.data.subscription.datasource.remote

import com.galdenix.source.network.configuration.exception.ErrorResponseApiException
import com.galdenix.wifi.data.exception.UnauthorizedAccessDataException
import com.galdenix.wifi.data.subscription.model.SubscriptionStateDataModel
import com.galdenix.wifi.data.subscription.service.SubscriptionService
import cloudconfig.CloudConfigurationAccessor
import java.net.HttpURLConnection
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import billing.AuthorizationParams
import subscription.mapping.CloudStateMapper
import subscription.mapping.SubscriptionStateDataMapper
import subscriptionsource.SubscriptionFeature
import subscriptionsource.SubscriptionRemoteSource

class SubscriptionRemoteDataSource(
    private val subscriptionService: SubscriptionService,
    private val cloudConfigurationAccessor: CloudConfigurationAccessor,
    private val subscriptionModelApiToDataMapper: SubscriptionStateDataMapper,
    private val authorizeSubscriptionRequestDataToApiMapper: CloudStateMapper,
) : SubscriptionRemoteSource {

    override suspend fun authorizeSubscription(data: AuthorizationParams) {
        // Any exception from this call propagates unchanged, since only getSubscription translates
        // 401 responses.
        subscriptionService.acknowledgePurchase(
            authorizeSubscriptionRequestDataToApiMapper.map(data)
        )
    }

    override suspend fun getSubscription(
        subscriptionId: String,
    ): SubscriptionStateDataModel =
        try {
            // With the flag off, Disabled is returned without any network call.
            if (cloudConfigurationAccessor.getBoolean(
                    SubscriptionFeature.GetSubscription
                )
            ) {
                // If either async call fails, coroutineScope cancels the other and rethrows here,
                // so the catch below still sees the error.
                coroutineScope {
                    // Subscription and service level are fetched concurrently.
                    val subscriptionApiModelAsync = async {
                        subscriptionService.subscription(
                            subscriptionId = subscriptionId
                        )
                    }
                    val serviceLevelResponseAsync = async { subscriptionService.serviceLevel() }

                    val subscriptionApiModel = subscriptionApiModelAsync.await()
                    val serviceLevelApiModel = serviceLevelResponseAsync.await()
                    // The service level status replaces the serviceLevel field of the subscription
                    // model before mapping.
                    subscriptionModelApiToDataMapper.map(
                        subscriptionApiModel.copy(serviceLevel = serviceLevelApiModel.status)
                    )
                }
            } else {
                SubscriptionStateDataModel.Disabled
            }
        } catch (e: ErrorResponseApiException) {
            // Only HTTP 401 is translated; any other code, for example 500, is rethrown as the
            // original exception.
            if (e.code == HttpURLConnection.HTTP_UNAUTHORIZED) {
                throw UnauthorizedAccessDataException(e)
            } else {
                throw e
            }
        }
}
