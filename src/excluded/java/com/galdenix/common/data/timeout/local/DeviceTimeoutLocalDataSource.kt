/*
 * Stores one device timeout record under a single fixed preferences key: saving writes the
 * persistence model as is, reading loads it back and maps it to the state model, and clearing
 * removes that key.
 */
package com.galdenix.common.data.timeout.local

import com.galdenix.common.data.timeout.model.device.DeviceTimeoutStateDataModel
import devicetimeout.DeviceTimeoutPersistenceKey
import devicetimeout.DeviceTimeoutStore
import mapping.DeviceTimeoutPersistenceToStateMapper
import app.data.repository.PrimitivePreferences
import app.backoff.DeviceTimeoutPersistenceModel

class DeviceTimeoutLocalDataSource(
    private val primitivePersistenceDataAccessor: PrimitivePreferences,
    private val deviceTimeoutPersistenceToStateMapper: DeviceTimeoutPersistenceToStateMapper
) : DeviceTimeoutStore {

    override fun getDeviceTimeout(macAddress: String): DeviceTimeoutStateDataModel? {
        // Returns null when nothing is stored under the key, and only a found object goes through
        // the mapper.
        return primitivePersistenceDataAccessor.getComplexObject(DeviceTimeoutPersistenceKey)?.let {
            deviceTimeoutPersistenceToStateMapper.map(it)
        }
    }

    override fun saveDeviceTimeout(request: DeviceTimeoutPersistenceModel) {
        // Replaces any record saved earlier.
        primitivePersistenceDataAccessor.saveValue(DeviceTimeoutPersistenceKey, request)
    }

    override fun clearDeviceTimeout(macAddress: String) {
        primitivePersistenceDataAccessor.remove(DeviceTimeoutPersistenceKey.key)
    }
}
