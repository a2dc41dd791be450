package nodesource

import com.galdenix.wifi.data.node.model.NodeDetailsDataModel
import kotlinx.coroutines.flow.Flow

/**
 * The pods (nodes) of the current location: cached, persisted and kept fresh from the cloud and
 * the realtime topology alerts.
 */
interface NodeSource {

    suspend fun unsubscribe()

    suspend fun initialize()

    suspend fun unInitialize()

    suspend fun loadFromPersistence()

    suspend fun get(): Flow<Collection<NodeDetailsDataModel>?>

    suspend fun refresh()
}
