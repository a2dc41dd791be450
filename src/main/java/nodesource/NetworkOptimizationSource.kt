/*
 * Every member suspends. get returns a Flow rather than one value, so callers collect it to keep
 * receiving the state.
 */
package nodesource

import com.galdenix.wifi.data.node.model.NetworkOptimizationDataModel
import kotlinx.coroutines.flow.Flow

/** The location's network optimization state (NetworkOptimizationDataSource's overrides). */
interface NetworkOptimizationSource {
    suspend fun initialize()

    suspend fun unInitialize()

    suspend fun release()

    suspend fun get(): Flow<NetworkOptimizationDataModel>

    suspend fun refresh()
}
