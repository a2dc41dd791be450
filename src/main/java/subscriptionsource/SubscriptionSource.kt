package subscriptionsource

import com.galdenix.wifi.data.subscription.model.SubscriptionStateDataModel
import kotlinx.coroutines.flow.Flow

/**
 * The subscription state of the current location: cached, persisted and refreshed from the cloud.
 */
interface SubscriptionSource {
    suspend fun initialize()

    suspend fun unInitialize()

    suspend fun release()

    suspend fun get(): Flow<SubscriptionStateDataModel>

    suspend fun refresh()
}
