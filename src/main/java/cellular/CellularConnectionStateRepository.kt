package cellular

import kotlinx.coroutines.flow.Flow
import network.ServiceState

/**
 * The LTE backup's connection state while it is activated during onboarding.
 */
interface CellularConnectionStateRepository {
    suspend fun getState(): Flow<ServiceState>
}
