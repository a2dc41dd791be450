package timeoutsource

import app.timeout.model2.TimeoutSettingsDataModel
import freeze.model.TimeoutDataModel
import kotlinx.coroutines.flow.Flow

/**
 * The location-wide timeout: its state fetched from the cloud, cached and persisted, started and
 * cleared in the cloud.
 */
interface LocationTimeoutSource {

    suspend fun initialize()

    suspend fun unInitialize()

    suspend fun loadFromPersistence()

    suspend fun refresh()

    suspend fun get(): Flow<TimeoutDataModel?>

    suspend fun startTimeout(timeoutSettings: TimeoutSettingsDataModel)

    suspend fun clearTimeout()

    /** Fetches the timeout again and suspends until it reports the running timeout as ended (expired or cleared). */
    suspend fun awaitExpiry()
}
