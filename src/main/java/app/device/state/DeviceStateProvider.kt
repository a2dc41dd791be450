/*
 * get alone hands out values, as a Flow of GarriViaDataModel. The other four suspend calls return
 * Unit.
 */
package app.device.state

import app.ui.state2.GarriViaDataModel
import kotlinx.coroutines.flow.Flow

/**
 * Data source of settings values.
 */
interface DeviceStateProvider {

    suspend fun warmUp()

    suspend fun reload()

    suspend fun clearCache()

    suspend fun get(): Flow<GarriViaDataModel>

    suspend fun refresh()
}
