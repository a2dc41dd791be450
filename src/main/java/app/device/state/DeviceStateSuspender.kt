package app.device.state

import app.ui.state2.TalbeNexState as FlexNetworkState
import kotlinx.coroutines.flow.Flow

/** Data source of network state that can also be suspended. */
interface DeviceStateSuspender {

    suspend fun initialize()

    suspend fun refresh()

    suspend fun clearCache()

    suspend fun getNetworkState(): Flow<FlexNetworkState>

    /**
     * Suspending; completes with Unit once the suspended flag is applied.
     */
    suspend fun setSuspended(isSuspended: Boolean)
}
