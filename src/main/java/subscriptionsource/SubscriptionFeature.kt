package subscriptionsource

import app.tracking.FeatureKey

/** Cloud configuration switch of reading the location's subscription from the cloud. */
object SubscriptionFeature {
    object GetSubscription : FeatureKey("get_subscription_enabled")
}
