package subscriptionsource

import app.data.repository.KeyedValue
import com.galdenix.wifi.data.subscription.model.SubscriptionStateDataModel

/** Keys under which the subscription of the current location is persisted. */
object SubscriptionKeys {
    object subscriptionState : KeyedValue<SubscriptionStateDataModel?>("subscription_state", null)
}
