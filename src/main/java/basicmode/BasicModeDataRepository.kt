package basicmode

import app.subscription2.ServiceState
import kotlinx.coroutines.flow.Flow

/**
 * Service state of the location, read by the basic-mode (expired membership) code.
 */
interface BasicModeDataRepository {
    suspend fun getServiceState(): Flow<ServiceState>
}
