package locationsource

import com.galdenix.wifi.data.location.model.LocationDataModel
import kotlinx.coroutines.flow.Flow

/**
 * The location the app is working on: kept in a cache, persisted across restarts and refreshed
 * from the cloud.
 */
interface CurrentLocationSource {

    fun markInitialized()

    fun isInitialized(): Boolean

    suspend fun initialize()

    suspend fun setCurrentLocation(id: String)

    suspend fun unInitialize()

    suspend fun refresh()

    fun onPause()

    fun onResume()

    suspend fun get(): Flow<LocationDataModel?>

    suspend fun isBasicMode(): Flow<Boolean>

    suspend fun loadFromPersistence()
}
