package locationcapabilities

import com.galdenix.wifi.data.hardwarecapability.model.LocationCapabilitiesDataModel
import kotlinx.coroutines.flow.Flow

/** The current location's hardware capabilities: cached, persisted and refreshed from the cloud. */
interface LocationCapabilitiesSource {
    suspend fun initialize()

    suspend fun unInitialize()

    suspend fun loadFromPersistence()

    suspend fun unsubscribe()

    suspend fun get(): Flow<LocationCapabilitiesDataModel?>

    suspend fun refresh()
}
