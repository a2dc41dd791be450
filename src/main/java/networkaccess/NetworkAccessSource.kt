package networkaccess

import com.galdenix.common.data.networkaccess.model.NetworkAccessData
import kotlinx.coroutines.flow.Flow

/** The location's networks with their access state (implemented by NetworkAccessDataSource). */
interface NetworkAccessSource {
    suspend fun get(): Flow<Collection<NetworkAccessData>>
    suspend fun refresh()
}
