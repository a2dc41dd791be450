package timeoutrepository

import app.timeout.TimeoutState
import devices2.NetworkId
import kotlinx.coroutines.flow.Flow

/** The live state of the location-wide timeout for a network, counting down while it runs. */
interface LocationTimeoutStateRepository {

    suspend fun timeoutState(networkId: NetworkId?): Flow<TimeoutState>
}
