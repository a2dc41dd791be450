package subscriptionsource

import com.galdenix.wifi.data.subscription.model.SubscriptionStateDataModel
import billing.AuthorizationParams

/**
 * The cloud side of the subscription: reading a location's subscription and authorizing a
 * purchase.
 */
interface SubscriptionRemoteSource {
    suspend fun authorizeSubscription(data: AuthorizationParams)

    suspend fun getSubscription(subscriptionId: String): SubscriptionStateDataModel
}
