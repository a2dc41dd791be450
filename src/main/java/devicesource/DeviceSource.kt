package devicesource

import app.device.rename.DeviceRenameRequestDataModel
import com.galdenix.wifi.data.device.model.DeviceDataModel
import freezeevent.FreezeEventSubscription
import kotlinx.coroutines.flow.Flow

/**
 * The devices of the current location: cached, persisted and kept fresh from the cloud and the
 * realtime topology alerts.
 */
interface DeviceSource : FreezeEventSubscription {

    /** A freeze schedule boundary passed: the devices' freeze states are fetched again. */
    override suspend fun onFreezeEvent() = refresh()

    suspend fun rename(deviceApiRequest: DeviceRenameRequestDataModel)

    suspend fun unsubscribe()

    suspend fun initialize()

    suspend fun unInitialize()

    suspend fun loadFromPersistence()

    suspend fun refresh()

    suspend fun refreshDevices()

    suspend fun delete(deviceId: String)

    suspend fun get(): Flow<Collection<DeviceDataModel>>
}
