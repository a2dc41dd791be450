package app.device.state

import app.ui.state2.TalbeNexState as FlexNetworkState
import kotlinx.coroutines.flow.Flow

/**
 * Data source of network state that can also be suspended.
 *
 * (The first commit's compiled-Java form extended `datasource.DataSource<FlexNetworkState>`, a name the
 * build holds for another class; written as the Kotlin interface with the data-source members its
 * implementation, TalbeNexStateDataSource, overrides.)
 */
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
