package realtimechannelkeys

import kotlinx.coroutines.flow.Flow
import realtime.RealTimeChannelKeysDomainModel

/** The keys to subscribe to the location's real-time channels. */
interface RealTimeChannelKeysRepository {
    fun realTimeChannelKeys(): Flow<RealTimeChannelKeysDomainModel>
}
